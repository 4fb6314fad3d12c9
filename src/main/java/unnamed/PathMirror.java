package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Mirrors a border path about a centre point; BorderView uses it to draw a shape's lines for the
 * mirrored variant of a layout.
 */
public final class PathMirror {

    private PathMirror() {
    }

    /**
     * Turns the path upside down: y is mirrored about centerY, x stays.
     */
    public static Path flipVertical(Path path, float centerX, float centerY) {
        return mirror(path, 1f, -1f, centerX, centerY);
    }

    /**
     * Mirrors the path left to right: x is mirrored about centerX, y stays.
     */
    public static Path flipHorizontal(Path path, float centerX, float centerY) {
        return mirror(path, -1f, 1f, centerX, centerY);
    }

    private static Path mirror(Path path, float sx, float sy, float centerX, float centerY) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, centerX, centerY);
        Path mirrored = new Path();
        path.transform(matrix, mirrored);
        return mirrored;
    }
}
