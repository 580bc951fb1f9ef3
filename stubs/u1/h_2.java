// Stand-in for WorkManager's serial executor; used only by kinds that are not this app's jobs.
package u1;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class h_2 {
    public Executor a;
    public ConcurrentLinkedQueue b;
    public AtomicBoolean c;
}
