package app.nativeads;

import android.app.Activity;

import com.belveren.a1pic1wordforkids.MainTTSApplication;
import com.belveren.a1pic1wordforkids.R;

/**
 * Loads and holds the interstitial ad. NextClickListener counts Next presses against it, and
 * AdCloseListener loads the next one when it is closed.
 */
public final class AdManager {
    public final MainTTSApplication app;
    public b.e.b.a.a.x.a interstitialAd;

    public AdManager(MainTTSApplication app) {
        this.app = app;
    }

    // Starts the first load
    public void initialize() {
        loadAd();
    }

    public void loadAd() {
        b.e.b.a.a.e adRequest = new b.e.b.a.a.e(new b.e.b.a.a.e.a());
        b.e.b.a.a.x.a.b(app, app.getString(R.string.adunitidInterstitial), adRequest, new InterstitialLoadCallback(this));
    }

    // Does nothing while no interstitial has loaded
    public void showInterstitialIfAvailable(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.d(activity);
        }
    }
}
