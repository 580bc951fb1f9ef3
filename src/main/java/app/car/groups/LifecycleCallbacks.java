/*
 * Ties a GroupMapScreen's periodic refresh to lifecycle callbacks: f() refreshes at once and
 * schedules updateCallback 15 seconds later, g() cancels that schedule, and b() cancels it and
 * also stops the screen's executor with shutdownNow.
 */
package app.car.groups;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.s_2;

public final class LifecycleCallbacks implements DefaultLifecycleObserver {
    public final GroupMapScreen owner;

    public LifecycleCallbacks(GroupMapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void b(s_2 lifecycleOwner) {
        GroupMapScreen mapScreen = owner;
        mapScreen.mainHandler.removeCallbacks(mapScreen.updateCallback);
        mapScreen.executor.shutdownNow();
    }

    @Override
    public final void f(s_2 lifecycleOwner) {
        GroupMapScreen mapScreen = owner;
        ViewTask runnable = mapScreen.updateCallback;
        Handler handler = mapScreen.mainHandler;
        // Passes true only while no group state has been loaded yet.
        mapScreen.refresh(mapScreen.groupState == null);
        // Removing before posting leaves a single pending callback, so repeated f() calls do not
        // start parallel refresh loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 15000L);
    }

    @Override
    public final void g(s_2 lifecycleOwner) {
        GroupMapScreen mapScreen = owner;
        mapScreen.mainHandler.removeCallbacks(mapScreen.updateCallback);
    }
}
