/*
 * Maps a glyph id from 1 to 26 to an ordered list of ShapeParams whose coordinates come from
 * anchor fields inherited from BaseShape, which is sized by the constructor's width and height.
 * Each buildGlyphPaths call creates a fresh ArrayList, selects one recipe by comparing id against
 * each literal in turn, and appends its entries in source order. Ids 1 to 21 use only the plain
 * two-argument or four-argument builders, with ids 19 to 21 deriving some coordinates by
 * arithmetic. Ids 22 to 26 also attach a ShapeStyle colour to each entry and apply disable() or
 * hide() to some of them. An unmatched id returns an empty list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds no fields of its own. left, top, centerX, centerY, right, bottom, unitX, unitY, width and
 * height are all read from the superclass.
 */
public final class GlyphPathSetTwo extends BaseShape {
    /**
     * Hands the size to BaseShape unchanged. The inherited anchors are therefore fixed for the
     * life of this instance.
     */
    public GlyphPathSetTwo(float width, float height) {
        super(width, height);
    }

    /**
     * The chain is ordered by id, and only the first matching branch runs. Since the result is an
     * ArrayList filled in add order, each entry's index is set by its position within the branch.
     */
    public final ArrayList<ShapeParams> buildGlyphPaths(int id) {
        ArrayList<ShapeParams> glyphsParams = new ArrayList<>();

        // Every entry here is anchored on (centerX, centerY). The four-argument entries pair a
        // second x of 0 or centerX with a second y of centerY, bottom or 0.
        if (id == 1) {
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, 0, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, centerY, centerX, bottom).params);
        }
        else if (id == 2) {
            // Keeps the first pair at (left, top) throughout and varies only the second pair over
            // 0, left and right combined with 0 and top.
            glyphsParams.add(new ShapeParams.Builder(left, top).params);

            glyphsParams.add(new ShapeParams.Builder(left, top, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, top, right, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, top, 0, top).params);
            glyphsParams.add(new ShapeParams.Builder(left, top, left, top).params);
            glyphsParams.add(new ShapeParams.Builder(left, top, right, top).params);
        }
        else if (id == 3) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);

            // Ends with a first pair at (right, bottom), the opposite corner from the (left,
            // centerY) start used by the four entries before it.
            glyphsParams.add(new ShapeParams.Builder(right, bottom, 0, centerY).params);
        }
        else if (id == 4) {
            // The two-argument entry sits at (right, bottom), while all five following entries
            // start from (left, centerY).
            glyphsParams.add(new ShapeParams.Builder(right, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 5) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);

            // The first pair is (right, bottom) and the second is (left, 0), so this entry
            // reverses the usual left-then-right order of the other entries.
            glyphsParams.add(new ShapeParams.Builder(right, bottom, left, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
        }
        else if (id == 6) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);

            // Closes with (right, bottom, left, centerY), the only entry in this branch not
            // starting at (left, centerY).
            glyphsParams.add(new ShapeParams.Builder(right, bottom, left, centerY).params);
        }
        else if (id == 7) {
            glyphsParams.add(new ShapeParams.Builder(centerX, top).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).params);

            // Four entries share the first pair (unitX, top) and step the second x through 0,
            // unitX, unitX * 2 and unitX * 3. For example, with unitX at 20 these are 0, 20, 40
            // and 60.
            glyphsParams.add(new ShapeParams.Builder(unitX, top, 0, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 2, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 3, top).params);
        }
        else if (id == 8) {
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY).params);

            // The second y steps through unitY, unitY * 2 and unitY * 3 while the second x stays
            // 0. With unitY 25 that gives 25, 50 and 75.
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, 0, unitY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, 0, unitY * 2).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, 0, unitY * 3).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).params);
        }
        else if (id == 9) {
            glyphsParams.add(new ShapeParams.Builder(unitX, top).params);

            // Steps the second x by unitX at y 0, then switches the first pair to (centerX, top)
            // for the final two entries.
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 2, 0).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 3, 0).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).params);
        }
        else if (id == 10) {
            glyphsParams.add(new ShapeParams.Builder(centerX, top).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).params);

            // Steps the second y through 0 and three multiples of unitY, the vertical counterpart
            // of the stepping in id 7.
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY * 2).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY * 3).params);
        }
        else if (id == 11) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);

            // Starts from (left, bottom), and the two entries after it start from (right,
            // centerY), so the branch uses three different first pairs.
            glyphsParams.add(new ShapeParams.Builder(left, bottom, 0, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(right, centerY, left, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(right, centerY, left, bottom).params);
        }
        else if (id == 12) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);

            // Runs from (left, bottom) to (right, centerY). The two entries after it move their
            // first pair to (right, centerY).
            glyphsParams.add(new ShapeParams.Builder(left, bottom, right, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(right, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(right, centerY, 0, bottom).params);
        }
        else if (id == 13) {
            glyphsParams.add(new ShapeParams.Builder(left, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, bottom, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);

            // The last entry starts at (right, centerY), while the five before it start at left.
            glyphsParams.add(new ShapeParams.Builder(right, centerY, 0, bottom).params);
        }
        else if (id == 14) {
            glyphsParams.add(new ShapeParams.Builder(left, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);

            glyphsParams.add(new ShapeParams.Builder(left, bottom, left, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, bottom, right, 0).params);

            // Reverses the usual direction by starting at (right, centerY) and ending at (left,
            // bottom).
            glyphsParams.add(new ShapeParams.Builder(right, centerY, left, bottom).params);
        }
        else if (id == 15) {
            glyphsParams.add(new ShapeParams.Builder(centerX, top).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).params);

            glyphsParams.add(new ShapeParams.Builder(unitX, top, 0, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX, top).params);
            // These two keep the first pair (unitX, top) but take a second y of 0 instead of top
            // as in the two entries before them.
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 2, 0).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 3, 0).params);
        }
        else if (id == 16) {
            glyphsParams.add(new ShapeParams.Builder(unitX, top).params);

            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX, 0).params);

            // Shifts the first pair to (centerX, top) between the two groups of (unitX, top)
            // entries, so the order of the list alternates between the anchors.
            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).params);

            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 2, top).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, top, unitX * 3, top).params);
        }
        else if (id == 17) {
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, 0, unitY).params);

            // Mixes first pairs of (centerX, unitY) and (centerX, top), and the final two entries
            // step the second y to unitY * 2 and unitY * 3.
            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY * 2).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY * 3).params);
        }
        else if (id == 18) {
            glyphsParams.add(new ShapeParams.Builder(centerX, top).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).params);

            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, 0).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, centerX, unitY).params);

            // The final two entries use a second x of 0 with stepped y, while the earlier ones
            // keep the second x at centerX.
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, 0, unitY * 2).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, unitY, 0, unitY * 3).params);
        }
        else if (id == 19) {
            // arcHeight is 30 percent of centerY; for example, centerY 50 gives 15. The
            // two-argument entry then sits at y bottom - 15, and the next two entries start at y
            // centerY + 15 = 65.
            float arcHeight = centerY * 0.3F;
            glyphsParams.add(new ShapeParams.Builder(right, bottom - arcHeight).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY + arcHeight, 0, bottom - arcHeight).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY + arcHeight, left, bottom - arcHeight).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 20) {
            // This branch has no two-argument entry, and all six entries start at (left, centerY).
            // right / 2 and right / 4 halve and quarter right; for example, right 80 gives 40 and
            // 20.
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right / 2, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right / 4, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, bottom).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, bottom).params);
        }
        else if (id == 21) {
            // Opens with a second pair of (0, 0). Like id 20, this branch adds only four-argument
            // entries from (left, centerY), with right / 4 and right / 2 giving the intermediate
            // positions.
            glyphsParams.add(new ShapeParams.Builder(left, centerY, 0, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, left, 0).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right, 0).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, right / 4, centerY).params);
            glyphsParams.add(new ShapeParams.Builder(left, centerY, centerX, centerY).params);

            glyphsParams.add(new ShapeParams.Builder(left, centerY, right / 2, bottom).params);
        }
        else if (id == 22) {
            // Splits the size into twelfths by float division. For example, width and height of
            // 120 give unitWidth and unitHeight of 10, drawHeightFiveFive of 50 and
            // drawHeightTenNone of 100. The x values below are then 70, 50 and 80, and the y
            // values 70 and 20.
            float unitWidth = width / 12;
            float unitHeight = height / 12;
            float drawHeightFiveFive = unitHeight * 5;
            float drawHeightTenNone = 10 * unitHeight;

            // Each of these four entries gets its own ShapeStyle and no disable(), unlike the two
            // centre entries that follow.
            glyphsParams.add(new ShapeParams.Builder(right, drawHeightFiveFive, left, 0).setColor(ShapeStyle.SET_TWO_22_FIRST).params);
            glyphsParams.add(new ShapeParams.Builder(unitWidth * 7, drawHeightTenNone, 5 * unitWidth, 0).setColor(ShapeStyle.SET_TWO_22_SECOND).params);
            glyphsParams.add(new ShapeParams.Builder(unitWidth * 8, drawHeightFiveFive, 0, 7 * unitHeight).setColor(ShapeStyle.SET_TWO_22_THIRD).params);
            glyphsParams.add(new ShapeParams.Builder(unitWidth * 7, drawHeightTenNone, 0, unitHeight * 2).setColor(ShapeStyle.SET_TWO_22_FOURTH).params);

            // Both closing entries share the centre anchor (centerX, top) and are disabled. They
            // take the shared CENTER_DOT and CENTER_STROKE styles rather than styles specific to
            // id 22.
            glyphsParams.add(new ShapeParams.Builder(centerX, top).setColor(ShapeStyle.CENTER_DOT).disable().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).setColor(ShapeStyle.CENTER_STROKE).disable().params);
        }
        else if (id == 23) {
            // Reuses the local names unitWidth and unitHeight for a different quantity than in id
            // 22: here they are width and height minus one unit. For example, width 100 with unitX
            // 25 gives 75.
            float unitWidth = width - unitX;
            float unitHeight = height - unitY;

            glyphsParams.add(new ShapeParams.Builder(unitWidth, unitHeight).setColor(ShapeStyle.SET_TWO_23_DOT).params);

            // The dot and this stroke stay enabled. The four entries after it share
            // SET_TWO_23_SPOKE, all start at (unitX, unitY), and are disabled.
            glyphsParams.add(new ShapeParams.Builder(unitWidth, unitHeight, unitX, unitY).setColor(ShapeStyle.SET_TWO_23_STROKE).params);
            glyphsParams.add(new ShapeParams.Builder(unitX, unitY, unitWidth, 0).setColor(ShapeStyle.SET_TWO_23_SPOKE).disable().params);
            glyphsParams.add(new ShapeParams.Builder(unitX, unitY, centerX, unitY).setColor(ShapeStyle.SET_TWO_23_SPOKE).disable().params);
            glyphsParams.add(new ShapeParams.Builder(unitX, unitY, unitX, top).setColor(ShapeStyle.SET_TWO_23_SPOKE).disable().params);
            glyphsParams.add(new ShapeParams.Builder(unitX, unitY, 0, unitHeight).setColor(ShapeStyle.SET_TWO_23_SPOKE).disable().params);
        }
        else if (id == 24) {
            // Entries come in pairs with identical coordinates that differ only in style, first
            // CENTER_STROKE and then SET_TWO_24_STROKE. Removing one entry of a pair shifts every
            // later index.
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).setColor(ShapeStyle.CENTER_STROKE).disable().hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).setColor(ShapeStyle.SET_TWO_24_STROKE).disable().hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).setColor(ShapeStyle.CENTER_STROKE).disable().hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).setColor(ShapeStyle.SET_TWO_24_STROKE).disable().hide().params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top).setColor(ShapeStyle.SET_TWO_24_DOT).disable().hide().params);
            // Only this final entry is hidden without being disabled. Every other entry in the
            // branch has both calls.
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).setColor(ShapeStyle.SET_TWO_24_CENTER).hide().params);
        }
        else if (id == 25) {
            // The first two entries are disabled. The four after them, from the SET_TWO_25 dot
            // onward, are left enabled.
            glyphsParams.add(new ShapeParams.Builder(centerX, top, unitX, 0).setColor(ShapeStyle.SET_TWO_25_FIRST).disable().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, unitX, top).setColor(ShapeStyle.SET_TWO_25_SECOND).disable().params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top).setColor(ShapeStyle.SET_TWO_25_DOT).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).setColor(ShapeStyle.SET_TWO_25_THIRD).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).setColor(ShapeStyle.SET_TWO_25_FOURTH).params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).setColor(ShapeStyle.SET_TWO_25_CENTER).params);
        }
        else if (id == 26) {
            // Every entry in this branch is hidden. The first one, at (centerX, height), is the
            // only one not also disabled.
            glyphsParams.add(new ShapeParams.Builder(centerX, height).setColor(ShapeStyle.SET_TWO_26_DOT).hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, height, centerX, 0).setColor(ShapeStyle.SET_TWO_26_STROKE).disable().hide().params);

            glyphsParams.add(new ShapeParams.Builder(centerX, top).setColor(ShapeStyle.CENTER_DOT).disable().hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, 0).setColor(ShapeStyle.SET_TWO_26_FIRST).disable().hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, centerX, top).setColor(ShapeStyle.CENTER_STROKE).disable().hide().params);
            glyphsParams.add(new ShapeParams.Builder(centerX, top, 0, top).setColor(ShapeStyle.SET_TWO_26_SECOND).disable().hide().params);
        }

        // Shared exit for all ids. An id with no branch gets the empty list created at the top
        // rather than null.
        return glyphsParams;
    }
}
