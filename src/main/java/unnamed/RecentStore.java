/*
 * Keeps the recently picked sticker paths as a JSON array string in private preferences, newest
 * first; addRecent reads the array, moves the path to the front and writes it back, and getRecent
 * wraps each stored path as a single-sticker RecentItem. One shared instance serves the app, and
 * its methods are synchronized so a read and a rewrite never interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The stickers picked lately, newest first, kept in the app's preferences so the Recent tab
 * survives a restart.
 */
public final class RecentStore {
    private static final String PREFS = "recent_sticker";
    private static final String KEY_PATHS = "paths";
    private static RecentStore instance;

    private final SharedPreferences preferences;

    private RecentStore(Context context) {
        // The application context is kept, so the shared instance never holds on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized RecentStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecentStore(context);
        }
        return instance;
    }

    /**
     * The stored stickers, newest first.
     */
    public synchronized ArrayList<RecentItem> getRecent() {
        ArrayList<RecentItem> items = new ArrayList<>();
        for (String path : readPaths()) {
            items.add(new RecentItem(path, (byte) 0));
        }
        return items;
    }

    /**
     * Puts the sticker first; an earlier entry with the same path is dropped.
     */
    public synchronized void addRecent(RecentItem item) {
        if (item == null || item.path == null) {
            return;
        }
        ArrayList<String> paths = readPaths();
        // Dropping the earlier copy before inserting keeps each path once: with [a, b, c], adding
        // b gives [b, a, c]. The list has no size limit.
        paths.remove(item.path);
        paths.add(0, item.path);
        preferences.edit().putString(KEY_PATHS, new JSONArray(paths).toString()).apply();
    }

    private ArrayList<String> readPaths() {
        ArrayList<String> paths = new ArrayList<>();
        try {
            // A missing key reads as an empty array; if the stored text cannot be parsed, the
            // paths read before the failure are returned.
            JSONArray array = new JSONArray(preferences.getString(KEY_PATHS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                paths.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return paths;
    }
}
