// Stand-in for the car app library: a host call; kind 4 starts a car app, 2 shows a toast, any
// other kind asks for the template again.
package androidx.car.app;

import android.content.Intent;
import android.os.RemoteException;

public final class a_2 implements HostCall {
    public final Object argument;
    public final int kind;

    public a_2(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object dispatch(CarHost host) throws RemoteException {
        if (kind == 4) {
            host.startCarApp((Intent) argument);
        } else if (kind == 2) {
            host.showToast((CharSequence) argument);
        } else {
            host.invalidate();
        }
        return null;
    }
}
