/*
 * Callback class whose onBitmapReady does nothing, so subclasses override it only when they need
 * it.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapListener {
    public void onBitmapReady(Bitmap bitmap) {}
}
