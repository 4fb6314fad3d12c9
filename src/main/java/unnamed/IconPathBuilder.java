/*
 * Turns a box size into the full list of outlines by asking ShapePaths for each shape in a fixed
 * order. The frame, heart and circle come straight from ShapePaths' path builders. Every other
 * shape is a point list that pathFromPoints joins into a polygon.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * The 24 outlines of a single-photo collage (layout/1 in the assets), each filling a width x
 * height box: the plain frame, the heart and the circle, then polygons from ShapePaths.
 */
public final class IconPathBuilder {

    private IconPathBuilder() {
    }

    /**
     * Builds every path anew on each call, so a caller may change them freely. The order of the
     * adds fixes each outline's position in the returned list of 24.
     */
    public static ArrayList<Path> buildScaledPaths(float w, float h) {
        ArrayList<Path> paths = new ArrayList<>();
        // A rounded rectangle with radius 0 gives the plain sharp-cornered frame over the whole
        // box, wound clockwise like the circle.
        paths.add(ShapePaths.roundRectPath(w, h, 0f, Path.Direction.CW));
        paths.add(ShapePaths.heartPath(w, h));
        paths.add(ShapePaths.circlePath(w, h, Path.Direction.CW));
        // From here on each point list is already scaled to w by h, so pathFromPoints only has to
        // connect the points.
        paths.add(ShapePaths.pathFromPoints(ShapePaths.hexagonPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.octagonPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.diamondPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.triangleUpPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.triangleDownPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.arrowLeftPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.arrowRightPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.housePoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.flagPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.kitePoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.trapezoidPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.trapezoidUpPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.ribbonPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.bannerPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.cutCornerPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.bevelPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.pointLeftPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.pointRightPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.zigzagPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.stairPoints(w, h)));
        paths.add(ShapePaths.pathFromPoints(ShapePaths.slantedPoints(w, h)));
        return paths;
    }
}
