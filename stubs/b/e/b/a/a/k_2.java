package b.e.b.a.a;

/**
 * Stand-in for the ad SDK's full-screen ad callback under its obfuscated name: c() when the ad has
 * shown, a() when it is closed, b(error) when it fails to show.
 */
public abstract class k_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
