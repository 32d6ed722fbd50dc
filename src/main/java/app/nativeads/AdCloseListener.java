/*
 * Full-screen callback for an interstitial: once the ad shows it clears the ad manager's
 * reference, and after dismissal it asks that manager to load another; a failed show changes
 * nothing.
 */
package app.nativeads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCloseListener extends FullScreenContentCallback {
    public final InterstitialLoadCallback callback;

    @Override
    public void onAdShowedFullScreenContent() {
        // While this is null, NextClickListener calls loadAd instead of show.
        this.callback.adManager.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.adManager.loadAd();
    }

    public AdCloseListener(InterstitialLoadCallback callback) {
        this.callback = callback;
    }
}
