/*
 * On each tap, moves MainActivity to the next level. While ads are enabled, every fifth tap either
 * shows the loaded interstitial or, if none is ready, asks AdManager to load one. The ad step runs
 * before MainActivity.startLevel, and then the spinning rays are stopped and the completion dialog
 * is dismissed.
 */
package app.nativeads;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.belveren.a1pic1wordforkids.MainActivity;
import com.belveren.a1pic1wordforkids.MainTTSApplication;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class NextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * A null app throws before the level changes, while a null adManager only skips the ad step.
     */
    public final void onClick(View view) {
        MainTTSApplication mainTTSApplication = this.activity.app;
        if (mainTTSApplication != null) {
            AdManager adManager = mainTTSApplication.adManager;
            if (adManager != null) {
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "myActivity");
                MainTTSApplication managerApp = adManager.app;
                // nextClickCount lives on MainTTSApplication, not on the activity, and only grows
                // while adsEnabled is true.
                if (managerApp.adsEnabled) {
                    managerApp.nextClickCount++;
                    // Every fifth press shows the interstitial, or loads one when none is ready
                    if (managerApp.nextClickCount >= 5) {
                        InterstitialAd interstitialAd = adManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(mainActivity);
                        } else {
                            adManager.loadAd();
                        }
                        // The counter resets whether an ad was shown or only a load was started,
                        // so after a fifth tap with no ad ready, the next ad chance is five taps
                        // away.
                        adManager.app.nextClickCount = 0;
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        MainActivity.startLevel(this.activity);
        ImageView imageView = this.activity.yellowRaysView;
        if (imageView != null) {
            // Clears the rotation that KeyClickListener started on a correct answer, before the
            // dialog closes.
            imageView.setAnimation(null);
            Dialog dialog = this.activity.completeDialog;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("completeDialog");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("yellowRaysView");
            throw null;
        }
    }

    public NextClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
