// Stand-in for appcompat's action menu view; used only by kinds that are not this app's jobs.
package androidx.appcompat.widget;

import popup.MenuPresenter;

public class ActionMenuView {
    public MenuPresenter w;
}
