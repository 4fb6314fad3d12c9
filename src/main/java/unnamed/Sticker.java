package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One item on the StickerView: its own content drawn in a width x height box, placed on the
 * canvas by matrix (move, scale, rotate), with an opacity of 0..255.
 */
public abstract class Sticker {
    protected final Matrix matrix = new Matrix();
    protected int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content in its own box; the caller has applied the matrix.
     */
    public abstract void draw(Canvas canvas);

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * The box as it stands on the canvas.
     */
    public RectF getMappedBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Whether the canvas point (x, y) falls inside the placed box.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
