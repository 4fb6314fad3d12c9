/*
 * Turns a chosen shape kind into the clipping geometry of a collage view and the border style of
 * its overlay. The one static method reads the collage's width and height from its layout params
 * and clears any inner path. It then switches on the shape's color field. Three cases build paired
 * outer and inner curved paths with padding. Most others build a list of corner points, turn it
 * into the bound path and often pick a BorderStyle, and the rest do nothing or reset both views.
 * After the switch the point list, or null, is also handed to the collage view; no state is kept
 * between calls.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.ViewGroup;

import com.rendazo.photocollage.collage.collage.widget.BorderView;
import com.rendazo.photocollage.collage.collage.widget.CollageLayoutView;

import java.util.ArrayList;

/**
 * Has no fields, so every effect of a call lands on the two views passed in; callers invoke the
 * method statically whenever the shape or the view size changes.
 */
public final class CollageLayoutHelper {

    // Builds the outline of the collage and its border for the selected shape type.
    public static void applyShape(CollageLayoutView collageLayoutView,
                                  BorderView borderView, ShapeParams shape, int collageInterval, int collageCornerRadius) {
        // Stays null in the three curved cases, in the empty cases and in the default, so for
        // those the final setPointPathList call stores null instead of a corner list.
        ArrayList<PointF> pointPathList = null;
        // The size comes from the layout params, not from a measured size, so both dimensions must
        // already be exact pixel values; the MATCH_PARENT (-1) or WRAP_CONTENT (-2) constants
        // would flow into every coordinate below as negative numbers.
        ViewGroup.LayoutParams layoutParams = collageLayoutView.getLayoutParams();
        float collageWidth = layoutParams.width;
        float collageHeight = layoutParams.height;
        // Twice the interval is the amount taken off the width and height of each inner path
        // below, and it is also the value handed to setPadding. Example: collageInterval 5 gives
        // sprintWidth 10, so a 600 by 400 collage gets a 590 by 390 inner path.
        float sprintWidth = collageInterval * 2.0F;
        // Only the three frame cases give an inner path. A cell reused from the previous pattern
        // would otherwise keep its old one, and BorderView's NONE ring would cut the band from it.
        collageLayoutView.setCornerPath(null);
        // Dispatch is on the shape's color field as it stands. A value that matches no label falls
        // to default, which clears the paths on both views, while the labelled empty cases further
        // down leave every earlier path and border type in place.
        switch (shape.color) {
            case ShapeKind.b:
                // Padding is set only in this case and the next two. The corner-list cases never
                // call setPadding, so the value stored by an earlier call stays in effect when the
                // shape changes to one of them.
                collageLayoutView.setPadding(sprintWidth);
                // Outer and inner outlines come from the same helper with the same corner radius
                // and clockwise direction; only their sizes differ, by sprintWidth on each axis.
                // Example: 600 by 400 with interval 5 gives a 600 by 400 outer and a 590 by 390
                // inner rounded rectangle.
                collageLayoutView.setBoundPath(ShapePaths.roundRectPath(
                        collageWidth, collageHeight, collageCornerRadius, Path.Direction.CW));
                collageLayoutView.setCornerPath(ShapePaths.roundRectPath(
                        collageWidth - sprintWidth, collageHeight - sprintWidth, collageCornerRadius, Path.Direction.CW));
                // The shape's isEnabled flag goes through to the border view unchanged here and in
                // every other case that sets a type, so the border type and that flag are always
                // updated by the same call.
                borderView.setTypeBorder(BorderStyle.NONE,shape.isEnabled());
                break;
            // Follows the same three steps as the case above, but the heart helper takes only a
            // size, so the corner radius argument plays no part in this case.
            case ShapeKind.c:
                collageLayoutView.setPadding(sprintWidth);
                collageLayoutView.setBoundPath(ShapePaths.heartPath(collageWidth, collageHeight));
                collageLayoutView.setCornerPath( ShapePaths.heartPath(
                        collageWidth - sprintWidth, collageHeight - sprintWidth));
                borderView.setTypeBorder(BorderStyle.NONE,shape.isEnabled());
                break;
            case ShapeKind.d:
                collageLayoutView.setPadding(sprintWidth);
                // Both circle paths are sized from the full and the reduced rectangle
                // respectively; with unequal sides, the shape that comes out depends on how
                // circlePath fits itself to a width and height that differ.
                collageLayoutView.setBoundPath(ShapePaths.circlePath(collageWidth, collageHeight, Path.Direction.CW));
                collageLayoutView.setCornerPath(ShapePaths.circlePath(
                        collageWidth - sprintWidth, collageHeight - sprintWidth, Path.Direction.CW));
                borderView.setTypeBorder(BorderStyle.NONE,shape.isEnabled());
                break;
            case ShapeKind.e:// HEXAGON
                // No padding or inner path is set. The helper's list is turned into the bound path
                // and is the same list instance later passed to setPointPathList. The case
                // labelled N builds this same list but pairs it with PATH_320 instead of HEXAGON2.
                pointPathList = ShapePaths.hexagonPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.HEXAGON2,shape.isEnabled());
                break;
            case ShapeKind.f:// ZIGZAG
                // The width is split into six columns and the height into quarters. Example: 600
                // by 400 gives subZigZagWidth 100 and maxZigZagHeight 100.
                float subZigZagWidth = collageWidth / 6f;
                float maxZigZagHeight = collageHeight / 4f;
                // minZigZagHeight is half the height, the level the notch tips reach, while
                // maxZigZagHeight * 4 in the points below is the full height. With a 400 height
                // these are 200 and 400.
                float minZigZagHeight = maxZigZagHeight * 2;
                pointPathList = new ArrayList<>();
                // The points run down the left edge and then along a sawtooth bottom edge, so
                // three triangles pointing up to half height are cut out of the bottom. For 600 by
                // 400: (0,0), (0,400), (100,200), (200,400), (300,200), (400,400), (500,200),
                // (600,400), (600,0).
                pointPathList.add(new PointF(0f, 0f));
                pointPathList.add(new PointF(0, maxZigZagHeight * 4));
                pointPathList.add(new PointF(subZigZagWidth, minZigZagHeight));
                pointPathList.add(new PointF(subZigZagWidth * 2, maxZigZagHeight * 4));
                pointPathList.add(new PointF(subZigZagWidth * 3, minZigZagHeight));
                pointPathList.add(new PointF(subZigZagWidth * 4, maxZigZagHeight * 4));
                pointPathList.add(new PointF(subZigZagWidth * 5, minZigZagHeight));
                pointPathList.add(new PointF(subZigZagWidth * 6, maxZigZagHeight * 4));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                // This is the only zigzag variant in the group of four that sets a border type;
                // the next case and the two vertical ones lower down leave it as an earlier call
                // set it, apart from the PATH_210 case.
                borderView.setTypeBorder(BorderStyle.PATH_200,shape.isEnabled());
                break;
            case ShapeKind.g:
                // The same six-column split, but only minZigZagHeight2, half the height, is used
                // in the points; maxZigZagHeight2 serves only to derive it.
                float subZigZagWidth2 = collageWidth / 6f;
                float maxZigZagHeight2 = collageHeight / 4f;
                float minZigZagHeight2 = maxZigZagHeight2 * 2;
                pointPathList = new ArrayList<>();
                // The top edge alternates between half height and zero, so three peaks rise from a
                // solid lower half. For 600 by 400: (0,400), (0,200), (100,0), (200,200), (300,0),
                // (400,200), (500,0), (600,200), (600,400).
                pointPathList.add(new PointF(0f, collageHeight));
                pointPathList.add(new PointF(0, minZigZagHeight2));
                pointPathList.add(new PointF(subZigZagWidth2, 0f));
                pointPathList.add(new PointF(subZigZagWidth2 * 2, minZigZagHeight2));
                pointPathList.add(new PointF(subZigZagWidth2 * 3, 0f));
                pointPathList.add(new PointF(subZigZagWidth2 * 4, minZigZagHeight2));
                pointPathList.add(new PointF(subZigZagWidth2 * 5, 0f));
                pointPathList.add(new PointF(subZigZagWidth2 * 6, minZigZagHeight2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                // Only the bound path changes here; the border view keeps whatever type an earlier
                // call gave it.
                break;
            case ShapeKind.h:
                // The right side runs from the top only down to half height, so the lower-right
                // triangle is cut away. For 400 by 300: (0,0), (0,300), (400,150), (400,0).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_202,shape.isEnabled());
                break;
            case ShapeKind.i:
                // The left side starts at half height and the top edge rises to the top-right
                // corner, removing the upper-left triangle. For 400 by 300: (0,300), (0,150),
                // (400,0), (400,300).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.j:
                // The left side runs only to half height while the right side is full, so the
                // lower-left triangle is cut away. The case labelled u lists the same four corners
                // in the opposite order and sets no border.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_204,shape.isEnabled());
                break;
            case ShapeKind.k:
                // The right side is kept only from half height down, removing the upper-right
                // triangle. The case labelled x uses the same four corners in a different order.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.l:
                // The top edge stops at half width and a slant runs from there to the bottom-right
                // corner, cutting off the upper-right triangle. The case labelled A has the same
                // corners and sets no border.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_206,shape.isEnabled());
                break;
            case ShapeKind.m:
                // Starts at the middle of the bottom edge; the slant from there to the top-left
                // corner removes the lower-left triangle. For 400 by 300 the first point is
                // (200,300).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.n:
                // The bottom edge ends at half width and a slant goes up to the top-right corner,
                // so the lower-right triangle is cut away. The case labelled z shares these
                // corners but sets PATH_306.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_208,shape.isEnabled());
                break;
            case ShapeKind.o:
                // The top edge begins at half width and a slant runs down to the bottom-left
                // corner, removing the upper-left triangle.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.p:
                // The height is split into sixths and the tooth depth is half the width. Example:
                // 400 by 600 gives subZigZagHeight 100 and minZigZagWidth 200.
                float subZigZagHeight = collageHeight / 6f;
                float maxZigZagWidth = collageWidth / 4f;
                float minZigZagWidth = maxZigZagWidth * 2;
                pointPathList = new ArrayList<>();
                // The right edge zigzags between the full width and half width, three teeth
                // pointing left, then the outline closes along the bottom and left edges. For 400
                // by 600: (400,0), (200,100), (400,200), (200,300), (400,400), (200,500),
                // (400,600), (0,600), (0,0).
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(minZigZagWidth, subZigZagHeight));
                pointPathList.add(new PointF(collageWidth, subZigZagHeight * 2));
                pointPathList.add(new PointF(minZigZagWidth, subZigZagHeight * 3));
                pointPathList.add(new PointF(collageWidth, subZigZagHeight * 4));
                pointPathList.add(new PointF(minZigZagWidth, subZigZagHeight * 5));
                pointPathList.add(new PointF(collageWidth, subZigZagHeight * 6));
                pointPathList.add(new PointF(0f, collageHeight));
                pointPathList.add(new PointF(0f, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_210,shape.isEnabled());
                break;
            case ShapeKind.q:
                float subZigZagHeight1 = collageHeight / 6f;
                float maxZigZagWidth1 = collageWidth / 4f;
                float minZigZagWidth1 = maxZigZagWidth1 * 2;
                pointPathList = new ArrayList<>();
                // A mirror of the case above on the left edge: x alternates between half width and
                // zero down six steps, then the outline goes to the bottom-right and top-right
                // corners. For 400 by 600 the zigzag points are (200,0), (0,100), (200,200),
                // (0,300), (200,400), (0,500), (200,600).
                pointPathList.add(new PointF(minZigZagWidth1, 0f));
                pointPathList.add(new PointF(0f, subZigZagHeight1));
                pointPathList.add(new PointF(minZigZagWidth1, subZigZagHeight1 * 2));
                pointPathList.add(new PointF(0f, subZigZagHeight1 * 3));
                pointPathList.add(new PointF(minZigZagWidth1, subZigZagHeight1 * 4));
                pointPathList.add(new PointF(0f, subZigZagHeight1 * 5));
                pointPathList.add(new PointF(minZigZagWidth1, subZigZagHeight1 * 6));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.r:
                // This helper is shared with the cases labelled J and bB, which pass PATH_316 and
                // PATH_800, so a change inside wedgeTopLeftPoints alters all three outlines while
                // their borders still differ.
                pointPathList = ShapePaths.wedgeTopLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_212,shape.isEnabled());
                break;
            case ShapeKind.s:
                // Shared with the case labelled K, which pairs the same list with PATH_317.
                pointPathList = ShapePaths.wedgeTopRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_213,shape.isEnabled());
                break;

            case ShapeKind.t:
                // The same four corners as the case labelled h, listed the other way round, so it
                // cuts away the same lower-right triangle but chooses PATH_300 instead of
                // PATH_202.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_300,shape.isEnabled());
                break;
            case ShapeKind.u:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0f, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.v:
                // The case labelled ah builds this same list and also sets PATH_404; here the
                // border type is left unchanged.
                pointPathList = ShapePaths.triangleUpPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.w:
                // The case labelled W uses the same helper and sets PATH_329 instead of PATH_303.
                pointPathList = ShapePaths.triangleDownPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_303,shape.isEnabled());
                break;

