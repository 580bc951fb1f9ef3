// Stand-in for a car app library part; used only by kinds that are not this app's jobs.
package C1;

public class n_2 {
    public Object b;

    public void a() {}
}
