// Stand-in for the car app library: what a failed host call becomes.
package androidx.car.app;

public final class t_2 extends RuntimeException {
    public t_2(String message, Throwable cause) {
        super(message, cause);
    }
}
