/*
 * Builds the list of four rectangles for a numbered layout variant, from dimensions inherited from
 * ShapeLayout. getShapes picks one branch by its integer argument, from 1 to 42. Each branch
 * builds four ShapeParams through ShapeParams.Builder and reads the finished object from the
 * builder's shape field. From variant 36 onward, some branches also attach a ShapeStyle or mark
 * shapes with disable(). The class keeps no state of its own beyond what the superclass
 * constructor sets, so repeated calls with the same argument build equal lists.
 */
package unnamed;

import java.util.ArrayList;
import unnamed.ShapeParams.Builder;

/**
 * Final subclass that adds only the variant table. Every size and offset it uses is an inherited
 * field, so the geometry follows whatever values ShapeLayout stores.
 */
public final class QuadShapeLayout extends ShapeLayout {

    /**
     * Both arguments go unchanged to the ShapeLayout constructor. Only that constructor sets up
     * the inherited fields getShapes reads, such as width, height, left, top, centerX, centerY,
     * rightX, bottomY, stepX and stepY.
     */
    public QuadShapeLayout(float f, float f1) {
        super(f, f1);
    }

    // Each layout variant yields four shapes: a size, optionally followed by an x/y offset.
    public final ArrayList<ShapeParams> getShapes(int t) {
        // A fresh list is made on every call, so the caller gets its own list. Any argument
        // outside 1 to 42, including zero or a negative number, matches no branch and yields an
        // empty list rather than an error.
        ArrayList<ShapeParams> list = new ArrayList<ShapeParams>();
        // Four equal strips, each stepX wide and full height, placed left to right at x offsets 0,
        // stepX, 2·stepX and 3·stepX. For example, stepX 100 gives x positions 0, 100, 200 and
        // 300.
        if (t == 1) {
            list.add(new Builder(this.stepX, this.height).shape);
            list.add(new Builder(this.stepX, this.height, this.stepX, 0F).shape);
            list.add(new Builder(this.stepX, this.height, this.stepX * 2, 0F).shape);
            list.add(new Builder(this.stepX, this.height, this.stepX * 3, 0F).shape);
        } else if (t == 2) {
            // A two-by-two block of left×top cells at (0,0), (left,0), (0,top) and (left,top).
            // Each offset equals the cell size, so the cells touch without overlapping.
            list.add(new Builder(this.left, this.top).shape);
            list.add(new Builder(this.left, this.top, this.left, 0F).shape);
            list.add(new Builder(this.left, this.top, 0F, this.top).shape);
            list.add(new Builder(this.left, this.top, this.left, this.top).shape);
        } else if (t == 3) {
            // One full-height column, left wide, at x = left. Three left×centerY cells are stacked
            // at x = 0, with y offsets 0, centerY and bottomY.
            list.add(new Builder(this.left, this.height, this.left, 0F).shape);
            list.add(new Builder(this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.bottomY).shape);
        } else if (t == 4) {
            // Mirror of variant 3: the full-height column sits at the origin and the three stacked
            // cells move to x = left.
            list.add(new Builder(this.left, this.height).shape);
            list.add(new Builder(this.left, this.centerY, this.left, 0F).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.bottomY).shape);
        } else if (t == 5) {
            // A rightX-wide full-height column at the origin, followed by three centerX×centerY
            // cells stacked in the column that starts at x = rightX.
            list.add(new Builder(this.rightX, this.height).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, this.centerY).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, this.bottomY).shape);
        } else if (t == 6) {
            list.add(new Builder(this.rightX, this.height, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.centerY).shape);
            list.add(new Builder(this.centerX, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.centerX, this.centerY, 0F, this.bottomY).shape);
        } else if (t == 7) {
            // A width×bottomY band across the top. Three centerX×centerY cells run along y =
            // bottomY at x offsets 0, centerX and rightX.
            list.add(new Builder(this.width, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.centerY, this.centerX, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, this.bottomY).shape);
        } else if (t == 8) {
            list.add(new Builder(this.width, this.top).shape);
            list.add(new Builder(this.centerX, this.top, 0F, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.centerX, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, this.top).shape);
        } else if (t == 9) {
            // Three centerX×top cells across the top row. The third cell's x offset is width −
            // centerX, so its right edge lands exactly on width. Below it, a full-width bar of
            // height top starts at y = top.
            list.add(new Builder(this.centerX, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.top, this.width - this.centerX, 0F).shape);
            list.add(new Builder(this.width, this.top, 0F, this.top).shape);
        } else if (t == 10) {
            // Same pattern as variant 9 at centerY height. The last shape is width×bottomY,
            // starting at y = centerY to span the lower part.
            list.add(new Builder(this.centerX, this.centerY).shape);
            list.add(new Builder(this.centerX, this.centerY, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.centerY, this.width - this.centerX, 0F).shape);
            list.add(new Builder(this.width, this.bottomY, 0F, this.centerY).shape);
        } else if (t == 11) {
            // Four full-width rows, each stepY tall, at y offsets 0, stepY, 2·stepY and 3·stepY.
            // This is the vertical counterpart of variant 1.
            list.add(new Builder(this.width, this.stepY).shape);
            list.add(new Builder(this.width, this.stepY, 0F, this.stepY).shape);
            list.add(new Builder(this.width, this.stepY, 0F, this.stepY * 2).shape);
            list.add(new Builder(this.width, this.stepY, 0F, this.stepY * 3).shape);
        } else if (t == 12) {
            // Two left×centerY cells on the top row, then two full-width rows. The last row's y
            // offset is height − centerY, which puts its bottom edge on height.
            list.add(new Builder(this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, 0F).shape);
            list.add(new Builder(this.width, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.width, this.centerY, 0F, this.height - this.centerY).shape);
        } else if (t == 13) {
            list.add(new Builder(this.width, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.centerY).shape);
            list.add(new Builder(this.width, this.centerY, 0F, this.height - this.centerY).shape);
        } else if (t == 14) {
            list.add(new Builder(this.width, this.centerY).shape);
            list.add(new Builder(this.width, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.bottomY).shape);
        } else if (t == 15) {
            // Two centerX×top cells stacked on the left, then two full-height columns centerX
            // wide. The last column's x offset is width − centerX, which right-aligns it.
            list.add(new Builder(this.centerX, this.top).shape);
            list.add(new Builder(this.centerX, this.top, 0F, this.top).shape);
            list.add(new Builder(this.centerX, this.height, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.height, this.width - this.centerX, 0F).shape);
        } else if (t == 16) {
            list.add(new Builder(this.centerX, this.height).shape);
            list.add(new Builder(this.centerX, this.top, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.top, this.centerX, this.top).shape);
            list.add(new Builder(this.centerX, this.height, this.width - this.centerX, 0F).shape);
        } else if (t == 17) {
            list.add(new Builder(this.centerX, this.height).shape);
            list.add(new Builder(this.centerX, this.height, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, this.top).shape);
        } else if (t == 18) {
            // The first cell's height is height − centerY. This is the same figure the last shape
            // uses as its y offset, so the first cell ends where the bottom full-width row begins.
            list.add(new Builder(this.left, this.height - this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, 0F).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.centerY).shape);
            list.add(new Builder(this.width, this.centerY, 0F, this.height - this.centerY).shape);
        } else if (t == 19) {
            list.add(new Builder(this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.height - this.centerY, this.left, 0F).shape);
            list.add(new Builder(this.width, this.centerY, 0F, this.height - this.centerY).shape);
        } else if (t == 20) {
            list.add(new Builder(this.width, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.left, this.bottomY, this.left, this.centerY).shape);
        } else if (t == 21) {
            list.add(new Builder(this.width, this.centerY).shape);
            list.add(new Builder(this.left, this.bottomY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.bottomY).shape);
        } else if (t == 22) {
            // The final cell's y offset is height − centerY, not bottomY. This keeps its bottom
            // edge on height for any centerY.
            list.add(new Builder(this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.bottomY, 0F, this.centerY).shape);
            list.add(new Builder(this.left, this.bottomY, this.left, 0F).shape);
            list.add(new Builder(this.left, this.centerY, this.left, this.height - this.centerY).shape);
        } else if (t == 23) {
            list.add(new Builder(this.left, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.left, this.bottomY).shape);
            list.add(new Builder(this.left, this.bottomY, this.left, this.centerY).shape);
            list.add(new Builder(this.left, this.centerY, this.left, 0F).shape);
        } else if (t == 24) {
            // Variants 24 to 27 share the same four-cell pattern with top-height rows. They differ
            // only in which cell of each row is rightX wide and which is centerX wide, and in the
            // matching x offsets.
            list.add(new Builder(this.rightX, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.top, 0F, this.top).shape);
            list.add(new Builder(this.rightX, this.top, this.centerX, this.top).shape);
        } else if (t == 25) {
            list.add(new Builder(this.centerX, this.top).shape);
            list.add(new Builder(this.rightX, this.top, this.centerX, 0F).shape);
            list.add(new Builder(this.rightX, this.top, 0F, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, this.top).shape);
        } else if (t == 26) {
            list.add(new Builder(this.centerX, this.top).shape);
            list.add(new Builder(this.rightX, this.top, this.centerX, 0F).shape);
            list.add(new Builder(this.centerX, this.top, 0F, this.top).shape);
            list.add(new Builder(this.rightX, this.top, this.centerX, this.top).shape);
        } else if (t == 27) {
            list.add(new Builder(this.rightX, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, 0F).shape);
            list.add(new Builder(this.rightX, this.top, 0F, this.top).shape);
            list.add(new Builder(this.centerX, this.top, this.rightX, this.top).shape);
        } else if (t == 28) {
            // Variants 28 to 35 swap centerX/rightX and centerY/bottomY in turn. The offsets
            // follow the sizes, so each cell starts where its neighbour's size ends.
            list.add(new Builder(this.centerX, this.centerY).shape);
            list.add(new Builder(this.centerX, this.bottomY, 0F, this.centerY).shape);
            list.add(new Builder(this.rightX, this.bottomY, this.centerX, 0F).shape);
            list.add(new Builder(this.rightX, this.centerY, this.centerX, this.bottomY).shape);
        } else if (t == 29) {
            list.add(new Builder(this.rightX, this.bottomY).shape);
            list.add(new Builder(this.rightX, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.bottomY, this.rightX, this.centerY).shape);
        } else if (t == 30) {
            list.add(new Builder(this.centerX, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.rightX, this.centerY, this.centerX, 0F).shape);
            list.add(new Builder(this.rightX, this.bottomY, this.centerX, this.centerY).shape);
        } else if (t == 31) {
            list.add(new Builder(this.rightX, this.centerY).shape);
            list.add(new Builder(this.rightX, this.bottomY, 0F, this.centerY).shape);
            list.add(new Builder(this.centerX, this.bottomY, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, this.bottomY).shape);
        } else if (t == 32) {
            list.add(new Builder(this.centerX, this.centerY).shape);
            list.add(new Builder(this.centerX, this.bottomY, 0F, this.centerY).shape);
            list.add(new Builder(this.rightX, this.centerY, this.centerX, 0F).shape);
            list.add(new Builder(this.rightX, this.bottomY, this.centerX, this.centerY).shape);
        } else if (t == 33) {
            list.add(new Builder(this.rightX, this.centerY).shape);
            list.add(new Builder(this.rightX, this.bottomY, 0F, this.centerY).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.bottomY, this.rightX, this.centerY).shape);
        } else if (t == 34) {
            list.add(new Builder(this.centerX, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.rightX, this.bottomY, this.centerX, 0F).shape);
            list.add(new Builder(this.rightX, this.centerY, this.centerX, this.bottomY).shape);
        } else if (t == 35) {
            list.add(new Builder(this.rightX, this.bottomY).shape);
            list.add(new Builder(this.rightX, this.centerY, 0F, this.bottomY).shape);
            list.add(new Builder(this.centerX, this.bottomY, this.rightX, 0F).shape);
            list.add(new Builder(this.centerX, this.centerY, this.rightX, this.bottomY).shape);
        } else if (t == 36) {
            // Pinwheel split using the factors 0.625 and 0.375. They sum to 1, so a shape 0.625 of
            // the width placed at x = 0.375·width ends exactly at width. For example, width 800
            // gives 500 and 300.
            float halfLeft = width * 0.625F;
            float deltaLeft = height * 0.625F;
            list.add(new Builder(this.left, deltaLeft).setStyle(ShapeStyle.PINWHEEL_TOP_LEFT).shape);
            // Fully qualified ShapeParams.Builder is the same nested class as the imported
            // Builder. The top-right piece spans x from 0.375·width to width.
            list.add(new ShapeParams.Builder(halfLeft, top, width * 0.375F, 0F).setStyle(ShapeStyle.PINWHEEL_TOP_RIGHT).shape);
            // Offset y = 0.375·height plus size deltaLeft (0.625·height) ends exactly at height,
            // closing the bottom-right piece.
            list.add(new ShapeParams.Builder(left, deltaLeft, left, height * 0.375F).setStyle(ShapeStyle.PINWHEEL_BOTTOM_RIGHT).shape);
            list.add(new ShapeParams.Builder(halfLeft, top, 0F, top).setStyle(ShapeStyle.PINWHEEL_BOTTOM_LEFT).shape);
        } else if (t == 37) {
            // Only the first shape stays enabled. The three shapes below are chained through
            // disable() before their shape is read, so each stored ShapeParams carries that mark.
            list.add(new Builder(this.width, this.top, 0F, this.top).setStyle(ShapeStyle.BOTTOM_HALF).shape);
            list.add(new Builder(this.width, this.top).setStyle(ShapeStyle.TOP_PANEL).disable().shape);
            list.add(new Builder(left, this.height).setStyle(ShapeStyle.LEFT_HALF).disable().shape);
            list.add(new Builder(left, this.height, left, 0F).setStyle(ShapeStyle.RIGHT_HALF).disable().shape);
        } else if (t == 38) {
            // Spiral split into thirds. For example, width 900 gives halfRight 600 and leftOff
            // 300, so the third shape starts at 300 and reaches 900.
            float halfRight = width * 0.66666667F;
            float deltaRight = height * 0.66666667F;
            float leftOff = width * 0.33333334F;
            float topOff = height * 0.33333334F;
            list.add(new Builder(halfRight, top).setStyle(ShapeStyle.SPIRAL_TOP_LEFT).shape);
            list.add(new Builder(left, deltaRight, left, 0F).setStyle(ShapeStyle.SPIRAL_TOP_RIGHT).shape);
            list.add(new Builder(halfRight, top, leftOff, top).setStyle(ShapeStyle.SPIRAL_BOTTOM_RIGHT).shape);
            // This piece starts at topOff (a third of the height) and is deltaRight (two thirds)
            // tall, so it ends exactly at height.
            list.add(new Builder(left, deltaRight, 0F, topOff).setStyle(ShapeStyle.SPIRAL_BOTTOM_LEFT).shape);
        } else if (t == 39) {
            // Diagonal split at 60/40. For width 1000, the large shapes are 600 wide and the small
            // ones 400. The small top-right shape sits at x = 600, and the large bottom-right one
            // at x = 400 reaches 1000.
            float halfX = width * 0.6F;
            float halfY = height * 0.6F;
            float othX = width * 0.4F;
            float othY = height * 0.4F;
            list.add(new Builder(halfX, halfY).setStyle(ShapeStyle.DIAGONAL_TOP_LEFT).shape);
            // The two small shapes get no setStyle call, so they keep whatever style the builder
            // starts with.
            list.add(new Builder(othX, othY, halfX, 0F).shape);
            list.add(new Builder(halfX, halfY, othX, othY).setStyle(ShapeStyle.DIAGONAL_BOTTOM_RIGHT).shape);
            list.add(new Builder(othX, othY, 0F, halfY).shape);
        } else if (t == 40) {
            // half and delta are two thirds of width and height. delta is used only as the y
            // offset of the second shape.
            float half = width * 0.66666667F;
            float delta = height * 0.66666667F;
            // The first three shapes are disabled and only the final LEFT_COLUMN stays enabled.
            // Their order in the list is kept as written.
            list.add(new Builder(half, this.height, this.centerX, 0F).setStyle(ShapeStyle.RIGHT_COLUMN).disable().shape);
            list.add(new Builder(half, this.centerY, this.centerX, delta).setStyle(ShapeStyle.BOTTOM_PANEL).disable().shape);
            list.add(new Builder(half, this.centerY).setStyle(ShapeStyle.TOP_PANEL).disable().shape);
            list.add(new Builder(half, this.height).setStyle(ShapeStyle.LEFT_COLUMN).shape);
        } else if (t == 41) {
            // The right side is cut into thirds of centerX. For example, centerX 300 gives
            // cellWidth 100, firstX 400 and secondX 500. With width 600, the x offsets width −
            // firstX and width − secondX become 200 and 100, so each cell's right edge is at
            // width.
            float cellWidth = this.centerX / 3.0F;
            float firstX = this.centerX + cellWidth;
            float secondX = this.centerX + cellWidth * 2;
            list.add(new Builder(firstX, this.centerY, this.width - firstX, 0F).setStyle(ShapeStyle.SIDE_CELL).shape);
            list.add(new Builder(secondX, this.centerY, this.width - secondX, this.centerY).setStyle(ShapeStyle.SIDE_CELL).shape);
            list.add(new Builder(this.rightX, this.centerY, this.centerX, this.bottomY).setStyle(ShapeStyle.SIDE_CELL).shape);
            // The large column comes last in this variant, after the three SIDE_CELL shapes,
            // unlike the column-first order used by most earlier branches.
            list.add(new Builder(this.rightX, this.height).setStyle(ShapeStyle.LARGE_COLUMN).shape);
        } else if (t == 42) {
            // The two disabled panels are left×top, stacked at x = stepX with y offsets 0 and top.
            // The two enabled panels split the full height at x = 0 and x = left.
            list.add(new Builder(this.left, this.top, stepX, 0F).setStyle(ShapeStyle.TOP_PANEL).disable().shape);
            list.add(new Builder(this.left, this.top, stepX, top).setStyle(ShapeStyle.BOTTOM_PANEL).disable().shape);
            list.add(new Builder(this.left, this.height).setStyle(ShapeStyle.LEFT_PANEL).shape);
            list.add(new Builder(this.left, this.height, this.left, 0F).setStyle(ShapeStyle.RIGHT_PANEL).shape);
        }
        // Holds exactly four entries for arguments 1 to 42, and none otherwise.
        return list;
    }
}
