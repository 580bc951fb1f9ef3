// Stand-in for a Play services connection; used only by kinds that are not this app's jobs.
package connection;

import api.ApiClient;

public class ConnectionHandler {
    public ApiClient client;

    public void connect() {}
}
