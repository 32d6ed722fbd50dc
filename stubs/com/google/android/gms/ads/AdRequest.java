package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request and its builder (no ad service can be had here).
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is dropped here.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
