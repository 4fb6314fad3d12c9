/*
 * Parses a status-checked JSON array into RecentItems holding a locked flag, image count, name and
 * image URL.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageListLoader extends ConfigLoader<List<RecentItem>> {

    public ImageListLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    @Override
    protected final List<RecentItem> parseJson(JSONObject object) {
        // Unlike the other list loaders, this returns null, not an empty list, when the status is
        // not 1 or "data" is missing or empty, so callers must check for null.
        List<RecentItem> items = null;

        if (object != null && object.optInt("status") == 1) {
            JSONArray array = object.optJSONArray("data");
            final int count = array != null ? array.length() : 0;

            if (count > 0) {
                items = new ArrayList<>(count);
                JSONObject json;
                for (int i = 0; i < count; i++) {
                    json = array.optJSONObject(i);
                    // Non-object entries are skipped, so the list can hold fewer than count items.
                    if (json != null) {
                        items.add(new RecentItem(json.optBoolean("locked"), json.optInt("total_image"), json.optString("name", ""), json.optString("image", "")));
                    }
                }
            }
        }

        return items;
    }
}
