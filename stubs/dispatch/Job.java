// Stand-in for a dispatched job; used only by kinds that are not this app's jobs.
package dispatch;

public class Job {}
