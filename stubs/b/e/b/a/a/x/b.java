package b.e.b.a.a.x;

/**
 * Stand-in for the ad SDK's interstitial load callback under its obfuscated name: a(ad) gets the
 * loaded ad.
 */
public abstract class b {
    public abstract void a(a ad);
}
