package b.e.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up call under its obfuscated name; the stand-in needs no set-up.
 */
public final class n {
    private n() {
    }

    public static void k(Context context) {
    }
}
