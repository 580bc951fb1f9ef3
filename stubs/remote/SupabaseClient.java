// Stand-in for a remote client whose delegate ViewTask kinds 2 and 5 read; used only by kinds that are not this app's jobs.
package remote;

public class SupabaseClient {
    public Object delegate;
}
