// Stand-in for RecyclerView; used only by kinds that are not this app's jobs.
package androidx.recyclerview.widget;

import recycler.ItemAnimation;

public class RecyclerView {
    public ItemAnimation H;
}
