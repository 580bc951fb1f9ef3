// Stand-in for the car app library: the host call that asks for a content limit.
package C1;

import android.os.RemoteException;
import androidx.car.app.CarHost;
import androidx.car.app.HostCall;

public final class k_2 implements HostCall {
    public final int contentType;

    public k_2(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public Object dispatch(CarHost host) throws RemoteException {
        return host.getContentLimit(contentType);
    }
}
