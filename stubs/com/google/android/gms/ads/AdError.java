package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad error (no ad service can be had here).
 */
public class AdError {
}
