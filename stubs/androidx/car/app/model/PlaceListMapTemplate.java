// Stand-in for the car app library model: a list of places beside a map.
package androidx.car.app.model;

public final class PlaceListMapTemplate implements Y_2 {
    private final boolean loading;
    private final CarText title;
    private final ItemList itemList;
    private final ActionStrip actionStrip;

    public PlaceListMapTemplate(L_2 builder) {
        if (builder.b == (builder.d != null)) {
            throw new IllegalArgumentException("Template is in a loading state but a list is set, or vice versa");
        }
        // Builder fields a and e are dropped, though the library's template also keeps a header
        // action and a location flag.
        this.loading = builder.b;
        this.title = builder.c;
        this.itemList = builder.d;
        this.actionStrip = builder.f;
    }

    public boolean isLoading() {
        return loading;
    }

    public CarText getTitle() {
        return title;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public ActionStrip getActionStrip() {
        return actionStrip;
    }
}
