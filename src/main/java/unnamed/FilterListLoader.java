/*
 * Parses a status-checked JSON array of filter entries into FilterItems, mapping the numeric lock
 * code to LockState and the color string to a color int. Entries that are not objects are skipped,
 * and a failed request or empty data yields an empty list rather than null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterListLoader extends ConfigLoader<ArrayList<FilterItem>> {

    public FilterListLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    /**
     * Returns 0 when the string is null or Color.parseColor rejects it; a missing "color" key
     * gives optString's empty string, which is rejected and so becomes 0.
     */
    private static int parseColor(String colorStr) {
        int color = 0;
        if (colorStr != null) {
            try {
                color = Color.parseColor(colorStr);
            } catch (Throwable t) {
            }
        }

        return color;

    }

    @Override
    protected final ArrayList<FilterItem> parseJson(JSONObject object) {
        ArrayList<FilterItem> items = new ArrayList<>();

        if (object != null && object.optInt("status") == 1) {
            JSONArray array = object.optJSONArray("data");

            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject json = array.optJSONObject(i);

                    if (json != null) {
                        String name = json.optString("name", "");
                        String icon = json.optString("icon", "");
                        // A missing "lock" gives 0; any value equal to neither LOCKED.value nor
                        // UNLOCKED.value falls back to NONE.
                        int lockVal = json.optInt("lock");
                        LockState lock = LockState.NONE;

                        if (lockVal == LockState.LOCKED.value) lock = LockState.LOCKED;
                        else if (lockVal == LockState.UNLOCKED.value) lock = LockState.UNLOCKED;

                        boolean isAdjust = json.optBoolean("adjust");
                        FilterItem item = new FilterItem(name, icon, lock, isAdjust);
                        // color and path are set after construction because the FilterItem
                        // constructor does not take them.
                        item.color = parseColor(json.optString("color"));
                        item.path = json.optString("path", "");

                        items.add(item);
                    }
                }
            }
        }

        return items;
    }
}
