package unnamed;

/**
 * Shape keys of FramedShapeSet and RoundedShapeSet (ShapeParams.color), in ShapeKind's space, matched
 * as in ShapeStyle: by their pieces and by the band the set's drawing piece gives. The insets of
 * FramedShapeSet 23 to 25 are the frames PatternTemplatesA 37 to 39 put at the same sizes: heart,
 * circle, round rect. BACKDROP (PATH_510) is the diamond whose corners the QUAD triangles fill,
 * each named by the corner it keeps. In RoundedShapeSet 17 and 18 each quarter is a triangle and
 * its accent, and the marker draws the band: bB (PATH_800) for main diagonals in the top-left and
 * bottom-right quarters, bC (PATH_801) for the other way. CENTER_SQUARE is the centre diamond
 * PATH_515 outlines, and the bricks of 32 are aZ to bc, whose PATH_516 gives their two slanted
 * joints (bb ends its slant short of the joint, under the bottom-left brick).
 */
public final class ShapeColor {
    public static final int INSET_LARGE = ShapeKind.c;
    public static final int INSET_SMALL = ShapeKind.d;
    public static final int INSET_PLAIN = ShapeKind.b;
    public static final int BAND_TOP = ShapeKind.aJ;
    public static final int BAND_RIGHT = ShapeKind.aK;
    public static final int BAND_BOTTOM = ShapeKind.aL;
    public static final int BAND_LEFT = ShapeKind.aM;
    public static final int CENTER_CELL = ShapeKind.aN;
    public static final int CENTER_MARK = ShapeKind.aN;
    public static final int STRIP_TOP_LEFT = ShapeKind.aO;
    public static final int STRIP_TOP_RIGHT = ShapeKind.aP;
    public static final int STRIP_BOTTOM_RIGHT = ShapeKind.aQ;
    public static final int STRIP_BOTTOM_MIDDLE = ShapeKind.aR;
    public static final int STRIP_BOTTOM_LEFT = ShapeKind.aS;
    public static final int BACKDROP = ShapeKind.aT;
    public static final int QUAD_TOP_LEFT = ShapeKind.bB;
    public static final int QUAD_TOP_RIGHT = ShapeKind.s;
    public static final int QUAD_BOTTOM_RIGHT = ShapeKind.bC;
    public static final int QUAD_BOTTOM_LEFT = ShapeKind.I;
    public static final int PINWHEEL_TOP = ShapeKind.aU;
    public static final int PINWHEEL_RIGHT = ShapeKind.aV;
    public static final int PINWHEEL_BOTTOM = ShapeKind.aW;
    public static final int PINWHEEL_LEFT = ShapeKind.aX;
    public static final int CENTER_SQUARE = ShapeKind.aY;
    public static final int BRICK_TOP_RIGHT = ShapeKind.ba;
    public static final int BRICK_BOTTOM_RIGHT = ShapeKind.bb;
    public static final int BRICK_BOTTOM_LEFT = ShapeKind.bc;
    public static final int BRICK_TOP_LEFT = ShapeKind.aZ;
    public static final int QUAD_BOTTOM_LEFT_ACCENT = ShapeKind.s;
    public static final int QUAD_BOTTOM_RIGHT_ACCENT = ShapeKind.bB;
    public static final int MARKER_BOTTOM_LEFT = ShapeKind.bB;
    public static final int MARKER_TOP_LEFT = ShapeKind.bC;

    private ShapeColor() {
    }
}
