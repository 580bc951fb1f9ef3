// Stand-in for a Flutter plugin's background service; used only by kinds that are not this app's jobs.
package id.flutter.flutter_background_service;

import org.json.JSONObject;

public class BackgroundService {
    public static void a(BackgroundService service, JSONObject data) {}
}
