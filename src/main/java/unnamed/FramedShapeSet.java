/*
 * Maps a step number from 1 to 32 to a new list of five ShapeParams, each built by
 * ShapeParams.Builder from sizes inherited from ShapeLayout, whose constructor receives the width
 * and height. Each piece comes either from the two-argument builder or from the four-argument one,
 * whose last two arguments vary while the first two often repeat within a step. From step 23 on,
 * setColor, invert and hide are chained on some builders before .shape is read. Steps 27 and 29
 * mark every piece hidden. The class keeps no state of its own, so repeated calls for one step
 * build equal lists.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds the piece lists for the numbered steps of the framed set from the dimension fields
 * inherited from ShapeLayout. Every step from 1 to 32 yields exactly five pieces; steps 26 onward
 * add colours, inversion or hiding to some of them.
 */
public final class FramedShapeSet extends ShapeLayout {

    /**
     * Passes both sizes straight to ShapeLayout and derives nothing here, so buildFramedSteps
     * works only from the fields the superclass provides.
     */
    public FramedShapeSet(float width, float height) { super(width, height); }

    // Returns the pieces of the figure for the given step; unknown steps give an empty list.
    public final ArrayList<ShapeParams> buildFramedSteps(int step) {
        // Each call creates a new list, so a caller that edits its result never affects another
        // call. Pieces are appended in branch order, and that index order is part of what each
        // step returns.
        ArrayList<ShapeParams> shapes = new ArrayList<>();
        // Steps 1 to 3 use only left, innerY and width as sizes. They differ in which slot holds
        // the width-by-innerY piece: the last in step 1, the third in step 2 and the first in step
        // 3.
        if (step == 1) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,innerY).shape);
            shapes.add(new ShapeParams.Builder(width,innerY,0,bottom).shape);
        } else if (step == 2) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(width,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 3) {
            shapes.add(new ShapeParams.Builder(width,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 4) {
            // Steps 4 to 7 build pieces only from third and twoThirds sizes against innerY, top
            // and bottom. Steps 8 to 11 keep that mix but also add left-by-innerY pieces.
            shapes.add(new ShapeParams.Builder(third,innerY).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,third,0).shape);
            shapes.add(new ShapeParams.Builder(third,top,twoThirds,0).shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(third,top,twoThirds,top).shape);
        } else if (step == 5) {
            shapes.add(new ShapeParams.Builder(third,top).shape);
            shapes.add(new ShapeParams.Builder(third,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,third,0).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,0).shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,third,innerY).shape);
        } else if (step == 6) {
            shapes.add(new ShapeParams.Builder(twoThirds,bottom).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,third,bottom).shape);
            shapes.add(new ShapeParams.Builder(third,top,twoThirds,0).shape);
            shapes.add(new ShapeParams.Builder(third,top,twoThirds,top).shape);
        } else if (step == 7) {
            shapes.add(new ShapeParams.Builder(third,top).shape);
            shapes.add(new ShapeParams.Builder(third,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,third,0).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,third,bottom).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,bottom).shape);
        } else if (step == 8) {
            shapes.add(new ShapeParams.Builder(twoThirds,bottom).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,0).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 9) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,innerY).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,bottom).shape);
        } else if (step == 10) {
            shapes.add(new ShapeParams.Builder(third,innerY).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,third,0).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 11) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,third,innerY).shape);
        } else if (step == 12) {
            // Steps 12 and 13 pair left-by-top pieces with left-by-innerY pieces. Steps 14 and 15
            // use top as every second argument, splitting it between left and third sizes.
            shapes.add(new ShapeParams.Builder(left,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 13) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,top).shape);
        } else if (step == 14) {
            shapes.add(new ShapeParams.Builder(left,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,0).shape);
            shapes.add(new ShapeParams.Builder(third,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(third,top,third,top).shape);
            shapes.add(new ShapeParams.Builder(third,top,twoThirds,top).shape);
        } else if (step == 15) {
            shapes.add(new ShapeParams.Builder(third,top).shape);
            shapes.add(new ShapeParams.Builder(third,top,third,0).shape);
            shapes.add(new ShapeParams.Builder(third,top,twoThirds,0).shape);
            shapes.add(new ShapeParams.Builder(left,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,top).shape);
        } else if (step == 16) {
            // room is a quarter of height. With height 400 it is 100, so the four left-by-room
            // pieces get last arguments 0, 100, 200 and 300, while the first piece takes height
            // itself as its second argument.
            float room = height/4;
            shapes.add(new ShapeParams.Builder(left,height).shape);
            shapes.add(new ShapeParams.Builder(left,room,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,room,left,room).shape);
            shapes.add(new ShapeParams.Builder(left,room,left,2 * room).shape);
            shapes.add(new ShapeParams.Builder(left,room,left,3 * room).shape);
        } else if (step == 17) {
            // Builds the same four-way stack as step 16, but uses step_ from ShapeLayout in place
            // of a local quarter. The stack's third argument is 0, not left, and the full-height
            // piece moves to the last slot with third argument left.
            shapes.add(new ShapeParams.Builder(left,step_).shape);
            shapes.add(new ShapeParams.Builder(left,step_,0,step_).shape);
            shapes.add(new ShapeParams.Builder(left,step_,0,step_ * 2).shape);
            shapes.add(new ShapeParams.Builder(left,step_,0,step_ * 3).shape);
            shapes.add(new ShapeParams.Builder(left,height,left,0).shape);
        } else if (step == 18) {
            // Each of steps 18 to 21 has exactly one piece whose second argument is bottom instead
            // of innerY, and each step puts it in a different slot: the second in step 18, the
            // first in 19, the last in 20 and the fourth in 21.
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,bottom,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 19) {
            shapes.add(new ShapeParams.Builder(left,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 20) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,bottom,left,innerY).shape);
        } else if (step == 21) {
            shapes.add(new ShapeParams.Builder(left,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,0,bottom).shape);
            shapes.add(new ShapeParams.Builder(left,bottom,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,innerY,left,bottom).shape);
        } else if (step == 22) {
            // adjustedLeft and adjustedTop keep 80% of third and innerY, and stretchX and stretchY
            // are the remaining 20%, so adjustedLeft + stretchX equals third. With third 100 and
            // innerY 60 the values are 80, 48, 20 and 12. The last piece's sizes, third + 2 *
            // stretchX and innerY + 2 * stretchY, then come to 140 and 84.
            float adjustedLeft = third * 0.8f,
                    adjustedTop = innerY * 0.8f,
                    stretchX = (third * 0.2f),
                    stretchY = (innerY * 0.2f);
            shapes.add(new ShapeParams.Builder(adjustedLeft,bottom + stretchY).shape);
            shapes.add(new ShapeParams.Builder(adjustedLeft,bottom + stretchY,twoThirds + stretchX,adjustedTop).shape);
            shapes.add(new ShapeParams.Builder(twoThirds + stretchX,adjustedTop,adjustedLeft,0).shape);
            shapes.add(new ShapeParams.Builder(twoThirds + stretchX,adjustedTop,0,bottom + stretchY).shape);
            shapes.add(new ShapeParams.Builder(third + stretchX * 2,innerY + stretchY * 2,adjustedLeft,adjustedTop).shape);
        } else if (step == 23) {
            shapes.add(new ShapeParams.Builder(left,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,top).shape);
            // The factors 0.1 + 0.8 + 0.1 add up to 1, so with width 200 the inset gets 160 with a
            // third argument of 20, and 20 remains on the far side. It is the only coloured and
            // inverted piece in this step.
            shapes.add(new ShapeParams.Builder(width * 0.8f,height * 0.8f,width * .1f,height * .1f).setColor(ShapeColor.INSET_LARGE).invert().shape);
        } else if (step == 24) {
            shapes.add(new ShapeParams.Builder(left,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,top).shape);
            // Works like step 23 with a 0.6 inset and 0.2 margins (0.2 + 0.6 + 0.2 = 1). Step 25
            // repeats this geometry exactly and changes only the colour to INSET_PLAIN.
            shapes.add(new ShapeParams.Builder(width * 0.6f,height * 0.6f,width * .2f,height * .2f).setColor(ShapeColor.INSET_SMALL).invert().shape);
        } else if (step == 25) {
            shapes.add(new ShapeParams.Builder(left,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,0).shape);
            shapes.add(new ShapeParams.Builder(left,top,0,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,top).shape);
            shapes.add(new ShapeParams.Builder(width * 0.6f,height * 0.6f,width * .2f,height * .2f).setColor(ShapeColor.INSET_PLAIN).invert().shape);
        } else if (step == 26) {
            // The four band pieces each get their own colour and are not inverted. Only the centre
            // piece, third by innerY with last arguments third and innerY, is both coloured
            // CENTER_CELL and inverted.
            shapes.add(new ShapeParams.Builder(width,innerY).setColor(ShapeColor.BAND_TOP).shape);
            shapes.add(new ShapeParams.Builder(third,height,twoThirds,0).setColor(ShapeColor.BAND_RIGHT).shape);
            shapes.add(new ShapeParams.Builder(width,innerY,0,bottom).setColor(ShapeColor.BAND_BOTTOM).shape);
            shapes.add(new ShapeParams.Builder(third,height).setColor(ShapeColor.BAND_LEFT).shape);
            shapes.add(new ShapeParams.Builder(third,innerY,third,innerY).setColor(ShapeColor.CENTER_CELL).invert().shape);
        } else if (step == 27) {
            // Every piece in this step is hidden. The four CENTER_CELL pieces are inverted, while
            // the CENTER_MARK piece reuses step 26's centre geometry and is not inverted.
            shapes.add(new ShapeParams.Builder(twoThirds,bottom).setColor(ShapeColor.CENTER_CELL).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(twoThirds,bottom,third,innerY).setColor(ShapeColor.CENTER_CELL).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(third,innerY,twoThirds,0).setColor(ShapeColor.CENTER_CELL).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(third,innerY,0,bottom).setColor(ShapeColor.CENTER_CELL).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(third,innerY,third,innerY).setColor(ShapeColor.CENTER_MARK).hide().shape);
        } else if (step == 28) {
            // 0.58333333 is 7/12 of width, 0.33333334 and 0.66666667 are one and two thirds, and
            // 0.25 is a quarter. With width 120 these give 70, 40, 80 and 30. Every piece in the
            // step has top as its second argument.
            shapes.add(new ShapeParams.Builder(width * .58333333f,top).setColor(ShapeColor.STRIP_TOP_LEFT).shape);
            shapes.add(new ShapeParams.Builder(left,top,left,0).setColor(ShapeColor.STRIP_TOP_RIGHT).shape);
            shapes.add(new ShapeParams.Builder(width * .33333334f, top,width * .66666667f,top).setColor(ShapeColor.STRIP_BOTTOM_RIGHT).shape);
            shapes.add(new ShapeParams.Builder(left,top,width * .25f,top).setColor(ShapeColor.STRIP_BOTTOM_MIDDLE).shape);
            shapes.add(new ShapeParams.Builder(width * .33333334f,top,0,top).setColor(ShapeColor.STRIP_BOTTOM_LEFT).shape);
        } else if (step == 29) {
            // Every piece is hidden. The full width-by-height BACKDROP piece is the only one that
            // is not inverted, and the four quadrant pieces share the size left by top, differing
            // only in their last two arguments.
            shapes.add(new ShapeParams.Builder(width,height).setColor(ShapeColor.BACKDROP).hide().shape);
            shapes.add(new ShapeParams.Builder(left, top).setColor(ShapeColor.QUAD_TOP_LEFT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left,0).setColor(ShapeColor.QUAD_TOP_RIGHT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left, top, left,top).setColor(ShapeColor.QUAD_BOTTOM_RIGHT).invert().hide().shape);
            shapes.add(new ShapeParams.Builder(left,top,0,top).setColor(ShapeColor.QUAD_BOTTOM_LEFT).invert().hide().shape);
        } else if (step == 30) {
            // The BACKDROP piece is left by top with last arguments left / 2 and top / 2, so with
            // left 100 and top 80 those are 50 and 40. It is the only inverted piece here. The
            // four pinwheel pieces each take 0.75 of width or height, with innerX and step_ from
            // ShapeLayout among their last arguments.
            shapes.add(new ShapeParams.Builder(left,top,left / 2,top / 2).setColor(ShapeColor.BACKDROP).invert().shape);
            shapes.add(new ShapeParams.Builder(width * .75f,top).setColor(ShapeColor.PINWHEEL_TOP).shape);
            shapes.add(new ShapeParams.Builder(left,height * .75f,left,0).setColor(ShapeColor.PINWHEEL_RIGHT).shape);
            shapes.add(new ShapeParams.Builder(width *.75f,top,innerX,top).setColor(ShapeColor.PINWHEEL_BOTTOM).shape);
            shapes.add(new ShapeParams.Builder(left,height * .75f,0,step_).setColor(ShapeColor.PINWHEEL_LEFT).shape);
        } else if (step == 31) {
            // Four uncoloured left-by-top pieces come first. They are followed by a CENTER_SQUARE
            // piece that reuses step 30's backdrop geometry but is neither inverted nor hidden.
            shapes.add(new ShapeParams.Builder(left, top).shape);
            shapes.add(new ShapeParams.Builder(left, top, left,0).shape);
            shapes.add(new ShapeParams.Builder(left, top, 0,top).shape);
            shapes.add(new ShapeParams.Builder(left, top, left,top).shape);
            shapes.add(new ShapeParams.Builder(left,top,left / 2, top / 2).setColor(ShapeColor.CENTER_SQUARE).shape);
        } else if (step == 32) {
            // realWidth is a twelfth of width, and quarter, center and right are 8, 5 and 7
            // twelfths. With width 120 these are 10, 80, 50 and 70. BRICK_TOP_RIGHT pairs 80 with
            // 40 (four twelfths) and BRICK_BOTTOM_RIGHT pairs 50 with 70, so each pair sums to
            // width. The first piece is the only uncoloured one.
            float realWidth = width / 12,
                    quarter = realWidth * 8,
                    center = realWidth * 5,
                    right = realWidth * 7;
            shapes.add(new ShapeParams.Builder(width,innerY,0,innerY).shape);
            shapes.add(new ShapeParams.Builder(quarter,innerY,realWidth * 4, 0).setColor(ShapeColor.BRICK_TOP_RIGHT).shape);
            shapes.add(new ShapeParams.Builder(center,innerY,right,bottom).setColor(ShapeColor.BRICK_BOTTOM_RIGHT).shape);
            shapes.add(new ShapeParams.Builder(quarter,innerY,0,bottom).setColor(ShapeColor.BRICK_BOTTOM_LEFT).shape);
            shapes.add(new ShapeParams.Builder(center,innerY).setColor(ShapeColor.BRICK_TOP_LEFT).shape);
        }
        // The returned list is the one built above, not a copy, so the caller owns it from here.
        return shapes;
    }
}
