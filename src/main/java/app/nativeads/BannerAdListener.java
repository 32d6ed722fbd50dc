package app.nativeads;

import android.widget.LinearLayout;

/**
 * Only f() does work; the other overrides do nothing.
 */
public final class BannerAdListener extends b.e.b.a.a.c {
    public final BannerAd banner;

    // Gives the banner wrap-content layout params once
    @Override
    public final void f() {
        if(!banner.laidOut) {
            // -2 is LayoutParams.WRAP_CONTENT, used for both the width and the height.
            LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(-2, -2);
            banner.adView.setLayoutParams(adViewParams);
            banner.laidOut = true;
        }
    }

    @Override
    public final void g() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void z() {
    }

    public BannerAdListener(BannerAd bannerAd) {
        super();
        this.banner = bannerAd;
    }
}
