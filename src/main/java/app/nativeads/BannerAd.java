/*
 * Builds a banner AdView and starts loading it, all inside the constructor. The banner's width is
 * the display width in dp. Its height comes from width bands, is capped at 15% of screen height or
 * 90dp, and is never below 50dp. The constructor picks the test or live unit id, attaches a
 * BannerAdListener that sets laidOut after the first load, then sets the size and calls loadAd.
 */
package app.nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.belveren.a1pic1wordforkids.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAd {
    public final AdView adView;
    public final Context context;
    public final Activity activity;
    /**
     * Starts false; BannerAdListener sets it once the first loaded ad has been given layout
     * params.
     */
    public boolean laidOut;

    public BannerAd(Context context, boolean isTestAd) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.adView = new AdView(this.context);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
        if (isTestAd) {
            this.adView.setAdUnitId(this.context.getString(R.string.adunitidBannerTest));
        } else {
            this.adView.setAdUnitId(this.context.getString(R.string.adunitidBanner));
        }
        this.adView.setAdListener(new BannerAdListener(this));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        //fungsi buat menyesuaikan banner ke in active layout
        Resources activityres = this.activity.getResources();
        Intrinsics.checkNotNullExpressionValue(activityres, "activity.resources");
        DisplayMetrics displaycontrol = activityres.getDisplayMetrics();
        // For example, 1080 pixels at density 2.625 give 411dp after truncation.
        int width = (int)((float)displaycontrol.widthPixels / displaycontrol.density);  //konversi pixel to dp
        AdSize bannersize = AdSize.BANNER;
        // Height is read from the application context's resources when there is one, otherwise
        // from the given context.
        Resources screensize = (this.context.getApplicationContext() != null ? this.context.getApplicationContext() : this.context)
                .getResources();
        // Screen height in dp, or -1 when it cannot be read
        int screenheight;
        DisplayMetrics screenMetrics;
        Configuration configuration;
        // The display metrics and the configuration must both be readable, or the size falls back
        // to AdSize.INVALID.
        if (screensize != null && (screenMetrics = screensize.getDisplayMetrics()) != null
                && (configuration = screensize.getConfiguration()) != null) {
            screenheight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenheight = -1;
        }
        int bannerheight;
        if (screenheight == -1) {
             bannersize = AdSize.INVALID;
        } else {
            // Cap example: on an 869dp-tall screen, round(869 * 0.15) = 130, so min(90, 130)
            // leaves 90.
            int maxheight = Math.min(90, Math.round((float)screenheight * 0.15F));
            // Width bands: up to 432dp scales 50dp per 320dp, 433 to 526 gets 68, 527 to 632
            // scales 60 per 468, 633 to 655 gets 81, and anything wider scales 90 per 728.
            if (width <= 655) {
                if (width <= 632) {
                    if (width <= 526) {
                        if (width <= 432) {
                            bannerheight = Math.round((float)width / 320.0F * 50.0F);
                        } else {
                            bannerheight = 68;
                        }
                    } else {
                        bannerheight = Math.round((float)width / 468.0F * 60.0F);
                    }
                } else {
                    bannerheight = 81;
                }
            } else {
                bannerheight = Math.round((float)width / 728.0F * 90.0F);
            }
            // Worked case: 411dp wide gives round(64.2) = 64, then min(64, 90) = 64 and max(64,
            // 50) = 64, so the banner is 411 by 64.
            int finalbannerheight = Math.max(Math.min(bannerheight, maxheight), 50);
            bannersize = new AdSize(width, finalbannerheight);
        }
        bannersize.d = true;
        Intrinsics.checkNotNullExpressionValue(bannersize, "AdSize.getCurrentOrienta…nerAdSize(myCtx, adWidth)");
        // Size and unit id are both set before loadAd, as the ads SDK requires.
        this.adView.setAdSize(bannersize);
        this.adView.loadAd(adRequest);
    }
}
