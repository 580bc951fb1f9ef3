// Stand-in for DataStore's registry of active files; used only by kinds that are not this app's jobs.
package store;

import java.util.HashSet;
import java.util.Set;

public final class FileRegistry {
    public static final Object lock = new Object();
    public static final Set<String> activePaths = new HashSet<>();

    private FileRegistry() {}
}
