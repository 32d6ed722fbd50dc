/*
 * Every call answers at once on the caller's thread; the real client reaches the store's service
 * and reports later.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the store's billing client, cut down to what BillingHelper calls (the store's
 * purchase service can't be had here). It answers unpaid: no product is owned and a purchase never
 * goes through. Only a test's own call to setOwned may make a product owned.
 */
public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;

    public interface StateListener {
        void onBillingSetupFinished(int responseCode);
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<String> ownedProductIds);
    }

    private static final Set<String> owned = new HashSet<>();
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }

    public void startConnection(StateListener stateListener) {
        stateListener.onBillingSetupFinished(OK);
    }

    public List<String> queryPurchases() {
        return new ArrayList<>(owned);
    }

    public void launchBillingFlow(Activity activity, String productId) {
        if (owned.contains(productId)) {
            listener.onPurchasesUpdated(ITEM_ALREADY_OWNED, queryPurchases());
        } else {
            // Unowned products end as USER_CANCELED, with no purchase screen shown.
            listener.onPurchasesUpdated(USER_CANCELED, new ArrayList<>());
        }
    }

    public void endConnection() {
    }
}
