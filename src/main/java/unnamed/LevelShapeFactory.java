/*
 * Maps a level number to a list of piece specs, each made by a ShapeParams.Builder and read back
 * through its shape field. The constructor only hands width and height to BaseShape, and
 * buildPattern reads those plus the inherited x1 to x4 and y1 to y4 values, keeps no state of its
 * own and builds a fresh list on each call. Every level from 1 to 20 yields exactly nine pieces,
 * in the order of its add calls. Four-argument builders take a size followed by an offset, as the
 * level 20 arithmetic shows, and two-argument builders give only a size.
 */
package unnamed;

import java.util.ArrayList;

public final class LevelShapeFactory extends BaseShape {
    public LevelShapeFactory(float width, float height){
        super(width, height);
    }

    // Builds the pieces for the given level; other levels give an empty list.
    public final ArrayList<ShapeParams> buildPattern(int level) {
        ArrayList<ShapeParams> shpList = new ArrayList<ShapeParams>();

        if (level == 1) {
            // Level 1 is a three by three layout whose middle column is x1 wide and whose middle
            // row is y1 tall, with x4 by y4 corners. Each offset is the sum of the sizes before
            // it, so with x4 10 and x1 20 the columns start at 0, 10 and 30.
            shpList.add(new ShapeParams.Builder(this.x4, y4).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, 0.0F, y4).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y4, 0.0F, y1 + y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y4, x1 + this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, x1 + this.x4, y4).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y4, x1 + this.x4, y1 + y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y1, this.x4, y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, this.x4, y1 + y4).shape);
        } else if (level == 2) {
            // The first piece is x3 by y1. The other eight are x2 by y4 at row offsets that step
            // by y4 (0, y4, 2·y4, 3·y4): they fill columns 0 and x2 in the rows at 2·y4 and 3·y4,
            // and the x3 column in all four rows.
            shpList.add(new ShapeParams.Builder(x3, y1).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 3.0F).shape);
        } else if (level == 3) {
            // Nine x2 by y2 pieces use column offsets 0, x2, x3 and row offsets 0, y2, y3. The
            // pair (0, 0) is the only one no four-argument call names, since the first piece is
            // built without offsets.
            shpList.add(new ShapeParams.Builder(x2, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x3, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x2, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x3, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x2, y3).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x3, y3).shape);
        } else if (level == 4) {
            // As in level 2, the small pieces are x2 by y4. Here the x3 by y1 block comes last, at
            // (x2, y1), and the small ones take columns 0 and x2 at rows 0 and y4, column 0 at y1
            // and 3·y4, and column x3 at rows 0 and y4.
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y1).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4).shape);
            shpList.add(new ShapeParams.Builder(x3, y1, x2, y1).shape);
        } else if (level == 5) {
            shpList.add(new ShapeParams.Builder(x2, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4).shape);
            // Level 5 places the x3 by y1 block at (x2, 0), while the x2 by y4 pieces keep the y4
            // row steps of levels 2 and 4.
            shpList.add(new ShapeParams.Builder(x3, y1, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 3.0F).shape);
        } else if (level == 6) {
            shpList.add(new ShapeParams.Builder(x2, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4).shape);
            // Level 6 places the x3 by y1 block at (0, y1), and it is the third entry in the list
            // rather than the first or last.
            shpList.add(new ShapeParams.Builder(x3, y1, 0.0F, y1).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y1).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 3.0F).shape);
        } else if (level == 7) {
            shpList.add(new ShapeParams.Builder(x2, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, 0.0F).shape);
            // The first three pieces are x2 by y4 along row 0 (no offset, x2, x3). These six are
            // x1 by y4, in columns 0 and x1 at rows y4, 2·y4 and 3·y4.
            shpList.add(new ShapeParams.Builder(x1, y4, 0.0F, y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, 0.0F, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, 0.0F, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, x1, y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, x1, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, x1, y4 * 3.0F).shape);
        } else if (level == 8) {
            // Level 8 turns level 7 around: six x1 by y4 pieces sit at rows 0 to 2·y4 in columns 0
            // and x1, then three x2 by y4 pieces run along the row at 3·y4.
            shpList.add(new ShapeParams.Builder(x1, y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, 0.0F, y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, 0.0F, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, x1, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, x1, y4).shape);
            shpList.add(new ShapeParams.Builder(x1, y4, x1, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, 0.0F, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x2, y4 * 3.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 3.0F).shape);
        } else if (level == 9) {
            // Levels 9 to 12 pair one x1 by y3 block with eight x4 by y2 pieces at column offsets
            // drawn from 0, x4, x1, 2·x4 and 3·x4 and row offsets 0, y2 and y3. The block has no
            // offset here and moves to (x1, 0) in level 10, (0, y2) in level 11 and (x1, y2) in
            // level 12.
            shpList.add(new ShapeParams.Builder(x1, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, x1, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, x1, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 2.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, y3).shape);
        } else if (level == 10) {
            shpList.add(new ShapeParams.Builder(this.x4, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x1, y3, x1, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 2.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, y3).shape);
        } else if (level == 11) {
            shpList.add(new ShapeParams.Builder(this.x4, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y3, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, x1, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, x1, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 2.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, y3).shape);
        } else if (level == 12) {
            shpList.add(new ShapeParams.Builder(this.x4, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, x1, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y3, x1, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, y3).shape);
        } else if (level == 13) {
            // Level 13 stacks three x4 by y2 pieces in column 0 at row offsets 0, y2 and y3, then
            // adds six x4 by y1 pieces at columns x4, 2·x4 and 3·x4 and rows 0 and y1.
            shpList.add(new ShapeParams.Builder(this.x4, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4 * 2.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4 * 3.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4, y1).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4 * 2.0F, y1).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4 * 3.0F, y1).shape);
        } else if (level == 14) {
            // Level 14 mirrors level 13: six x4 by y1 pieces sit at columns 0, x4 and 2·x4 and
            // rows 0 and y1, then three x4 by y2 pieces fill the column at 3·x4.
            shpList.add(new ShapeParams.Builder(this.x4, y1).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, 0.0F, y1).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4 * 2.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4 * 2.0F, y1).shape);
            shpList.add(new ShapeParams.Builder(this.x4, y1, this.x4, y1).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, y3).shape);
        } else if (level == 15) {
            // h and f are the averages of x1 with x4 and of y1 with y4, so two h-wide pieces span
            // x1 + x4 and two f-tall pieces span y1 + y4. With x1 20 and x4 10, h is 15, and the
            // top pair ends at 30, exactly where the column at x1 + x4 begins.
            float h = (x1 + this.x4) / 2.0F;
            float f = (y1 + y4) / 2.0F;
            // The pieces circle an x1 by y1 block at (x4, y4) that is added last: two h by y4
            // along row 0, two x4 by f in the column at x1 + x4, two h by y4 along row y1 + y4
            // starting at x4, and two x4 by f in column 0 starting at y4.
            shpList.add(new ShapeParams.Builder(h, y4).shape);
            shpList.add(new ShapeParams.Builder(h, y4, h, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, f, x1 + this.x4, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(this.x4, f, x1 + this.x4, f).shape);
            shpList.add(new ShapeParams.Builder(h, y4, this.x4, y1 + y4).shape);
            shpList.add(new ShapeParams.Builder(h, y4, this.x4 + h, y1 + y4).shape);
            shpList.add(new ShapeParams.Builder(this.x4, f, 0.0F, y4).shape);
            shpList.add(new ShapeParams.Builder(this.x4, f, 0.0F, y4 + f).shape);
            shpList.add(new ShapeParams.Builder(x1, y1, this.x4, y4).shape);
        } else if (level == 16) {
            // Level 16 has three rows at offsets 0, y2 and y3, all y2 tall but of different
            // widths: x2 wide at no offset, x2 and x3; x1 wide at 0 and x1; and x4 wide at 0, x4,
            // 2·x4 and 3·x4.
            shpList.add(new ShapeParams.Builder(x2, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, x3, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, this.y2, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x1, this.y2, x1, this.y2).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 2.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(this.x4, this.y2, this.x4 * 3.0F, y3).shape);
        } else if (level == 17) {
            // Level 17 mixes three sizes: x2 by y2 in column 0 at rows 0, y2 and y3, x2 by y1 at
            // (x2, 0) and (x2, y1), and x2 by y4 in column x3 at rows stepping by y4.
            shpList.add(new ShapeParams.Builder(x2, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, 0.0F, this.y2).shape);
            shpList.add(new ShapeParams.Builder(x2, this.y2, 0.0F, y3).shape);
            shpList.add(new ShapeParams.Builder(x2, y1, x2, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y1, x2, y1).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 2.0F).shape);
            shpList.add(new ShapeParams.Builder(x2, y4, x3, y4 * 3.0F).shape);
        } else if (level == 18) {
            // The first eight x1 by y1 pieces come in pairs with identical bounds, at no offset,
            // (x1, y1), (x1, 0) and (0, y1). The two pieces of a pair differ only in ShapeStyle,
            // and all eight start disabled and hidden.
            shpList.add(new ShapeParams.Builder(x1, y1).setColor(ShapeStyle.LEVEL18_DIAGONAL).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1).setColor(ShapeStyle.LEVEL18_DIAGONAL_ALT).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1, x1, y1).setColor(ShapeStyle.LEVEL18_DIAGONAL).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1, x1, y1).setColor(ShapeStyle.LEVEL18_DIAGONAL_ALT).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1, x1, 0.0F).setColor(ShapeStyle.LEVEL18_ANTI_DIAGONAL).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1, x1, 0.0F).setColor(ShapeStyle.LEVEL18_TOP_RIGHT_ALT).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1, 0.0F, y1).setColor(ShapeStyle.LEVEL18_ANTI_DIAGONAL).disable().hide().shape);
            shpList.add(new ShapeParams.Builder(x1, y1, 0.0F, y1).setColor(ShapeStyle.LEVEL18_BOTTOM_LEFT_ALT).disable().hide().shape);
            // This x2 by y2 piece is offset by half of x3 and half of y3. Unlike the eight before
            // it, it is only hidden and is not disabled.
            shpList.add(new ShapeParams.Builder(x2, this.y2, x3 / 2.0F, y3 / 2.0F).setColor(ShapeStyle.LEVEL18_CENTER).hide().shape);
        } else if (level == 19) {
            // u is a twelfth of the width, and the last piece of each row (at offsets 0, y2 and
            // y3) ends at 12·u, the full width. With width 120, the first row's pieces span 0 to
            // 30, 20 to 100 and 90 to 120.
            float u = this.width / 12.0F;
            shpList.add(new ShapeParams.Builder(u * 3.0F, this.y2).setColor(ShapeStyle.LEVEL19_PIECE_1).shape);
            shpList.add(new ShapeParams.Builder(u * 8.0F, this.y2, u * 2.0F, 0.0F).setColor(ShapeStyle.LEVEL19_PIECE_2).shape);
            shpList.add(new ShapeParams.Builder(u * 3.0F, this.y2, u * 9.0F, 0.0F).setColor(ShapeStyle.LEVEL19_PIECE_3).shape);
            shpList.add(new ShapeParams.Builder(u * 4.0F, this.y2, 0.0F, this.y2).setColor(ShapeStyle.LEVEL19_PIECE_4).shape);
            shpList.add(new ShapeParams.Builder(u * 6.0F, this.y2, u * 3.0F, this.y2).setColor(ShapeStyle.LEVEL19_PIECE_5).shape);
            shpList.add(new ShapeParams.Builder(u * 4.0F, this.y2, u * 8.0F, this.y2).setColor(ShapeStyle.LEVEL19_PIECE_6).shape);
            shpList.add(new ShapeParams.Builder(u * 5.0F, this.y2, 0.0F, y3).setColor(ShapeStyle.LEVEL19_PIECE_7).shape);
            shpList.add(new ShapeParams.Builder(u * 4.0F, this.y2, u * 4.0F, y3).setColor(ShapeStyle.LEVEL19_PIECE_8).shape);
            shpList.add(new ShapeParams.Builder(u * 5.0F, this.y2, u * 7.0F, y3).setColor(ShapeStyle.LEVEL19_PIECE_9).shape);
        } else if (level == 20) {
            // bw and bh are tenths of the width and height, so the centred box takes 45% of each
            // side, and cx and cy are the equal margins left on either side of it.
            float bw = this.width / 10.0F;
            float bh = this.height / 10.0F;
            float boxW = bw * 4.5F;
            float boxH = bh * 4.5F;
            float cx = (this.width - boxW ) / 2.0F;
            float cy = (this.height - boxH) / 2.0F;

            // Four x1 by y1 pieces, at no offset, (x1, 0), (0, y1) and (x1, y1), form a two by two
            // block before the framed box is added.
            shpList.add(new ShapeParams.Builder(x1, y1).shape);
            shpList.add(new ShapeParams.Builder(x1, y1, x1, 0.0F).shape);
            shpList.add(new ShapeParams.Builder(x1, y1, 0.0F, y1).shape);
            shpList.add(new ShapeParams.Builder(x1, y1, x1, y1).shape);
            // The four strips that follow fill the margins around this box. With width 100 and
            // height 200, boxW is 45, boxH 90, cx 27.5 and cy 55, so the top strip is 45 by 55 at
            // (27.5, 0), the right 27.5 by 90 at (72.5, 55), the bottom 45 by 55 at (27.5, 145)
            // and the left 27.5 by 90 at (0, 55).
            shpList.add(new ShapeParams.Builder(boxW, boxH, cx, cy).setColor(ShapeStyle.LEVEL20_CENTER).shape);
            shpList.add(new ShapeParams.Builder(boxW, cy, cx, 0.0F).setColor(ShapeStyle.LEVEL20_TOP).shape);
            shpList.add(new ShapeParams.Builder(cx, boxH, boxW + cx, cy).setColor(ShapeStyle.LEVEL20_RIGHT).shape);
            shpList.add(new ShapeParams.Builder(boxW, cy, cx, this.height - cy).setColor(ShapeStyle.LEVEL20_BOTTOM).shape);
            shpList.add(new ShapeParams.Builder(cx, boxH, 0.0F, cy).setColor(ShapeStyle.LEVEL20_LEFT).shape);
        }

        return shpList;
    }
}
