// Stand-in for the car app library model: builds a Place.
package androidx.car.app.model;

public final class K {
    public PlaceMarker b;

    /**
     * The location is ignored here; the library's Place keeps it, returned by getLocation.
     */
    public K(CarLocation location) {}
}
