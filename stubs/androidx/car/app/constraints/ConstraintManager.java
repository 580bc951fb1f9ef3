// Stand-in for the car app library: asks the host "constraints" for its limits.
package androidx.car.app.constraints;

import android.content.Context;
import androidx.car.app.s_2;

public final class ConstraintManager implements t.a_2 {
    public final Context a;
    public final s_2 b;

    public ConstraintManager(Context context, s_2 dispatcher) {
        this.a = context;
        this.b = dispatcher;
    }
}
