package f.a;

/**
 * Stand-in for the coroutine library's Job under its obfuscated name; only a field names it.
 */
public interface z0 {
}
