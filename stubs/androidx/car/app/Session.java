// Stand-in for the car app library: one session of a car app with a host; its first screen is
// pushed when the host starts it.
package androidx.car.app;

import android.content.Context;

public abstract class Session {
    private o_2 carContext;

    public final o_2 getCarContext() {
        return carContext;
    }

    /**
     * Takes no argument in this stub; the library's onCreateScreen receives an Intent.
     */
    public abstract w_2 onCreateScreen();

    public final void start(Context app, CarHost host) {
        carContext = new o_2(app, new s_2(host));
        ((y_2) carContext.b(y_2.class)).b(onCreateScreen());
    }
}
