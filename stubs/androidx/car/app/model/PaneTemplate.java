// Stand-in for the car app library model: a pane of rows and actions.
package androidx.car.app.model;

public final class PaneTemplate implements Y_2 {
    private final CarText title;
    private final Pane pane;

    public PaneTemplate(J_2 builder) {
        this.title = builder.a;
        this.pane = builder.b;
    }

    public CarText getTitle() {
        return title;
    }

    public Pane getPane() {
        return pane;
    }
}
