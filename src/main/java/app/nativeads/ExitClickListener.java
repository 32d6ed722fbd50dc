/*
 * Handles the rate dialog's rate button. It reads the star count shared with RateStarClickListener
 * and writes to the app's preferences through MainTTSApplication before it sends the user to the
 * store page.
 */
package app.nativeads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belveren.a1pic1wordforkids.MainTTSApplication;

import kotlin.jvm.internal.Ref;

/**
 * The rate dialog's rate button. With a star chosen it turns the prompt off for good (OPENCOUNT
 * 99999), opens the store page and closes the dialog; with none chosen the dialog stays open.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final Ref.IntRef starValue;
    public final Dialog dialog;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        // starValue stays at zero until a RateStarClickListener sets it to 1 through 5, so a tap
        // before any star is chosen does nothing.
        if (starValue.element > 0) {
            MainTTSApplication app = (MainTTSApplication) activity.getApplication();
            // commit writes synchronously before the store opens, and the menu test shows that
            // later starts keep this value and show no prompt.
            app.getPreferencesEditor().putInt("OPENCOUNT", 99999).commit();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.a1pic1wordforkids"));
            activity.startActivity(intent);
            dialog.dismiss();
        }
    }

    public ExitClickListener(Ref.IntRef starValue, Dialog dialog, Activity activity) {
        this.starValue = starValue;
        this.dialog = dialog;
        this.activity = activity;
    }
}
