/*
 * Handles taps on car-screen items, with kind deciding the branch. Kind 0 saves the tapped Group
 * as its GroupSelectScreen's active group, runs that screen's loader and then calls a() on the y_2
 * service. Kind 1 and every other kind turn a CarMember or a CarPlace into label/value rows and
 * pass a new DetailPaneScreen to b() of the y_2 service from the GroupMapScreen's car context. The
 * screen and payload must be the types the chosen branch casts to, or the click throws
 * ClassCastException.
 */
package app.car.groups;

import androidx.car.app.model.C_2;
import androidx.car.app.w_2;
import androidx.car.app.y_2;

import java.util.ArrayList;

public final class ActionClickListener implements C_2 {
    /**
     * Only 0 and 1 have their own branches, so any other value falls through to the place branch.
     */
    public final int kind;
    public final w_2 screen;
    public final Object payload;

    public ActionClickListener(w_2 screen, Object payload, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.payload = payload;
    }

    @Override // androidx.car.app.model.C_2
    public final void onClick() {
        switch (kind) {
            case 0:
                GroupSelectScreen groupSelectScreen = (GroupSelectScreen) this.screen;
                final Group selected = (Group) this.payload;

                // The choice is saved through the helper before the loader runs and before the y_2
                // call.
                groupSelectScreen.helper.saveActiveGroup(selected.id, selected.name);
                groupSelectScreen.loader.invoke();
                ((y_2) groupSelectScreen.e.b(y_2.class)).a();
                return;
            case 1:
                GroupMapScreen groupMapScreen = (GroupMapScreen) this.screen;
                CarMember member = (CarMember) this.payload;
                androidx.car.app.o_2 carContext = groupMapScreen.e;
                y_2 screenManager = (y_2) carContext.b(y_2.class);

                // A sharing_off status comes first. Otherwise 3.0 km/h or more counts as moving,
                // with the speed cut to a whole number (7.9 shows as 7 km/h), and anything lower,
                // including 0, counts as stopped.
                String statusText = Y1.h_2.a(member.status, "sharing_off") ? "Ubicación apagada" : (member.speedKmh >= 3.0 ? "En movimiento (" + ((int) member.speedKmh) + " km/h)" : "Detenido");
                // A null level shows the no-data text. Otherwise, for example, 80 with charging
                // true gives 80% followed by the charging suffix.
                String batteryText = member.batteryLevel != null ? (member.charging ? member.batteryLevel + "% (Cargando)" : member.batteryLevel + "%") : "Sin datos";

                N1.b_2[] memberPairs = {
                    new N1.b_2("Estado", statusText),
                    new N1.b_2("Batería", batteryText),
                    new N1.b_2("Última actualización", member.getLastSeenText())
                };
                // The fixed pairs are copied into an ArrayList that can grow, so the optional
                // coordinates row can be appended.
                ArrayList memberRows = new ArrayList<>(new O1.a_2(memberPairs, true));

                // The coordinates row is added only when both values are present, each formatted
                // to five decimals: -34.9011 becomes -34.90110.
                if (member.latitude != null && member.longitude != null) {
                    memberRows.add(new N1.b_2("Coordenadas", String.format("%.5f", member.latitude) + ", " + String.format("%.5f", member.longitude)));
                }
                // Null coordinates are passed through unchanged; DetailPaneScreen then leaves out
                // its navigate action.
                screenManager.b(new DetailPaneScreen(carContext, member.name, memberRows, member.latitude, member.longitude));
                return;
            default:
                GroupMapScreen groupMapScreen2 = (GroupMapScreen) this.screen;
                CarPlace place = (CarPlace) this.payload;
                androidx.car.app.o_2 carContext2 = groupMapScreen2.e;
                y_2 screenManager2 = (y_2) carContext2.b(y_2.class);

                // The radius is cut to whole meters, so 150.7 shows as 150 m.
                String address = place.address != null ? place.address : "Ubicación en mapa";
                N1.b_2[] pairs = {
                    new N1.b_2("Dirección", address),
                    new N1.b_2("Radio de alerta", ((int) place.radiusMeters) + " m")
                };
                ArrayList list = new ArrayList<>(new O1.a_2(pairs, true));

                if (place.latitude != null && place.longitude != null) {
                    list.add(new N1.b_2("Coordenadas", String.format("%.5f", place.latitude) + ", " + String.format("%.5f", place.longitude)));
                }
                screenManager2.b(new DetailPaneScreen(carContext2, place.name, list, place.latitude, place.longitude));
                return;
        }
    }
}
