package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up call; the stand-in needs no set-up.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Initializes nothing here.
     */
    public static void initialize(Context context) {
    }
}
