package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a listed-filter JSON (from the network when the cached copy is stale and there is a
 * connection, else from the cache file) into items. It reads the entry keys FilterListLoader reads:
 * name, icon, lock, adjust, path; path is both the effect key and the table url.
 */
public class AdvanceFilterLoader extends ConfigLoader<ArrayList<AdvanceFilterItem>> {

    public AdvanceFilterLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    /**
     * An unset or non-1 "status", or no "data" array, gives an empty list.
     */
    @Override
    protected final ArrayList<AdvanceFilterItem> parseJson(JSONObject object) {
        ArrayList<AdvanceFilterItem> items = new ArrayList<>();
        if (object != null && object.optInt("status") == 1) {
            JSONArray array = object.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        AdvanceFilterItem item = new AdvanceFilterItem();
                        item.title = json.optString("name", "");
                        item.thumbUrl = json.optString("icon", "");
                        int lockVal = json.optInt("lock");
                        if (lockVal == LockState.LOCKED.value) item.lockState = LockState.LOCKED;
                        else if (lockVal == LockState.UNLOCKED.value) item.lockState = LockState.UNLOCKED;
                        item.seekable = json.optBoolean("adjust");
                        item.key = json.optString("path", "");
                        item.url = item.key;
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }
}
