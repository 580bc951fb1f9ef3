/*
 * Plays the car host for Robolectric tests and for a manual run. serve starts the Python Supabase
 * server script and reads its base URL, signIn writes tokens and that URL to the app's
 * preferences, and bind starts a session of the app's car service with this object as host. The
 * calls must come in that order: signIn saves the url field, so serve must run first, and the
 * service reads the preferences when it loads. settle and tap drive the main looper and the top
 * screen's executor, and screen() turns the top template into the text the tests compare. The
 * overrides at the end record toasts and app starts in events and report contentLimit.
 */
package app.car.groups;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import androidx.car.app.CarHost;
import androidx.car.app.Session;
import androidx.car.app.w_2;
import androidx.car.app.y_2;
import androidx.car.app.z_2;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Item;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Y_2;

import app.car.data.SupabaseClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the car host's part under Robolectric: starts the Supabase stand-in, saves the sign-in that
 * the phone side would have saved, binds GroupMapAppService as the host does, starts its session
 * and prints the top screen as text at the start and after each tap. Run as the README says, with
 * -Dtaps=a,b,c (a row number, an action's title, back or wait), -DsignedOut, -Ddata=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class CarHostExample implements CarHost {
    /**
     * Path relative to the working directory, used by run() unless -Ddata names another file.
     */
    public static final String SAMPLE = "stubs/supabase-data.json";

    /** Toasts and app starts that the app asked of this host, in order. */
    public final List<String> events = new ArrayList<>();
    /** The content limit this host sets; null sets none. */
    public Integer contentLimit;
    /** Whether this host refuses to start other apps. */
    public boolean refuseStart;
    /**
     * The base URL of the Python server, taken from the first line it prints; null until serve
     * runs.
     */
    public String url;
    /**
     * Set by bind; screens() and template() always go through this session's car context.
     */
    public Session session;
    /**
     * Null when serve never ran; stop() checks for that.
     */
    private Process server;
    /**
     * Only run() sets this, so tests keep the server's stderr discarded and host events unprinted.
     */
    private boolean echo;

    @Test
    public void run() throws Exception {
        // Must be set before serve, which decides on it whether stderr is piped and echoed.
        echo = true;
        try {
            String data = System.getProperty("data", SAMPLE);
            serve(data);
            // A bare -DsignedOut sets an empty string, which is not null, so it also skips
            // sign-in.
            if (System.getProperty("signedOut") == null) {
                signIn(data);
            }
            bind();
            // Printing only after settle shows loaded data rather than the "(loading)" first
            // template.
            settle();
            System.out.println(screen());
            // With no -Dtaps the split gives one empty string, which isBlank skips, so only the
            // first screen prints. For example, "3,back" taps row 3 and then pops.
            for (String tap : System.getProperty("taps", "").split(",")) {
                if (!tap.isBlank()) {
                    System.out.println("> " + tap.trim());
                    tap(tap.trim());
                    System.out.println(screen());
                }
            }
        } finally {
            // In finally so that the Python process is stopped even when a tap throws.
            stop();
        }
    }

    /** Starts the Supabase stand-in on a free port with the data file; the example shows its requests. */
    public void serve(String dataFile) throws Exception {
        server = new ProcessBuilder("python3", "stubs/supabase.py", "--data", dataFile)
                .redirectError(echo ? ProcessBuilder.Redirect.PIPE : ProcessBuilder.Redirect.DISCARD).start();
        if (echo) {
            Thread log = new Thread(() -> new BufferedReader(new InputStreamReader(server.getErrorStream(), StandardCharsets.UTF_8))
                    .lines().forEach(System.out::println));
            // As a daemon thread it does not keep the JVM alive after the run ends.
            log.setDaemon(true);
            log.start();
        }
        // Blocks until the server prints its first line; later stdout lines are never read.
        url = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
    }

    /** Binds the service against the data, signed in as its first user, and lets the first load finish. */
    public void start(String data) throws Exception {
        serve(data);
        signIn(data);
        bind();
        settle();
    }

    public List<String> titles() {
        // Titles of the top template's rows, or an empty list for a template without rows, such as
        // the sign-in message.
        return rows(template()).stream().map(row -> row.getTitle().toString()).collect(Collectors.toList());
    }

    /** Writes a data file for the stand-in with one user "u" (tokens "access", "refresh") and the tables. */
    public static String data(String tables) throws IOException {
        // Single quotes avoid escaping in callers and become double quotes below, so no value in
        // tables can contain an apostrophe. For example, data("'groups':[]") writes
        // {"anon_key":"key","users":[…],"groups":[]}.
        String json = "{'anon_key':'key','users':[{'id':'u','access_token':'access','refresh_token':'refresh'}]," + tables + "}";
        Path file = Files.createTempFile("supabase", ".json");
        file.toFile().deleteOnExit();
        // Returns the temp file's path, which serve and signIn both take.
        return Files.writeString(file, json.replace('\'', '"')).toString();
    }

    /** Saves the sign-in of the data file's first user, as the phone side would. */
    public void signIn(String dataFile) throws Exception {
        // Reads the file again and signs in as users[0].
        JSONObject data = new JSONObject(Files.readString(Path.of(dataFile)));
        JSONObject user = data.getJSONArray("users").getJSONObject(0);
        // commit() writes synchronously, so the values are in place before bind starts the first
        // load; url is null here unless serve ran first.
        preferences().edit().putString("car_supabase_url", url).putString("car_supabase_anon_key", data.getString("anon_key"))
                .putString("car_access_token", user.getString("access_token"))
                .putString("car_refresh_token", user.getString("refresh_token")).commit();
    }

    public SharedPreferences preferences() {
        // Same file name as SupabaseClient; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(SupabaseClient.PREFERENCES, 0);
    }

    /** Resolves the car app service by its action, binds it and starts a session with this host. */
    public void bind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("androidx.car.app.CarAppService");
        // Finds the service declared for the car app action in the manifest; if none matches, info
        // is null and the next line throws.
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        Class<? extends z_2> type = Class.forName(info.serviceInfo.name).asSubclass(z_2.class);
        // create() runs the service's onCreate before onBind is called.
        z_2 service = Robolectric.buildService(type, intent).create().get();
        // Passing this as the host sends the app's toasts, app starts and content-limit questions
        // to the overrides below.
        session = ((z_2.Connection) service.onBind(intent)).startSession(this);
    }

    public void stop() {
        // stop runs from @After even in tests that never call serve, such as lastSeenText.
        if (server != null) {
            server.destroy();
        }
    }

    public y_2 screens() {
        // Looked up on every call, so it always follows the current session's screen stack.
        return (y_2) session.getCarContext().b(y_2.class);
    }

    public Y_2 template() {
        // Read fresh on each call, so it reflects the template the top screen built last.
        return screens().getTop().f();
    }

    /** Runs the main looper and waits for the top screen's background load to post its result. */
    public void settle() throws Exception {
        // Each round first runs what the main looper holds, then waits for work queued on the top
        // screen's executor. A second round catches work that the first round's posted results
        // queue.
        for (int i = 0; i < 2; i++) {
            shadowOf(getMainLooper()).idle();
            w_2 top = screens().getTop();
            // Only the map and group picker screens expose an executor; for other screens the
            // rounds just idle the looper.
            ExecutorService executor = top instanceof GroupMapScreen ? ((GroupMapScreen) top).executor
                    : top instanceof GroupSelectScreen ? ((GroupSelectScreen) top).executor : null;
            if (executor != null && executor.isShutdown()) {
                // A shut-down executor would reject a new task, so this waits for its running
                // tasks to end instead.
                executor.awaitTermination(30, TimeUnit.SECONDS);
            } else if (executor != null) {
                // The empty task returns once the executor reaches it; after 30 s get throws
                // TimeoutException.
                executor.submit(() -> {}).get(30, TimeUnit.SECONDS);
            }
        }
        // Delivers to the main thread the results posted during the last wait.
        shadowOf(getMainLooper()).idle();
    }

    /** A row number taps that row, back pops, wait lets 15 s pass, any other word taps that action. */
    public void tap(String tap) throws Exception {
        Y_2 template = template();
        if (tap.equals("back")) {
            screens().a();
        } else if (tap.equals("wait")) {
            // Moves the clock ahead 15 s and runs every delayed post that falls due, such as a
            // timed reload.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        } else if (tap.matches("\\d+")) {
            // Numbers are 1-based as screen() prints them, so "3" clicks index 2; a number past
            // the list throws IndexOutOfBoundsException.
            rows(template).get(Integer.parseInt(tap) - 1).getOnClickDelegate().sendClick();
        } else {
            // Matches an action's title exactly; String.valueOf turns a null title into "null",
            // and an unknown word throws.
            actions(template).stream().filter(action -> tap.equals(String.valueOf(action.getTitle()))).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No action " + tap)).getOnClickDelegate().sendClick();
        }
        // Settling after every tap lets the next screen() see finished loads.
        settle();
    }

    public static ItemList itemList(Y_2 template) {
        return template instanceof PlaceListMapTemplate ? ((PlaceListMapTemplate) template).getItemList()
                : template instanceof ListTemplate ? ((ListTemplate) template).getSingleList() : null;
    }

    @SuppressWarnings("unchecked")
    public static List<Row> rows(Y_2 template) {
        ItemList list = itemList(template);
        // The unchecked cast assumes every item is a Row; any other item type fails later with
        // ClassCastException.
        List<? extends Item> items = template instanceof PaneTemplate ? ((PaneTemplate) template).getPane().getRows()
                : list != null ? list.getItems() : Collections.emptyList();
        return (List<Row>) items;
    }

    public static List<Action> actions(Y_2 template) {
        // List templates give no actions here, since only these three kinds are read.
        return template instanceof PlaceListMapTemplate ? ((PlaceListMapTemplate) template).getActionStrip().getActions()
                : template instanceof MessageTemplate ? ((MessageTemplate) template).getActions()
                : template instanceof PaneTemplate ? ((PaneTemplate) template).getPane().getActions() : Collections.emptyList();
    }

    /** The top screen's template as text: kind, title, loading, rows, actions, message. */
    public String screen() {
        Y_2 template = template();
        CarText title = template instanceof PlaceListMapTemplate ? ((PlaceListMapTemplate) template).getTitle()
                : template instanceof ListTemplate ? ((ListTemplate) template).getTitle()
                : template instanceof PaneTemplate ? ((PaneTemplate) template).getTitle() : ((MessageTemplate) template).getTitle();
        StringBuilder out = new StringBuilder(template.getClass().getSimpleName()).append(": ").append(title);
        // && binds tighter than ||, so each instanceof guards its own isLoading call.
        if (template instanceof PlaceListMapTemplate && ((PlaceListMapTemplate) template).isLoading()
                || template instanceof ListTemplate && ((ListTemplate) template).isLoading()) {
            out.append(" (loading)");
        }
        if (template instanceof MessageTemplate) {
            out.append("\n  ").append(((MessageTemplate) template).getMessage());
        }
        // Counts and numbers the rows from 1, the same numbering that tap uses.
        int number = 0;
        for (Row row : rows(template)) {
            out.append("\n  ").append(++number).append(". ").append(row.getTitle());
            for (CarText text : row.getTexts()) {
                out.append(" | ").append(text);
            }
            // Only rows carrying place metadata get the marker color, e.g. "[GREEN]"; a member
            // with no location gets none.
            if (row.getMetadata() != null) {
                out.append(" [").append(row.getMetadata().getPlace().getMarker().getColor()).append(']');
            }
        }
        // An empty item list prints its no-items message in parentheses; a pane with no rows
        // prints nothing.
        if (number == 0 && itemList(template) != null) {
            out.append("\n  (").append(itemList(template).getNoItemsMessage()).append(')');
        }
        for (Action action : actions(template)) {
            out.append("\n  <").append(action.getTitle()).append('>');
        }
        return out.toString();
    }

    private void event(String text) {
        events.add(text);
        if (echo) {
            System.out.println("host: " + text);
        }
    }

    @Override
    public void invalidate() {}

    @Override
    public void showToast(CharSequence text) {
        event("toast " + text);
    }

    @Override
    public void startCarApp(Intent intent) {
        if (refuseStart) {
            // Lets a test act as a host that refuses; the exception reaches the app, which in
            // JobsTest answers with a toast.
            throw new SecurityException("This host starts no other app");
        }
        // Records the action and data URI, e.g. "start androidx.car.app.action.NAVIGATE
        // google.navigation:q=-34.9011,-56.1645".
        event("start " + intent.getAction() + " " + intent.getData());
    }

    @Override
    public Integer getContentLimit(int contentType) {
        // The same value for every content type; null sets no limit.
        return contentLimit;
    }
}
