/*
 * No onAdFailedToLoad callback here.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner listener; onAdLoaded() is called when a banner has loaded. The
 * other events never come from the stand-in.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
