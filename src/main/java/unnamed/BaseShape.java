package unnamed;

/**
 * Base of the template families that read the canvas size and its halves, thirds and quarters
 * under the names PatternTemplatesA/B, GlyphPathSetOne/Two and LevelShapeFactory use. The framed
 * and four-cell families use the same fractions under other names (see ShapeLayout).
 */
public abstract class BaseShape {
    protected final float width;
    protected final float height;

    /** PatternTemplatesA/B names. */
    protected final float halfWidth;
    protected final float thirdWidth;
    protected final float twoThirdsWidth;
    protected final float halfHeight;
    protected final float thirdHeight;
    protected final float twoThirdsHeight;
    protected final float quarterHeight;

    /** GlyphPathSetOne/Two names. */
    protected final float centerX;
    protected final float left;
    protected final float right;
    protected final float unitX;
    protected final float top;
    protected final float centerY;
    protected final float bottom;
    protected final float unitY;

    /** LevelShapeFactory names: halves, thirds, two thirds and quarters. */
    protected final float x1;
    protected final float x2;
    protected final float x3;
    protected final float x4;
    protected final float y1;
    protected final float y2;
    protected final float y3;
    protected final float y4;

    public BaseShape(float width, float height) {
        this.width = width;
        this.height = height;
        halfWidth = centerX = x1 = width / 2f;
        thirdWidth = left = x2 = width / 3f;
        twoThirdsWidth = right = x3 = width * 2f / 3f;
        unitX = x4 = width / 4f;
        halfHeight = top = y1 = height / 2f;
        thirdHeight = centerY = y2 = height / 3f;
        twoThirdsHeight = bottom = y3 = height * 2f / 3f;
        quarterHeight = unitY = y4 = height / 4f;
    }
}
