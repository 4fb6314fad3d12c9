package unnamed;

/**
 * Shape keys of FramedShapeSet and RoundedShapeSet (ShapeParams.color), in ShapeKind's space.
 * Their keys are not known: each is ShapeKind.NONE, a plain cell.
 */
public final class ShapeColor {
    public static final int INSET_LARGE = ShapeKind.NONE;
    public static final int INSET_SMALL = ShapeKind.NONE;
    public static final int INSET_PLAIN = ShapeKind.NONE;
    public static final int BAND_TOP = ShapeKind.NONE;
    public static final int BAND_RIGHT = ShapeKind.NONE;
    public static final int BAND_BOTTOM = ShapeKind.NONE;
    public static final int BAND_LEFT = ShapeKind.NONE;
    public static final int CENTER_CELL = ShapeKind.NONE;
    public static final int CENTER_MARK = ShapeKind.NONE;
    public static final int STRIP_TOP_LEFT = ShapeKind.NONE;
    public static final int STRIP_TOP_RIGHT = ShapeKind.NONE;
    public static final int STRIP_BOTTOM_RIGHT = ShapeKind.NONE;
    public static final int STRIP_BOTTOM_MIDDLE = ShapeKind.NONE;
    public static final int STRIP_BOTTOM_LEFT = ShapeKind.NONE;
    public static final int BACKDROP = ShapeKind.NONE;
    public static final int QUAD_TOP_LEFT = ShapeKind.NONE;
    public static final int QUAD_TOP_RIGHT = ShapeKind.NONE;
    public static final int QUAD_BOTTOM_RIGHT = ShapeKind.NONE;
    public static final int QUAD_BOTTOM_LEFT = ShapeKind.NONE;
    public static final int PINWHEEL_TOP = ShapeKind.NONE;
    public static final int PINWHEEL_RIGHT = ShapeKind.NONE;
    public static final int PINWHEEL_BOTTOM = ShapeKind.NONE;
    public static final int PINWHEEL_LEFT = ShapeKind.NONE;
    public static final int CENTER_SQUARE = ShapeKind.NONE;
    public static final int BRICK_TOP_RIGHT = ShapeKind.NONE;
    public static final int BRICK_BOTTOM_RIGHT = ShapeKind.NONE;
    public static final int BRICK_BOTTOM_LEFT = ShapeKind.NONE;
    public static final int BRICK_TOP_LEFT = ShapeKind.NONE;
    public static final int QUAD_BOTTOM_LEFT_ACCENT = ShapeKind.NONE;
    public static final int QUAD_BOTTOM_RIGHT_ACCENT = ShapeKind.NONE;
    public static final int MARKER_BOTTOM_LEFT = ShapeKind.NONE;
    public static final int MARKER_TOP_LEFT = ShapeKind.NONE;

    private ShapeColor() {
    }
}
