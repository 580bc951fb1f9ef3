// Stand-in for the car app library model: the standard colours.
package androidx.car.app.model;

public final class CarColor {
    public static final CarColor PRIMARY = new CarColor("PRIMARY");
    public static final CarColor DEFAULT = new CarColor("DEFAULT");
    public static final CarColor GREEN = new CarColor("GREEN");
    public static final CarColor BLUE = new CarColor("BLUE");
    public static final CarColor YELLOW = new CarColor("YELLOW");

    private final String name;

    private CarColor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns only the bare name, unlike the library's CarColor, whose string shows its type
        // and colour values.
        return name;
    }
}
