// Stand-in for the car app library model: builds a Pane.
package androidx.car.app.model;

import java.util.ArrayList;

public final class I_2 {
    public final ArrayList<Row> a = new ArrayList<>();
    public final ArrayList<Action> b = new ArrayList<>();
}
