// Stand-in for the car app library model: builds an ItemList.
package androidx.car.app.model;

import java.util.ArrayList;

public final class r_2 {
    public final ArrayList<Item> a = new ArrayList<>();
    public CarText e;

    public ItemList a() {
        return new ItemList(this);
    }
}
