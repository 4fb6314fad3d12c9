/*
 * Builds Paths of straight segments inside a width×height box whose origin is the top-left corner,
 * with y increasing downward. Each method returns a new Path; a second moveTo starts a separate
 * stroke, so the two-stroke shapes meet only where their coordinates coincide.
 */
package unnamed;

import android.graphics.Path;

public final class PathFactory {

    public static Path angledLowLine(float width, float height) {
        Path path = new Path();

        // From the left edge at two-thirds height up to the right edge at one-third. For 300×300
        // this gives (0,200)→(300,100).
        path.moveTo(0, (2 / 3f) * height);
        path.lineTo(width, height * 1 / 3f);

        return path;
    }

    public static Path narrowDiagonal(float width, float height) {
        Path path = new Path();

        path.moveTo(width / 3, 0);
        path.lineTo((width / 3) * 2, height);

        return path;
    }

    /**
     * A Y shape: the stem runs down to the centre, then splits to both bottom corners. For 200×100
     * this gives (100,0)→(100,50)→(0,100) plus (100,50)→(200,100).
     */
    public static Path forkDown(float width, float height) {
        Path path = new Path();

        path.moveTo(width / 2, 0);
        path.lineTo(width / 2, height / 2);
        path.lineTo(0, height);

        path.moveTo(width / 2, height / 2);
        path.lineTo(width, height);

        return path;
    }

    /**
     * A stem from the left middle to the centre, then branches to the top-right and bottom-right
     * corners.
     */
    public static Path forkRight(float width, float height) {
        Path path = new Path();

        path.moveTo(0, height / 2);
        path.lineTo(width / 2, height / 2);
        path.lineTo(width, 0);

        path.moveTo(width / 2, height / 2);
        path.lineTo(width, height);

        return path;
    }

    /**
     * A full diagonal from top-right to bottom-left, plus a half diagonal from top-left that ends
     * on it at the centre.
     */
    public static Path crossBackslash(float width, float height) {
        Path path = new Path();

        path.moveTo(width, 0);
        path.lineTo(0, height);

        path.moveTo(0, 0);
        path.lineTo(width / 2, height / 2);

        return path;
    }

    /**
     * The same full diagonal, plus a segment from the centre to the bottom-right corner.
     */
    public static Path splitRight(float width, float height) {
        Path path = new Path();

        path.moveTo(width, 0);
        path.lineTo(0, height);

        path.moveTo(width / 2, height / 2);
        path.lineTo(width, height);

        return path;
    }

    public static Path forkLeft(float width, float height) {
        Path path = new Path();

        path.moveTo(width / 2, 0);
        path.lineTo(width / 2, height / 2);
        path.lineTo(width, height / 2);

        path.moveTo(width / 2, height / 2);
        path.lineTo(0, height);

        return path;
    }

    /**
     * Two parallel segments with equal slope, offset vertically by half the height.
     */
    public static Path parallelSlants(float width, float height) {
        Path path = new Path();

        path.moveTo(0, height / 2);
        path.lineTo(width, 0);

        path.moveTo(0, height);
        path.lineTo(width, height / 2);

        return path;
    }

    /**
     * Both segments have slope -width/(2·height) in x per y, so they run parallel, width/2 apart
     * horizontally.
     */
    public static Path crossedArrows(float width, float height) {
        Path path = new Path();

        path.moveTo(width / 2, 0);
        path.lineTo(0, height);

        path.moveTo(width / 2, height);
        path.lineTo(width, 0);

        return path;
    }
}
