// Stand-in for the car app library model: builds Metadata.
package androidx.car.app.model;

public final class y_2 {
    public Place a;
}
