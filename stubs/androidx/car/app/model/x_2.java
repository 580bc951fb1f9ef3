// Stand-in for the car app library model: builds a MessageTemplate.
package androidx.car.app.model;

import java.util.List;

public final class x_2 {
    public CarText a;
    public CarText b;
    public CarText c;
    public Action d;
    public List e;
}
