package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad (no ad service can be had here): a plain test ad with a
 * headline, a body and a call to action; its optional assets are null.
 */
public final class NativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public Image icon;
    public String price;
    public String store;
    public Double starRating;
    public String advertiser;

    /**
     * Real native ads can't be constructed directly; here AdLoader builds them with this.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    // The stand-in holds nothing that needs releasing
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static final class Image {
        public Drawable drawable;
    }
}
