package unnamed;

import android.content.Context;

/**
 * The lookup-table list, loaded like the effect list.
 */
public final class JsonCacheLoader extends AdvanceFilterLoader {
    public JsonCacheLoader(Context context, String jsonName) {
        super(context, jsonName);
    }
}
