// Stand-in for androidx lifecycle: the lifecycle events.
package androidx.lifecycle;

public enum l_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}
