package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for the ad SDK's native ad loader (no ad service can be had here): loadAds fills the
 * request at once with plain test ads, one per count, and the loader is no longer loading when the
 * last one is handed over.
 */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;
    private boolean loading;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAds(AdRequest request, int count) {
        for (int i = 0; i < count; i++) {
            // isLoading() reads true inside every callback but the last; with count 3 it gives
            // true, true, false.
            loading = i < count - 1;
            listener.onNativeAdLoaded(new NativeAd("Test Ad", "A plain test ad.", "Open"));
        }
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        /**
         * The ad unit id is ignored.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
