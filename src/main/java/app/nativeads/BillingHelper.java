/*
 * Reports ownership of one product to a PremiumListener along two paths that both end in report:
 * the client's update callback set in the constructor, and the purchase query made once
 * startConnection succeeds. launchPurchase starts the store flow for that product, and
 * endConnection closes the client.
 */
package app.nativeads;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import java.util.List;

/**
 * Connects one product to the store's billing client and tells the listener whether it is owned,
 * once connected and after each purchase attempt.
 */
public final class BillingHelper {
    private final Activity activity;
    private final PremiumListener listener;
    private final String productId;
    private final BillingClient billingClient;

    public BillingHelper(Activity activity, PremiumListener listener, String productId) {
        this.activity = activity;
        this.listener = listener;
        this.productId = productId;
        // The response code is ignored, so every update, failed or not, is judged only by the
        // owned ids it carries.
        this.billingClient = new BillingClient(activity, (responseCode, ownedProductIds) -> report(ownedProductIds));
    }

    public void startConnection() {
        billingClient.startConnection(responseCode -> {
            if (responseCode == BillingClient.OK) {
                report(billingClient.queryPurchases());
            }
        });
    }

    public void launchPurchase() {
        billingClient.launchBillingFlow(activity, productId);
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    /**
     * An empty list, or any list without productId, counts as revoked.
     */
    private void report(List<String> ownedProductIds) {
        if (ownedProductIds.contains(productId)) {
            listener.onPremiumPurchased();
        } else {
            listener.onPremiumRevoked();
        }
    }
}
