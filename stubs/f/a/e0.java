package f.a;

/**
 * Stand-in for the coroutine library's Deferred under its obfuscated name; only a field names it.
 */
public interface e0<T> {
}
