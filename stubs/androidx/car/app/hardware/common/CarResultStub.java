// Stand-in for the car app library's hardware result; used only by kinds that are not this app's jobs.
package androidx.car.app.hardware.common;

import java.util.Map;

public final class CarResultStub {
    private CarResultStub() {}

    public static void b(Map.Entry entry, Object result) {}
}
