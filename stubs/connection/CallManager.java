// Stand-in for a call manager; used only by kinds that are not this app's jobs.
package connection;

public class CallManager {}
