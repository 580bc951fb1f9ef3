// Stand-in for the car app library: the screen manager, a stack of screens that moves their
// lifecycles as screens are pushed and popped.
package androidx.car.app;

import androidx.lifecycle.l_2;
import java.util.ArrayDeque;

public final class y_2 implements t.a_2 {
    private final ArrayDeque<w_2> stack = new ArrayDeque<>();

    public w_2 getTop() {
        return stack.peek();
    }

    /** Pushes a screen: the one below is paused and stopped, the new one created, started, resumed. */
    public void b(w_2 screen) {
        w_2 below = stack.peek();
        if (below != null) {
            below.f.e(l_2.ON_PAUSE);
            below.f.e(l_2.ON_STOP);
        }
        // A screen already on the stack is pushed again here; the library's ScreenManager moves it
        // to the top instead.
        stack.push(screen);
        screen.f.e(l_2.ON_CREATE);
        screen.f.e(l_2.ON_START);
        screen.f.e(l_2.ON_RESUME);
        screen.d();
    }

    /** Pops the top screen, unless it is the last: it is destroyed and the one below resumed. */
    public void a() {
        if (stack.size() < 2) {
            return;
        }
        w_2 top = stack.pop();
        top.f.e(l_2.ON_PAUSE);
        top.f.e(l_2.ON_STOP);
        top.f.e(l_2.ON_DESTROY);
        w_2 below = stack.peek();
        below.f.e(l_2.ON_START);
        below.f.e(l_2.ON_RESUME);
        below.d();
    }
}
