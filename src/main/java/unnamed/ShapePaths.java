/*
 * Builds outlines sized to a w by h box whose origin is its top-left corner, with y growing
 * downward as on an Android canvas. The heart, circle and rounded-rectangle methods return a
 * finished Path. Every other shape method returns an ordered list of corners, placed as fractions
 * of w and h so the shape scales with the box. pathFromPoints turns such a list into a closed
 * outline by joining the corners with straight segments. The class holds no state and each call
 * allocates new objects, so the methods can be called in any order and from any thread.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Builds shape outlines sized to (w, h): closed paths for curved shapes
 * and corner point lists for polygon shapes.
 */
public final class ShapePaths {

    // ---- helpers ------------------------------------------------------------
    public static Path pathFromPoints(ArrayList<PointF> pts) {
        // Joins the corners in list order, so the order a shape method adds them fixes the
        // outline; reordering corners can make edges cross.
        Path p = new Path();
        // The first corner starts the contour, so an empty list throws IndexOutOfBoundsException
        // here, and a null list throws NullPointerException.
        PointF first = pts.get(0);
        p.moveTo(first.x, first.y);
        // Starts at index 1 because index 0 was already used by moveTo; a one-point list draws no
        // segment and gives an empty outline.
        for (int i = 1; i < pts.size(); i++) {
            PointF pt = pts.get(i);
            p.lineTo(pt.x, pt.y);
        }
        // close() adds the edge from the last corner back to the first, which is why none of the
        // point lists repeat their starting corner.
        p.close();
        return p;
    }

    // =========================================================================
    // HEART shape
    // =========================================================================
    public static Path heartPath(float w, float h) {
        Path p = new Path();
        // cx is the vertical axis of symmetry and top is the notch where the two lobes meet; for w
        // = 280 and h = 300, cx = 140 and top = 60.
        float cx = w / 2f, top = h / 5f;
        p.moveTo(cx, top);
        // Upper-left lobe: with w = 280 and h = 300 it runs from (140, 60) via controls (100, 0)
        // and (0, 20) to (10, 120), one twenty-eighth of the width in from the left edge.
        p.cubicTo(w * 5f / 14f, 0,         0,         h / 15f,  w / 28f,  h * 2f / 5f);
        // Lower-left side down to the bottom tip (cx, h); with the same sizes the controls are
        // (20, 200) and (120, 250) and the tip is (140, 300).
        p.cubicTo(w / 14f,     h * 2f / 3f, w * 3f / 7f, h * 5f / 6f, cx, h);
        // Mirror of the previous curve about cx: 4/7 = 1 − 3/7, 13/14 = 1 − 1/14 and 27/28 = 1 −
        // 1/28, so changing one side's fractions without the other breaks the symmetry.
        p.cubicTo(w * 4f / 7f, h * 5f / 6f, w * 13f / 14f, h * 2f / 3f, w * 27f / 28f, h * 2f / 5f);
        // Mirror of the upper-left lobe, returning to the notch; all control points stay inside
        // the box, so the curves (which lie within their control hull) never leave it.
        p.cubicTo(w,           h / 15f,   w * 9f / 14f,  0,         cx,    top);
        p.close();
        return p;
    }

    // =========================================================================
    // CIRCLE shape
    // =========================================================================
    public static Path circlePath(float x, float y, Path.Direction dir) {
        // Despite their names, x and y act as the box width and height; the radius is half the
        // smaller side so the circle fits centered, e.g. 200 by 100 gives radius 50 at (100, 50).
        float hw = Math.min(x, y) / 2.0f;
        Path p = new Path();
        p.addCircle(x / 2.0f, y / 2.0f, hw, dir);
        p.close();
        return p;
    }

    // =========================================================================
    // ROUND RECT shape
    // =========================================================================
    public static Path roundRectPath(float w, float h, float r, Path.Direction dir) {
        RectF rect = new RectF(0f, 0f, w, h);
        // Android reads these eight values as x/y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners, so passing r in every slot gives four equal
        // circular corners.
        float radii[] = { r, r, r, r, r, r, r, r };
        Path p = new Path();
        // dir sets the winding of the contour, which only changes the fill when this path is
        // combined with other contours.
        p.addRoundRect(rect, radii, dir);
        p.close();
        return p;
    }

