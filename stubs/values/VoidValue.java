// Stand-in for the Kotlin runtime: the unit value.
package values;

public final class VoidValue {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {}
}
