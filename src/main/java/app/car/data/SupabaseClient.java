/*
 * Keeps the car side's sign-in and active group in a private preferences file and makes Supabase
 * REST and auth calls with them over HttpURLConnection. Every network call goes through request,
 * which never throws and returns a pair of status and body. isSuccess decides whether that body is
 * parsed, and fetchGroups and refreshAccessToken turn any failure into an empty list or null.
 * refreshAccessToken reads the saved refresh token and writes both new tokens back, so later
 * getString calls see the new access token. Each call blocks its thread for as long as the 15 s
 * connect and read timeouts allow.
 */
package app.car.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.car.app.o_2;

import app.car.groups.Group;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Session helper of the car screens: the sign-in that the phone side saved in the app's
 * preferences, and the Supabase calls made with it.
 */
public final class SupabaseClient {
    /** The preferences file that holds the saved sign-in and the active group. */
    public static final String PREFERENCES = "car_session";

    /**
     * Opened once in the constructor; the test host opens the same file through PREFERENCES, so
     * values it commits are read here.
     */
    public final SharedPreferences preferences;

    public SupabaseClient(o_2 carContext) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = carContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The saved value, or null when it is unset. */
    public String getString(String key) {
        // The null default lets callers such as refreshAccessToken tell an unset key from a saved
        // one.
        return preferences.getString(key, null);
    }

    public void saveActiveGroup(String id, String name) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the new group.
        preferences.edit().putString("car_active_group_id", id).putString("car_active_group_name", name).apply();
    }

    /**
     * Returns the pair (Integer status, String body). It never throws: no answer at all gives
     * status 0 and a null body.
     */
    public static N1.b_2 httpGet(String url, String apiKey, String token) {
        // No body is passed, so request opens no output stream and sets no Content-Type.
        return request("GET", url, apiKey, token, null);
    }

    /** The groups the user belongs to, by name; any failure gives an empty list. */
    public List<Group> fetchGroups(String url, String apiKey, String token) {
        // PostgREST query for three columns sorted by name, so "Familia" comes before "Maratón
        // Montevideo" in the result.
        N1.b_2 response = httpGet(url + "/rest/v1/groups?select=id,name,event_status&order=name.asc", apiKey, token);
        List<Group> groups = new ArrayList<>();
        try {
            // A refused request, an error status or no answer (status 0) all give the same empty
            // list as a user with no groups.
            if (!isSuccess(response)) {
                return groups;
            }
            // The body must be a JSON array; an error object here makes JSONArray throw, which the
            // catch below turns into an empty list.
            JSONArray rows = new JSONArray((String) response.f);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // The isNull check keeps a JSON null event_status as a Java null instead of
                // reading it as a string.
                groups.add(new Group(row.getString("id"), row.getString("name"), row.isNull("event_status") ? null : row.getString("event_status")));
            }
            return groups;
        } catch (Exception e) {
            // One bad row throws away the rows already parsed, because a fresh empty list is
            // returned.
            return new ArrayList<>();
        }
    }

    /**
     * Trades the saved refresh token for a new session and saves both new tokens. Returns the new
     * access token, or null when there is no refresh token, the server refuses it or no answer
     * comes.
     */
    public String refreshAccessToken(String url, String apiKey) {
        String refreshToken = getString("car_refresh_token");
        if (refreshToken == null) {
            return null;
        }
        try {
            String body = new JSONObject().put("refresh_token", refreshToken).toString();
            // The auth endpoint gets only the apikey header, with no Bearer token, and a JSON body
            // holding the refresh token.
            N1.b_2 response = request("POST", url + "/auth/v1/token?grant_type=refresh_token", apiKey, null, body);
            if (!isSuccess(response)) {
                return null;
            }
            JSONObject session = new JSONObject((String) response.f);
            String accessToken = session.getString("access_token");
            // The server answers with a new refresh token as well, and both are saved together, so
            // the next refresh uses the new one.
            preferences.edit().putString("car_access_token", accessToken).putString("car_refresh_token", session.getString("refresh_token")).apply();
            return accessToken;
        } catch (Exception e) {
            // On any failure the saved tokens are left as they were.
            return null;
        }
    }

    private static boolean isSuccess(N1.b_2 response) {
        // The status is boxed in the pair's first slot, so it is cast back to int here.
        int status = (Integer) response.e;
        // A 2xx answer with no body still fails. For example, (200, null) gives false, and (0,
        // null) from a failed request fails on the range check.
        return status >= 200 && status < 300 && response.f != null;
    }

    /**
     * Each call opens its own connection and returns (status, body text), where the body text may
     * be null.
     */
    private static N1.b_2 request(String method, String url, String apiKey, String token, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each have their own 15 s limit, so one call can block for about 30
            // s before failing.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Supabase expects the apikey header on every request; the Authorization header is
            // only added when a user token is given.
            connection.setRequestProperty("apikey", apiKey);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                // setDoOutput must come before getOutputStream, or the connection refuses to give
                // a stream for the body.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Closing the stream finishes the body before getResponseCode sends the request
                // and waits.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // For codes of 400 and up, getInputStream throws, so the error stream is read instead.
            // That stream can be null, which leaves the body text null.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = null;
            if (in != null) {
                try (InputStream stream = in) {
                    text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            connection.disconnect();
            return new N1.b_2(status, text);
        } catch (Exception e) {
            // A bad URL, a timeout or an unreachable host all end here as status 0 with a null
            // body.
            return new N1.b_2(0, null);
        }
    }
}
