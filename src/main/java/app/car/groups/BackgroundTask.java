/*
 * Runs one of several unrelated jobs chosen by kind, and each branch casts target to the type that
 * job needs. Kinds 0 and 1 are loaders for the car screens. They read the stored URL, key and
 * token, fetch groups or call the Supabase REST API for devices and geofences, and parse the JSON
 * into Group, CarMember and CarPlace values. Each then posts an ActionRunnable with its result
 * through the screen's handler. Other kinds fire lifecycle events, run a pending runnable, drain a
 * serial task queue or call into objects they are given. Any Throwable, checked or not, leaves
 * run() unchanged through sneakyThrow.
 */
package app.car.groups;

import androidx.lifecycle.A_2;
import androidx.lifecycle.u_2;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.tika.parser.external.ExternalParser;
import org.json.JSONArray;
import org.json.JSONObject;

import app.car.data.SupabaseClient;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). The target must match the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    GroupSelectScreen screen = (GroupSelectScreen) this.target;
                    String url = screen.helper.getString("car_supabase_url");
                    // This is the result when any of the three stored values is null. Unlike kind
                    // 1, this branch does not pass them to f2.d_2.M.
                    List groups = O1.l_2.e;
                    if (url != null) {
                        String apiKey = screen.helper.getString("car_supabase_anon_key");
                        if (apiKey != null) {
                            String token = screen.helper.getString("car_access_token");
                            if (token != null) {
                                groups = screen.helper.fetchGroups(url, apiKey, token);
                            }
                        }
                    }
                    // The groups go back as ActionRunnable kind 0 through the screen's handler, so
                    // the screen is updated on that handler's thread and not on this one.
                    screen.handler.post(new ActionRunnable(screen, 0, groups));
                    return;
                }
                case 1: {
                    GroupMapScreen screen = (GroupMapScreen) this.target;
                    DashboardData data;
                    String url = screen.sessionHelper.getString("car_supabase_url");
                    String apiKey = screen.sessionHelper.getString("car_supabase_anon_key");
                    String token = screen.sessionHelper.getString("car_access_token");
                    List empty = O1.l_2.e;
                    load: {
                        // All three values must be non-null and not rejected by f2.d_2.M.
                        // Otherwise the else branch at the bottom returns a logged-out result.
                        if (url != null && !f2.d_2.M(url) && apiKey != null && !f2.d_2.M(apiKey) && token != null && !f2.d_2.M(token)) {
                            String groupId = screen.sessionHelper.getString("car_active_group_id");
                            // The id falls back from the car-specific key to tracking_group_id,
                            // and the name falls back to a fixed default.
                            if (groupId == null) {
                                groupId = screen.sessionHelper.getString("tracking_group_id");
                            }
                            String groupName = screen.sessionHelper.getString("car_active_group_name");
                            if (groupName == null) {
                                groupName = "track.uy";
                            }
                            // With no usable id, the fetched group list decides which group to
                            // use, and that group is saved through saveActiveGroup.
                            if (groupId == null || f2.d_2.M(groupId)) {
                                List<Group> availableGroups = screen.sessionHelper.fetchGroups(url, apiKey, token);

                                // Having no groups still counts as logged in, with a null id and
                                // empty lists.
                                if (availableGroups.isEmpty()) {
                                    data = new DashboardData(null, "Sin grupos", empty, empty, true, null);
                                    break load;
                                }
                                // Prefer the group with an active event, else the first one.
                                Group activeFound = null;
                                for (Group g : availableGroups) {
                                    if (Y1.h_2.a(g.eventStatus, "active")) {
                                        activeFound = g;
                                        break;
                                    }
                                }
                                Group targetGroup = activeFound != null ? activeFound : availableGroups.get(0);
                                groupId = targetGroup.id;
                                groupName = targetGroup.name;
                                screen.sessionHelper.saveActiveGroup(groupId, groupName);
                            }
                            // The id is URL-encoded so that reserved characters stay inside the
                            // eq. filter value.
                            String encodedId = URLEncoder.encode(groupId, "UTF-8");
                            String devUrl = url + "/rest/v1/devices?group_id=eq." + encodedId + "&select=id,name,last_latitude,last_longitude,last_speed,battery_level,is_charging,last_seen_at,status&order=name.asc";
                            N1.b_2 devResponse = SupabaseClient.httpGet(devUrl, apiKey, token);

                            // Expired session: refresh the token once and retry.
                            if (((Number) devResponse.e).intValue() == 401) {
                                // If the refresh returns no token, the result is marked logged out
                                // but keeps the group id and name.
                                String newToken = screen.sessionHelper.refreshAccessToken(url, apiKey);

                                if (newToken != null) {
                                    token = newToken;
                                    // The retry reuses devUrl. The new token is also used for the
                                    // geofence request below.
                                    devResponse = SupabaseClient.httpGet(devUrl, apiKey, token);
                                } else {
                                    data = new DashboardData(groupId, groupName, empty, empty, false, null);
                                    break load;
                                }
                            }
                            // This status comes after any retry and is the only one checked; the
                            // geofence response's status is never read.
                            int status = ((Number) devResponse.e).intValue();
                            String deviceBody = (String) devResponse.f;

                            N1.b_2 geofenceResponse = SupabaseClient.httpGet(url + "/rest/v1/geofences?group_id=eq." + encodedId + "&select=id,name,address,center_lat,center_lng,radius_meters,points&order=created_at.desc", apiKey, token);
                            List members;
                            List places;

                            // A null body, or one rejected by f2.d_2.M, gives the default list. A
                            // body that is not a JSON array throws in the constructor, and that
                            // exception is caught, leaving memberList empty.
                            if (deviceBody != null && !f2.d_2.M(deviceBody)) {
                                ArrayList memberList = new ArrayList();
                                try {
                                    JSONArray jsonArray = new JSONArray(deviceBody);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        // The speed is multiplied by 3.6 below, so 5.0 becomes
                                        // 18.0 km/h. A null speed counts as 0.
                                        double speed = obj.isNull("last_speed") ? 0.0d : obj.optDouble("last_speed", 0.0d);
                                        // getString throws when id is missing, which stops the
                                        // loop and keeps only the members parsed before it.
                                        String id = obj.getString("id");
                                        String name = obj.optString("name", "Miembro");
                                        Double lat = obj.isNull("last_latitude") ? null : Double.valueOf(obj.optDouble("last_latitude"));
                                        Double lng = obj.isNull("last_longitude") ? null : Double.valueOf(obj.optDouble("last_longitude"));
                                        double speedKmh = speed * 3.6d;
                                        // Battery stays null when absent, and ActionClickListener
                                        // then shows its no-data text.
                                        Integer battery = obj.isNull("battery_level") ? null : Integer.valueOf(obj.optInt("battery_level"));
                                        boolean charging = obj.optBoolean("is_charging", false);
                                        String lastSeen = obj.isNull("last_seen_at") ? null : obj.optString("last_seen_at");
                                        String memberStatus = obj.isNull("status") ? null : obj.optString("status");
                                        memberList.add(new CarMember(id, name, lat, lng, speedKmh, battery, charging, lastSeen, memberStatus));
                                    }
                                } catch (Exception ex) {
                                    // Keep the members parsed so far.
                                }
                                members = memberList;
                            } else {
                                members = empty;
                            }

                            String geofenceBody = (String) geofenceResponse.f;
                            if (geofenceBody != null && !f2.d_2.M(geofenceBody)) {
                                ArrayList placeList = new ArrayList();
                                try {
                                    JSONArray fenceArray = new JSONArray(geofenceBody);
                                    for (int i = 0; i < fenceArray.length(); i++) {
                                        JSONObject fenceObj = fenceArray.getJSONObject(i);
                                        Double cLat = fenceObj.isNull("center_lat") ? null : Double.valueOf(fenceObj.optDouble("center_lat"));
                                        Double cLng = fenceObj.isNull("center_lng") ? null : Double.valueOf(fenceObj.optDouble("center_lng"));
                                        // Without a center, use the average of the polygon points.
                                        if ((cLat == null || cLng == null) && fenceObj.optJSONArray("points") != null) {
                                            JSONArray pts = fenceObj.optJSONArray("points");
                                            // For example, points (10,20) and (12,24) give the
                                            // center (11,22). A point without lat or lng adds 0.0
                                            // to the sums. With an empty array, the center stays
                                            // null.
                                            if (pts != null && pts.length() > 0) {
                                                double sumLat = 0.0, sumLng = 0.0;
                                                for (int p = 0; p < pts.length(); p++) {
                                                    JSONObject pt = pts.getJSONObject(p);
                                                    sumLat += pt.optDouble("lat", 0.0);
                                                    sumLng += pt.optDouble("lng", 0.0);
                                                }
                                                cLat = sumLat / pts.length();
                                                cLng = sumLng / pts.length();
                                            }
                                        }
                                        String pid = fenceObj.getString("id");
                                        String pname = fenceObj.optString("name", "Lugar");
                                        String paddress = fenceObj.isNull("address") ? null : fenceObj.optString("address");
                                        // A null or missing radius defaults to 150 meters.
                                        double radius = fenceObj.isNull("radius_meters") ? 150.0d : fenceObj.optDouble("radius_meters", 150.0d);
                                        placeList.add(new CarPlace(pid, pname, paddress, cLat, cLng, radius));
                                    }
                                } catch (Exception ex) {
                                    // Keep the places parsed so far.
                                }
                                places = placeList;
                            } else {
                                places = empty;
                            }

                            // Only the device status sets the error. Any 2xx gives null, while 500
                            // gives Error 500, and members and places parsed from the bodies are
                            // kept either way.
                            boolean success = status >= 200 && status < 300;
                            data = new DashboardData(groupId, groupName, members, places, true, success ? null : "Error " + status);
                        } else {
                            // Missing credentials give a logged-out result with a null id and the
                            // default name.
                            data = new DashboardData(null, "track.uy", empty, empty, false, null);
                        }
                    }
                    // The data is posted through mainHandler as ActionRunnable kind 1.
                    screen.mainHandler.post(new ActionRunnable(screen, 1, data));
                    return;
                }
                case 2:
                    return;
                case 3: {
                    A_2 lifecycleOwner = (A_2) this.target;
                    u_2 registry = lifecycleOwner.j;
                    // ON_PAUSE is sent only when f is 0. ON_STOP follows only when e is 0 and g is
                    // set, whether g was set here or earlier.
                    if (lifecycleOwner.f == 0) {
                        lifecycleOwner.g = true;
                        registry.e(androidx.lifecycle.l_2.ON_PAUSE);
                    }
                    if (lifecycleOwner.e == 0 && lifecycleOwner.g) {
                        registry.e(androidx.lifecycle.l_2.ON_STOP);
                        lifecycleOwner.h = true;
                        return;
                    }
                    return;
                }
                case 4: {
                    d.j_2 owner = (d.j_2) this.target;
                    // The field is cleared only after the runnable returns, so a later kind 4 task
                    // does not run it again.
                    Runnable pending = owner.f;
                    if (pending != null) {
                        pending.run();
                        owner.f = null;
                        return;
                    }
                    return;
                }
                case 5:
                    ((io.flutter.plugin.platform.k_2) this.target).d(false);
                    return;
                case 6:
                    ((C1.n_2) ((C1.n_2) this.target).b).a();
                    return;
                case 7:
                    InputStream input = (InputStream) this.target;
                    ExternalParser.a(input);
                    return;
                case 8: {
                    u1.h_2 serialExecutor = (u1.h_2) this.target;
                    Executor executor = serialExecutor.a;
                    ConcurrentLinkedQueue queue = serialExecutor.b;
                    AtomicBoolean running = serialExecutor.c;

                    // Run one queued task at a time and reschedule while work remains.
                    if (running.compareAndSet(false, true)) {
                        // Each pass runs at most one queued task, and the flag is cleared in
                        // finally so a task that throws does not leave the queue blocked.
                        try {
                            Runnable next = (Runnable) queue.poll();
                            if (next != null) {
                                next.run();
                            }
                        } finally {
                            running.set(false);
                            // A task added while running was true lost its own compareAndSet
                            // attempt, so this recheck schedules another kind 8 pass to pick it
                            // up.
                            if (!queue.isEmpty()) {
                                executor.execute(new BackgroundTask(serialExecutor, 8));
                            }
                        }
                    }
                    return;
                }
                default:
                    ((x1.b_2) this.target).f.f.prefetchDefaultFontManager();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
