// Stand-in for the car app library model: a row's metadata.
package androidx.car.app.model;

public final class Metadata {
    private final Place place;

    public Metadata(y_2 builder) {
        this.place = builder.a;
    }

    public Place getPlace() {
        return place;
    }
}
