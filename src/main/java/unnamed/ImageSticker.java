/*
 * Draws a drawable as a sticker sized to the drawable's intrinsic size, taken once at
 * construction. Bounds are pushed to the drawable before every draw. Alpha is set on both the
 * sticker and the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A picture sticker: the drawable drawn in bounds (its intrinsic size).
 */
public final class ImageSticker extends Sticker {
    public Drawable drawable;
    public Rect bounds;

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public final int getWidth() {
        return bounds.width();
    }

    @Override
    public final int getHeight() {
        return bounds.height();
    }

    @Override
    public final void draw(Canvas canvas) {
        drawable.setBounds(bounds);
        drawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // Forwarding the alpha makes the drawable itself paint with it, not just the sticker's
        // stored value.
        drawable.setAlpha(alpha);
    }
}
