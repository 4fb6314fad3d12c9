/*
 * Parses a status-checked JSON array of promoted apps into AppInfo objects for the ConfigLoader
 * pipeline, with parseJson delegating to the static parseApps.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromoListLoader extends ConfigLoader<ArrayList<AppInfo>> {

    @Override
    public final ArrayList<AppInfo> parseJson(JSONObject object) {
        return parseApps(object);
    }

    public PromoListLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    /**
     * Returns an empty list, never null, when the object is null, the status is not 1 or "data" is
     * missing.
     */
    private static ArrayList<AppInfo> parseApps(JSONObject object) {
        ArrayList<AppInfo> apps = new ArrayList<>();

        if (object != null && object.optInt("status") == 1) {
            JSONArray array = object.optJSONArray("data");

            if (array != null) {
                AppInfo app;
                JSONObject json;

                for (int i = 0; i < array.length(); i++) {
                    // The per-entry try means one failing entry is printed and skipped while the
                    // rest are still added.
                    try {
                        json = array.optJSONObject(i);

                        if (json != null) {
                            app = new AppInfo();
                            // optString without a default gives an empty string for a missing key.
                            app.title = json.optString("title");
                            // The "sponsored" value is stored as publisher.
                            app.publisher = json.optString("sponsored");
                            app.body = json.optString("body");
                            app.iconUrl = json.optString("icon");
                            app.coverUrl = json.optString("cover");
                            app.url = json.optString("url");
                            app.packageName = json.optString("pkg");

                            apps.add(app);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return apps;
    }
}
