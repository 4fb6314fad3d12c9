/*
 * Reads filter configuration from a JSON response in two steps. parseJson only stores the
 * response. validateNames later turns its "data" array into FilterGroup entries and records each
 * entry's "filter" array under its type name in filtersByType. validateNames returns an empty list
 * until parseJson has stored a response whose status is 1.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterGroupLoader extends ConfigLoader {

    /**
     * Keyed by FilterType name; a later entry of the same type replaces the earlier array.
     */
    private Map<String, JSONArray> filtersByType = new ConcurrentHashMap<>(2);
    private JSONObject response;

    public FilterGroupLoader(Context context, String type) {
        super(context, type);
    }

    @Override
    protected final Object parseJson(JSONObject response) {
        this.response = response;
        // Always returns null; the response is kept for validateNames to read.
        return null;
    }

    public final ArrayList<FilterGroup> validateNames() {
        ArrayList<FilterGroup> res = new ArrayList<>();
        if (response != null && response.optInt("status") == 1) {
            JSONArray data = response.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    FilterType type = validateName(item != null ? item.optString("type") : null);
                    // Skips entries that are not objects, have an unknown type, or have the type
                    // INDICATOR or BASIC.
                    if (item != null && type != null && type != FilterType.INDICATOR && type != FilterType.BASIC) {

                        try {
                            res.add(new FilterGroup(item.optString("title", ""), type));
                            // ConcurrentHashMap does not accept null values, so this put throws
                            // for an entry without a "filter" array. The exception is swallowed,
                            // and the group added on the line before stays in res.
                            filtersByType.put(type.name(), item.optJSONArray("filter"));
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * valueOf is case-sensitive and throws for an unknown name; the catch turns that into null.
     */
    private static FilterType validateName(String type) {
        FilterType filterType = null;
        if (type != null) {
            try {
                filterType = FilterType.valueOf(type);
            } catch (Throwable ignored) {
            }
        }
        return filterType;
    }
}
