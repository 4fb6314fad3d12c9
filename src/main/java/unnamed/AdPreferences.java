package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preference store of the ad framework (its callers also named it AppPrefs). It holds the key=value settings of the remote config, the default priorities,
 * the install time and the ad policy flags.
 */
public final class AdPreferences {
    private static final String PREFS_NAME = "ap_ad_prefs";

    /**
     * Always false: promo keys of the remote config are stored only when this is set.
     */
    public static boolean storeAllKeys;

    private AdPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null context or a failed read gives defaultValue.
     */
    public static String getString(Context context, String key, String defaultValue) {
        try {
            return prefs(context).getString(key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public static void putString(Context context, String key, String value) {
        try {
            prefs(context).edit().putString(key, value).apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Values are stored as text, so "true" and "false" from the remote config are read here.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return ParseUtils.parseBooleanOr(getString(context, key, null), defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putString(context, key, String.valueOf(value));
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return ParseUtils.parseLongOr(getString(context, key, null), defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        putString(context, key, String.valueOf(value));
    }

    /**
     * True when the consent form stored that the user is in a region where consent is asked.
     */
    public static boolean hasLocationConsent(Context context) {
        return getBoolean(context, "KEY_LOCATION_CONSENT", false);
    }

    /**
     * Index into ConsentStatus.values() of the stored consent, or -1 when none is stored.
     */
    public static int getPersonalizedConsent(Context context) {
        return ParseUtils.parseIntOr(getString(context, "KEY_PERSONALIZED_CONSENT", null), -1);
    }
}
