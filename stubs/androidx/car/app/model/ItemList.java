// Stand-in for the car app library model: a list of items.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    private final List<Item> items;
    private final CarText noItemsMessage;

    ItemList(r_2 builder) {
        this.items = new ArrayList<>(builder.a);
        this.noItemsMessage = builder.e;
    }

    public List<Item> getItems() {
        return items;
    }

    public CarText getNoItemsMessage() {
        return noItemsMessage;
    }

    /** This app builds no selectable list. */
    public Object getOnSelectedDelegate() {
        return null;
    }
}
