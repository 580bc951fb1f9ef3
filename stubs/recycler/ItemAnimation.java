// Stand-in for RecyclerView's item animator; used only by kinds that are not this app's jobs.
package recycler;

public class ItemAnimation {}
