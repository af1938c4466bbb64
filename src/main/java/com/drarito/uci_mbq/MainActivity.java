/*
 * Converts an activity value typed by the user between megabecquerels and microcuries, and shows
 * the results in the same TextView that first shows the instructions. onCreate looks up the views,
 * sizes both buttons to about half the screen width, and attaches one click listener per button.
 * Each listener parses the EditText, computes the result, formats it to two decimals and passes
 * the text through getSpannable for dark-red bold styling. The views are fields so the listeners
 * can still reach them after onCreate returns.
 */
package com.drarito.uci_mbq;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MainActivity extends ActionBarActivity {
	Button bt_uci,bt_mbq;
	TextView info;
	EditText tx_val;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		info=(TextView) findViewById(R.id.info);
		String sinfo="Enter a MBq value \nPress uCi to convert\nOR \nEnter a uCi value \nPress MBq to convert";
		info.setText(sinfo);
		info.setText(getSpannable(sinfo));
		info.setTextSize(16);
		
		tx_val=(EditText) findViewById(R.id.tx_val);
		bt_uci=(Button) findViewById(R.id.bt_uci);
		bt_mbq=(Button) findViewById(R.id.bt_mbq);
		
		
		/*
		 * 
		 * Screen width and height calculation to fit buttons properly in screen 
		 * 
		 */
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();  // deprecated
		int height = display.getHeight();  // deprecated
		// Each button gets half the width minus 30 px, e.g. a 720 px screen gives 330 px per
		// button and leaves 60 px of the row free.
		@SuppressWarnings("deprecation")
		int halfw=(width/2)-30;
		
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bt_uci.getLayoutParams();
		lp.width=halfw;
		bt_uci.setLayoutParams(lp);
		
		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) bt_mbq.getLayoutParams();
		lp1.width=halfw;
		bt_mbq.setLayoutParams(lp1);
		
		
		
		/*
		 * Conversion MBq to uCi
		 * 
		 * 
		 * 
		 * 
		 */
		bt_uci.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empty input does nothing, so the previous text stays shown.
				if(tx_val.getText().toString().length()>0)
				{double val=Double.parseDouble(tx_val.getText().toString());
				// 1 uCi is 0.037 MBq, so 37 MBq gives 1000.00 uCi and 1.00 mCi.
				double d=(val*1000)/37;
				double m=d/1000;
				// The pattern "#.00" keeps two decimals but drops a leading zero, so 0.5 shows as
				// ".50".
				DecimalFormat df = new DecimalFormat("#.00");
			    String shtml=df.format(d)+ " uCi \n"+df.format(m)+" mCi";
				info.setText(getSpannable(shtml));
				
				}
			}
		});
		
		
		/*
		 * 
		 * 
		 * Conversion uCi to MBq
		 *  
		 * 
		 */
		bt_mbq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tx_val.getText().toString().length()>0)
				{double val=Double.parseDouble(tx_val.getText().toString());
				// For example, 1000 uCi gives 37.00 MBq.
				double d=(val*37)/1000;
				DecimalFormat df = new DecimalFormat("#.00");
			    info.setText(getSpannable(df.format(d)+ " MBq"));
				
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed here without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/*
	 * 
	 * Logic for formatting TextView text
	 */
	public Spannable getSpannable(String sinfo) {
		
			
		 SpannableStringBuilder sb = new SpannableStringBuilder(sinfo);
                 

         ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(150,0,0));

         StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD); 

        
         // The spans cover the whole text, from 0 to its length, and INCLUSIVE_INCLUSIVE means
         // text inserted at either end also takes the colour and bold style.
         sb.setSpan(fcs, 0, sinfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

         sb.setSpan(bss, 0, sinfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
         
	     return sb;

	}

}
