// Stand-in for the car app library: text rules; e a template's title, f a pane's title, each one line of text.
package u;

import androidx.car.app.model.CarText;

public final class e_2 {
    public static final e_2 e = new e_2();
    public static final e_2 f = new e_2();

    private e_2() {}

    public void b(CarText text) {
        if (text == null || text.toString().indexOf('\n') >= 0) {
            throw new IllegalArgumentException("A title must be one line of text: " + text);
        }
    }
}
