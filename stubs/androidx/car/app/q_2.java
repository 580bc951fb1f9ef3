// Stand-in for the car app library: a remote call; kind 0 dispatches, kind 1 returns a result.
package androidx.car.app;

import android.os.RemoteException;

public final class q_2 {
    public final s_2 dispatcher;
    public final String service;
    public final String method;
    public final HostCall call;
    public final int kind;

    public q_2(s_2 dispatcher, String service, String method, HostCall call, int kind) {
        this.dispatcher = dispatcher;
        this.service = service;
        this.method = method;
        this.call = call;
        this.kind = kind;
    }

    public Object run() throws RemoteException {
        return dispatcher.dispatch(service, method, call, kind == 1);
    }
}
