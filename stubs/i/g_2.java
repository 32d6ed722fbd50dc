package i;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the Kotlin runtime's synchronized lazy value under its obfuscated name; it hands on
 * to kotlin.LazyKt.lazy. The last argument is the default-argument mask and is not used.
 */
public final class g_2<T> {
    public final Lazy<T> lazy;

    public g_2(i.o.b.a<? extends T> initializer, Object lock, int mask) {
        this.lazy = LazyKt.lazy(lock, initializer);
    }
}
