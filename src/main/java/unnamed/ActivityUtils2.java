/*
 * Reports whether an Activity can no longer be used: it is null, it is finishing, or, on API 17
 * and later, it is destroyed. If the destroyed check throws, the Activity counts as usable.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

public final class ActivityUtils2 {

    public static boolean isUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || isDestroyedSafe(activity);
    }

    private static boolean isDestroyedSafe(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 17) {
            try {
                return activity.isDestroyed();
            } catch (Throwable ignored) {
            }
        }

        return activity == null;
    }
}
