// Stand-in for a Play services sign-in task; used only by kinds that are not this app's jobs.
package connection;

import status.ConnectionStatus;

public class SignInTask {
    public Callback callback;

    public interface Callback {
        void onResult(ConnectionStatus status);
    }
}
