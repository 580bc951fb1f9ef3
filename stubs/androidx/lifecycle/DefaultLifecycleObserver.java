// Stand-in for androidx lifecycle: an observer; b on destroy, f on start, g on stop.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    /**
     * Only three callbacks here; androidx also has onCreate, onResume and onPause.
     */
    default void b(s_2 owner) {}

    default void f(s_2 owner) {}

    default void g(s_2 owner) {}
}
