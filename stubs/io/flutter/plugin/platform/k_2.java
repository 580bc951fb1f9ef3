// Stand-in for a Flutter platform view part; used only by kinds that are not this app's jobs.
package io.flutter.plugin.platform;

public class k_2 {
    public void d(boolean value) {}
}
