/*
 * Stand-in for the store's billing service inventory, which cannot be had here: the products
 * bought, by SKU.
 */
package com.bravovan.android.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
    private final Set<String> purchases;

    Inventory(Set<String> purchases) {
        this.purchases = new HashSet<String>(purchases);
    }

    public boolean hasPurchase(String sku) {
        return purchases.contains(sku);
    }
}
