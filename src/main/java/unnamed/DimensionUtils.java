/*
 * Converts dimension resources and dp values into pixels for the current display. It falls back to
 * the system resources when no Context is given, and returns zero or the raw value when a lookup
 * fails.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.rendazo.photocollage.collage.R;

public final class DimensionUtils {
    public static int getThumbnailSize(Context aContext) {
        int dimensionPixelSize;
        try {
            dimensionPixelSize = getResources(aContext).getDimensionPixelSize(R.dimen.thumbnail_album);
        } catch (Throwable throwable) {
            // A failed lookup yields a size of 0 instead of an exception.
            return 0x0;
        }
        return dimensionPixelSize;
    }

    public static int dpToPx(Context context, float f) {
        try {
            // Rounds to the nearest pixel. For example, 10dp at density 1.5 is 15.0 and gives 15,
            // and at density 2.625 it is 26.25 and gives 26.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, getResources(context).getDisplayMetrics()));
        } catch (Throwable throwable) {
            // On failure the dp value is truncated and used as pixels, so 10.7 becomes 10.
            return (int) f;
        }
    }

    private static Resources getResources(Context aContext) {
        Resources result;
        // With ParseUtils.enabled set, a null Context does not return the system resources but
        // goes on to aContext.getResources(). Whatever that throws is caught by both callers.
        boolean enabled = ParseUtils.enabled;

        if (aContext == null) {
            Resources system = Resources.getSystem();
            result = system;

            if (!enabled) return result;
        }

        result = aContext.getResources();
        return result;
    }

}
