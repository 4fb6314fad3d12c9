/*
 * Tracks the on-screen size of an ImageView's drawable and the scale that fits the drawable in the
 * view; setView pulls the view's image matrix and every setMatrix recomputes the size, so view
 * must be set first.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageFitHelper extends MatrixAware {
    public ImageView view;
    float imageWidth;
    float imageHeight;

    @Override
    public final void setMatrix(Matrix m) {
        super.setMatrix(m);
        updateImageSize();
    }


    public final void setView(ImageView view) {
        this.view = view;
        if (view != null) {
            setMatrix(view.getImageMatrix());
        }
    }


    protected final void updateImageSize() {
        float[] matrix = getMatrixValues();
        Drawable d = view.getDrawable();
        if (d != null) {
            // Displayed width is intrinsic width times the matrix X scale, for example 200 × 1.5 =
            // 300.
            imageWidth = d.getIntrinsicWidth() * matrix[Matrix.MSCALE_X];
            imageHeight = d.getIntrinsicHeight() * matrix[Matrix.MSCALE_Y];
        } else {
            imageHeight = imageWidth = 0;
        }
    }


    public final float getFitScale() {
        Drawable d = view.getDrawable();
        if (d != null) {
            float scaleX = (float) d.getIntrinsicWidth() / view.getWidth();
            float scaleY = (float) d.getIntrinsicHeight() / view.getHeight();
            // The larger drawable-to-view ratio wins, so a 400×200 drawable in a 200×200 view
            // gives ratios 2 and 1 and returns 0.5.
            return scaleX > scaleY ? 1.0f / scaleX : 1.0f / scaleY;
        } else {
            return 1.0f;
        }
    }
}
