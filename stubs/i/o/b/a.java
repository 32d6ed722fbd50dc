package i.o.b;

/**
 * Stand-in for the Kotlin runtime's function of no arguments under its obfuscated name.
 */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
