package com.bravovan.android.makeup2_free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
