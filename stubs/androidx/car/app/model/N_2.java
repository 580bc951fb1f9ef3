// Stand-in for the car app library model: builds a Row.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class N_2 {
    CarText title;
    final List<CarText> texts = new ArrayList<>();
    public OnClickDelegateImpl e;
    public Metadata f;

    public void c(CharSequence title) {
        this.title = CarText.create(title);
    }

    public void a(CharSequence text) {
        texts.add(CarText.create(text));
    }

    public Row b() {
        if (title == null) {
            throw new IllegalStateException("A title must be set on the row");
        }
        return new Row(this);
    }
}
