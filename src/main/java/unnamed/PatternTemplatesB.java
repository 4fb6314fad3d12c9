/*
 * Builds preset two-cell layouts for the canvas size given to BaseShape, chosen by a pattern
 * number from 1 to 22. Each cell is a ShapeParams from ShapeParams.Builder, using width and height
 * plus optional x and y offsets, and is optionally tagged with a ShapeStyle, disable() or hide().
 * Types 1 to 6 split the canvas into two unstyled cells. Types 8 to 14 and 20 place a smaller
 * styled cell over a full-canvas one. The remaining types pair two hidden, overlapping or
 * coinciding styled cells.
 */
package unnamed;

import java.util.ArrayList;

public final class PatternTemplatesB extends BaseShape {
    public PatternTemplatesB(float w, float h) {
        super(w, h);
    }

    /**
     * Returns a new list with exactly two entries for types 1 to 22, or an empty list for any
     * other value.
     */
    public final ArrayList<ShapeParams> createPatterns(int patternType) {
        ArrayList<ShapeParams> patterns = new ArrayList<>();
        // Types 1 and 2 are even halves. Types 3 and 4 split columns into thirdWidth and
        // twoThirdsWidth, and types 5 and 6 do the same for rows.
        if (patternType == 1) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).params);
        } else if (patternType == 2) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
        } else if (patternType == 3) {
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth, 0.0f).params);
        } else if (patternType == 4) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.twoThirdsWidth, 0.0f).params);
        } else if (patternType == 5) {
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight).params);
        } else if (patternType == 6) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.twoThirdsHeight).params);
        } else if (patternType == 7) {
            // Example with height 600: both cells are about 400 tall, at y 0 and y about 200, so
            // they overlap between 200 and 400. Both are hidden.
            float factor1 = 0.6666667f;
            float factor2 = 0.33333334f;
            patterns.add(new ShapeParams.Builder(this.width, this.height * factor1).setStyle(ShapeStyle.STYLE_F).hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.height * factor1, 0.0f, this.height * factor2).setStyle(ShapeStyle.STYLE_G).hide().params);
        } else if (patternType == 8) {
            // Types 8 to 14 put a STYLE_B, C or D cell over a full-canvas base. In type 8 the
            // small cell is nine tenths of halfWidth by halfHeight, anchored at halfWidth,
            // halfHeight.
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth * 0.9f, this.halfHeight * 0.9f, this.halfWidth, this.halfHeight).setStyle(ShapeStyle.STYLE_B).params);
        } else if (patternType == 9) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth * 0.9f, this.halfHeight * 0.9f, this.halfWidth * 0.1f, this.halfHeight).setStyle(ShapeStyle.STYLE_B).params);
        } else if (patternType == 10) {
            // Example with width 1000: the inner cell is 800 wide at x 100, leaving 100 on each
            // side, so it is centered horizontally.
            float offsetX = this.width / 10.0f;
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.8f, this.halfHeight * 0.8f, offsetX, this.halfHeight).setStyle(ShapeStyle.STYLE_B).params);
        } else if (patternType == 11) {
            float offsetY = this.height / 10.0f;
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth * 0.8f, this.height * 0.8f, this.halfWidth, offsetY).setStyle(ShapeStyle.STYLE_B).params);
        } else if (patternType == 12) {
            // Types 12 and 13 center the inset on both axes: 0.8 of the size at 0.1, or 0.6 at
            // 0.2.
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.8f, this.height * 0.8f, this.width * 0.1f, this.height * 0.1f).setStyle(ShapeStyle.STYLE_C).params);
        } else if (patternType == 13) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setStyle(ShapeStyle.STYLE_D).params);
        } else if (patternType == 14) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth * 0.5f, this.halfHeight * 0.5f).setStyle(ShapeStyle.STYLE_B).params);
        } else if (patternType == 15) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).setStyle(ShapeStyle.STYLE_H).hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight).setStyle(ShapeStyle.STYLE_I).hide().params);
        } else if (patternType == 16) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).setStyle(ShapeStyle.STYLE_J).hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight).setStyle(ShapeStyle.STYLE_K).hide().params);
        } else if (patternType == 17) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height).setStyle(ShapeStyle.STYLE_L).hide().params);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth, 0.0f).setStyle(ShapeStyle.STYLE_M).hide().params);
        } else if (patternType == 18) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height).setStyle(ShapeStyle.STYLE_N).hide().params);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth, 0.0f).setStyle(ShapeStyle.STYLE_O).hide().params);
        } else if (patternType == 19) {
            float factor = 0.6666667f;
            float factor2 = 0.33333334f;
            patterns.add(new ShapeParams.Builder(this.width * factor, this.height).setStyle(ShapeStyle.STYLE_P).hide().params);
            patterns.add(new ShapeParams.Builder(this.width * factor, this.height, this.width * factor2, 0.0f).setStyle(ShapeStyle.STYLE_Q).hide().params);
        } else if (patternType == 20) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).params);
            float unit = this.width / 7.0f;
            float mainWidth = this.halfWidth + unit / 2.0f;
            // Example with width 700: unit 100, so mainWidth is halfWidth + 50. insetX leaves
            // width - mainWidth - insetX equal to insetX, so the cell is centered horizontally.
            float insetX = (this.width - mainWidth) / 2.0f;
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight, insetX, this.halfHeight / 2.0f).setStyle(ShapeStyle.STYLE_E).params);
        } else if (patternType == 21) {
            // Types 21 and 22 stack two full-canvas cells. The first is disabled and hidden, the
            // second only hidden.
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_H_ALT).disable().hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_R).hide().params);
        } else if (patternType == 22) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_I_ALT).disable().hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_S).hide().params);
        }
        // Unknown pattern types return the list empty.
        return patterns;
    }
}
