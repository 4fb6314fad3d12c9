package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.ViewGroup;

import com.rendazo.photocollage.collage.collage.widget.BorderView;
import com.rendazo.photocollage.collage.collage.widget.CollageLayoutView;

import java.util.ArrayList;

/**
 * Stateless helper. applyShape turns a shape key into outline vertices scaled to the collage
 * view's current layout size and picks the matching border type, so one key keeps the same
 * proportions at any size.
 */
public final class CollageLayoutHelper {

    // Builds the outline of the collage and its border for the selected shape type.
    public static void applyShape(CollageLayoutView collageLayoutView,
                                  BorderView borderView, agj shape, int collageInterval, int collageCornerRadius) {
        // Stays null for the three frame cases, the empty cases and default. Whatever it holds
        // after the switch is passed to setPointPathList, null included.
        ArrayList<PointF> pointPathList = null;
        // The view must already have layout params with exact pixel sizes. getLayoutParams()
        // returns null before params are set, and MATCH_PARENT or WRAP_CONTENT would arrive as -1
        // or -2 and give negative coordinates.
        ViewGroup.LayoutParams layoutParams = collageLayoutView.getLayoutParams();
        // Converting to float before any division keeps every fraction exact. With a width of 601
        // the half mark is 300.5, not 300.
        float collageWidth = layoutParams.width;
        float collageHeight = layoutParams.height;
        // The inner path loses the interval on both sides, so it is doubled. Interval 8 on a 600
        // by 400 view gives 16 and an inner path of 584 by 384. An interval of 0 makes the inner
        // and outer paths the same size.
        float sprintWidth = collageInterval * 2.0F;
        // The switch uses the shape's color field as its key, so every case label must be a
        // compile-time constant. Only the first three cases set padding, and cases that never call
        // setTypeBorder keep the border view's previous type. Moving from a frame shape to a
        // polygon therefore keeps the earlier padding.
        switch (shape.color) {
            // The full-size outer path and the inset inner path use the same corner radius, both
            // wound clockwise. The radius is not reduced for the smaller path.
            case agr.b:
                collageLayoutView.setPadding(sprintWidth);
                collageLayoutView.setBoundPath(agp.a(
                        collageWidth, collageHeight, collageCornerRadius, Path.Direction.CW));
                collageLayoutView.setCornerPath(agp.a(
                        collageWidth - sprintWidth, collageHeight - sprintWidth, collageCornerRadius, Path.Direction.CW));
                // Frame shapes use no separate border outline; only the enabled flag is passed on.
                borderView.setTypeBorder(agq.NONE,shape.isEnabled());
                break;
            // Same outer and inner pairing as above, built without a radius or a direction.
            case agr.c:
                collageLayoutView.setPadding(sprintWidth);
                collageLayoutView.setBoundPath(agp.a(collageWidth, collageHeight));
                collageLayoutView.setCornerPath( agp.a(
                        collageWidth - sprintWidth, collageHeight - sprintWidth));
                borderView.setTypeBorder(agq.NONE,shape.isEnabled());
                break;
            // Same pairing again, with a direction but no radius.
            case agr.d:
                collageLayoutView.setPadding(sprintWidth);
                collageLayoutView.setBoundPath(agp.a(collageWidth, collageHeight, Path.Direction.CW));
                collageLayoutView.setCornerPath(agp.a(
                        collageWidth - sprintWidth, collageHeight - sprintWidth, Path.Direction.CW));
                borderView.setTypeBorder(agq.NONE,shape.isEnabled());
                break;
            // Shares agp.b with the N case, which differs only in its border type.
            case agr.e:// HEXAGON
                // Polygon cases from here on set no padding and no inner path. The outline is the
                // vertex list alone.
                pointPathList = agp.b(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.HEXAGON2,shape.isEnabled());
                break;
            // The outline runs down the left edge, then makes three teeth along the bottom between
            // full height and half height, then goes up the right edge. For 600 by 400 the x steps
            // are 100 and the teeth alternate between y 400 and y 200.
            case agr.f:// ZIGZAG
                float subZigZagWidth = collageWidth / 6f;
                float maxZigZagHeight = collageHeight / 4f;
                // This value is half the height. maxZigZagHeight * 4 below equals the full height.
                float minZigZagHeight = maxZigZagHeight * 2;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0f, 0f));
                pointPathList.add(new PointF(0, maxZigZagHeight * 4));
                pointPathList.add(new PointF(subZigZagWidth, minZigZagHeight));
                pointPathList.add(new PointF(subZigZagWidth * 2, maxZigZagHeight * 4));
                pointPathList.add(new PointF(subZigZagWidth * 3, minZigZagHeight));
                pointPathList.add(new PointF(subZigZagWidth * 4, maxZigZagHeight * 4));
                pointPathList.add(new PointF(subZigZagWidth * 5, minZigZagHeight));
                // subZigZagWidth * 6 equals collageWidth, so this vertex and the next lie on the
                // right edge.
                pointPathList.add(new PointF(subZigZagWidth * 6, maxZigZagHeight * 4));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_200,shape.isEnabled());
                break;
            // Mirror of the previous case: the teeth run along the top edge between y 0 and half
            // height, and the bottom edge stays straight. No border type is set here.
            case agr.g:
                float subZigZagWidth2 = collageWidth / 6f;
                float maxZigZagHeight2 = collageHeight / 4f;
                float minZigZagHeight2 = maxZigZagHeight2 * 2;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0f, collageHeight));
                pointPathList.add(new PointF(0, minZigZagHeight2));
                pointPathList.add(new PointF(subZigZagWidth2, 0f));
                pointPathList.add(new PointF(subZigZagWidth2 * 2, minZigZagHeight2));
                pointPathList.add(new PointF(subZigZagWidth2 * 3, 0f));
                pointPathList.add(new PointF(subZigZagWidth2 * 4, minZigZagHeight2));
                pointPathList.add(new PointF(subZigZagWidth2 * 5, 0f));
                pointPathList.add(new PointF(subZigZagWidth2 * 6, minZigZagHeight2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // The four-vertex cases from here to o each move one corner to a midpoint. For 600 by
            // 400 this gives (0,0), (0,400), (600,200), (600,0), so the right edge stops halfway
            // down.
            case agr.h:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_202,shape.isEnabled());
                break;
            // For 600 by 400: (0,400), (0,200), (600,0), (600,400). The top edge rises from the
            // left midpoint.
            case agr.i:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // For 600 by 400: (0,0), (0,200), (600,400), (600,0).
            case agr.j:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_204,shape.isEnabled());
                break;
            // For 600 by 400: (0,400), (0,0), (600,200), (600,400).
            case agr.k:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // For 600 by 400: (0,0), (0,400), (600,400), (300,0). The top edge is half the width.
            case agr.l:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_206,shape.isEnabled());
                break;
            // For 600 by 400: (300,400), (0,0), (600,0), (600,400).
            case agr.m:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // For 600 by 400: (0,0), (0,400), (300,400), (600,0).
            case agr.n:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_208,shape.isEnabled());
                break;
            // For 600 by 400: (300,0), (600,0), (600,400), (0,400).
            case agr.o:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // Vertical counterpart of the zigzag. The right edge alternates between full width and
            // half width in six equal steps of height, and the left edge stays straight. For 400
            // by 600 the y steps are 100 and the notches reach x 200. Only minZigZagWidth, half
            // the width, reaches the vertices.
            case agr.p:
                float subZigZagHeight = collageHeight / 6f;
                float maxZigZagWidth = collageWidth / 4f;
                float minZigZagWidth = maxZigZagWidth * 2;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(minZigZagWidth, subZigZagHeight));
                pointPathList.add(new PointF(collageWidth, subZigZagHeight * 2));
                pointPathList.add(new PointF(minZigZagWidth, subZigZagHeight * 3));
                pointPathList.add(new PointF(collageWidth, subZigZagHeight * 4));
                pointPathList.add(new PointF(minZigZagWidth, subZigZagHeight * 5));
                pointPathList.add(new PointF(collageWidth, subZigZagHeight * 6));
                pointPathList.add(new PointF(0f, collageHeight));
                pointPathList.add(new PointF(0f, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_210,shape.isEnabled());
                break;
            // Mirror of the previous case: the left edge zigzags between x 0 and half width, and
            // the right edge is straight.
            case agr.q:
                float subZigZagHeight1 = collageHeight / 6f;
                float maxZigZagWidth1 = collageWidth / 4f;
                float minZigZagWidth1 = maxZigZagWidth1 * 2;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(minZigZagWidth1, 0f));
                pointPathList.add(new PointF(0f, subZigZagHeight1));
                pointPathList.add(new PointF(minZigZagWidth1, subZigZagHeight1 * 2));
                pointPathList.add(new PointF(0f, subZigZagHeight1 * 3));
                pointPathList.add(new PointF(minZigZagWidth1, subZigZagHeight1 * 4));
                pointPathList.add(new PointF(0f, subZigZagHeight1 * 5));
                pointPathList.add(new PointF(minZigZagWidth1, subZigZagHeight1 * 6));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // agp.h also feeds the J and bB cases. Changing it changes all three outlines, which
            // differ only in border type.
            case agr.r:
                pointPathList = agp.h(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_212,shape.isEnabled());
                break;
            // agp.i is shared with the K case.
            case agr.s:
                pointPathList = agp.i(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_213,shape.isEnabled());
                break;

            // For 600 by 400: (0,0), (600,0), (600,200), (0,400).
            case agr.t:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_300,shape.isEnabled());
                break;
            // For 600 by 400: (0,0), (600,0), (600,400), (0,200).
            case agr.u:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0f, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.v:
                pointPathList = agp.c(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // agp.d also feeds the W case, which uses a different border type.
            case agr.w:
                pointPathList = agp.d(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_303,shape.isEnabled());
                break;

            // For 600 by 400: (0,0), (600,200), (600,400), (0,400).
            case agr.x:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // For 600 by 400: (0,200), (600,0), (600,400), (0,400).
            case agr.y:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // For 600 by 400: (0,0), (600,0), (300,400), (0,400).
            case agr.z:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_306,shape.isEnabled());
                break;
            // For 600 by 400: (0,0), (300,0), (600,400), (0,400).
            case agr.A:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.B:
                pointPathList = agp.e(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // agp.f is shared with the X case.
            case agr.C:
                pointPathList = agp.f(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_309,shape.isEnabled());
                break;

            // For 600 by 400: (0,0), (300,400), (600,400), (600,0).
            case agr.D:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // For 600 by 400: (0,400), (300,0), (600,0), (600,400).
            case agr.E:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;

            // For 400 by 300: (0,100), (300,0), (400,300), (0,300).
            case agr.F:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 3));
                pointPathList.add(new PointF(collageWidth * 1f / 4 * 3, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_312,shape.isEnabled());
                break;
            // For 300 by 400: (0,100), (300,0), (300,400), (100,400).
            case agr.G:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 4));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 3, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // agp.g is shared with the bC case.
            case agr.H:
                pointPathList = agp.g(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_314,shape.isEnabled());
                break;
            // The lower-left triangle below the main diagonal; R is the other half of that split.
            // T uses the same vertices but sets no border type.
            case agr.I:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_315,shape.isEnabled());
                break;
            case agr.J:
                pointPathList = agp.h(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_316,shape.isEnabled());
                break;
            case agr.K:
                pointPathList = agp.i(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_317,shape.isEnabled());
                break;
            // agp.j feeds six cases (L, M, aq, aN, bj and bJ), which differ only in border type or
            // have none, so editing it changes all of them.
            case agr.L:
                pointPathList = agp.j(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_318,shape.isEnabled());
                break;
            case agr.M:
                pointPathList = agp.j(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_319,shape.isEnabled());
                break;
            case agr.N:
                pointPathList = agp.b(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_320,shape.isEnabled());
                break;
            // The upper-left triangle; Q is the lower-right half of the same split along the other
            // diagonal.
            case agr.O:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_321,shape.isEnabled());
                break;

            // A parallelogram whose vertical sides are half the height. For 600 by 400 the left
            // side spans y 200 to 400 and the right side spans 0 to 200.
            case agr.P:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.Q:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.R:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth, 0f));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_324,shape.isEnabled());
                break;
            // For 600 by 400: (0,0), (600,200), (600,400), (0,200). This is the mirror of the P
            // slant.
            case agr.S:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 2));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 2));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.T:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;

            // A parallelogram whose horizontal sides are half the width. For 600 by 400: (300,0),
            // (600,0), (300,400), (0,400).
            case agr.U:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_327,shape.isEnabled());
                break;
            // For 600 by 400: (0,0), (300,0), (600,400), (300,400).
            case agr.V:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 2, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(collageWidth * 1f / 2, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_328,shape.isEnabled());
                break;
            case agr.W:
                pointPathList = agp.d(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_329,shape.isEnabled());
                break;
            case agr.X:
                pointPathList = agp.f(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_330,shape.isEnabled());
                break;
            // For 300 by 500: (0,0), (200,0), (300,400), (0,500).
            case agr.Y:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 3 * 2, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight * 1f / 5 * 4));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_331,shape.isEnabled());
                break;

            // subSectorHeight is a fifth of the height. For 300 by 500 it is 100, and the vertices
            // are (0,0), (300,0), (300,450), (100,400).
            case agr.Z:
                float subSectorHeight = collageHeight / 5f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight - subSectorHeight / 2));
                pointPathList.add(new PointF(collageWidth * 1f / 3, subSectorHeight * 4));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // subSectorHeight1 is a quarter of the height. For 500 by 400: (0,200), (300,0),
            // (500,100), (500,400), (0,400).
            case agr.aa:
                float subSectorHeight1 = collageHeight / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, subSectorHeight1 * 2));
                pointPathList.add(new PointF(collageWidth * 1f / 5 * 3, 0f));
                pointPathList.add(new PointF(collageWidth, subSectorHeight1));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // A trapezoid whose right edge covers the middle half of the height. For 600 by 400 it
            // spans y 100 to 300.
            case agr.ab:
                float subSectorHeight2 = collageHeight / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, subSectorHeight2));
                pointPathList.add(new PointF(collageWidth, subSectorHeight2 * 3));
                pointPathList.add(new PointF(0, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_334,shape.isEnabled());
                break;

            // A trapezoid whose bottom edge covers the middle half of the width. For 400 wide it
            // spans x 100 to 300.
            case agr.ac:
                float subRightDiagonalWidth = collageWidth / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(subRightDiagonalWidth * 3, collageHeight));
                pointPathList.add(new PointF(subRightDiagonalWidth, collageHeight));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_335,shape.isEnabled());
                break;

            // subKiteWidth is a fifth of the height. For 400 by 500: (0,0), (400,0), (300,200),
            // (400,400), (200,500), (0,400).
            case agr.ad:
                float subKiteStartWidth = collageWidth / 4f;
                float subKiteWidth = collageHeight / 5f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(subKiteStartWidth * 3, subKiteWidth * 2));
                pointPathList.add(new PointF(collageWidth, subKiteWidth * 4));
                pointPathList.add(new PointF(subKiteStartWidth * 2, collageHeight));
                pointPathList.add(new PointF(0, subKiteWidth * 4));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_400,shape.isEnabled());
                break;

            // For 500 by 400: (100,0), (500,0), (500,400), (300,300), (100,400), (0,200).
            case agr.ae:
                float subParaStartWidth = collageWidth / 5f;
                float subParaStartHeight = collageHeight / 4f;
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(subParaStartWidth, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth, collageHeight));
                pointPathList.add(new PointF(subParaStartWidth * 3, subParaStartHeight * 3));
                pointPathList.add(new PointF(subParaStartWidth, collageHeight));
                pointPathList.add(new PointF(0, subParaStartHeight * 2));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;

            case agr.af:
                pointPathList = agp.k(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.ag:
                pointPathList = agp.l(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // agp.c also feeds the v case, which sets no border type.
            case agr.ah:
                pointPathList = agp.c(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_404,shape.isEnabled());
                break;
            // For 400 by 300: (0,0), (400,0), (300,300), (0,200).
            case agr.ai:
                pointPathList = new ArrayList<>();
                pointPathList.add(new PointF(0, 0f));
                pointPathList.add(new PointF(collageWidth, 0f));
                pointPathList.add(new PointF(collageWidth * 1f / 4 * 3, collageHeight));
                pointPathList.add(new PointF(0, collageHeight * 1f / 3 * 2));
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_405,shape.isEnabled());
                break;
            case agr.aj:
                pointPathList = agp.m(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.ak:
                pointPathList = agp.n(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.al:
                pointPathList = agp.o(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.am:
                pointPathList = agp.p(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.an:
                pointPathList = agp.q(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.ao:
                pointPathList = agp.r(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_411,shape.isEnabled());
                break;
            case agr.ap:
                pointPathList = agp.s(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aq:
                pointPathList = agp.j(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.ar:
                pointPathList = agp.t(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_414,shape.isEnabled());
                break;
            case agr.as:
                pointPathList = agp.u(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;

            // These keys, like bY through cc further down, change neither the bound path nor the
            // border type. They only reach the final setPointPathList with null.
            case agr.at:
                break;
            case agr.au:
                break;

            case agr.aJ:
                pointPathList = agp.v(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_500,shape.isEnabled());
                break;
            case agr.aK:
                pointPathList = agp.w(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aL:
                pointPathList = agp.x(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aM:
                pointPathList = agp.y(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aN:
                pointPathList = agp.j(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_504,shape.isEnabled());
                break;
            case agr.aO:
                pointPathList = agp.z(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_505,shape.isEnabled());
                break;
            case agr.aP:
                pointPathList = agp.A(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aQ:
                pointPathList = agp.B(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aR:
                pointPathList = agp.C(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aS:
                pointPathList = agp.D(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            // agp.E also feeds the aY case with a different border type.
            case agr.aT:
                pointPathList = agp.E(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_510,shape.isEnabled());
                break;
            case agr.aU:
                pointPathList = agp.F(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_511,shape.isEnabled());
                break;
            case agr.aV:
                pointPathList = agp.G(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aW:
                pointPathList = agp.H(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aX:
                pointPathList =agp.I(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.aY:
                pointPathList = agp.E(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_515, shape.isEnabled());
                break;
            case agr.aZ:
                pointPathList = agp.J(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_516,shape.isEnabled());
                break;
            case agr.ba:
                pointPathList = agp.K(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bb:
                pointPathList = agp.L(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bc:
                pointPathList = agp.M(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bd:
                pointPathList = agp.N(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_600, shape.isEnabled());
                break;
            case agr.be:
                pointPathList = agp.O(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bf:
                pointPathList = agp.P(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bg:
                pointPathList = agp.Q(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bh:
                pointPathList = agp.R(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_604,shape.isEnabled());
                break;
            case agr.bi:
                pointPathList = agp.S(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bj:
                pointPathList = agp.j(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_606, shape.isEnabled());
                break;
            case agr.bk:
                pointPathList = agp.T(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_607, shape.isEnabled());
                break;
            case agr.bl:
                pointPathList = agp.U(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bm:
                pointPathList = agp.V(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bn:
                pointPathList = agp.W(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bo:
                // agp.e is shared with the B case, which sets no border type.
                pointPathList = agp.e(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_611,shape.isEnabled());
                break;
            case agr.bB:
                pointPathList = agp.h(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_800,shape.isEnabled());
                break;
            case agr.bC:
                pointPathList = agp.g(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_801,shape.isEnabled());
                break;
            case agr.bJ:
                pointPathList = agp.j(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_900,shape.isEnabled());
                break;
            case agr.bK:
                pointPathList = agp.X(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_901,shape.isEnabled());
                break;
            case agr.bL:
                pointPathList = agp.Y(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bM:
                pointPathList = agp.Z(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bN:
                pointPathList = agp.aa(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bO:
                pointPathList = agp.ab(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bP:
                pointPathList = agp.ac(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bQ:
                pointPathList = agp.ad(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bR:
                pointPathList = agp.ae(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bS:
                pointPathList = agp.af(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bT:
                pointPathList = agp.ag(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                borderView.setTypeBorder(agq.PATH_910,shape.isEnabled());
                break;
            case agr.bU:
                pointPathList = agp.ah(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bV:
                pointPathList = agp.ai(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bW:
                pointPathList = agp.aj(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bX:
                pointPathList = agp.ak(collageWidth, collageHeight);
                collageLayoutView.setBoundPath(agp.a(pointPathList));
                break;
            case agr.bY:
                break;
            case agr.bZ:
                break;
            case agr.ca:
                break;
            case agr.cb:
                break;
            case agr.cc:
                break;
            // Unknown keys clear both bound paths. They use the one-argument setTypeBorder, unlike
            // the cases above that pass shape.isEnabled().
            default:
                collageLayoutView.setBoundPath(null);
                borderView.setBoundPath(null);
                borderView.setTypeBorder(agq.NONE);
                break;
        }
        // Runs after every case, so the list from a previous call is always replaced, with null
        // for the frame cases, the empty cases and default.
        collageLayoutView.setPointPathList(pointPathList);
    }
}
