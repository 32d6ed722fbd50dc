package app.nativeads;

public final class AdCloseListener extends b.e.b.a.a.k_2 {
    public final InterstitialLoadCallback callback;

    @Override // b.e.b.a.a.k_2
    public void c() {
        // Clearing the reference makes the next counted Next press load a new interstitial instead
        // of showing this one.
        this.callback.this$0.interstitialAd = null;
    }

    @Override // b.e.b.a.a.k_2
    public void b(b.e.b.a.a.a error) {
    }

    @Override // b.e.b.a.a.k_2
    public void a() {
        // Starts loading a fresh interstitial through the owning manager.
        callback.this$0.loadAd();
    }

    public AdCloseListener(InterstitialLoadCallback callback) {
        this.callback = callback;
    }
}
