package b.e.b.a.a;

/**
 * Stand-in for the ad SDK's banner listener under its obfuscated name; f() is called when a banner
 * has loaded. The other events never come from the stand-in.
 */
public abstract class c {
    public void f() {
    }

    public void g() {
    }

    public void b() {
    }

    public void z() {
    }
}
