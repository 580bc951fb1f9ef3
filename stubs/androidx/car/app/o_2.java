// Stand-in for the car app library: the car context, over the app's context, with its car
// services and host dispatcher.
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.car.app.constraints.ConstraintManager;
import java.util.HashMap;
import java.util.Map;

public class o_2 extends ContextWrapper {
    public final s_2 b;
    private final Map<Class<?>, t.a_2> services = new HashMap<>();

    public o_2(Context base, s_2 dispatcher) {
        super(base);
        this.b = dispatcher;
        services.put(y_2.class, new y_2());
        services.put(d_2.class, new d_2(dispatcher));
        services.put(ConstraintManager.class, new ConstraintManager(this, dispatcher));
    }

    public t.a_2 b(Class<?> type) {
        return services.get(type);
    }
}
