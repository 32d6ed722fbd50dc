/*
 * Requests interstitial ads for the app and keeps the latest one delivered. loadAd starts a load
 * whose callback stores the ad back into interstitialAd, and showInterstitialIfAvailable shows
 * that ad on the given activity.
 */
package app.nativeads;

import android.app.Activity;

import com.belveren.a1pic1wordforkids.MainTTSApplication;
import com.belveren.a1pic1wordforkids.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads and holds the interstitial ad. NextClickListener counts Next presses against it, and
 * AdCloseListener loads the next one when it is closed.
 */
public final class AdManager {
    public final MainTTSApplication app;
    /**
     * Null until a load succeeds. Each delivered ad replaces the previous one, and showing it does
     * not clear it.
     */
    public InterstitialAd interstitialAd;

    public AdManager(MainTTSApplication app) {
        this.app = app;
    }

    // Starts the first load
    public void initialize() {
        loadAd();
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(app, app.getString(R.string.adunitidInterstitial), adRequest, new InterstitialLoadCallback(this));
    }

    // Does nothing while no interstitial has loaded
    public void showInterstitialIfAvailable(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
