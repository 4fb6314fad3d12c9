/*
 * Reads string resources and converts them to int or boolean. Instead of throwing when a lookup
 * fails or the Context is null, it returns null or the caller's default.
 */
package unnamed;

import android.content.Context;

public final class ResourceUtils {

    public static int getInt(final Context aContext, final int resId, final int defaultValue) {
        final String value = getString(aContext, resId);
        final int parsedInt = ParseUtils.parseIntOr(value, defaultValue);
        return parsedInt;
    }

    public static String getString(Context aContext, int resId) {
        try {
            // Any Throwable, including one from a null Context or a missing resource id, ends in
            // null.
            return aContext.getString(resId);
        } catch (Throwable ignore) {
            return null;
        }
    }


    /**
     * Only a successful lookup is trimmed, so " 42 " becomes "42". A failed lookup returns
     * defaultValue untrimmed.
     */
    public static String getStringOrDefault(Context aContext, int resId, String defaultValue) {
        final String value = ResourceUtils.getString(aContext, resId);
        if (value != null) {
            String trimmed = value.trim();
            return trimmed;
        }
        return defaultValue;
    }

    public static boolean getBoolean(Context aContext, int resId, boolean defaultValue) {
        final String str = getString(aContext, resId);
        final boolean value = ParseUtils.parseBooleanOr(str, defaultValue);
        return value;
    }
}
