package b.e.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import b.e.b.a.a.e;
import b.e.b.a.a.k_2;

/**
 * Stand-in for the ad SDK's interstitial ad under its obfuscated name (no ad service can be had
 * here): b(...) fills each load at once with a plain test ad; d(activity) shows it, which the
 * stand-in reports as shown and then closed.
 */
public final class a {
    private k_2 callback;

    public static void b(Context context, String adUnitId, e request, b loadCallback) {
        loadCallback.a(new a());
    }

    public void c(k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
