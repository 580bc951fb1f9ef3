// Stand-in for the car app library: a screen, with its lifecycle.
package androidx.car.app;

import androidx.car.app.model.Y_2;
import androidx.lifecycle.u_2;

public abstract class w_2 implements androidx.lifecycle.s_2 {
    public final o_2 e;
    public final u_2 f;

    protected w_2(o_2 carContext) {
        this.e = carContext;
        this.f = new u_2(this);
    }

    /** Asks the host to show the top screen's template again. */
    public final void d() {
        androidx.car.app.utils.i_2.d("invalidate", new q_2(e.b, "app", "invalidate", new a_2(null, 0), 0));
    }

    public abstract Y_2 f();
}
