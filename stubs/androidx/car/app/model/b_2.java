// Stand-in for the car app library model: builds an ActionStrip.
package androidx.car.app.model;

import java.util.ArrayList;

public final class b_2 {
    public final ArrayList<Action> a = new ArrayList<>();

    public void a(Action action) {
        a.add(action);
    }
}