    // =========================================================================
    // HEXAGON shape
    // =========================================================================
    public static ArrayList<PointF> hexagonPoints(float w, float h) {
        // For w = 100 and h = 60: x14 = 25, w34 = 75, h12 = 30, giving corners (25,0), (75,0),
        // (100,30), (75,60), (25,60), (0,30) in clockwise screen order.
        float x14 = w / 4f, w34 = 3f * x14, h12 = h / 2f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(x14, 0f));
        pts.add(new PointF(w34, 0f));
        pts.add(new PointF(w, h12));
        pts.add(new PointF(w34, h));
        pts.add(new PointF(x14, h));
        pts.add(new PointF(0f, h12));
        return pts;
    }

    // =========================================================================
    // TRIANGLE UP
    // =========================================================================
    public static ArrayList<PointF> triangleUpPoints(float w, float h) {
        ArrayList<PointF> pts = new ArrayList<>();
        // Bottom-left, apex at top center, bottom-right: an isosceles triangle whose base is the
        // full bottom edge.
        pts.add(new PointF(0f, h));
        pts.add(new PointF(w / 2f, 0f));
        pts.add(new PointF(w, h));
        return pts;
    }

    // =========================================================================
    // TRIANGLE DOWN
    // =========================================================================
    public static ArrayList<PointF> triangleDownPoints(float w, float h) {
        // Top-left, top-right, then the point at bottom center: the upward triangle flipped
        // vertically.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f, 0f));
        pts.add(new PointF(w, 0f));
        pts.add(new PointF(w / 2f, h));
        return pts;
    }

    // =========================================================================
    // ARROW LEFT
    // =========================================================================
    public static ArrayList<PointF> arrowLeftPoints(float w, float h) {
        // Tip at the middle of the left edge and base along the full right edge; for a 60 by 40
        // box the corners are (0,20), (60,0), (60,40).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,   h / 2f));
        pts.add(new PointF(w,    0f));
        pts.add(new PointF(w,    h));
        return pts;
    }

    // =========================================================================
    // ARROW RIGHT
    // =========================================================================
    public static ArrayList<PointF> arrowRightPoints(float w, float h) {
        // Base along the full left edge and tip at the middle of the right edge, the mirror of
        // arrowLeftPoints.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,  0f));
        pts.add(new PointF(w,   h / 2f));
        pts.add(new PointF(0f,  h));
        return pts;
    }

    // =========================================================================
    // WEDGE BOTTOM RIGHT
    // =========================================================================
    public static ArrayList<PointF> wedgeBottomRightPoints(float w, float h) {
        // Right triangle with its right angle at the bottom-right corner; the closing edge runs
        // along the bottom from (w, h) back to (0, h).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f, h));
        pts.add(new PointF(w,  0f));
        pts.add(new PointF(w,  h));
        return pts;
    }

    // =========================================================================
    // WEDGE TOP LEFT
    // =========================================================================
    public static ArrayList<PointF> wedgeTopLeftPoints(float w, float h) {
        // Right triangle with its right angle at the top-left corner and its hypotenuse from (w,
        // 0) to (0, h).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f, 0f));
        pts.add(new PointF(w,  0f));
        pts.add(new PointF(0f, h));
        return pts;
    }

    // =========================================================================
    // WEDGE TOP RIGHT
    // =========================================================================
    public static ArrayList<PointF> wedgeTopRightPoints(float w, float h) {
        // Right triangle with its right angle at the top-right corner; close() adds the hypotenuse
        // from (w, h) back to (0, 0).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f, 0f));
        pts.add(new PointF(w,  0f));
        pts.add(new PointF(w,  h));
        return pts;
    }

    // =========================================================================
    // RECTANGLE
    // =========================================================================
    public static ArrayList<PointF> rectanglePoints(float w, float h) {
        // All four box corners clockwise, so pathFromPoints gives the whole box.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f, 0f));
        pts.add(new PointF(w,  0f));
        pts.add(new PointF(w,  h));
        pts.add(new PointF(0f, h));
        return pts;
    }

    // =========================================================================
    // HOUSE
    // =========================================================================
    public static ArrayList<PointF> housePoints(float w, float h) {
        // For w = h = 100: x14 = 25 and residue = 20, giving (0,20), (50,0), (100,20), (100,100),
        // (0,100), (25,60).
        float x14 = w / 4f, residue = h / 5f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,         residue));
        pts.add(new PointF(2f * x14,   0f));
        pts.add(new PointF(w,          residue));
        pts.add(new PointF(w,          h));
        pts.add(new PointF(0f,         h));
        // This last corner lies inside the box, so the left side is not straight: the outline goes
        // from (0, h) in to (x14, 3·residue) and close() returns it to (0, residue), cutting a
        // notch into the left wall.
        pts.add(new PointF(x14,        residue * 3f));
        return pts;
    }

    // =========================================================================
    // FLAG
    // =========================================================================
    public static ArrayList<PointF> flagPoints(float w, float h) {
        // With w = h = 100 the corners are (0,0), (40,25), (80,0), (100,50), (80,100), (0,100):
        // the top edge dips to a V at 40 and the right side comes to a point at mid-height.
        float x15 = w / 5f, h14 = h / 4f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(2f * x15,  h14));
        pts.add(new PointF(4f * x15,  0f));
        pts.add(new PointF(w,         2f * h14));
        pts.add(new PointF(4f * x15,  h));
        pts.add(new PointF(0f,        h));
        return pts;
    }

    // =========================================================================
    // SLANTED
    // =========================================================================
    public static ArrayList<PointF> slantedPoints(float w, float h) {
        // Quadrilateral whose top starts a third of the way in; the bottom edge rises from (w, h)
        // to the left wall and close() adds the slanted left edge.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 3f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        // Evaluated left to right as (h / 4) · 3, so h = 100 gives 75: the left wall ends a
        // quarter of the height above the bottom.
        pts.add(new PointF(0f,      h / 4f * 3f));
        return pts;
    }

    // =========================================================================
    // BEVEL
    // =========================================================================
    public static ArrayList<PointF> bevelPoints(float w, float h) {
        // The top edge slopes from (w/4, 0) down to (w, h/3), and close() adds a slanted left edge
        // from (0, h) back up to the first corner.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 4f,  0f));
        pts.add(new PointF(w,       h / 3f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // SHARD
    // =========================================================================
    public static ArrayList<PointF> shardPoints(float w, float h) {
        // Top-left corner, a point a quarter of the way down the right side, then a bottom edge
        // that stops two thirds across.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          0f));
        pts.add(new PointF(w,           h / 4f));
        // (w / 3) · 2, e.g. w = 90 gives 60, so the diagonal right edge runs from (90, h/4) to
        // (60, h).
        pts.add(new PointF(w / 3f * 2f, h));
        pts.add(new PointF(0f,          h));
        return pts;
    }

    // =========================================================================
    // NOTCH CORNER
    // =========================================================================
    public static ArrayList<PointF> notchCornerPoints(float w, float h) {
        // Rectangle with the bottom-right corner cut off; for w = h = 90 the cut runs from (90,
        // 60) to (60, 90).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          0f));
        pts.add(new PointF(w,           0f));
        pts.add(new PointF(w,           h / 3f * 2f));
        pts.add(new PointF(w / 3f * 2f, h));
        pts.add(new PointF(0f,          h));
        return pts;
    }

    // =========================================================================
    // CUT CORNER
    // =========================================================================
    public static ArrayList<PointF> cutCornerPoints(float w, float h) {
        // Rectangle with the top-left corner cut along a diagonal from (0, h/3) to (w/3, 0); five
        // corners, clockwise.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,      h / 3f));
        pts.add(new PointF(w / 3f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // WEDGE (4-point)
    // =========================================================================
    public static ArrayList<PointF> wedgePoints(float w, float h) {
        // For w = 90 and h = 90 the corners are (0,0), (90,60), (45,90), (0,90); tailPoints builds
        // the same four corners, so changing one does not change the other.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(w,         h / 3f * 2f));
        pts.add(new PointF(w / 2f,    h));
        pts.add(new PointF(0f,        h));
        return pts;
    }

    // =========================================================================
    // SHELF
    // =========================================================================
    public static ArrayList<PointF> shelfPoints(float w, float h) {
        // Four corners only: close() runs from (w, h) straight back to (0, h/3), so the
        // bottom-left part of the box is left out. cornerSlashPoints builds the same list.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,      h / 3f));
        pts.add(new PointF(w / 2f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        return pts;
    }

    // =========================================================================
    // POINT RIGHT
    // =========================================================================
    public static ArrayList<PointF> pointRightPoints(float w, float h) {
        // Rectangle on the left half with a point on the right half; for a 100 by 60 box: (0,0),
        // (50,0), (100,30), (50,60), (0,60).
        float w12 = w / 2f, h12 = h / 2f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,    0f));
        pts.add(new PointF(w12,   0f));
        pts.add(new PointF(w,     h12));
        pts.add(new PointF(w12,   h));
        pts.add(new PointF(0f,    h));
        return pts;
    }

    // =========================================================================
    // POINT LEFT
    // =========================================================================
    public static ArrayList<PointF> pointLeftPoints(float w, float h) {
        // Mirror of pointRightPoints, with the tip at (0, h/2); the corners are listed
        // counter-clockwise on screen, which only matters if the contour is combined with others
        // under a winding fill rule.
        float w12 = w / 2f, h12 = h / 2f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w12,  0f));
        pts.add(new PointF(0f,   h12));
        pts.add(new PointF(w12,  h));
        pts.add(new PointF(w,    h));
        pts.add(new PointF(w,    0f));
        return pts;
    }

    // =========================================================================
    // TRAPEZOID
    // =========================================================================
    public static ArrayList<PointF> trapezoidPoints(float w, float h) {
        // Full-width top, bottom kept to the middle third; w = 90 gives a bottom edge from (60, h)
        // to (30, h).
        float x13 = w / 3f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(w,         0f));
        pts.add(new PointF(2f * x13,  h));
        pts.add(new PointF(x13,       h));
        return pts;
    }

    // =========================================================================
    // RIBBON
    // =========================================================================
    public static ArrayList<PointF> ribbonPoints(float w, float h) {
        // Left edge spans only the middle third of the height while the right edge is full height;
        // h = 90 puts the left edge from y = 30 to y = 60.
        float h13 = h / 3f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,  h13));
        pts.add(new PointF(w,   0f));
        pts.add(new PointF(w,   h));
        pts.add(new PointF(0f,  h13 * 2f));
        return pts;
    }

    // =========================================================================
    // TRAPEZOID UP
    // =========================================================================
    public static ArrayList<PointF> trapezoidUpPoints(float w, float h) {
        // Narrow top over the middle third and a full-width bottom, the vertical flip of
        // trapezoidPoints.
        float x13 = w / 3f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(x13,        0f));
        pts.add(new PointF(x13 * 2f,   0f));
        pts.add(new PointF(w,          h));
        pts.add(new PointF(0f,         h));
        return pts;
    }

    // =========================================================================
    // BRACKET RIGHT
    // =========================================================================
    public static ArrayList<PointF> bracketRightPoints(float w, float h) {
        // Left edge full height, right edge from h/3 to 2h/3: the horizontal mirror of
        // ribbonPoints.
        float h13 = h / 3f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,  0f));
        pts.add(new PointF(w,   h13));
        pts.add(new PointF(w,   h13 * 2f));
        pts.add(new PointF(0f,  h));
        return pts;
    }

    // =========================================================================
    // SKEWED BAR
    // =========================================================================
    public static ArrayList<PointF> skewedBarPoints(float w, float h) {
        // Rectangle whose bottom-right corner is pulled in by a seventh of the width.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,              0f));
        pts.add(new PointF(w,               0f));
        // w = 70 gives 70 − 10 = 60, so the right edge slants from (70, 0) to (60, h).
        pts.add(new PointF(w - w / 7f,      h));
        pts.add(new PointF(0f,              h));
        return pts;
    }

    // =========================================================================
    // CORNER CUT
    // =========================================================================
    public static ArrayList<PointF> cornerCutPoints(float w, float h) {
        // Top edge starts a sixth of the way in, so close() makes the left edge slant from (0, h)
        // up to (w/6, 0); the same four-corner form recurs below with offsets w/2, w/3, w/4 and
        // w/5.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 6f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // TOP LEFT CUT
    // =========================================================================
    public static ArrayList<PointF> topLeftCutPoints(float w, float h) {
        // Same form with a w/4 offset; cornerNotchSmallPoints builds the identical list.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 4f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // NARROW TRAPEZOID
    // =========================================================================
    public static ArrayList<PointF> narrowTrapezoidPoints(float w, float h) {
        // Both bottom corners move in by x16 = w/6; w = 60 gives a bottom edge from (50, h) to
        // (10, h). trapezoid2Points builds the same list.
        float x16 = w / 6f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(w,         0f));
        pts.add(new PointF(w - x16,   h));
        pts.add(new PointF(x16,       h));
        return pts;
    }

    // =========================================================================
    // TAB
    // =========================================================================
    public static ArrayList<PointF> tabPoints(float w, float h) {
        // Top edge stops a quarter short of the right side, so the right edge slants from (3w/4,
        // 0) down to (w, h); tabVariantPoints builds the same list.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,            0f));
        pts.add(new PointF(w - w / 4f,    0f));
        pts.add(new PointF(w,             h));
        pts.add(new PointF(0f,            h));
        return pts;
    }

    // =========================================================================
    // DIAMOND
    // =========================================================================
    public static ArrayList<PointF> diamondPoints(float w, float h) {
        // Midpoints of the four box sides, clockwise from the top; w = 80 and h = 40 give (40,0),
        // (80,20), (40,40), (0,20).
        float w12 = w / 2f, h12 = h / 2f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w12,   0f));
        pts.add(new PointF(w,     h12));
        pts.add(new PointF(w12,   h));
        pts.add(new PointF(0f,    h12));
        return pts;
    }

    // =========================================================================
    // FLAG SHAPE
    // =========================================================================
    public static ArrayList<PointF> flagShapePoints(float w, float h) {
        // Full top edge, then a diagonal to (w/3, h); the bottom edge runs back to the left wall
        // at mid-height.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          0f));
        pts.add(new PointF(w,           0f));
        pts.add(new PointF(w / 3f,      h));
        // close() runs from here up to (0, 0), so only the top half of the left wall is part of
        // the outline.
        pts.add(new PointF(0f,          h / 2f));
        return pts;
    }

    // =========================================================================
    // CORNER SLASH
    // =========================================================================
    public static ArrayList<PointF> cornerSlashPoints(float w, float h) {
        // Same corners as shelfPoints: a cut from (0, h/3) to (w/2, 0), then the right edge, with
        // close() drawing the long diagonal from (w, h) back to the start.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,       h / 3f));
        pts.add(new PointF(w / 2f,   0f));
        pts.add(new PointF(w,        0f));
        pts.add(new PointF(w,        h));
        return pts;
    }

    // =========================================================================
    // BEAK
    // =========================================================================
    public static ArrayList<PointF> beakPoints(float w, float h) {
        // Top edge is a single corner at two thirds of the width; w = 90 and h = 60 give (60,0),
        // (90,30), (90,60), (0,60), and close() slants up from (0, h) to the first corner.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 3f * 2f, 0f));
        pts.add(new PointF(w,           h / 2f));
        pts.add(new PointF(w,           h));
        pts.add(new PointF(0f,          h));
        return pts;
    }

    // =========================================================================
    // TAIL
    // =========================================================================
    public static ArrayList<PointF> tailPoints(float w, float h) {
        // Same four corners as wedgePoints: the right wall stops at 2h/3 and a diagonal runs to
        // the bottom midpoint.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(w,         h / 3f * 2f));
        pts.add(new PointF(w / 2f,    h));
        pts.add(new PointF(0f,        h));
        return pts;
    }

    // =========================================================================
    // WIDE TAB
    // =========================================================================
    public static ArrayList<PointF> wideTabPoints(float w, float h) {
        // Tab with the top edge stopping a fifth short of the right side; w = 100 gives (80, 0).
        // tabVariant2Points builds the same list.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,            0f));
        pts.add(new PointF(w - w / 5f,    0f));
        pts.add(new PointF(w,             h));
        pts.add(new PointF(0f,            h));
        return pts;
    }

    // =========================================================================
    // SLANT STRIP
    // =========================================================================
    public static ArrayList<PointF> slantStripPoints(float w, float h) {
        // Rectangle whose bottom-left corner is pushed right by w/8, so close() slants the left
        // edge from (w/8, h) up to (0, 0).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,      0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(w / 8f,  h));
        return pts;
    }

    // =========================================================================
    // SLANT STRIP LEFT
    // =========================================================================
    public static ArrayList<PointF> slantStripLeftPoints(float w, float h) {
        // Builds exactly the same corners as slantStripPoints.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,      0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(w / 8f,  h));
        return pts;
    }

    // =========================================================================
    // SLIGHT TAB
    // =========================================================================
    public static ArrayList<PointF> slightTabPoints(float w, float h) {
        // Tab with only an eighth of the width slanted; w = 80 puts the top edge end at (70, 0).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,            0f));
        pts.add(new PointF(w - w / 8f,    0f));
        pts.add(new PointF(w,             h));
        pts.add(new PointF(0f,            h));
        return pts;
    }

    // =========================================================================
    // SLANTED ARROW
    // =========================================================================
    public static ArrayList<PointF> slantedArrowPoints(float w, float h) {
        // With w = 80 and h = 50: x18 = 10, giving (0,20), (20,0), (80,0), (30,50); the second
        // corner uses 2·x18, which is w/4.
        float x18 = w / 8f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,         h / 5f * 2f));
        pts.add(new PointF(2f * x18,   0f));
        pts.add(new PointF(w,          0f));
        pts.add(new PointF(x18 * 3f,   h));
        return pts;
    }

    // =========================================================================
    // KITE
    // =========================================================================
    public static ArrayList<PointF> kitePoints(float w, float h) {
        // With w = 70 and h = 100: h110 = 10, giving (0,70), (70,0), (70,60), (30,100); w / 7 · 3
        // is (w / 7) · 3.
        float h110 = h / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          h110 * 7f));
        pts.add(new PointF(w,           0f));
        pts.add(new PointF(w,           h110 * 6f));
        pts.add(new PointF(w / 7f * 3f, h));
        return pts;
    }

    // =========================================================================
    // SPIKE
    // =========================================================================
    public static ArrayList<PointF> spikePoints(float w, float h) {
        // With w = 80 and h = 50: x18 = 10, giving (0,50), (50,0), (80,30), (60,50); the last
        // corner w − 2·x18 equals 3w/4.
        float x18 = w / 8f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,           h));
        pts.add(new PointF(5f * x18,     0f));
        pts.add(new PointF(w,            h / 5f * 3f));
        pts.add(new PointF(w - x18 * 2f, h));
        return pts;
    }

    // =========================================================================
    // BEAK LEFT
    // =========================================================================
    public static ArrayList<PointF> beakLeftPoints(float w, float h) {
        // With w = 70 and h = 100: h110 = 10, giving (0,40), (40,0), (70,30), (0,100); close()
        // runs down the left wall from (0, h) to (0, 4h/10).
        float h110 = h / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          h110 * 4f));
        pts.add(new PointF(w / 7f * 4f, 0f));
        pts.add(new PointF(w,           h110 * 3f));
        pts.add(new PointF(0f,          h));
        return pts;
    }

    // =========================================================================
    // STAIR
    // =========================================================================
    public static ArrayList<PointF> stairPoints(float w, float h) {
        // Eight corners that step down toward the bottom-left in thirds; w = h = 90 gives (0,0),
        // (90,0), (90,30), (60,30), (60,60), (30,60), (30,90), (0,90).
        float x13 = w / 3f, h13 = h / 3f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,         0f));
        pts.add(new PointF(w,          0f));
        pts.add(new PointF(w,          h13));
        pts.add(new PointF(x13 * 2f,   h13));
        pts.add(new PointF(x13 * 2f,   h13 * 2f));
        pts.add(new PointF(x13,        h13 * 2f));
        pts.add(new PointF(x13,        h));
        pts.add(new PointF(0f,         h));
        return pts;
    }

    // =========================================================================
    // ZIGZAG
    // =========================================================================
    public static ArrayList<PointF> zigzagPoints(float w, float h) {
        // Staircase rising to the right in thirds; w = h = 90 gives (0,60), (30,60), (30,30),
        // (60,30), (60,0), (90,0), (90,90), (0,90), filling the bottom-right of the box.
        float x13 = w / 3f, h13 = h / 3f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,         h13 * 2f));
        pts.add(new PointF(x13,        h13 * 2f));
        pts.add(new PointF(x13,        h13));
        pts.add(new PointF(x13 * 2f,   h13));
        pts.add(new PointF(x13 * 2f,   0f));
        pts.add(new PointF(w,          0f));
        pts.add(new PointF(w,          h));
        pts.add(new PointF(0f,         h));
        return pts;
    }

    // =========================================================================
    // STEP TAB
    // =========================================================================
    public static ArrayList<PointF> stepTabPoints(float w, float h) {
        // Tab form with the top edge ending at the midpoint, so the right side slants from (w/2,
        // 0) to (w, h).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,       0f));
        pts.add(new PointF(w / 2f,   0f));
        pts.add(new PointF(w,        h));
        pts.add(new PointF(0f,       h));
        return pts;
    }

    // =========================================================================
    // LEFT TAB
    // =========================================================================
    public static ArrayList<PointF> leftTabPoints(float w, float h) {
        // Full-width top, bottom edge ending at the midpoint, so the right side slants from (w, 0)
        // down to (w/2, h).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,       0f));
        pts.add(new PointF(w,        0f));
        pts.add(new PointF(w / 2f,   h));
        pts.add(new PointF(0f,       h));
        return pts;
    }

    // =========================================================================
    // NOTCH TOP-LEFT
    // =========================================================================
    public static ArrayList<PointF> notchTopLeftPoints(float w, float h) {
        // Same form as cornerCutPoints with a half-width offset: the left side slants from (0, h)
        // to (w/2, 0).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 2f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // NOTCH BOTTOM-LEFT
    // =========================================================================
    public static ArrayList<PointF> notchBottomLeftPoints(float w, float h) {
        // Bottom edge stops at w/2, so close() draws a diagonal from (w/2, h) back to (0, 0) in
        // place of the left wall.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(w,         0f));
        pts.add(new PointF(w,         h));
        pts.add(new PointF(w / 2f,    h));
        return pts;
    }

    // =========================================================================
    // WIDE TAB (3)
    // =========================================================================
    public static ArrayList<PointF> wideTab3Points(float w, float h) {
        // Tab with a third of the width slanted; w = 90 gives (60, 0).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,              0f));
        pts.add(new PointF(w - w / 3f,      0f));
        pts.add(new PointF(w,               h));
        pts.add(new PointF(0f,              h));
        return pts;
    }

    // =========================================================================
    // NARROW TRAPEZOID (2)
    // =========================================================================
    public static ArrayList<PointF> narrowTrapezoid2Points(float w, float h) {
        // Bottom corners moved in by x18 = w/8; w = 80 gives a bottom edge from (70, h) to (10,
        // h).
        float x18 = w / 8f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,       0f));
        pts.add(new PointF(w,        0f));
        pts.add(new PointF(w - x18,  h));
        pts.add(new PointF(x18,      h));
        return pts;
    }

    // =========================================================================
    // CORNER NOTCH
    // =========================================================================
    public static ArrayList<PointF> cornerNotchPoints(float w, float h) {
        // Same form with a third-width offset: the first corner sits at (w/3, 0).
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 3f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // TAB VARIANT
    // =========================================================================
    public static ArrayList<PointF> tabVariantPoints(float w, float h) {
        // Builds exactly the same corners as tabPoints.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,            0f));
        pts.add(new PointF(w - w / 4f,    0f));
        pts.add(new PointF(w,             h));
        pts.add(new PointF(0f,            h));
        return pts;
    }

    // =========================================================================
    // TRAPEZOID (2)
    // =========================================================================
    public static ArrayList<PointF> trapezoid2Points(float w, float h) {
        // Builds exactly the same corners as narrowTrapezoidPoints, with bottom corners in by w/6.
        float x16 = w / 6f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,        0f));
        pts.add(new PointF(w,         0f));
        pts.add(new PointF(w - x16,   h));
        pts.add(new PointF(x16,       h));
        return pts;
    }

    // =========================================================================
    // CORNER NOTCH SMALL
    // =========================================================================
    public static ArrayList<PointF> cornerNotchSmallPoints(float w, float h) {
        // Builds exactly the same corners as topLeftCutPoints.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 4f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // TAB VARIANT (2)
    // =========================================================================
    public static ArrayList<PointF> tabVariant2Points(float w, float h) {
        // Builds exactly the same corners as wideTabPoints.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,            0f));
        pts.add(new PointF(w - w / 5f,    0f));
        pts.add(new PointF(w,             h));
        pts.add(new PointF(0f,            h));
        return pts;
    }

    // =========================================================================
    // TRAPEZOID (3)
    // =========================================================================
    public static ArrayList<PointF> trapezoid3Points(float w, float h) {
        // Bottom corners moved in by a quarter of the width; w = 100 gives a bottom edge from (75,
        // h) to (25, h).
        float x14 = w / 4f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,       0f));
        pts.add(new PointF(w,        0f));
        pts.add(new PointF(w - x14,  h));
        pts.add(new PointF(x14,      h));
        return pts;
    }

    // =========================================================================
    // CORNER NOTCH THIN
    // =========================================================================
    public static ArrayList<PointF> cornerNotchThinPoints(float w, float h) {
        // Same form with a fifth-width offset, the narrowest of the top-left offsets w/2, w/3,
        // w/4, w/5 and w/6.
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w / 5f,  0f));
        pts.add(new PointF(w,       0f));
        pts.add(new PointF(w,       h));
        pts.add(new PointF(0f,      h));
        return pts;
    }

    // =========================================================================
    // OCTAGON
    // =========================================================================
    public static ArrayList<PointF> octagonPoints(float w, float h) {
        // Each corner of the box is cut at three tenths along both sides; w = h = 100 gives
        // (30,0), (70,0), (100,30), (100,70), (70,100), (30,100), (0,70), (0,30).
        float x110 = w / 10f, h110 = h / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(x110 * 3f, 0f));
        pts.add(new PointF(x110 * 7f, 0f));
        pts.add(new PointF(w,         h110 * 3f));
        pts.add(new PointF(w,         h110 * 7f));
        pts.add(new PointF(x110 * 7f, h));
        pts.add(new PointF(x110 * 3f, h));
        pts.add(new PointF(0f,        h110 * 7f));
        pts.add(new PointF(0f,        h110 * 3f));
        return pts;
    }

    // =========================================================================
    // TRAPEZOID SLANT
    // =========================================================================
    public static ArrayList<PointF> trapezoidSlantPoints(float w, float h) {
        // Full-width top, bottom edge from 7w/10 back to 3w/10; w = 100 gives (70, h) and (30, h).
        float x110 = w / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          0f));
        pts.add(new PointF(w,           0f));
        pts.add(new PointF(x110 * 7f,   h));
        pts.add(new PointF(x110 * 3f,   h));
        return pts;
    }

    // =========================================================================
    // BANNER
    // =========================================================================
    public static ArrayList<PointF> bannerPoints(float w, float h) {
        // Left edge spans three tenths to seven tenths of the height and the right edge is full
        // height; h = 100 puts the left edge from y = 30 to y = 70.
        float h110 = h / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,          h110 * 3f));
        pts.add(new PointF(w,           0f));
        pts.add(new PointF(w,           h));
        pts.add(new PointF(0f,          h110 * 7f));
        return pts;
    }

    // =========================================================================
    // TOP CUT
    // =========================================================================
    public static ArrayList<PointF> topCutPoints(float w, float h) {
        // Top edge from 3w/10 to 7w/10 and a full-width bottom; w = 100 gives a top edge from x =
        // 30 to x = 70.
        float x110 = w / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(x110 * 3f,  0f));
        pts.add(new PointF(x110 * 7f,  0f));
        pts.add(new PointF(w,          h));
        pts.add(new PointF(0f,         h));
        return pts;
    }

    // =========================================================================
    // BRACKET LEFT
    // =========================================================================
    public static ArrayList<PointF> bracketLeftPoints(float w, float h) {
        // Left edge full height and right edge from 3h/10 to 7h/10, the tenths-based counterpart
        // of bracketRightPoints; h = 100 gives the right edge from y = 30 to y = 70.
        float h110 = h / 10f;
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0f,  0f));
        pts.add(new PointF(w,   h110 * 3f));
        pts.add(new PointF(w,   h110 * 7f));
        pts.add(new PointF(0f,  h));
        return pts;
    }
}
