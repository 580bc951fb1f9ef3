// Stand-in for the Kotlin runtime: the empty list.
package O1;

import java.util.Collections;
import java.util.List;

public final class l_2 {
    public static final List e = Collections.emptyList();

    private l_2() {}
}
