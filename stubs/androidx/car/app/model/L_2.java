// Stand-in for the car app library model: builds a PlaceListMapTemplate.
package androidx.car.app.model;

public final class L_2 {
    public boolean a;
    public boolean b;
    public CarText c;
    public ItemList d;
    public Action e;
    public ActionStrip f;
}
