package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad size: BANNER is the plain 320 x 50 banner, INVALID the invalid
 * size, d marks an anchored adaptive size. Sizes are in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
