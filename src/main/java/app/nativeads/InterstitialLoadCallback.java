/*
 * Receives the result of an AdManager load and hands a delivered ad to that manager. It attaches a
 * close listener that is given this callback, so the listener can reach the manager.
 */
package app.nativeads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the interstitial that a load delivers and gives it an AdCloseListener.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Only success is handled here, so a failed load leaves the held ad as it was.
        adManager.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdCloseListener(this));
    }

    public InterstitialLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }
}
