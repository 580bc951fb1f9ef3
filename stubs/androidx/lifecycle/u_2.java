// Stand-in for androidx lifecycle: the registry of an owner's state and observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    private static final int DESTROYED = -1, INITIALIZED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final s_2 owner;
    private final List<DefaultLifecycleObserver> observers = new ArrayList<>();
    private int state = INITIALIZED;

    public u_2(s_2 owner) {
        this.owner = owner;
    }

    /** Adds an observer and catches it up to the current state. */
    public void a(DefaultLifecycleObserver observer) {
        observers.add(observer);
        // androidx replays every missed event here, not only start.
        if (state >= STARTED) {
            observer.f(owner);
        }
    }

    /** Moves to the event's state and tells the observers. */
    public void e(l_2 event) {
        if (state == DESTROYED) {
            return;
        }
        switch (event) {
            case ON_CREATE: state = CREATED; break;
            case ON_START: state = STARTED; break;
            case ON_RESUME: state = RESUMED; break;
            case ON_PAUSE: state = STARTED; break;
            case ON_STOP: state = CREATED; break;
            default: state = DESTROYED;
        }
        // Create, resume and pause reach no observer in this stub; androidx passes them on too.
        for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
            if (event == l_2.ON_START) {
                observer.f(owner);
            } else if (event == l_2.ON_STOP) {
                observer.g(owner);
            } else if (event == l_2.ON_DESTROY) {
                observer.b(owner);
            }
        }
    }
}
