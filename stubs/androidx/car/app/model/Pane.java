// Stand-in for the car app library model: rows and actions of a pane.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class Pane {
    private final List<Row> rows;
    private final List<Action> actions;

    public Pane(I_2 builder) {
        this.rows = new ArrayList<>(builder.a);
        this.actions = new ArrayList<>(builder.b);
    }

    public List<Row> getRows() {
        return rows;
    }

    public List<Action> getActions() {
        return actions;
    }
}
