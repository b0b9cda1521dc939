/*
 * Holds app-wide state shared by the screens: the application context captured in onCreate, the
 * locked and billing-available flags, package names for store links, and the billing public key
 * joined from three parts. None of this is persisted, so each new process starts locked.
 */
package com.bravovan.android.makeup2_free;

import android.app.Application;
import android.content.Context;

public class MakeupApplication extends Application {
	// Constants
	public static final String SKU_UNLOCK = "com.bravovan.android.makeup2_free.unlock";
	public static final String APP_PNAME = "com.bravovan.android.makeup2_free";
	public static final String LINKED_APP_PNAME = "com.bravovan.android.makeup_free";
	public static final String LINKED_APP_2_PNAME = "com.bravovan.android.makeup3.free";
	public static final String PAID_APP_PNAME = "com.bravovan.android.makeup2_paid";
	public static final int UNLOCK_ORDER_ID = 1077709;
	
    /**
     * Set in onCreate; getAppContext returns null if called before the Application is created.
     */
    private static Context context;
	public static boolean isIAPAvailable = false;

    public void onCreate(){
        super.onCreate();
        context = getApplicationContext();
    }
    
    public static Context getAppContext() {
        return context;
    }
    
    /**
     * True at every process start; only unlockGame clears it.
     */
    private static boolean isGameLocked = true;
    public static boolean isLocked() {
    	return isGameLocked;
    }
	public static void unlockGame() {
		isGameLocked = false;
	}

	/**
	 * The billing public key is kept in parts and joined on first use
	 */
	private static final String BASE64_PUBLIC_KEY_1 = "YOUR_BASE64_PUBLIC_KEY_PART_1";
	private static final String BASE64_PUBLIC_KEY_2 = "YOUR_BASE64_PUBLIC_KEY_PART_2";
	private static final String BASE64_PUBLIC_KEY_3 = "YOUR_BASE64_PUBLIC_KEY_PART_3";
	private static String BASE64_PUBLIC_KEY = null;
	public static String getBase64PublicKey() {
		// Concatenated on the first call and cached, so later calls return the same string.
		if (BASE64_PUBLIC_KEY == null) {
			BASE64_PUBLIC_KEY = BASE64_PUBLIC_KEY_1 + BASE64_PUBLIC_KEY_2 + BASE64_PUBLIC_KEY_3;
		}
		return BASE64_PUBLIC_KEY;
	}
}
