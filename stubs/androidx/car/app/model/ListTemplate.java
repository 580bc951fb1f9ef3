// Stand-in for the car app library model: a list of rows.
package androidx.car.app.model;

public final class ListTemplate implements Y_2 {
    private final boolean loading;
    private final ItemList singleList;
    private final CarText title;

    ListTemplate(u_2 builder) {
        this.loading = builder.a;
        this.singleList = builder.b;
        this.title = builder.d;
    }

    public boolean isLoading() {
        return loading;
    }

    public ItemList getSingleList() {
        return singleList;
    }

    public CarText getTitle() {
        return title;
    }
}
