/*
 * Handles the rate dialog's cancel button by dismissing the dialog and nothing else, so no stored
 * count or preference is written here.
 */
package app.nativeads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The rate dialog's cancel button: it only closes the dialog, so the prompt comes again later.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CancelClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
