// Stand-in for appcompat's popup list view; used only by kinds that are not this app's jobs.
package popup;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public Runnable pendingRunnable;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
