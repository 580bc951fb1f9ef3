// Stand-in for the car app library: the host dispatcher. It runs host calls against the host
// object that serves "car", "app" and "constraints"; a failing host raises RemoteException.
package androidx.car.app;

import android.os.RemoteException;

public final class s_2 {
    public final CarHost host;

    public s_2(CarHost host) {
        this.host = host;
    }

    public Object dispatch(String service, String method, HostCall call, boolean forResult) throws RemoteException {
        try {
            Object result = call.dispatch(host);
            return forResult ? result : null;
        } catch (RemoteException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new RemoteException(service + "." + method + ": " + e);
        }
    }
}
