/*
 * Checks each user-facing job of the car app end to end. Every test drives the app's service
 * through a CarHostExample against the Python Supabase server and its sample data. Most tests call
 * host.start; the rest run serve, signIn, bind and settle by hand so they can change preferences
 * between these steps. Results are checked as screen text, row titles, saved preferences or host
 * events. @After stops the server process after each test.
 */
package app.car.groups;

import static app.car.groups.CarHostExample.SAMPLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.l_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job, through the service as the host starts it, against the Supabase stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * What screen() prints when there is no usable sign-in; RulesTest compares against it too.
     */
    static final String SIGN_IN_MESSAGE = "MessageTemplate: groupmap.example\n"
            + "  Inicia sesión en groupmap.example desde tu teléfono para ver tus grupos, miembros y lugares.\n  <Reintentar>";

    /**
     * JUnit creates a new instance for each test, so every test gets its own host and server.
     */
    final CarHostExample host = new CarHostExample();

    @After
    public void stop() {
        host.stop();
    }

    String screen() {
        // Turns "Hace 5m", "Hace 2h" and the like into "Hace N" so the assertions do not depend on
        // the clock; tests that need no masking call host.screen() directly.
        return host.screen().replaceAll("Hace \\d+[mhd]", "Hace N");
    }

    @Test
    public void startShowsLoadingThenTheActiveGroupsMembersAndPlaces() throws Exception {
        host.serve(SAMPLE);
        host.signIn(SAMPLE);
        host.bind();
        // Checked before settle, so this is the template built before the background load posts
        // its result.
        assertEquals("PlaceListMapTemplate: groupmap.example (loading)\n  <Todos>\n  <Grupos>\n  <Actualizar>", host.screen());
        host.settle();
        // The host sets no limit, so the resource's 6 rows go to the 4 members first.
        assertEquals("PlaceListMapTemplate: Maratón Montevideo\n"
                + "  1. 👤 Diego | Detenido • Bat 12% • Sin señal\n"
                + "  2. 👤 Lucía | 18 km/h • Bat 80% • Hace N [GREEN]\n"
                + "  3. 👤 Martín | Detenido • Bat 45% ⚡ • Hace N [BLUE]\n"
                + "  4. 👤 Sofía | Ubicación apagada • Hace N [DEFAULT]\n"
                + "  5. 📍 Zona de llegada | Lugar guardado • 300 m [YELLOW]\n"
                + "  6. 📍 Hidratación km 10 | Lugar guardado • 150 m [YELLOW]\n"
                + "  <Todos>\n  <Grupos>\n  <Actualizar>", screen());
    }

    @Test
    public void signedOutShowsTheSignInMessageAndRetryReloads() throws Exception {
        host.serve(SAMPLE);
        host.bind();
        host.settle();
        assertEquals(SIGN_IN_MESSAGE, host.screen());
        host.signIn(SAMPLE);
        host.tap("Reintentar");
        assertEquals("👤 Diego", host.titles().get(0));
    }

    @Test
    public void firstLoadSavesTheGroupWithAnActiveEvent() throws Exception {
        host.start(SAMPLE);
        assertEquals("group-race", host.preferences().getString("car_active_group_id", null));
        assertEquals("Maratón Montevideo", host.preferences().getString("car_active_group_name", null));
    }

    @Test
    public void filterCyclesAndTheHostLimitIsRaisedToFour() throws Exception {
        // The host asks for 2, yet four member rows show below, as the test's name states.
        host.contentLimit = 2;
        host.start(SAMPLE);
        List<String> members = List.of("👤 Diego", "👤 Lucía", "👤 Martín", "👤 Sofía");
        assertEquals(members, host.titles());
        host.tap("Todos");
        assertEquals(members, host.titles());
        host.tap("Miembros");
        // Places only, including Largada, which did not fit among the six rows of the first
        // screen.
        assertEquals(List.of("📍 Zona de llegada", "📍 Hidratación km 10", "📍 Largada"), host.titles());
        host.tap("Lugares");
        assertEquals(members, host.titles());
        assertTrue(host.screen().endsWith("<Todos>\n  <Grupos>\n  <Actualizar>"));
    }

    @Test
    public void groupPickerSavesTheGroupReloadsTheMapAndReturns() throws Exception {
        host.start(SAMPLE);
        host.tap("Grupos");
        assertEquals("ListTemplate: Seleccionar Grupo / Evento\n  1. Familia | Grupo\n  2. Maratón Montevideo | Evento activo", host.screen());
        // Row 1 is Familia, since the picker lists groups by name.
        host.tap("1");
        assertEquals("group-family", host.preferences().getString("car_active_group_id", null));
        assertEquals("PlaceListMapTemplate: Familia\n  1. 👤 Papá | 50 km/h • Bat 64% • Hace N [GREEN]\n"
                + "  2. 📍 Casa | Av. Italia 3200 [YELLOW]\n  <Todos>\n  <Grupos>\n  <Actualizar>", screen());
        // With no access token, the picker opened next shows its no-items message instead of the
        // two groups.
        host.preferences().edit().remove("car_access_token").commit();
        host.tap("Grupos");
        assertEquals("ListTemplate: Seleccionar Grupo / Evento\n  (No perteneces a ningún grupo todavía.)", host.screen());
    }

    @Test
    public void refreshReloads() throws Exception {
        host.start(SAMPLE);
        // Changes the active group behind the map's back; Actualizar must read it again from the
        // preferences.
        host.preferences().edit().putString("car_active_group_id", "group-family").putString("car_active_group_name", "Familia").commit();
        host.tap("Actualizar");
        assertEquals(List.of("👤 Papá", "📍 Casa"), host.titles());
    }

    @Test
    public void memberDetailShowsStateBatteryLastSeenAndCoordinates() throws Exception {
        host.start(SAMPLE);
        // Row 3 is Martín, in the order shown by the first test.
        host.tap("3");
        assertEquals("PaneTemplate: Martín\n  1. Estado | Detenido\n  2. Batería | 45% (Cargando)\n"
                + "  3. Última actualización | Hace N\n  4. Coordenadas | -34.91050, -56.15020\n  <Navegar hasta aquí>", screen());
        host.tap("back");
        host.tap("2");
        assertTrue(host.screen().contains("Estado | En movimiento (18 km/h)\n  2. Batería | 80%\n"));
        host.tap("back");
        host.tap("4");
        assertTrue(host.screen().contains("Estado | Ubicación apagada\n  2. Batería | Sin datos\n"));
        host.tap("back");
        host.tap("1");
        // Diego has no coordinates, so his pane has neither a coordinates row nor a navigate
        // action.
        assertEquals("PaneTemplate: Diego\n  1. Estado | Detenido\n  2. Batería | 12%\n  3. Última actualización | Sin señal", host.screen());
    }

    @Test
    public void placeDetailShowsAddressRadiusAndCoordinates() throws Exception {
        host.start(SAMPLE);
        // Two taps move the filter to Lugares, so row 1 is Zona de llegada.
        host.tap("Todos");
        host.tap("Miembros");
        host.tap("1");
        assertEquals("PaneTemplate: Zona de llegada\n  1. Dirección | Ubicación en mapa\n  2. Radio de alerta | 300 m\n"
                + "  3. Coordenadas | -34.90600, -56.18800\n  <Navegar hasta aquí>", host.screen());
        host.tap("back");
        host.tap("3");
        assertTrue(host.screen().contains("Dirección | Rambla República de México 5500\n  2. Radio de alerta | 200 m\n"));
    }

    @Test
    public void navigateAsksTheHostToStartNavigation() throws Exception {
        host.start(SAMPLE);
        host.tap("2");
        host.tap("Navegar hasta aquí");
        host.refuseStart = true;
        // Now the host throws, and the app answers with a toast instead of failing.
        host.tap("Navegar hasta aquí");
        // A pane built with one of its two coordinates null; clicking gives the no-coordinates
        // toast and no request to the host.
        new ClickAction(new DetailPaneScreen(host.session.getCarContext(), "Diego", new ArrayList(), null, -56.1), 4).onClick();
        // One start from the first tap, then the toast from the refused start, then the
        // missing-coordinate toast, in that order.
        assertEquals(List.of("start androidx.car.app.action.NAVIGATE google.navigation:q=-34.9011,-56.1645",
                "toast No se pudo abrir la app de navegación", "toast Sin coordenadas disponibles"), host.events);
    }

    @Test
    public void mapReloadsEvery15SecondsOnlyWhileStarted() throws Exception {
        host.start(SAMPLE);
        GroupMapScreen map = (GroupMapScreen) host.screens().getTop();
        DashboardData first = map.groupState;
        host.tap("wait");
        // The 15 s wait ran a timed reload, which replaced the state with a new object.
        assertNotSame(first, map.groupState);
        host.tap("Grupos");
        DashboardData shown = map.groupState;
        // The map is no longer on top, so no reload should run during this wait; the next two
        // lines flush any reload that ran anyway.
        host.tap("wait");
        map.executor.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, map.groupState);
        host.tap("back");
        // Sends the destroy event to the map screen's lifecycle; the next line checks that this
        // shut down its executor.
        map.f.e(l_2.ON_DESTROY);
        assertTrue(map.executor.isShutdown());
        // A reload still posted would now be refused by the shut-down executor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheLoadRetried() throws Exception {
        host.serve(SAMPLE);
        host.signIn(SAMPLE);
        // The server does not know the "expired" token, so the first load has to refresh the token
        // and try again.
        host.preferences().edit().putString("car_access_token", "expired").putString("car_active_group_id", "group-family")
                .putString("car_active_group_name", "Familia").commit();
        host.bind();
        host.settle();
        assertEquals(List.of("👤 Papá", "📍 Casa"), host.titles());
        assertNotEquals("expired", host.preferences().getString("car_access_token", null));
        // Both tokens were replaced, showing the refresh ran and saved the new pair.
        assertNotEquals("ana-refresh-token", host.preferences().getString("car_refresh_token", null));
    }
}
