/*
 * No onAdImpression or onAdClicked events here.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen ad callback: onAdShowedFullScreenContent() when the ad has
 * shown, onAdDismissedFullScreenContent() when it is closed, onAdFailedToShowFullScreenContent(error)
 * when it fails to show.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
