// Stand-in for the car app library model: the delegate that the host sends clicks to.
package androidx.car.app.model;

public final class OnClickDelegateImpl {
    private final C_2 listener;

    private OnClickDelegateImpl(C_2 listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(C_2 listener) {
        return new OnClickDelegateImpl(listener);
    }

    public void sendClick() {
        listener.onClick();
    }
}
