/*
 * Maps a step number from 1 to 18 to a new list of eight ShapeParams, built by ShapeParams.Builder
 * from sizes inherited from ShapeLayout, whose constructor receives width and height. Most steps
 * fill the eight slots as a small grid: one size repeated over combinations of last arguments such
 * as 0, innerX, innerX * 2 and innerX * 3. Steps 8, 10, 11 and 13 first derive local values from
 * those sizes. Only steps 17 and 18 chain setColor, invert and hide, and every piece in them is
 * hidden.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds the piece lists for the numbered steps of the rounded set from the dimension fields
 * inherited from ShapeLayout. Every step from 1 to 18 yields exactly eight pieces, and each step's
 * first piece comes from the two-argument builder. Code that pairs pieces across steps by index
 * can rely on both.
 */
public final class RoundedShapeSet extends ShapeLayout {

    /**
     * Forwards both sizes to ShapeLayout unchanged, so every value buildRoundedSteps reads comes
     * from the superclass.
     */
    public RoundedShapeSet(float width, float height) { super(width, height); }

    // Returns the pieces of the figure for the given step; unknown steps give an empty list.
    public final ArrayList<ShapeParams> buildRoundedSteps(int step) {

        // Each call creates a new list, and slot order is the order of the add calls in the
        // matching branch.
        ArrayList<ShapeParams> shapes = new ArrayList<>();
        if (step == 1) {
            // Mixes two grids: innerX-by-top pieces fill slots 0, 1, 6 and 7, and left-by-step_
            // pieces fill slots 2 to 5. The innerX pieces use third arguments innerX, innerX * 2
            // and innerX * 3.
            shapes.add(new ShapeParams.Builder(innerX, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX, 0).shape);
            shapes.add(new ShapeParams.Builder(left, step_, 0, step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(left, step_, 0, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(left, step_, left, 0).shape);
            shapes.add(new ShapeParams.Builder(left, step_, left, step_).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX * 2, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX * 3, top).shape);
        } else if (step == 2) {
            // third-by-innerY pieces use third arguments third and twoThirds with fourth argument
            // 0, then 0, third and twoThirds with bottom. Slots 3 and 4 hold two left-by-innerY
            // pieces at fourth argument innerY.
            shapes.add(new ShapeParams.Builder(third, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, third, 0).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(left, innerY, 0, innerY).shape);
            shapes.add(new ShapeParams.Builder(left, innerY, left, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, 0, bottom).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, third, bottom).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, bottom).shape);
        } else if (step == 3) {
            shapes.add(new ShapeParams.Builder(third, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, 0, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, 0, bottom).shape);
            shapes.add(new ShapeParams.Builder(third, top, third, 0).shape);
            shapes.add(new ShapeParams.Builder(third, top, third, top).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, bottom).shape);
        } else if (step == 4) {
            // All eight pieces are left by step_. Slots 1 to 7 cover seven of the eight pairings
            // of third argument 0 or left with fourth argument 0, step_, step_ * 2 or step_ * 3,
            // leaving out 0 with 0. Slot 0 uses the two-argument builder.
            shapes.add(new ShapeParams.Builder(left, step_).shape);
            shapes.add(new ShapeParams.Builder(left, step_, 0, step_).shape);
            shapes.add(new ShapeParams.Builder(left, step_, 0, step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(left, step_, 0, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(left, step_, left, 0).shape);
            shapes.add(new ShapeParams.Builder(left, step_, left, step_).shape);
            shapes.add(new ShapeParams.Builder(left, step_, left, step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(left, step_, left, step_ * 3).shape);
        } else if (step == 5) {
            // Uses the same pattern with innerX by top: third arguments 0, innerX, innerX * 2 and
            // innerX * 3 against fourth argument 0 or top. The 0-with-0 pairing is left out, and
            // slot 0 comes from the two-argument builder.
            shapes.add(new ShapeParams.Builder(innerX, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX * 2, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX * 3, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, 0, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX * 2, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, innerX * 3, top).shape);
        } else if (step == 6) {
            shapes.add(new ShapeParams.Builder(third, step_).shape);
            shapes.add(new ShapeParams.Builder(third, step_, third, 0).shape);
            shapes.add(new ShapeParams.Builder(third, step_, 0, step_).shape);
            shapes.add(new ShapeParams.Builder(third, step_, third, step_).shape);
            shapes.add(new ShapeParams.Builder(twoThirds, top, 0, top).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, bottom).shape);
        } else if (step == 7) {
            shapes.add(new ShapeParams.Builder(twoThirds, top).shape);
            shapes.add(new ShapeParams.Builder(third, step_, 0, top).shape);
            shapes.add(new ShapeParams.Builder(third, step_, 0, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(third, step_, third, top).shape);
            shapes.add(new ShapeParams.Builder(third, step_, third, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, bottom).shape);
        } else if (step == 8) {
            // halfTop is 0.6 of top and halfBottom is 1.4 of top, so together they equal 2 * top.
            // With top 100 they are 60 and 140. The two left-sized pieces at slots 4 and 5 take
            // height - 2 * halfTop, so with height 200 that is 80 at fourth argument 60.
            float halfTop = top * 0.6f,
                    halfBottom = top + top * 0.4f;
            shapes.add(new ShapeParams.Builder(innerX, halfTop).shape);
            shapes.add(new ShapeParams.Builder(innerX, halfTop, innerX, 0).shape);
            shapes.add(new ShapeParams.Builder(left, halfTop, left, 0).shape);
            shapes.add(new ShapeParams.Builder(left, halfTop, 0, halfBottom).shape);
            shapes.add(new ShapeParams.Builder(left, height - halfTop * 2, 0, halfTop).shape);
            shapes.add(new ShapeParams.Builder(left, height - halfTop * 2, left, halfTop).shape);
            shapes.add(new ShapeParams.Builder(innerX, halfTop, innerX * 2, halfBottom).shape);
            shapes.add(new ShapeParams.Builder(innerX, halfTop, innerX * 3, halfBottom).shape);
        } else if (step == 9) {
            // Sizes alternate between innerX by step_ and innerX by step_ * 3. Their last
            // arguments combine third values 0, innerX, left and innerX * 3 with fourth values 0,
            // step_ and step_ * 3.
            shapes.add(new ShapeParams.Builder(innerX, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, 0, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, innerX, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_ * 3, innerX, step_).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_ * 3, left, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, left, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, innerX * 3, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_ * 3, innerX * 3, step_).shape);
        } else if (step == 10) {
            // toNearHalf halves what remains of height after step_. With height 400 and step_ 100
            // it is 150, so the two twoThirds pieces get fourth arguments 100 and 250, and 250 +
            // 150 equals height. pane is half of twoThirds.
            float toNearHalf = (height - step_) / 2;
            float pane = twoThirds / 2;
            shapes.add(new ShapeParams.Builder(pane, step_).shape);
            shapes.add(new ShapeParams.Builder(pane, step_, pane, 0).shape);
            shapes.add(new ShapeParams.Builder(twoThirds, toNearHalf, 0, step_).shape);
            shapes.add(new ShapeParams.Builder(twoThirds, toNearHalf, 0, step_ + toNearHalf).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_ * 3).shape);
        } else if (step == 11) {
            // Uses the same derived values as step 10, but the toNearHalf pieces come first, at 0
            // and toNearHalf. The pane pieces sit at toNearHalf * 2, which equals height - step_
            // (300 with the numbers above). Slots 4 to 7 are identical to step 10's.
            float toNearHalf = (height - step_) / 2;
            float pane = twoThirds / 2;
            shapes.add(new ShapeParams.Builder(twoThirds, toNearHalf).shape);
            shapes.add(new ShapeParams.Builder(twoThirds, toNearHalf, 0, toNearHalf).shape);
            shapes.add(new ShapeParams.Builder(pane, step_, 0, toNearHalf * 2).shape);
            shapes.add(new ShapeParams.Builder(pane, step_, pane, toNearHalf * 2).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_ * 3).shape);
        } else if (step == 12) {
            // Two width-by-step_ pieces at fourth arguments step_ and step_ * 2 sit between
            // third-by-step_ pieces at fourth arguments 0 and step_ * 3, which use third arguments
            // 0, third and twoThirds.
            shapes.add(new ShapeParams.Builder(third, step_).shape);
            shapes.add(new ShapeParams.Builder(third, step_, third, 0).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(width, step_, 0, step_).shape);
            shapes.add(new ShapeParams.Builder(width, step_, 0, step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(third, step_, 0, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(third, step_, third, step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(third, step_, twoThirds, step_ * 3).shape);
        } else if (step == 13) {
            // inverse is the width left after innerX: with width 400 and innerX 100 it is 300. It
            // is the third argument of the last three pieces.
            float inverse = width - innerX;
            shapes.add(new ShapeParams.Builder(innerX, step_).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, 0, step_).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, 0, top).shape);
            shapes.add(new ShapeParams.Builder(left, top, innerX, 0).shape);
            shapes.add(new ShapeParams.Builder(left, top, innerX, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, top, inverse, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, inverse, top).shape);
            shapes.add(new ShapeParams.Builder(innerX, step_, inverse, top + step_).shape);
        } else if (step == 14) {
            // Four innerX-by-innerY pieces use third arguments left and left + innerX with fourth
            // argument 0 or innerY. A third-by-innerY group follows at bottom.
            shapes.add(new ShapeParams.Builder(left, bottom).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, left, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, left + innerX, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, left + innerX, innerY).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, left, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, 0, bottom).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, third, bottom).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, bottom).shape);
        } else if (step == 15) {
            // Four innerX-by-innerY pieces cover third arguments 0 and innerX against innerY and
            // bottom. The last slot is the only piece sized left by bottom.
            shapes.add(new ShapeParams.Builder(third, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, third, 0).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, 0, innerY).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, 0, bottom).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, innerX, innerY).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, innerX, bottom).shape);
            shapes.add(new ShapeParams.Builder(left, bottom, left, innerY).shape);
        } else if (step == 16) {
            // Follows step 15's first three slots. The two innerX pieces at left and the two at
            // innerX * 3 each pair innerY with bottom.
            shapes.add(new ShapeParams.Builder(third, innerY).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, third, 0).shape);
            shapes.add(new ShapeParams.Builder(third, innerY, twoThirds, 0).shape);
            shapes.add(new ShapeParams.Builder(left, bottom, 0, innerY).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, left, innerY).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, left, bottom).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, innerX * 3, innerY).shape);
            shapes.add(new ShapeParams.Builder(innerX, innerY, innerX * 3, bottom).shape);
        } else if (step == 17) {
            // Slots pair up by geometry, with a base and an accent colour on the same size and
            // last arguments. Slot 7 breaks the pattern: it carries MARKER_BOTTOM_LEFT and is the
            // only piece here that is not inverted. Step 18 keeps the same geometry in every slot.
            shapes.add(new ShapeParams.Builder(left, top).setColor(ShapeColor.QUAD_BOTTOM_LEFT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top).setColor(ShapeColor.QUAD_BOTTOM_LEFT_ACCENT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, top).setColor(ShapeColor.QUAD_BOTTOM_LEFT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, top).setColor(ShapeColor.QUAD_BOTTOM_LEFT_ACCENT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, 0).setColor(ShapeColor.QUAD_BOTTOM_RIGHT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, 0).setColor(ShapeColor.QUAD_BOTTOM_RIGHT_ACCENT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, 0, top).setColor(ShapeColor.QUAD_BOTTOM_RIGHT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, 0, top).setColor(ShapeColor.MARKER_BOTTOM_LEFT).hide().shape);
        } else if (step == 18) {
            // Swaps step 17's colour families: slots 2 and 3 now use the bottom-right pair and
            // slots 4 to 7 the bottom-left pair. The uninverted marker moves to slot 0 as
            // MARKER_TOP_LEFT.
            shapes.add(new ShapeParams.Builder(left, top).setColor(ShapeColor.MARKER_TOP_LEFT).hide().shape);
            shapes.add(new ShapeParams.Builder(left, top).setColor(ShapeColor.QUAD_BOTTOM_RIGHT_ACCENT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, top).setColor(ShapeColor.QUAD_BOTTOM_RIGHT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, top).setColor(ShapeColor.QUAD_BOTTOM_RIGHT_ACCENT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, 0).setColor(ShapeColor.QUAD_BOTTOM_LEFT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left, 0).setColor(ShapeColor.QUAD_BOTTOM_LEFT_ACCENT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, 0, top).setColor(ShapeColor.QUAD_BOTTOM_LEFT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, 0, top).setColor(ShapeColor.QUAD_BOTTOM_LEFT_ACCENT).invert().hide().shape);
        }
        // The list returned is the one built above, with its slot order unchanged.
        return shapes;
    }
}
