package unnamed;

import android.graphics.Matrix;

/**
 * Holds a copy of an image matrix and gives its nine values (base of ImageFitHelper).
 */
public abstract class MatrixAware {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    public final float[] getMatrixValues() {
        matrix.getValues(values);
        return values;
    }
}
