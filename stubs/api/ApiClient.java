// Stand-in for a Play services API client; used only by kinds that are not this app's jobs.
package api;

public class ApiClient {
    public void disconnect(String reason) {}
}
