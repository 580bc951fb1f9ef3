// Stand-in for the car app library model: builds an Action.
package androidx.car.app.model;

public final class a_2 {
    public CarText a;
    public OnClickDelegateImpl b;
    public CarColor c;

    public Action a() {
        // This stub always demands a title; the library also builds an action that has an icon and
        // no title.
        if (a == null) {
            throw new IllegalStateException("An action must have a title");
        }
        return new Action(a, b);
    }
}
