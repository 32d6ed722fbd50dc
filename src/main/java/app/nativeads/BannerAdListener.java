/*
 * Reacts to the banner's load events by giving its AdView wrap-content LinearLayout params the
 * first time an ad loads.
 */
package app.nativeads;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded() does work; the other overrides do nothing.
 */
public final class BannerAdListener extends AdListener {
    /**
     * The banner whose adView and laidOut flag onAdLoaded reads and updates.
     */
    public final BannerAd banner;

    // Gives the banner wrap-content layout params once
    @Override
    public final void onAdLoaded() {
        // Checking laidOut means later loads leave the view's params untouched.
        if(!banner.laidOut) {
            LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            banner.adView.setLayoutParams(adViewParams);
            banner.laidOut = true;
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdClicked() {
    }

    public BannerAdListener(BannerAd bannerAd) {
        super();
        this.banner = bannerAd;
    }
}
