// Stand-in for the car app library model: a position.
package androidx.car.app.model;

public final class CarLocation {
    /**
     * The coordinates are dropped here; the library's CarLocation keeps them for getLatitude and
     * getLongitude.
     */
    private CarLocation(double latitude, double longitude) {}

    public static CarLocation create(double latitude, double longitude) {
        return new CarLocation(latitude, longitude);
    }
}
