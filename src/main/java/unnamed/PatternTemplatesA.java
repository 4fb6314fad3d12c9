/*
 * Builds preset three-cell layouts for the canvas size given to BaseShape, chosen by a pattern
 * number from 1 to 42. Each cell is a ShapeParams made by ShapeParams.Builder from a width and
 * height. The four-argument form also takes an x and a y offset. Some cells are further tagged
 * with a ShapeStyle, disable() or hide(). Types 1 to 15 split the canvas into unstyled cells, 16
 * to 36 combine styled and often overlapping cells, and 37 to 42 place a centered inset over two
 * halves. Every size comes from width, height or derived BaseShape fields such as halfWidth and
 * thirdWidth.
 */
package unnamed;

import java.util.ArrayList;

public final class PatternTemplatesA extends BaseShape {
    /**
     * Passes the canvas size to BaseShape, whose width, height and derived fields every pattern
     * below reads.
     */
    public PatternTemplatesA(float w, float h) {
        super(w, h);
    }

    /**
     * Returns a new list on each call. Every type from 1 to 42 yields exactly three entries, and
     * any other value yields an empty list. Entry order does not always follow position: in type 8
     * the first entry is the right-hand cell.
     */
    public final ArrayList<ShapeParams> createPatterns(int patternType) {
        ArrayList<ShapeParams> patterns = new ArrayList<>();
        // Three columns of width thirdWidth at x offsets 0, thirdWidth and thirdWidth * 2. Only
        // the first uses the two-argument form.
        if (patternType == 1) {
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.thirdWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.thirdWidth * 2.0f, 0.0f).params);
        } else if (patternType == 2) {
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.thirdHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.thirdHeight * 2.0f).params);
        } else if (patternType == 3) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, this.halfHeight).params);
        } else if (patternType == 4) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).params);
        } else if (patternType == 5) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, this.halfHeight).params);
        } else if (patternType == 6) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
        } else if (patternType == 7) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, this.halfHeight).params);
        } else if (patternType == 8) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, 0.0f, this.halfHeight).params);
        } else if (patternType == 9) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, 0.0f, this.twoThirdsHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, this.halfWidth, this.twoThirdsHeight).params);
        } else if (patternType == 10) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, this.halfWidth, 0.0f).params);
        } else if (patternType == 11) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, this.thirdWidth, 0.0f).params);
        } else if (patternType == 12) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
        } else if (patternType == 13) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, this.thirdWidth, this.halfHeight).params);
        } else if (patternType == 14) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
        } else if (patternType == 15) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.twoThirdsHeight, this.halfWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, this.halfWidth, this.twoThirdsHeight).params);
        } else if (patternType == 16) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_T).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_U).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_V).params);
        } else if (patternType == 17) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_X).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_Y).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_W).params);
        } else if (patternType == 18) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_Z).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_A_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_B_ALT).params);
        } else if (patternType == 19) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_D_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_E_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_C_ALT).params);
        } else if (patternType == 20) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).setStyle(ShapeStyle.STYLE_H).disable().params);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_F_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.twoThirdsHeight, this.halfWidth, this.thirdHeight).setStyle(ShapeStyle.STYLE_G_ALT).params);
        } else if (patternType == 21) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_H_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_W).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_C_ALT).disable().params);
        } else if (patternType == 22) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_I_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_B_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_W).disable().params);
        } else if (patternType == 23) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_J_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_V).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_B_ALT).disable().params);
        } else if (patternType == 24) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_K_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_C_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_V).disable().params);
        } else if (patternType == 25) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_X).disable().params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_D_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, this.halfHeight).setStyle(ShapeStyle.STYLE_L_ALT).params);
        } else if (patternType == 26) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_T).disable().params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_E_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_M_ALT).params);
        } else if (patternType == 27) {
            // Example with width 700: unit is 100 and mainWidth is halfWidth + 50.
            float unit = this.width / 7.0f;
            float mainWidth = this.halfWidth + unit / 2.0f;
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight).setStyle(ShapeStyle.STYLE_E).params);
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_E).params);
            // The x offset equals three quarters of mainWidth, so with mainWidth 400 the third
            // cell starts at x 300 and overlaps the first two. Its y offset is quarterHeight.
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight, mainWidth - mainWidth / 4.0f, this.quarterHeight).setStyle(ShapeStyle.STYLE_N_ALT).params);
        } else if (patternType == 28) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_P_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_O_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_Q_ALT).params);
        } else if (patternType == 29) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_S_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_R_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_T_ALT).params);
        } else if (patternType == 30) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_U_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_Q_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_O_ALT).disable().params);
        } else if (patternType == 31) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_V_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_T_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_R_ALT).disable().params);
        } else if (patternType == 32) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_W_ALT).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setStyle(ShapeStyle.STYLE_T_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setStyle(ShapeStyle.STYLE_Q_ALT).disable().params);
        } else if (patternType == 33) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setStyle(ShapeStyle.STYLE_X_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setStyle(ShapeStyle.STYLE_R_ALT).disable().params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setStyle(ShapeStyle.STYLE_Q_ALT).disable().params);
        } else if (patternType == 34) {
            // Example with a 1000 by 600 canvas: the first two cells are 600 by about 500 at x 0
            // and x 400, overlapping from 400 to 600. The third is 1000 by about 200 at y about
            // 400, overlapping their lower 100.
            float factor1 = 0.6f;
            float factor2 = 0.8333333f;
            patterns.add(new ShapeParams.Builder(this.width * factor1, this.height * factor2).setStyle(ShapeStyle.STYLE_Y_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width * factor1, this.height * factor2, this.width * 0.4f, 0.0f).setStyle(ShapeStyle.STYLE_Z_ALT).params);
            patterns.add(new ShapeParams.Builder(this.width, this.height * 0.33333334f, 0.0f, this.height * 0.6666667f).setStyle(ShapeStyle.STYLE_AA).params);
        } else if (patternType == 35) {
            // Every entry in types 35 and 36 gets hide(), and only the first is not also disabled.
            // The first is offset by half of thirdHeight in 35 and half of thirdWidth in 36.
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight / 2.0f).setStyle(ShapeStyle.STYLE_AB).hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight).setStyle(ShapeStyle.STYLE_J).disable().hide().params);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.twoThirdsHeight).setStyle(ShapeStyle.STYLE_I).disable().hide().params);
        } else if (patternType == 36) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth / 2.0f, 0.0f).setStyle(ShapeStyle.STYLE_AC).hide().params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height).setStyle(ShapeStyle.STYLE_L).disable().hide().params);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.twoThirdsWidth, 0.0f).setStyle(ShapeStyle.STYLE_O).disable().hide().params);
        } else if (patternType == 37) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.8f, this.height * 0.8f, this.width * 0.1f, this.height * 0.1f).setStyle(ShapeStyle.STYLE_C).disable().params);
        } else if (patternType == 38) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setStyle(ShapeStyle.STYLE_D).disable().params);
        } else if (patternType == 39) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setStyle(ShapeStyle.STYLE_B).disable().params);
        } else if (patternType == 40) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.8f, this.height * 0.8f, this.width * 0.1f, this.height * 0.1f).setStyle(ShapeStyle.STYLE_C).disable().params);
        } else if (patternType == 41) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setStyle(ShapeStyle.STYLE_D).disable().params);
        } else if (patternType == 42) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).params);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).params);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setStyle(ShapeStyle.STYLE_B).disable().params);
        }
        // Unknown pattern types reach here with nothing added.
        return patterns;
    }
}
