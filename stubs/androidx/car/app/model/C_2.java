// Stand-in for the car app library model: a click listener.
package androidx.car.app.model;

public interface C_2 {
    void onClick();
}
