/*
 * Stand-in for the store's billing service client, which cannot be had here. It holds only the
 * members MainActivity calls and answers unpaid: setup succeeds and the inventory holds no purchase,
 * unless a test's own call to recordPurchase puts one there.
 */
package com.bravovan.android.util;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    /** Purchases that a test recorded; nothing in the app writes here. */
    private static final Set<String> recordedPurchases = new HashSet<String>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    private boolean setupDone = false;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /**
     * Reports success at once on the calling thread; the real helper first binds the billing
     * service and reports from its connection callback.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /**
     * Answers synchronously, unlike the real background query.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory(recordedPurchases));
    }

    public void dispose() {
        setupDone = false;
    }

    /** For tests only: the store then reports the product as bought. */
    public static void recordPurchase(String sku) {
        recordedPurchases.add(sku);
    }

    /** For tests only: forgets every recorded purchase. */
    public static void clearPurchases() {
        recordedPurchases.clear();
    }
}
