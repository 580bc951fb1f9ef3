// Stand-in for RecyclerView's staggered grid layout manager; used only by kinds that are not this app's jobs.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public void J() {}
}
