// Stand-in for the car app library model: builds a PaneTemplate.
package androidx.car.app.model;

public final class J_2 {
    public CarText a;
    public Pane b;
    public Action c;
}
