// Stand-in for the car app library: the host's side of a session, as this app calls it.
package androidx.car.app;

import android.content.Intent;
import android.os.RemoteException;

public interface CarHost {
    /** Shows the top screen's template again. */
    void invalidate() throws RemoteException;

    void showToast(CharSequence text) throws RemoteException;

    void startCarApp(Intent intent) throws RemoteException;

    /** The most items of a content type that the host shows, or null when it sets none. */
    Integer getContentLimit(int contentType) throws RemoteException;
}
