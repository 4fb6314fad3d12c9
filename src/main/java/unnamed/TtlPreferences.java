/*
 * Stores a request TTL and a promo TTL as longs in the default shared preferences, each under a
 * fixed key. Getters return 0 when the context is null or no value is stored. Setters do nothing
 * with a null context and write asynchronously through apply.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public final class TtlPreferences {

    public static long getRequestTtl(final Context ctx) {
        return (ctx != null)
                ? PreferenceManager.getDefaultSharedPreferences(ctx)
                .getLong("key_request_ttl", 0)
                : 0;
    }

    public static void setRequestTtl(final Context ctx, final long ttl) {
        if (ctx != null)
            PreferenceManager.getDefaultSharedPreferences(ctx)
                    .edit().putLong("key_request_ttl", ttl).apply();
    }

    public static long getPromoTtl(final Context ctx) {
        return (ctx != null)
                ? PreferenceManager.getDefaultSharedPreferences(ctx)
                .getLong("key_promo_ttl", 0)
                : 0;
    }

    public static void setPromoTtl(final Context ctx, final long ttl) {
        if (ctx != null)
            PreferenceManager.getDefaultSharedPreferences(ctx)
                    .edit().putLong("key_promo_ttl", ttl).apply();
    }
}
