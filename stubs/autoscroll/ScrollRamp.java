// Stand-in for an auto-scroll ramp; used only by kinds that are not this app's jobs.
package autoscroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float scale;

    public float valueAt(long time) {
        return 0f;
    }
}
