// Stand-in for a reflected view field; used only by kinds that are not this app's jobs.
package views;

import java.lang.reflect.Field;

public final class ViewFields {
    public static Field reflectedField;

    private ViewFields() {}
}
