// Stand-in for the car app library: the car app service. The host binds it and starts a session
// with itself as host; a subclass says which session.
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class z_2 extends Service {
    /**
     * The library's service also has an abstract createHostValidator, which this stub lacks.
     */
    public abstract Session onCreateSession();

    @Override
    public IBinder onBind(Intent intent) {
        return new Connection();
    }

    public final class Connection extends Binder {
        public Session startSession(CarHost host) {
            Session session = onCreateSession();
            session.start(getApplicationContext(), host);
            return session;
        }
    }
}
