// Stand-in for an activity part holding a pending runnable; used only by kinds that are not this app's jobs.
package d;

public class j_2 {
    public Runnable f;
}
