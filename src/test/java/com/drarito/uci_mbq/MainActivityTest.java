/*
 * Robolectric tests that launch MainActivity through the package's launch intent, type a value
 * into its input field, click one of the two conversion buttons and check the text in the info
 * view. A shared helper checks that the text is one dark red bold span covering the whole string.
 * Each call to start builds a fresh activity, so no state carries between cases.
 */
package com.drarito.uci_mbq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Expected instruction text, both at launch and after clicking with an empty field.
	 */
	static final String INFO = "Enter a MBq value \nPress uCi to convert\nOR \nEnter a uCi value \nPress MBq to convert";

	static MainActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.drarito.uci_mbq");
		// Fails early if the launcher intent no longer resolves to MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	static CharSequence convert(String value, int button) {
		MainActivity a = start();
		a.tx_val.setText(value);
		a.findViewById(button).performClick();
		return a.info.getText();
	}

	static void assertBoldDarkRed(String expected, CharSequence text) {
		assertEquals(expected, text.toString());
		Spanned s = (Spanned) text;
		// Spans at offset 0 must be dark red and bold.
		assertEquals(Color.rgb(150, 0, 0), s.getSpans(0, 0, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(Typeface.BOLD, s.getSpans(0, 0, StyleSpan.class)[0].getStyle());
		// A transition only at the end means no span starts or stops inside the text, so the style
		// covers it evenly.
		assertEquals(text.length(), s.nextSpanTransition(0, text.length(), Object.class));
	}

	@Test
	public void startsWithInstructionsAndHalfWidthButtons() {
		MainActivity a = start();
		assertBoldDarkRed(INFO, a.info.getText());
		// Half the display width less 30 pixels, so a 480 pixel display gives 210.
		int halfw = a.getWindowManager().getDefaultDisplay().getWidth() / 2 - 30;
		assertEquals(halfw, a.bt_uci.getLayoutParams().width);
		assertEquals(halfw, a.bt_mbq.getLayoutParams().width);
		assertNull(a.bt_uci.getTransformationMethod());
	}

	@Test
	public void convertsMBqToUCiAndMCi() {
		// 37 MBq is 1000 uCi and 1 mCi; the second case checks that large results print as plain
		// decimals.
		assertBoldDarkRed("1000.00 uCi \n1.00 mCi", convert("37", R.id.bt_uci));
		assertEquals("100000000000.00 uCi \n100000000.00 mCi", convert("3700000000", R.id.bt_uci).toString());
	}

	@Test
	public void convertsUCiToMBq() {
		assertEquals("37.00 MBq", convert("1000", R.id.bt_mbq).toString());
		assertEquals("370000000.00 MBq", convert("10000000000", R.id.bt_mbq).toString());
	}

	@Test
	public void emptyFieldLeavesInfo() {
		assertEquals(INFO, convert("", R.id.bt_uci).toString());
		assertEquals(INFO, convert("", R.id.bt_mbq).toString());
	}

	@Test
	public void settingsItemInActionBarIsConsumed() {
		MainActivity a = start();
		// Runs pending main looper tasks so the action bar menu exists before the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		MenuItem item = ((Toolbar) a.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_settings);
		assertEquals("Settings", item.getTitle());
		assertTrue(a.onOptionsItemSelected(item));
	}
}
