// Stand-in for RecyclerView's fast scroller; used only by kinds that are not this app's jobs.
package recycler;

import android.animation.ValueAnimator;

public class FastScrollbar {
    public ValueAnimator fadeAnimator;
    public int animationState;
}
