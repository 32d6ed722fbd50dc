package b.e.b.a.a;

/**
 * Stand-in for the ad SDK's ad size under its obfuscated name: i is the plain 320 x 50 banner, q
 * the invalid size, d marks an anchored adaptive size. Sizes are in dp.
 */
public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
