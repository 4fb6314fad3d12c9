/*
 * Maps a glyph id from 1 to 22 to an ordered list of ShapeParams whose coordinates are drawn from
 * anchor fields inherited from BaseShape, which receives the width and height given to the
 * constructor. buildGlyphPaths keeps no state between calls. Each call creates a new ArrayList,
 * and a chain of id comparisons picks one fixed recipe whose entries are appended in source order.
 * Every entry is built with either the two-argument or the four-argument ShapeParams.Builder form
 * and read back through its params field. An id outside 1 to 22 matches no branch and yields an
 * empty list, and only id 22 computes its own coordinates and sets colour and disabled state.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declares no fields of its own. Every coordinate read in buildGlyphPaths, such as left, centerY,
 * unitX, width and height, is an inherited member, so the glyph geometry follows whatever size the
 * constructor passed up.
 */
public final class GlyphPathSetOne extends BaseShape {
    /**
     * Passes the size to BaseShape unchanged. This class never recomputes anchors, so geometry for
     * a different size needs a new instance.
     */
    public GlyphPathSetOne(float width, float height) {
        super(width, height);
    }

    /**
     * Compares id with == against each literal in turn, and the first match fills the list while
     * the remaining tests are skipped. The list order is the order of the add calls, so moving a
     * line inside a branch changes which entry sits at which index in the result.
     */
    public final ArrayList<ShapeParams> buildGlyphPaths(int id) {
        ArrayList<ShapeParams> glyphsParams = new ArrayList<>();

        // Opens with a two-argument entry at (left, top). The six four-argument entries after it
        // share the first pair (left, top) for three entries and then (left, centerY) for three,
        // varying the second pair across 0, top, centerY and bottom.
        if (id == 1) {
            glyphsParams.add(new ShapeParams.Builder(left, top).params);

            glyphsParams.add(new ShapeParams.Builder(left, top, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, top, 0, top).params);

            glyphsParams.add(new ShapeParams.Builder(left, top, left, top).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 2) {
            glyphsParams.add(new ShapeParams.Builder(left, top, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, top, right, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, top, left, top).params);
            glyphsParams.add(new ShapeParams.Builder(left, top, right, top).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
        }
        else if (id == 3) {
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 4) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);

            // Uses the raw width as its first x where the neighbouring entries use left. Its
            // second pair (0, centerY) matches the pattern of the other ids.
            glyphsParams.add(new ShapeParams.Builder(width, centerY, 0, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 5) {
            // The leading two-argument entry sits at (width, centerY) rather than at an anchor on
            // the left. Every four-argument entry after it still starts from (left, centerY).
            glyphsParams.add(new ShapeParams.Builder(width, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 6) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);

            // Only the last entry of this branch starts at width, and it pairs that with a second
            // point of (0, bottom).
            glyphsParams.add(new ShapeParams.Builder(width, centerY, 0, bottom).params);
        }
        else if (id == 7) {
            // Starts on the left for the first three entries, then moves its first pair to
            // (centerX, centerY) for the remaining four.
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, bottom).params);
        }
        else if (id == 8) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);

            // Takes height as the first y, so this entry starts from a different point than the
            // (left, centerY) entries around it.
            glyphsParams.add(new ShapeParams.Builder(left, height, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 9) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);

