package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers of the collage views: a background drawable as a bitmap, and scaling to a size.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The drawable's pixels: a BitmapDrawable's own bitmap, else the drawable drawn at its
     * intrinsic size. Null for no drawable or one without a size (a plain colour).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap stretched to width x height; null when there is no bitmap or no size.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Same as scale: the bitmap stretched to width x height.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }
}
