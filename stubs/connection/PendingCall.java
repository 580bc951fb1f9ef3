// Stand-in for a pending call; used only by kinds that are not this app's jobs.
package connection;

public class PendingCall {}