            // Closes the list with a first pair of (left, height), while the six entries before it
            // all begin at (left, centerY).
            glyphsParams.add(new ShapeParams.Builder(left, height, right, 0).params);
        }
        else if (id == 10) {
            // The two-argument entry uses height as its y, while all six four-argument entries
            // start from (left, centerY).
            glyphsParams.add(new ShapeParams.Builder(left, height).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 11) {
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, bottom).params);

            // The second y steps through 0, unitY, unitY * 2 and unitY * 3. For example, with
            // unitY at 25 these are 0, 25, 50 and 75.
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY * 2).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY * 3).params);
        }
        else if (id == 12) {
            // Mirrors the stepped pattern of id 11 on the x axis. The second x runs over unitX,
            // unitX * 2 and unitX * 3, first with y 0 and then with y top.
            glyphsParams.add(new ShapeParams.Builder(unitX, height).params);

            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 2, 0).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 3, 0).params);

            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 2, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 3, top).params);
        }
        else if (id == 13) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            // These two entries begin from right, while the others in this branch begin from left.
            glyphsParams.add(new ShapeParams.Builder(right, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(right, centerY, 0, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 14) {
            // Both the two-argument entry and the first four-argument entry use right as their x.
            // The remaining five return to left.
            glyphsParams.add(new ShapeParams.Builder(right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(right, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 15) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);

            // Starts this pair at (left, bottom), so the second points (0, centerY) and (left,
            // centerY) sit above the starting point when y grows downward. Whether y grows
            // downward is decided by the renderer.
            glyphsParams.add(new ShapeParams.Builder(left, bottom, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, bottom, left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 16) {
            // The first two entries start at (left, bottom). The last five start at (left,
            // centerY).
            glyphsParams.add(new ShapeParams.Builder(left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, bottom, left, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 17) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);

            // Here the bottom-anchored entries, with first pair (left, bottom), come in the middle
            // of the list rather than at its start.
            glyphsParams.add(new ShapeParams.Builder(left, bottom, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, bottom, right, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 18) {
            glyphsParams.add(new ShapeParams.Builder(left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);

            // This is the only entry of this branch whose first pair is (left, bottom) among
            // four-argument entries; the rest start at centerY.
            glyphsParams.add(new ShapeParams.Builder(left, bottom, left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 19) {
            glyphsParams.add(new ShapeParams.Builder(left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            // The final entry starts at (left, bottom) and ends at (right, centerY), breaking the
            // branch's otherwise shared (left, centerY) start.
            glyphsParams.add(new ShapeParams.Builder(left, bottom, right, centerY).params);
        }
        else if (id == 20) {
            glyphsParams.add(new ShapeParams.Builder(right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            // Uses right as the first x and left as the second x, the reverse of the usual order
            // in this file.
            glyphsParams.add(new ShapeParams.Builder(right, centerY, left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 21) {
            glyphsParams.add(new ShapeParams.Builder(right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            // Ends the branch with a first pair of (right, centerY), which differs from the (left,
            // centerY) start shared by the five entries before it.
            glyphsParams.add(new ShapeParams.Builder(right, centerY, left, bottom).params);
        }
        else if (id == 22) {
            // Float division by 10, so no truncation occurs. For example, with width 100 and
            // centerX 50, unitWidth is 10, leftDraw is 40 and splitDraw is 20. That makes centerX
            // - splitDraw equal 30 and splitDraw + leftDraw equal 60.
            float unitWidth = width / 10;
            float leftDraw = centerX - unitWidth * 1;
            // Depends on leftDraw, so it must stay after the line that computes it.
            float splitDraw = leftDraw / 2;

            // All seven entries of this branch get ShapeStyle.SET_ONE_22 and disable(). No other
            // id in this class calls setColor or disable, so the other ids keep whatever defaults
            // the builder gives.
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, centerX - splitDraw, 0).setColor(ShapeStyle.SET_ONE_22).disable().params);
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, centerX - splitDraw, centerY).setColor(ShapeStyle.SET_ONE_22).disable().params);
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, centerX - splitDraw, bottom).setColor(ShapeStyle.SET_ONE_22).disable().params);

            // Halves centerY for the second y. For example, centerY 60 gives 30, which places this
            // entry between 0 and centerY.
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, 0, centerY / 2).setColor(ShapeStyle.SET_ONE_22).disable().params);
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, 0, top).setColor(ShapeStyle.SET_ONE_22).disable().params);

            // The second x is splitDraw + leftDraw. With the numbers above that is 60, mirroring
            // the 30 used in the first three entries around centerX 45.
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, splitDraw + leftDraw, centerY / 2).setColor(ShapeStyle.SET_ONE_22).disable().params);
            glyphsParams.add(new ShapeParams.Builder(leftDraw, centerY, splitDraw + leftDraw, top).setColor(ShapeStyle.SET_ONE_22).disable().params);
        }

        // Reached for every id. An unmatched id returns an empty list rather than null, so callers
        // should expect size zero.
        return glyphsParams;
    }
}
