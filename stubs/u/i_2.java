// Stand-in for the car app library: row list rules; d a pane's rows, e a place list's rows.
package u;

import androidx.car.app.model.Row;
import java.util.List;

public final class i_2 {
    public static final i_2 d = new i_2(2, false, 4);
    public static final i_2 e = new i_2(0, false, Integer.MAX_VALUE);

    /** The most actions. */
    public final int a;
    /** Whether selectable lists are allowed. */
    public final boolean c;
    private final int maxRows;

    private i_2(int a, boolean c, int maxRows) {
        this.a = a;
        this.c = c;
        this.maxRows = maxRows;
    }

    public void a(List<?> rows) {
        if (rows.size() > maxRows) {
            throw new IllegalArgumentException("The number of rows exceeded the supported max of " + maxRows);
        }
        for (Object item : rows) {
            if (!(item instanceof Row)) {
                throw new IllegalArgumentException("Item in the list is not a Row");
            }
            if (((Row) item).getTexts().size() > 2) {
                throw new IllegalArgumentException("A row can have at most 2 lines of text");
            }
        }
    }
}
