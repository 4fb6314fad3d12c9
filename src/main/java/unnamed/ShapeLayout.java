package unnamed;

/**
 * Base of the four-cell family (QuadShapeLayout) and the framed families (FramedShapeSet,
 * RoundedShapeSet): the canvas size and its halves, thirds and quarters under their names.
 */
public abstract class ShapeLayout {
    protected final float width;
    protected final float height;

    /** Half the width and half the height, shared by both families. */
    protected final float left;
    protected final float top;

    /** QuadShapeLayout names. */
    protected final float centerX;
    protected final float rightX;
    protected final float stepX;
    protected final float centerY;
    protected final float bottomY;
    protected final float stepY;

    /** FramedShapeSet/RoundedShapeSet names. */
    protected final float third;
    protected final float twoThirds;
    protected final float innerX;
    protected final float innerY;
    protected final float bottom;
    protected final float step_;

    public ShapeLayout(float width, float height) {
        this.width = width;
        this.height = height;
        left = width / 2f;
        centerX = third = width / 3f;
        rightX = twoThirds = width * 2f / 3f;
        stepX = innerX = width / 4f;
        top = height / 2f;
        centerY = innerY = height / 3f;
        bottomY = bottom = height * 2f / 3f;
        stepY = step_ = height / 4f;
    }
}
