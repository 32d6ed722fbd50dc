package b.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's main-thread handler holder under its obfuscated name.
 */
public final class rm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());

    private rm() {
    }
}
