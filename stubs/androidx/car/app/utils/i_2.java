// Stand-in for the car app library: runs remote calls.
package androidx.car.app.utils;

import android.os.RemoteException;
import androidx.car.app.q_2;
import androidx.car.app.t_2;

public final class i_2 {
    private i_2() {}

    /** Runs the call; a RemoteException becomes t_2. */
    public static void d(String name, q_2 call) {
        try {
            call.run();
        } catch (RemoteException e) {
            throw new t_2("Remote " + name + " call failed", e);
        }
    }

    public static Object e(String name, q_2 call) throws RemoteException {
        return call.run();
    }
}
