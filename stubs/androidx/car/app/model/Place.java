// Stand-in for the car app library model: a place on the map.
package androidx.car.app.model;

public final class Place {
    private final PlaceMarker marker;

    public Place(K builder) {
        this.marker = builder.b;
    }

    public PlaceMarker getMarker() {
        return marker;
    }
}
