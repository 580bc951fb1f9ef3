// Stand-in for the Kotlin runtime: a pair.
package N1;

public final class b_2 {
    public final Object e;
    public final Object f;

    public b_2(Object first, Object second) {
        this.e = first;
        this.f = second;
    }
}
