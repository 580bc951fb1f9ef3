// Stand-in for androidx lifecycle: the process lifecycle owner's fields.
package androidx.lifecycle;

public final class A_2 {
    public int e;
    public int f;
    public boolean g;
    public boolean h;
    public u_2 j;
}
