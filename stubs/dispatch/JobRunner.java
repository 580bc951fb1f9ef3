// Stand-in for the runnable that runs a job; used only by kinds that are not this app's jobs.
package dispatch;

public final class JobRunner implements Runnable {
    public final Job job;
    public final Dispatcher dispatcher;

    public JobRunner(Job job, Dispatcher dispatcher) {
        this.job = job;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {}
}
