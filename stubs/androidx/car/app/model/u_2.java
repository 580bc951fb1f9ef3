// Stand-in for the car app library model: builds a ListTemplate.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    public boolean a;
    public ItemList b;
    public final List<ItemList> c = new ArrayList<>();
    public CarText d;
    public Action e;

    public ListTemplate a() {
        if (a == (b != null || !c.isEmpty())) {
            throw new IllegalStateException("Template is in a loading state but lists are added, or vice versa");
        }
        return new ListTemplate(this);
    }
}
