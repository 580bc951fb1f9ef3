// Stand-in for a job dispatcher; used only by kinds that are not this app's jobs.
package dispatch;

import java.util.concurrent.Executor;

public class Dispatcher {
    public Executor executor;
}
