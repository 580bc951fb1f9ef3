// Stand-in for the car app library: one call made on a host object.
package androidx.car.app;

import android.os.RemoteException;

public interface HostCall {
    Object dispatch(CarHost host) throws RemoteException;
}
