// Stand-in for RecyclerView's default item animator; used only by kinds that are not this app's jobs.
package recycler;

import java.util.ArrayList;

public class ListItemAnimator extends ItemAnimation {
    public ArrayList pendingRemovals = new ArrayList();
    public ArrayList pendingMoves = new ArrayList();
    public ArrayList pendingChanges = new ArrayList();
    public ArrayList pendingAdditions = new ArrayList();
    public ArrayList additionsBatches = new ArrayList();
    public ArrayList changesBatches = new ArrayList();
    public ArrayList movesBatches = new ArrayList();
    public long moveDuration;
    public long changeDuration;
}
