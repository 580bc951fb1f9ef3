// Stand-in for the Kotlin runtime: collection helpers.
package O1;

import java.util.function.Function;

public final class d_2 {
    private d_2() {}

    /** Joins the items; a null prefix, postfix or transform means none. */
    public static String T(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function<Object, CharSequence> transform, int mask) {
        StringBuilder joined = new StringBuilder(prefix == null ? "" : prefix);
        String between = "";
        for (Object item : items) {
            joined.append(between).append(transform == null ? String.valueOf(item) : transform.apply(item));
            between = separator.toString();
        }
        return joined.append(postfix == null ? "" : postfix).toString();
    }
}
