package unnamed;

/**
 * Shape keys of FramedShapeSet and RoundedShapeSet (ShapeParams.color), in agr's space, matched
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
    public static final int INSET_LARGE = agr.c;
    public static final int INSET_SMALL = agr.d;
    public static final int INSET_PLAIN = agr.b;
    public static final int BAND_TOP = agr.aJ;
    public static final int BAND_RIGHT = agr.aK;
    public static final int BAND_BOTTOM = agr.aL;
    public static final int BAND_LEFT = agr.aM;
    public static final int CENTER_CELL = agr.aN;
    public static final int CENTER_MARK = agr.aN;
    public static final int STRIP_TOP_LEFT = agr.aO;
    public static final int STRIP_TOP_RIGHT = agr.aP;
    public static final int STRIP_BOTTOM_RIGHT = agr.aQ;
    public static final int STRIP_BOTTOM_MIDDLE = agr.aR;
    public static final int STRIP_BOTTOM_LEFT = agr.aS;
    public static final int BACKDROP = agr.aT;
    public static final int QUAD_TOP_LEFT = agr.bB;
    public static final int QUAD_TOP_RIGHT = agr.s;
    public static final int QUAD_BOTTOM_RIGHT = agr.bC;
    public static final int QUAD_BOTTOM_LEFT = agr.I;
    public static final int PINWHEEL_TOP = agr.aU;
    public static final int PINWHEEL_RIGHT = agr.aV;
    public static final int PINWHEEL_BOTTOM = agr.aW;
    public static final int PINWHEEL_LEFT = agr.aX;
    public static final int CENTER_SQUARE = agr.aY;
    public static final int BRICK_TOP_RIGHT = agr.ba;
    public static final int BRICK_BOTTOM_RIGHT = agr.bb;
    public static final int BRICK_BOTTOM_LEFT = agr.bc;
    public static final int BRICK_TOP_LEFT = agr.aZ;
    public static final int QUAD_BOTTOM_LEFT_ACCENT = agr.s;
    public static final int QUAD_BOTTOM_RIGHT_ACCENT = agr.bB;
    public static final int MARKER_BOTTOM_LEFT = agr.bB;
    public static final int MARKER_TOP_LEFT = agr.bC;

    private ShapeColor() {
    }
}
