/*
 * Receives BillingHelper's verdict on each ownership report it makes.
 */
package app.nativeads;

/**
 * Told by BillingHelper whether the remove-ads product is owned.
 */
public interface PremiumListener {
    public void onPremiumRevoked();

    public void onPremiumPurchased();
}
