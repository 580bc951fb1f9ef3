// Stand-in for the Kotlin runtime: null-safe equality.
package Y1;

import java.util.Objects;

public final class h_2 {
    private h_2() {}

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
