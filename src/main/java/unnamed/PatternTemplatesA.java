package unnamed;

import java.util.ArrayList;

/**
 * Builds the three cells of a layout for each patternType from 1 to 42; any other value returns an
 * empty list. The two-argument Builder places a cell at the origin, and the four-argument one adds
 * an x and y offset.
 */
public final class PatternTemplatesA extends BaseShape {
    public PatternTemplatesA(float w, float h) {
        super(w, h);
    }

    public final ArrayList<ShapeParams> createPatterns(int patternType) {
        ArrayList<ShapeParams> patterns = new ArrayList<>();
        // Three columns thirdWidth wide, starting at x 0, thirdWidth and twice thirdWidth.
        if (patternType == 1) {
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.thirdWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.thirdWidth * 2.0f, 0.0f).shape);
        } else if (patternType == 2) {
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.thirdHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.thirdHeight * 2.0f).shape);
        } else if (patternType == 3) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, this.halfHeight).shape);
        } else if (patternType == 4) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).shape);
        } else if (patternType == 5) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, this.halfHeight).shape);
        } else if (patternType == 6) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).shape);
        } else if (patternType == 7) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, this.halfHeight).shape);
        } else if (patternType == 8) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, 0.0f, this.halfHeight).shape);
        } else if (patternType == 9) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, 0.0f, this.twoThirdsHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, this.halfWidth, this.twoThirdsHeight).shape);
        } else if (patternType == 10) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, this.halfWidth, 0.0f).shape);
        } else if (patternType == 11) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, this.thirdWidth, 0.0f).shape);
        } else if (patternType == 12) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).shape);
        } else if (patternType == 13) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, this.thirdWidth, this.halfHeight).shape);
        } else if (patternType == 14) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.halfHeight, this.twoThirdsWidth, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).shape);
        } else if (patternType == 15) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.twoThirdsHeight, this.halfWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.thirdHeight, this.halfWidth, this.twoThirdsHeight).shape);
        } else if (patternType == 16) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_T).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_U).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_V).shape);
        } else if (patternType == 17) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_X).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_Y).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_W).shape);
        } else if (patternType == 18) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_Z).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_A_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_B_ALT).shape);
        } else if (patternType == 19) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_D_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_E_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_C_ALT).shape);
        } else if (patternType == 20) {
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight).setColor(ShapeStyle.STYLE_H).disable().shape);
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_F_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.twoThirdsHeight, this.halfWidth, this.thirdHeight).setColor(ShapeStyle.STYLE_G_ALT).shape);
        } else if (patternType == 21) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_H_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_W).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_C_ALT).disable().shape);
        } else if (patternType == 22) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_I_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_B_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_W).disable().shape);
        } else if (patternType == 23) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_J_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_V).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_B_ALT).disable().shape);
        } else if (patternType == 24) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_K_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_C_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_V).disable().shape);
        } else if (patternType == 25) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_X).disable().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_D_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, this.halfHeight).setColor(ShapeStyle.STYLE_L_ALT).shape);
        } else if (patternType == 26) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_T).disable().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_E_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.halfHeight, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_M_ALT).shape);
        } else if (patternType == 27) {
            // unit is a seventh of the width and mainWidth is halfWidth plus half a unit, so width
            // 700 gives unit 100 and mainWidth halfWidth + 50. The third cell starts at three
            // quarters of mainWidth, so mainWidth 400 puts it at x 300. That overlaps the first
            // two cells by a quarter of mainWidth.
            float unit = this.width / 7.0f;
            float mainWidth = this.halfWidth + unit / 2.0f;
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight).setColor(ShapeStyle.STYLE_E).shape);
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_E).shape);
            patterns.add(new ShapeParams.Builder(mainWidth, this.halfHeight, mainWidth - mainWidth / 4.0f, this.quarterHeight).setColor(ShapeStyle.STYLE_N_ALT).shape);
        } else if (patternType == 28) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_P_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_O_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_Q_ALT).shape);
        } else if (patternType == 29) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_S_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_R_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_T_ALT).shape);
        } else if (patternType == 30) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_U_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_Q_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_O_ALT).disable().shape);
        } else if (patternType == 31) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_V_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_T_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_R_ALT).disable().shape);
        } else if (patternType == 32) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_W_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).setColor(ShapeStyle.STYLE_T_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).setColor(ShapeStyle.STYLE_Q_ALT).disable().shape);
        } else if (patternType == 33) {
            patterns.add(new ShapeParams.Builder(this.width, this.height).setColor(ShapeStyle.STYLE_X_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).setColor(ShapeStyle.STYLE_R_ALT).disable().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).setColor(ShapeStyle.STYLE_Q_ALT).disable().shape);
        } else if (patternType == 34) {
            // 0.6 and 0.8333333 (about five sixths) size two overlapping cells. With width 500 and
            // height 600 each is 300 by about 500 and the second starts at x 200, so they share
            // 100 px. The bottom strip, a third tall from two thirds down, runs under their last
            // 100 px.
            float factor1 = 0.6f;
            float factor2 = 0.8333333f;
            patterns.add(new ShapeParams.Builder(this.width * factor1, this.height * factor2).setColor(ShapeStyle.STYLE_Y_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width * factor1, this.height * factor2, this.width * 0.4f, 0.0f).setColor(ShapeStyle.STYLE_Z_ALT).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.height * 0.33333334f, 0.0f, this.height * 0.6666667f).setColor(ShapeStyle.STYLE_AA).shape);
        } else if (patternType == 35) {
            // Every cell in 35 and 36 is hidden. The main cell is twoThirdsHeight tall and offset
            // by half of thirdHeight, so it overlaps both disabled strips.
            patterns.add(new ShapeParams.Builder(this.width, this.twoThirdsHeight, 0.0f, this.thirdHeight / 2.0f).setColor(ShapeStyle.STYLE_AB).hide().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight).setColor(ShapeStyle.STYLE_J).disable().hide().shape);
            patterns.add(new ShapeParams.Builder(this.width, this.thirdHeight, 0.0f, this.twoThirdsHeight).setColor(ShapeStyle.STYLE_I).disable().hide().shape);
        } else if (patternType == 36) {
            patterns.add(new ShapeParams.Builder(this.twoThirdsWidth, this.height, this.thirdWidth / 2.0f, 0.0f).setColor(ShapeStyle.STYLE_AC).hide().shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height).setColor(ShapeStyle.STYLE_L).disable().hide().shape);
            patterns.add(new ShapeParams.Builder(this.thirdWidth, this.height, this.twoThirdsWidth, 0.0f).setColor(ShapeStyle.STYLE_O).disable().hide().shape);
        } else if (patternType == 37) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width * 0.8f, this.height * 0.8f, this.width * 0.1f, this.height * 0.1f).setColor(ShapeStyle.STYLE_C).disable().shape);
        } else if (patternType == 38) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setColor(ShapeStyle.STYLE_D).disable().shape);
        } else if (patternType == 39) {
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width, this.halfHeight, 0.0f, this.halfHeight).shape);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setColor(ShapeStyle.STYLE_B).disable().shape);
        } else if (patternType == 40) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.width * 0.8f, this.height * 0.8f, this.width * 0.1f, this.height * 0.1f).setColor(ShapeStyle.STYLE_C).disable().shape);
        } else if (patternType == 41) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setColor(ShapeStyle.STYLE_D).disable().shape);
        } else if (patternType == 42) {
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height).shape);
            patterns.add(new ShapeParams.Builder(this.halfWidth, this.height, this.halfWidth, 0.0f).shape);
            patterns.add(new ShapeParams.Builder(this.width * 0.6f, this.height * 0.6f, this.width * 0.2f, this.height * 0.2f).setColor(ShapeStyle.STYLE_B).disable().shape);
        }
        return patterns;
    }
}