            case ShapeKind.x:
                // Same corners as the case labelled k: the right side holds only its lower half,
                // with no border set.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.y:
                // Same corners as the case labelled i, in a different order, and with no border
                // type chosen.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.z:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_306,shape.isEnabled());
                break;
            case ShapeKind.A:
                // Same corners as the case labelled l, which also sets PATH_206.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.B:
                // The case labelled bo reuses arrowLeftPoints and adds PATH_611; the cases
                // labelled C and X share arrowRightPoints with PATH_309 and PATH_330.
                pointPathList = ShapePaths.arrowLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.C:
                pointPathList = ShapePaths.arrowRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_309,shape.isEnabled());
                break;

            case ShapeKind.D:
                // The slant runs from the top-left corner to the middle of the bottom edge, so the
                // lower-left triangle is removed; the corners match those of the case labelled m.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.E:
                // Matches the corners of the case labelled o: the slant runs from the bottom-left
                // corner to the middle of the top edge.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;

            case ShapeKind.F:
                // The expressions are evaluated left to right, so collageWidth * 1f / 4 * 3 is
                // three quarters of the width. Example: 400 by 300 gives (0,100), (300,0),
                // (400,300), (0,300).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 3));
                pointPathList.add(new PointF(collageWidth * 1f / 4 * 3, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_312,shape.isEnabled());
                break;
            case ShapeKind.G:
                pointPathList = new ArrayList<>();
                // The left side starts a quarter of the way down and the bottom edge starts a
                // third of the way across. Example: 300 by 400 gives (0,100), (300,0), (300,400),
                // (100,400).
                pointPathList.add(new PointF(0, collageHeight * 1f / 4));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 3, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.H:
                // Shared with the case labelled bC, which sets PATH_801 instead of PATH_314.
                pointPathList = ShapePaths.wedgeBottomRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_314,shape.isEnabled());
                break;
            case ShapeKind.I:
                // A triangle keeping the lower-left half below the diagonal. The case labelled T
                // lists exactly the same points in the same order but leaves the border type
                // unchanged.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_315,shape.isEnabled());
                break;
            case ShapeKind.J:
                pointPathList = ShapePaths.wedgeTopLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_316,shape.isEnabled());
                break;
            case ShapeKind.K:
                pointPathList = ShapePaths.wedgeTopRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_317,shape.isEnabled());
                break;
            case ShapeKind.L:
                // rectanglePoints is reused by the cases labelled M, aq, aN, bj and bJ; each pairs
                // the same outline with its own border style, and the one labelled aq sets none.
                pointPathList = ShapePaths.rectanglePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_318,shape.isEnabled());
                break;
            case ShapeKind.M:
                pointPathList = ShapePaths.rectanglePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_319,shape.isEnabled());
                break;
            case ShapeKind.N:
                pointPathList = ShapePaths.hexagonPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_320,shape.isEnabled());
                break;
            case ShapeKind.O:
                // The upper-left half above the anti-diagonal. The cases labelled Q and R below
                // keep the lower-right and upper-right halves.
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_321,shape.isEnabled());
                break;

            case ShapeKind.P:
                // A parallelogram whose vertical sides are each half the height and whose long
                // edges slope upward to the right. For 400 by 300: (0,150), (400,0), (400,150),
                // (0,300).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.Q:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.R:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_324,shape.isEnabled());
                break;
            case ShapeKind.S:
                // A parallelogram sloping downward to the right, the mirror of the case labelled
                // P. For 400 by 300: (0,0), (400,150), (400,300), (0,150).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.T:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;

            case ShapeKind.U:
                // Horizontal sides are half the width and slope so the top sits to the right of
                // the bottom. For 400 by 300: (200,0), (400,0), (200,300), (0,300).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_327,shape.isEnabled());
                break;
            case ShapeKind.V:
                // The mirror of the case above: top at the left, bottom at the right. For 400 by
                // 300: (0,0), (200,0), (400,300), (200,300).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_328,shape.isEnabled());
                break;
            case ShapeKind.W:
                pointPathList = ShapePaths.triangleDownPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_329,shape.isEnabled());
                break;
            case ShapeKind.X:
                pointPathList = ShapePaths.arrowRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_330,shape.isEnabled());
                break;
            case ShapeKind.Y:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                // The top edge ends at two thirds of the width and the right side ends at four
                // fifths of the height. Example: 300 by 500 gives (0,0), (200,0), (300,400),
                // (0,500).
                pointPathList.add(new PointF(collageWidth * 1f / 3 * 2, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 5 * 4));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_331,shape.isEnabled());
                break;

            case ShapeKind.Z:
                // The height is cut into fifths. Example: 500 high gives subSectorHeight 100, so
                // the right side ends at 500 - 50 = 450 and the last point sits at (W/3, 400).
                float subSectorHeight = collageHeight / 5f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight - subSectorHeight / 2));
                pointPathList.add(new PointF(collageWidth * 1f / 3, subSectorHeight * 4));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aa:
                // The height is cut into quarters and the peak sits at three fifths of the width.
                // Example: 500 by 400 gives (0,200), (300,0), (500,100), (500,400), (0,400), five
                // corners in all.
                float subSectorHeight1 = collageHeight / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, subSectorHeight1 * 2));
                pointPathList.add(new PointF(collageWidth * 1f / 5 * 3, 0f));
                pointPathList.add(new PointF(collageWidth, subSectorHeight1));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.ab:
                // The left side is full height while the right side runs only from a quarter to
                // three quarters. Example: 400 high gives right corners at y 100 and 300.
                float subSectorHeight2 = collageHeight / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, subSectorHeight2));
                pointPathList.add(new PointF(collageWidth, subSectorHeight2 * 3));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_334,shape.isEnabled());
                break;

            case ShapeKind.ac:
                // The bottom edge spans only the middle half of the width. Example: 400 wide gives
                // a bottom from x 100 to x 300.
                float subRightDiagonalWidth = collageWidth / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(subRightDiagonalWidth * 3, collageHeight));
                pointPathList.add(new PointF(subRightDiagonalWidth, collageHeight));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_335,shape.isEnabled());
                break;

            case ShapeKind.ad:
                // Despite its name, subKiteWidth is a fifth of the height. Example: 400 by 500
                // gives (0,0), (400,0), (300,200), (400,400), (200,500), (0,400), a six-corner
                // outline with a notch into the right side.
                float subKiteStartWidth = collageWidth / 4f;
                float subKiteWidth = collageHeight / 5f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(subKiteStartWidth * 3, subKiteWidth * 2));
                pointPathList.add(new PointF(collageWidth, subKiteWidth * 4));
                pointPathList.add(new PointF(subKiteStartWidth * 2, collageHeight));
                pointPathList.add(new PointF(0, subKiteWidth * 4));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_400,shape.isEnabled());
                break;

            case ShapeKind.ae:
                // Width in fifths, height in quarters. Example: 500 by 400 gives (100,0), (500,0),
                // (500,400), (300,300), (100,400), (0,200), so the bottom edge dips in to
                // (300,300) and the left side comes to a point at half height.
                float subParaStartWidth = collageWidth / 5f;
                float subParaStartHeight = collageHeight / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(subParaStartWidth, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(subParaStartWidth * 3, subParaStartHeight * 3));
                pointPathList.add(new PointF(subParaStartWidth, collageHeight));
                pointPathList.add(new PointF(0, subParaStartHeight * 2));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;

            case ShapeKind.af:
                pointPathList = ShapePaths.housePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.ag:
                pointPathList = ShapePaths.flagPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.ah:
                pointPathList = ShapePaths.triangleUpPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_404,shape.isEnabled());
                break;
            case ShapeKind.ai:
                // The bottom edge ends at three quarters of the width and the left side ends at
                // two thirds of the height. Example: 400 by 300 gives (300,300) and (0,200).
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 4 * 3, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 3 * 2));
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_405,shape.isEnabled());
                break;
            case ShapeKind.aj:
                pointPathList = ShapePaths.slantedPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.ak:
                pointPathList = ShapePaths.bevelPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.al:
                pointPathList = ShapePaths.shardPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.am:
                pointPathList = ShapePaths.notchCornerPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.an:
                pointPathList = ShapePaths.cutCornerPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.ao:
                pointPathList = ShapePaths.wedgePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_411,shape.isEnabled());
                break;
            case ShapeKind.ap:
                pointPathList = ShapePaths.shelfPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aq:
                // The same rectangle list as several other cases, but with no border type chosen
                // here.
                pointPathList = ShapePaths.rectanglePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.ar:
                pointPathList = ShapePaths.pointRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_414,shape.isEnabled());
                break;
            case ShapeKind.as:
                pointPathList = ShapePaths.pointLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;

            // This case and the one after it change nothing, so pointPathList stays null and only
            // the final setPointPathList call affects the views.
            case ShapeKind.at:
                break;
            case ShapeKind.au:
                break;

            case ShapeKind.aJ:
                // From here on most cases take their corner list straight from a ShapePaths
                // helper; the list instance that builds the bound path is the one later stored
                // with setPointPathList.
                pointPathList = ShapePaths.trapezoidPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_500,shape.isEnabled());
                break;
            case ShapeKind.aK:
                pointPathList = ShapePaths.ribbonPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aL:
                pointPathList = ShapePaths.trapezoidUpPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aM:
                pointPathList = ShapePaths.bracketRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aN:
                pointPathList = ShapePaths.rectanglePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_504,shape.isEnabled());
                break;
            case ShapeKind.aO:
                pointPathList = ShapePaths.skewedBarPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_505,shape.isEnabled());
                break;
            case ShapeKind.aP:
                pointPathList = ShapePaths.cornerCutPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aQ:
                pointPathList = ShapePaths.topLeftCutPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aR:
                pointPathList = ShapePaths.narrowTrapezoidPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aS:
                pointPathList = ShapePaths.tabPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aT:
                // The case labelled aY uses the same diamond list and sets PATH_515 instead of
                // PATH_510.
                pointPathList = ShapePaths.diamondPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_510,shape.isEnabled());
                break;
            case ShapeKind.aU:
                pointPathList = ShapePaths.flagShapePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_511,shape.isEnabled());
                break;
            case ShapeKind.aV:
                pointPathList = ShapePaths.cornerSlashPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aW:
                pointPathList = ShapePaths.beakPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aX:
                pointPathList =ShapePaths.tailPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.aY:
                pointPathList = ShapePaths.diamondPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_515, shape.isEnabled());
                break;
            case ShapeKind.aZ:
                pointPathList = ShapePaths.wideTabPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_516,shape.isEnabled());
                break;
            case ShapeKind.ba:
                pointPathList = ShapePaths.slantStripPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bb:
                pointPathList = ShapePaths.slantStripLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bc:
                pointPathList = ShapePaths.slightTabPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bd:
                pointPathList = ShapePaths.slantedArrowPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_600, shape.isEnabled());
                break;
            case ShapeKind.be:
                pointPathList = ShapePaths.kitePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bf:
                pointPathList = ShapePaths.spikePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bg:
                pointPathList = ShapePaths.beakLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bh:
                pointPathList = ShapePaths.stairPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_604,shape.isEnabled());
                break;
            case ShapeKind.bi:
                pointPathList = ShapePaths.zigzagPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bj:
                pointPathList = ShapePaths.rectanglePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_606, shape.isEnabled());
                break;
            case ShapeKind.bk:
                pointPathList = ShapePaths.stepTabPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_607, shape.isEnabled());
                break;
            case ShapeKind.bl:
                pointPathList = ShapePaths.leftTabPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bm:
                pointPathList = ShapePaths.notchTopLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bn:
                pointPathList = ShapePaths.notchBottomLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bo:
                // Uses the same helper as the case labelled B, which sets no border; here PATH_611
                // is chosen.
                pointPathList = ShapePaths.arrowLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_611,shape.isEnabled());
                break;
            case ShapeKind.bB:
                // The third user of wedgeTopLeftPoints, after the cases labelled r and J.
                pointPathList = ShapePaths.wedgeTopLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_800,shape.isEnabled());
                break;
            case ShapeKind.bC:
                pointPathList = ShapePaths.wedgeBottomRightPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_801,shape.isEnabled());
                break;
            case ShapeKind.bJ:
                pointPathList = ShapePaths.rectanglePoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_900,shape.isEnabled());
                break;
            case ShapeKind.bK:
                pointPathList = ShapePaths.wideTab3Points(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_901,shape.isEnabled());
                break;
            case ShapeKind.bL:
                pointPathList = ShapePaths.narrowTrapezoid2Points(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bM:
                pointPathList = ShapePaths.cornerNotchPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bN:
                pointPathList = ShapePaths.tabVariantPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bO:
                pointPathList = ShapePaths.trapezoid2Points(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bP:
                pointPathList = ShapePaths.cornerNotchSmallPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bQ:
                pointPathList = ShapePaths.tabVariant2Points(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bR:
                pointPathList = ShapePaths.trapezoid3Points(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bS:
                pointPathList = ShapePaths.cornerNotchThinPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bT:
                // The only octagon case, and one of the few in this last group to set a border
                // type.
                pointPathList = ShapePaths.octagonPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                borderView.setTypeBorder(BorderStyle.PATH_910,shape.isEnabled());
                break;
            case ShapeKind.bU:
                pointPathList = ShapePaths.trapezoidSlantPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bV:
                pointPathList = ShapePaths.bannerPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bW:
                pointPathList = ShapePaths.topCutPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            case ShapeKind.bX:
                pointPathList = ShapePaths.bracketLeftPoints(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(ShapePaths.pathFromPoints(pointPathList));
                break;
            // This and the next four labels are empty, so as with the two earlier empty ones,
            // paths, padding and border type from earlier calls stay in place and the point list
            // becomes null.
            case ShapeKind.bY:
                break;
            case ShapeKind.bZ:
                break;
            case ShapeKind.ca:
                break;
            case ShapeKind.cb:
                break;
            case ShapeKind.cc:
                break;
            default:
                // Unlike the empty cases, an unmatched value actively clears the bound paths on
                // both views, and the single-argument setTypeBorder overload is used because no
                // shape flag is passed.
                collageLayoutView.setBoundPath(null);
                borderView.setBoundPath(null);
                borderView.setTypeBorder(BorderStyle.NONE);
                break;
        }
        // Runs after every branch, so the view always ends up with the list built above or with
        // null. For the curved cases that null accompanies the bound and corner paths set in their
        // branches.
        collageLayoutView.setPointPathList(pointPathList);
    }
}
