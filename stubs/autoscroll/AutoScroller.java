// Stand-in for a list auto-scroller; used only by kinds that are not this app's jobs.
package autoscroll;

import android.widget.ListView;
import popup.PopupListView;

public class AutoScroller {
    public PopupListView view;
    public ScrollRamp ramp;
    public ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return false;
    }
}
