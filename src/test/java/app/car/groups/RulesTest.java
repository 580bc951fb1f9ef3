/*
 * Checks edge cases and error paths with small data files built by CarHostExample.data. GROUP
 * makes user u a member of group g, and PLACE adds one place with no radius, which the map shows
 * as 150 m. Each test starts its own server process, which @After stops. lastSeenText needs no
 * server and builds members directly.
 */
package app.car.groups;

import static app.car.groups.CarHostExample.SAMPLE;
import static org.junit.Assert.assertEquals;

import java.time.Instant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    final CarHostExample host = new CarHostExample();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Single-quoted fragments that data() joins into the JSON file.
     */
    static final String GROUP = "'groups':[{'id':'g','name':'G','members':['u']}]";
    static final String PLACE = "'geofences':[{'id':'f','group_id':'g','name':'F','center_lat':1,'center_lng':2}]";

    @Test
    public void refusedRefreshShowsSignedOut() throws Exception {
        host.serve(SAMPLE);
        host.signIn(SAMPLE);
        // An unknown refresh token makes the refresh fail, so the load ends on the sign-in message
        // rather than the map.
        host.preferences().edit().putString("car_access_token", "expired").putString("car_refresh_token", "unknown")
                .putString("car_active_group_id", "group-race").commit();
        host.bind();
        host.settle();
        assertEquals(JobsTest.SIGN_IN_MESSAGE, host.screen());
    }

    @Test
    public void deviceErrorIsSetAndThePlacesKept() throws Exception {
        // No devices table: the device request answers 404 with an error object, not an array.
        host.start(CarHostExample.data(GROUP + "," + PLACE));
        // The error keeps the 404 status, while the places from their own request still show
        // below.
        assertEquals("Error 404", ((GroupMapScreen) host.screens().getTop()).groupState.error);
        assertEquals("PlaceListMapTemplate: G\n  1. 📍 F | Lugar guardado • 150 m [YELLOW]\n  <Todos>\n  <Grupos>\n  <Actualizar>", host.screen());
    }

    @Test
    public void aDeviceWithoutIdEndsTheListKeepingTheOnesBefore() throws Exception {
        // The second device has no id: A stays, and B and C are both dropped, so the list ends at
        // the first bad row.
        host.start(CarHostExample.data(GROUP + "," + PLACE + ",'devices':[{'id':'a','group_id':'g','name':'A'},"
                + "{'group_id':'g','name':'B'},{'id':'c','group_id':'g','name':'C'}]"));
        assertEquals(java.util.List.of("👤 A", "📍 F"), host.titles());
    }

    @Test
    public void firstLoadTakesTheFirstGroupWithoutAnActiveEvent() throws Exception {
        // Neither group has an active event; g1 is saved as the active group, and sorted by name,
        // A also comes before B.
        host.start(CarHostExample.data("'groups':[{'id':'g2','name':'B','event_status':'finished','members':['u']},"
                + "{'id':'g1','name':'A','members':['u']}],'devices':[]," + PLACE));
        assertEquals("g1", host.preferences().getString("car_active_group_id", null));
    }

    @Test
    public void noGroupsShowsSinGrupos() throws Exception {
        // With no group, the title falls back to "Sin grupos" and the empty list shows its
        // message.
        host.start(CarHostExample.data("'groups':[]"));
        assertEquals("PlaceListMapTemplate: Sin grupos\n  (No hay miembros ni lugares con ubicación en este grupo.)\n"
                + "  <Todos>\n  <Grupos>\n  <Actualizar>", host.screen());
    }

    @Test
    public void lastSeenText() {
        // 135 minutes is 2 h 15 min and shows "Hace 2h"; 3000 minutes is 50 h and shows "Hace 2d",
        // so parts are cut, not rounded. "yesterday" does not parse and gives "Reciente"; a blank
        // or null time gives "Sin señal".
        String[] seen = {Instant.now().toString(), Instant.now().minusSeconds(5 * 60).toString(), Instant.now().minusSeconds(135 * 60).toString(),
            Instant.now().minusSeconds(3000 * 60).toString(), "yesterday", " ", null};
        StringBuilder texts = new StringBuilder();
        for (String at : seen) {
            // Only the last-seen argument changes between members.
            texts.append(new CarMember("m", "M", null, null, 0, null, false, at, null).getLastSeenText()).append(';');
        }
        assertEquals("Ahora;Hace 5m;Hace 2h;Hace 2d;Reciente;Sin señal;Sin señal;", texts.toString());
    }
}
