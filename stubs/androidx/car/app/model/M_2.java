// Stand-in for the car app library model: builds a PlaceMarker.
package androidx.car.app.model;

public final class M_2 {
    public CarColor a;
}
