// Stand-in for the car app library: colour rules; b accepts the standard colours.
package u;

import androidx.car.app.model.CarColor;
import java.util.Arrays;
import java.util.List;

public final class c_2 {
    /**
     * Unlike the car app library's standard-only colour rules, this list leaves out SECONDARY and
     * RED.
     */
    public static final c_2 b = new c_2(Arrays.asList(CarColor.PRIMARY, CarColor.DEFAULT, CarColor.GREEN, CarColor.BLUE, CarColor.YELLOW));

    private final List<CarColor> allowed;

    private c_2(List<CarColor> allowed) {
        this.allowed = allowed;
    }

    public void a(CarColor color) {
        if (!allowed.contains(color)) {
            throw new IllegalArgumentException("Car color is not allowed: " + color);
        }
    }
}
