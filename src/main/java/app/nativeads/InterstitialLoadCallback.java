package app.nativeads;

/**
 * Keeps the interstitial that a load delivers and gives it an AdCloseListener.
 */
public final class InterstitialLoadCallback extends b.e.b.a.a.x.b {
    public final AdManager this$0;

    @Override // b.e.b.a.a.x.b
    public void a(b.e.b.a.a.x.a ad) {
        this$0.interstitialAd = ad;
        ad.c(new AdCloseListener(this));
    }

    public InterstitialLoadCallback(AdManager adManager) {
        this.this$0 = adManager;
    }
}
