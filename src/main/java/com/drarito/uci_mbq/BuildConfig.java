package com.drarito.uci_mbq;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
