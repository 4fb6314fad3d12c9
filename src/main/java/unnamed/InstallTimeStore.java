package unnamed;

import android.content.Context;

/**
 * Stores the time the app was first started after install; the 20-minute release rule is
 * measured from it.
 */
public final class InstallTimeStore {
    private static final String KEY_INSTALL_TIME = "KEY_INSTALL_TIME";

    private InstallTimeStore() {
    }

    /**
     * @return the stored time in milliseconds, 0 when none is stored
     */
    public static long getTime(Context context) {
        return AdPreferences.getLong(context, KEY_INSTALL_TIME, 0L);
    }

    /**
     * Stores the current time.
     */
    public static void saveTime(Context context) {
        AdPreferences.putLong(context, KEY_INSTALL_TIME, System.currentTimeMillis());
    }
}
