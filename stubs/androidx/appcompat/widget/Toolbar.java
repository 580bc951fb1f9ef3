// Stand-in for appcompat's toolbar; used only by kinds that are not this app's jobs.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView e;
}
