package b.e.b.a.a;

/**
 * Stand-in for the ad SDK's ad request and its builder a under their obfuscated names.
 */
public final class e {
    public e(a builder) {
    }

    public static final class a {
    }
}
