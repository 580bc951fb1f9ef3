// Stand-in for the car app library: the app manager; toasts and invalidation go to the host "app".
package androidx.car.app;

public final class d_2 implements t.a_2 {
    public final s_2 c;

    public d_2(s_2 dispatcher) {
        this.c = dispatcher;
    }
}
