package i.o.c;

/**
 * Stand-in for the Kotlin runtime's lambda base under its obfuscated name: it keeps the arity.
 */
public abstract class h_2 implements java.io.Serializable {
    private final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
