/*
 * Handles a click by branching on kind and acting on the owning screen, whose concrete type each
 * branch casts to without checking. Kinds 0 and 3 refresh a GroupMapScreen, kind 1 moves its
 * filter on, kind 2 opens a group selection screen, and any other kind tries to start navigation
 * to a DetailPaneScreen's destination. In the navigation branch, missing coordinates or a t_2
 * failure become a toast instead of an exception.
 */
package app.car.groups;

import android.content.Intent;
import android.net.Uri;

import androidx.car.app.d_2;
import androidx.car.app.model.C_2;
import androidx.car.app.o_2;
import androidx.car.app.q_2;
import androidx.car.app.s_2;
import androidx.car.app.t_2;
import androidx.car.app.w_2;
import androidx.car.app.y_2;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements C_2 {

    public final int kind;
    /**
     * A GroupMapScreen for kinds 0 to 3 and a DetailPaneScreen for any other kind; a mismatch
     * fails with ClassCastException on click.
     */
    public final w_2 owner;

    public ClickAction(w_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        w_2 screen = owner;
        int mode = kind;
        switch (mode) {
            case 0:
                ((GroupMapScreen) screen).refresh(true);
                return;
            case 1:
                // Cycle to the next filter.
                GroupMapScreen mapScreen = (GroupMapScreen) screen;
                GroupFilter currentFilter = mapScreen.filter;
                GroupFilter nextFilter;
                // Ordinals 0, 1 and 2 step to MEMBERS, PLACES and ALL. Adding a fourth GroupFilter
                // constant would make this throw NoWhenBranchMatchedException until a branch is
                // added here.
                int ordinal = currentFilter.ordinal();
                if (ordinal == 0) {
                    nextFilter = GroupFilter.MEMBERS;
                } else if (ordinal == 1) {
                    nextFilter = GroupFilter.PLACES;
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    nextFilter = GroupFilter.ALL;
                }
                // The filter is written before d() is called, so code that d() runs reads the new
                // filter.
                mapScreen.filter = nextFilter;
                mapScreen.d();
                return;
            case 2:
                GroupMapScreen mapScreen2 = (GroupMapScreen) screen;
                o_2 carContext = mapScreen2.e;
                y_2 screenManager = (y_2) carContext.b(y_2.class);
                Intrinsics.checkNotNullExpressionValue(carContext, "getCarContext(...)");
                // A kind 0 FileSupplier refreshes this map screen when invoked, so the selection
                // screen gets a way to trigger a refresh of the screen that opened it.
                FileSupplier supplier = new FileSupplier(mapScreen2, 0);
                screenManager.b(new GroupSelectScreen(carContext, supplier));
                return;
            case 3:
                ((GroupMapScreen) screen).refresh(true);
                return;
            default:
                DetailPaneScreen detailScreen = (DetailPaneScreen) screen;
                o_2 carContext2 = detailScreen.e;
                Double lat = detailScreen.destinationLatitude;
                Double lng = detailScreen.destinationLongitude;
                // Both coordinates must be present; if either is null, a toast is shown and no
                // navigation is attempted.
                if (lat != null && lng != null) {
                    // Example: latitude 40.4 and longitude -3.7 give
                    // google.navigation:q=40.4,-3.7; the numbers come from Double.toString, so a
                    // magnitude below 0.001, such as 0.0001, appears as 1.0E-4.
                    Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lng);
                    // The intent carries the car app library's navigate action, with the
                    // coordinate URI as its data.
                    Intent intent = new Intent("androidx.car.app.action.NAVIGATE", uri);
                    try {
                        carContext2.getClass();
                        s_2 dispatcher = carContext2.b;
                        androidx.car.app.a_2 request = new androidx.car.app.a_2(intent, 4);
                        dispatcher.getClass();
                        // The start request goes through the context's dispatcher under the name
                        // startCarApp; a t_2 thrown on this path is caught below instead of
                        // reaching the click handler.
                        androidx.car.app.utils.i_2.d("startCarApp", new q_2(dispatcher, "car", "startCarApp", request, 0));
                    } catch (t_2 e) {
                        Objects.requireNonNull(carContext2);
                        d_2 toastManager = (d_2) carContext2.b(d_2.class);
                        toastManager.getClass();
                        s_2 toastDispatcher = toastManager.c;
                        androidx.car.app.a_2 toastRequest = new androidx.car.app.a_2("No se pudo abrir la app de navegación", 2);
                        androidx.car.app.utils.i_2.d("showToast", new q_2(toastDispatcher, "app", "showToast", toastRequest, 0));
                    }
                } else {
                    Objects.requireNonNull(carContext2);
                    d_2 toastManager2 = (d_2) carContext2.b(d_2.class);
                    toastManager2.getClass();
                    s_2 toastDispatcher2 = toastManager2.c;
                    androidx.car.app.a_2 toastRequest2 = new androidx.car.app.a_2("Sin coordenadas disponibles", 2);
                    androidx.car.app.utils.i_2.d("showToast", new q_2(toastDispatcher2, "app", "showToast", toastRequest2, 0));
                }
                return;
        }
    }
}
