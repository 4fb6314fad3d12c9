package unnamed;

/**
 * Shape keys of FramedShapeSet and RoundedShapeSet (ShapeParams.color), in agr's space,
 * matched by their pieces and agr's order: the bands, strips and pinwheel of FramedShapeSet
 * 26, 28 and 30 and RoundedShapeSet 17 and 18 then cover the canvas exactly once. The insets
 * (over a full cell) fall on keys with no outline, a plain cell. CENTER_SQUARE and the bricks
 * could not be matched: they are agr.NONE, a plain cell.
 */
public final class ShapeColor {
    public static final int INSET_LARGE = agr.aG;
    public static final int INSET_SMALL = agr.aH;
    public static final int INSET_PLAIN = agr.aI;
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
    public static final int QUAD_TOP_RIGHT = agr.bC;
    public static final int QUAD_BOTTOM_RIGHT = agr.bB;
    public static final int QUAD_BOTTOM_LEFT = agr.bB;
    public static final int PINWHEEL_TOP = agr.aU;
    public static final int PINWHEEL_RIGHT = agr.aV;
    public static final int PINWHEEL_BOTTOM = agr.aW;
    public static final int PINWHEEL_LEFT = agr.aX;
    public static final int CENTER_SQUARE = agr.NONE;
    public static final int BRICK_TOP_RIGHT = agr.NONE;
    public static final int BRICK_BOTTOM_RIGHT = agr.NONE;
    public static final int BRICK_BOTTOM_LEFT = agr.NONE;
    public static final int BRICK_TOP_LEFT = agr.NONE;
    public static final int QUAD_BOTTOM_LEFT_ACCENT = agr.bC;
    public static final int QUAD_BOTTOM_RIGHT_ACCENT = agr.bC;
    public static final int MARKER_BOTTOM_LEFT = agr.bC;
    public static final int MARKER_TOP_LEFT = agr.bB;

    private ShapeColor() {
    }
}
