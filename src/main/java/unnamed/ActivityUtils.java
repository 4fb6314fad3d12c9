/*
 * Reports whether an activity can no longer be used, meaning it is null, finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

public final class ActivityUtils {
    public static boolean isUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || isDestroyedSafe(activity);
    }

    private static boolean isDestroyedSafe(Activity activity) {
        // isDestroyed exists only from API 17, so on older versions, or if the call throws, a
        // non-null activity counts as not destroyed.
        boolean supported = Build.VERSION.SDK_INT >= 17;

        if (activity != null && supported)
            try {
                return activity.isDestroyed();
            } catch (Throwable throwable) {

            }

        return activity == null;
    }

}
