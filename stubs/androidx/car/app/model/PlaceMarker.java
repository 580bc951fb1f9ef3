// Stand-in for the car app library model: a place's marker.
package androidx.car.app.model;

public final class PlaceMarker {
    private final CarColor color;

    public PlaceMarker(M_2 builder) {
        this.color = builder.a;
    }

    public CarColor getColor() {
        return color;
    }
}
