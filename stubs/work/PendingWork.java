// Stand-in for WorkManager's pending work; used only by kinds that are not this app's jobs.
package work;

public class PendingWork {
    public void execute() {}
}
