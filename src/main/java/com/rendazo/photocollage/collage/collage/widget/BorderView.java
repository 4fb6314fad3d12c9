/*
 * Builds and paints the border layer of a photo collage: a view-sized bitmap that holds the
 * background image or color only where the border should show. setViewSize allocates three scratch
 * bitmaps of the view's size, each with its own canvas. setTypeBorder turns a BorderStyle into a
 * path in view pixels. setPadding then composites the background through alpha masks into
 * resultBitmap, and draw paints that bitmap, or strokes onePath instead when one is set. The four
 * public Paint fields are read here but never created, so a caller must assign them before
 * setPadding or draw runs.
 */
package com.rendazo.photocollage.collage.collage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.BitmapUtils;
import unnamed.BorderStyle;
import unnamed.PathFactory;
import unnamed.PathMirror;

public class BorderView extends View {

    /**
     * Cells whose bound and corner paths shape the border when borderType is NONE.
     * setCollageViewList fills it and setPadding reads it.
     */
    private ArrayList<CollageLayoutView> collageViews;

    private BorderStyle borderType;
    /**
     * Shape or separator lines for a styled border, in view pixel coordinates. It is rebuilt by
     * setTypeBorder and stroked at the padding width in setPadding.
     */
    private Path boundPath;

    /**
     * Set only through setViewSize. They give both the bitmap dimensions and the coordinate space
     * of every generated border path.
     */
    public float viewWidth;
    public float viewHeight;

    private int corner;
    private int backgroundColor;
    /**
     * Background zoom in percent. At 100 the image is used whole, and below 10 updateBackground
     * keeps the previous scaled bitmap.
     */
    private int size;
    /**
     * Border thickness in pixels. It is also the stroke width of outlinePaint and strokePaint, and
     * 0 leaves the result empty.
     */
    private int padding;

    /**
     * The caller's image, plus the copy of it cropped, rescaled and view-scaled by
     * updateBackground, which is what is actually painted.
     */
    private Bitmap sourceBackground;
    private Bitmap scaledBackground;

    /**
     * Scratch target for workCanvas, refilled with the background before every masking pass.
     */
    private Bitmap borderBitmap;
    /**
     * Holds the accumulated output of setPadding, and is what draw copies to the screen.
     */
    private Bitmap resultBitmap;

    private Canvas workCanvas;
    private Canvas resultCanvas;

    public Paint outlinePaint;
    public Paint clipPaint;
    public Paint strokePaint;

    /**
     * Alpha-only stencil, cleared and redrawn for each pass, then combined into borderBitmap
     * through maskPaint's transfer mode.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    public Paint maskPaint;
    /**
     * When non-null, draw ignores resultBitmap and only strokes this path.
     */
    private Path onePath;


    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // The canvas is cleared after super.draw, so any background drawn by the framework is
        // wiped before the border is painted.
        super.draw(canvas);
        // onePath takes priority and its stroke width follows the last setPadding value. The early
        // return keeps resultBitmap from being painted over it.
        if (this.onePath != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawPath(this.onePath, this.outlinePaint);
            return;
        }
        // A null or recycled result, for example before setViewSize has succeeded, leaves the view
        // untouched after super.draw.
        if ((this.resultBitmap != null) && (!this.resultBitmap.isRecycled())) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(this.resultBitmap, 0.0F, 0.0F, null);
        }
    }

    private void initView() {
        // The flag is cleared so draw actually runs. The software layer makes the CLEAR-mode
        // drawColor calls in draw act on this view's own layer pixels.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        padding = 0;

        // A size of 100 gives a scale of 1, so the background is not cropped, and a corner of 0
        // gives square inner corners.
        size = 100;
        corner = 0;
        backgroundColor = Color.WHITE;
        borderType = BorderStyle.NONE;

        collageViews = new ArrayList<>();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public final void setViewSize(float width, float height) {
        // Zero, negative or NaN sizes are ignored, because Bitmap.createBitmap rejects dimensions
        // that are not positive.
        if (!(width > 0.0f && height > 0.0f)) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        // Throwable is caught so an OutOfMemoryError on these large allocations gets a single
        // retry. If the retry also fails, the bitmaps and canvases are whatever the failed
        // attempts left behind.
        try {
            createBitmaps();
        } catch (Throwable e1) {
            // retry once after asking the VM to free memory
            System.gc();
            try {
                createBitmaps();
            } catch (Throwable ignored) {
            }
        }
    }

    public final void createBitmaps() {
        // The float sizes are truncated to int, so 720.9 becomes 720. The three bitmaps share one
        // size, which lets them be drawn onto one another at offset 0,0 with pixels lining up.
        this.maskBitmap = Bitmap.createBitmap((int) this.viewWidth, (int) this.viewHeight, Bitmap.Config.ARGB_8888);
        this.resultBitmap = Bitmap.createBitmap((int) this.viewWidth, (int) this.viewHeight, Bitmap.Config.ARGB_8888);
        this.borderBitmap = Bitmap.createBitmap((int) this.viewWidth, (int) this.viewHeight, Bitmap.Config.ARGB_8888);

        this.maskCanvas = new Canvas(this.maskBitmap);
        this.resultCanvas = new Canvas(this.resultBitmap);
        this.workCanvas = new Canvas(this.borderBitmap);
    }

    /**
     * Only stores the path. Nothing is redrawn until setPadding runs.
     */
    public void setBoundPath(Path path) {
        this.boundPath = path;
    }

    public void setOnePath(Path path) {
        this.onePath = path;
    }


    public void setBackgroundBitmap(Bitmap background) {
        // The view takes over ownership of bitmaps: the previous scaled and source images are
        // recycled before the new one replaces them.
        if (scaledBackground != null && (!scaledBackground.isRecycled())) {
            scaledBackground.recycle();
            scaledBackground = null;
        }
        if (sourceBackground != null && (!sourceBackground.isRecycled())) {
            sourceBackground.recycle();
            sourceBackground = null;
        }
        sourceBackground = background;
        // The scaled copy is rebuilt first, so the setPadding pass that follows composites with
        // the new image. refresh then schedules the repaint.
        updateBackground();
        setPadding(padding);
        refresh();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // The image references are dropped so drawBackground falls back to the color. The view's
        // own background is not changed.
        scaledBackground = null;
        sourceBackground = null;
        setPadding(padding);
        refresh();
    }

    private void refresh() {
        // post places invalidate and requestLayout on the view's message queue, so they run on the
        // UI thread after the current work finishes.
        post(new Runnable() {
            public final void run() {
                invalidate();
                requestLayout();
            }
        });
    }

    public void setCollageViewList(ArrayList<CollageLayoutView> collageViewList) {
        // A null or empty argument is ignored, so the stored cells cannot be cleared through this
        // method. The elements are copied, and later edits to the caller's list do not show here.
        if ((this.collageViews == null) || (collageViewList == null) || (collageViewList.isEmpty())) {
            return;
        }
        this.collageViews.clear();
        this.collageViews.addAll(collageViewList);
    }

    public void setSize(int s) {
        size = s;
        // The background is rescaled to the new zoom and the result is recomposited. Unlike the
        // background setters, this does not call refresh.
        updateBackground();
        setPadding(padding);
    }

    public void setCorner(int corner) {
        this.corner = corner;
        // The corner radius applies only to the inner rounded rectangle cut out in the
        // styled-border pass of setPadding.
        setPadding(padding);
    }

    public void setTypeBorder(BorderStyle borderType) {
        setTypeBorder(borderType, true);
    }

    /**
     * With needRecreate false only the style changes and the existing boundPath is kept. The path
     * is built from viewWidth and viewHeight, so setViewSize must come first. Styles with no case
     * here, such as NONE, set boundPath to null.
     */
    public void setTypeBorder(BorderStyle borderType, boolean needRecreate) {
        this.borderType = borderType;

        if (needRecreate) {
            Path path = null;
            float w = this.viewWidth;
            float h = this.viewHeight;
            switch (borderType) {
                case HEXAGON2:
                    // Hexagon about half plus one fourteenth of the width wide, centred, spanning
                    // the middle half of the height. For w=700 and h=400: hexWidth=400,
                    // hexLeft=150 and hexStep=100, so the vertices lie at x=150, 250, 450 and 550
                    // and at y=100, 200 and 300.
                    float hexWidth = w / 2 + w / 7 / 2;
                    float hexLeft = (w - hexWidth) / 2;
                    float hexCenterY = h / 2;
                    float hexStep = hexWidth / 4;
                    float hexQuarterH = h / 4;
                    path = new Path();
                    path.moveTo(hexLeft, hexCenterY);
                    path.lineTo(hexLeft + hexStep, hexQuarterH);
                    path.lineTo(hexStep * 3 + hexLeft, hexQuarterH);
                    path.lineTo(hexLeft + hexWidth, hexCenterY);
                    path.lineTo(hexStep * 3 + hexLeft, hexQuarterH * 3);
                    path.lineTo(hexLeft + hexStep, hexQuarterH * 3);
                    path.close();
                    break;
                case PATH_200:
                    path = new Path();
                    // Open zigzag across the full width in six equal steps, alternating between
                    // y=2h/3 and y=h/3.
                    float x = w / 6;
                    float y = h / 3;
                    path.moveTo(0, y * 2);
                    path.lineTo(x, y);
                    path.lineTo(x * 2, y * 2);

                    path.lineTo(x * 3, y);
                    path.lineTo(x * 4, y * 2);
                    path.lineTo(x * 5, y);
                    path.lineTo(x * 6, y * 2);
                    break;
                case PATH_202:
                    path = PathFactory.angledLowLine(w, h);
                    break;
                case PATH_204:
                    path = PathFactory.angledLowLine(w, h);
                    // The mirrored variants reuse a factory shape and flip it about the view
                    // centre, so both versions stay in the same box.
                    path = PathMirror.flipVertical(path, w / 2, h / 2);
                    break;
                case PATH_206:
                    path = PathFactory.narrowDiagonal(w, h);
                    break;
                case PATH_208:
                    path = PathFactory.narrowDiagonal(w, h);
                    path = PathMirror.flipHorizontal(path, w / 2, h / 2);
                    break;
                case PATH_210:
                    path = new Path();
                    // Vertical zigzag down the full height in six steps, alternating between
                    // x=2w/3 and x=w/3.
                    float singleX = w / 3;
                    float singleY = h / 6;
                    path.moveTo(singleX * 2, 0);
                    path.lineTo(singleX, singleY);
                    path.lineTo(singleX * 2, singleY * 2);
                    path.lineTo(singleX, singleY * 3);
                    path.lineTo(singleX * 2, singleY * 4);
                    path.lineTo(singleX, singleY * 5);
                    path.lineTo(singleX * 2, singleY * 6);
                    break;
                case PATH_212:
                    path = new Path();
                    // Single diagonal from the top-right to the bottom-left corner. PATH_213 uses
                    // the other diagonal.
                    path.moveTo(w, 0);
                    path.lineTo(0, h);
                    break;
                case PATH_213:
                    path = new Path();
                    path.moveTo(0, 0);
                    path.lineTo(w, h);
                    break;
                case PATH_300:
                    path = PathFactory.forkDown(w, h);
                    break;
                case PATH_303:
                    path = PathFactory.forkDown(w, h);
                    path = PathMirror.flipVertical(path, w / 2, h / 2);
                    break;
                case PATH_306:
                    path = PathFactory.forkRight(w, h);
                    break;
                case PATH_309:
                    path = PathFactory.forkRight(w, h);
                    path = PathMirror.flipHorizontal(path, w / 2, h / 2);
                    break;
                case PATH_312:
                    path = new Path();
                    // A line from (w, h/3) to (0, 2h/3). Its midpoint (w/2, h/2) starts a branch
                    // down to (2w/3, h).
                    float unit = w / 6;
                    float unitY = h / 6;
                    path.moveTo(w, unitY * 2);
                    path.lineTo(0, unitY * 4);
                    path.moveTo(unit * 3, unitY * 3);
                    path.lineTo(unit * 4, h);
                    break;
                case PATH_314:
                    path = PathFactory.crossBackslash(w, h);
                    break;
                case PATH_315:
                    path = PathFactory.crossBackslash(w, h);
                    path = PathMirror.flipHorizontal(path, w / 2f, h / 2f);
                    break;
                case PATH_316:
                    path = PathFactory.splitRight(w, h);
                    break;
                case PATH_317:
                    path = PathFactory.splitRight(w, h);
                    path = PathMirror.flipHorizontal(path, w / 2, h / 2);
                    break;
                case PATH_318:
                    path = PathFactory.forkLeft(w, h);
                    path = PathMirror.flipVertical(path, w / 2f, h / 2f);
                    break;
                case PATH_319:
                    path = PathFactory.forkLeft(w, h);
                    break;
                case PATH_320:
                    path = new Path();
                    // With dx=w/7 the stub runs from x=w/7 to 3w/7 at mid height. tempWid is 4w/7,
                    // and the two branches reach (4w/7, 3h/4) and (4w/7, h/4), forming a fork open
                    // to the right.
                    float dx = w / 7;
                    float tempWid = w * 0.5f + dx / 2f;
                    float tempHei = h / 2f;
                    float px = h / 4f;
                    path.moveTo(dx, tempHei);
                    path.lineTo(dx * 3, tempHei);
                    path.lineTo(tempWid, h - px);
                    path.moveTo(dx * 3, tempHei);
                    path.lineTo(tempWid, px);
                    break;
                case PATH_321:
                    path = PathFactory.parallelSlants(w, h);
                    break;
                case PATH_324:
                    path = PathFactory.parallelSlants(w, h);
                    path = PathMirror.flipVertical(path, w / 2, h / 2);
                    break;
                case PATH_327:
                    path = PathFactory.crossedArrows(w, h);
                    break;
                case PATH_328:
                    path = PathFactory.crossedArrows(w, h);
                    path = PathMirror.flipVertical(path, w / 2, h / 2);
                    break;
                case PATH_329:
                    path = new Path();
                    path.moveTo(0, 0);
                    // PATH_329 is a V from the top corners down to the bottom centre. PATH_330 is
                    // a chevron whose tip is at the middle of the right edge.
                    path.lineTo(w / 2.0f, h);
                    path.lineTo(w, 0);
                    break;
                case PATH_330:
                    path = new Path();
                    path.moveTo(0, 0);
                    path.lineTo(w, h / 2);
                    path.lineTo(0, h);
                    break;
                case PATH_331:
                    path = new Path();
                    // A line from (2w/5, 0) bends at (3w/5, 2h/3) down to (0, 5h/6). A second
                    // segment runs from the bend to (w, 3h/4).
                    float unit_x = w / 5;
                    float unit_y = h / 6;
                    path.moveTo(unit_x * 2, 0);
                    path.lineTo(unit_x * 3, unit_y * 4);
                    path.lineTo(0, unit_y * 5);
                    path.moveTo(unit_x * 3, unit_y * 4);
                    path.lineTo(w, unit_y * 4 + unit_y / 2);
                    break;
                case PATH_334:
                    path = new Path();
                    // Two slanted lines: one from (0, h/6) to (w, h/3), and one from (w, 2h/3) to
                    // (0, 5h/6). PATH_335 is the vertical counterpart, built on sixths of the
                    // width.
                    float unit3Hei = h / 6f;
                    path.moveTo(0, unit3Hei);
                    path.lineTo(w, unit3Hei * 2);
                    path.moveTo(w, unit3Hei * 4);
                    path.lineTo(0, unit3Hei * 5);
                    break;
                case PATH_335:
                    path = new Path();
                    float unit_3hx = w / 6;
                    path.moveTo(unit_3hx, 0);
                    path.lineTo(unit_3hx * 2, h);
                    path.moveTo(unit_3hx * 4, h);
                    path.lineTo(unit_3hx * 5, 0);
                    break;
                case PATH_400:
                    path = new Path();
                    // Two wavy lines on an eighth grid cross at the centre (w/2, h/2). One runs
                    // left to right and bows to y=5h/8 and then 3h/8, and the other runs top to
                    // bottom and bows to x=3w/8 and then 5w/8.
                    float unitWid = w / 8;
                    float unitHei = h / 8;
                    path.moveTo(0, unitHei * 4);
                    path.lineTo(unitWid * 2, unitHei * 5);
                    path.lineTo(unitWid * 4, unitHei * 4);
                    path.lineTo(unitWid * 6, unitHei * 3);
                    path.lineTo(w, unitHei * 4);
                    path.moveTo(unitWid * 4, 0);
                    path.lineTo(unitWid * 3, unitHei * 2);
                    path.lineTo(unitWid * 4, unitHei * 4);
                    path.lineTo(unitWid * 5, unitHei * 6);
                    path.lineTo(unitWid * 4, h);
                    break;
                case PATH_404:
                    path = new Path();
                    path.moveTo(0, 0);
                    path.lineTo(w, h);
                    path.moveTo(w, 0);
                    path.lineTo(0, h);
                    break;
                case PATH_405:
                    path = new Path();
                    // Combines the flipped PATH_204 and PATH_208 shapes into one path, so both are
                    // stroked in a single pass.
                    Path path202 = PathFactory.angledLowLine(w, h);
                    path202 = PathMirror.flipVertical(path202, w / 2, h / 2);
                    path.addPath(path202);
                    Path path208 = PathFactory.narrowDiagonal(w, h);
                    path208 = PathMirror.flipHorizontal(path208, w / 2, h / 2);
                    path.addPath(path208);
                    break;
                case PATH_411:
                    path = new Path();
                    // Main diagonal, plus two stubs from its third points toward (2w/3, 0) and
                    // toward (w/3, h).
                    float unitW = w / 3;
                    float unitH = h / 3;
                    path.moveTo(0, 0);
                    path.lineTo(w, h);
                    path.moveTo(unitW, unitH);
                    path.lineTo(unitW * 2, 0);
                    path.moveTo(unitW * 2, unitH * 2);
                    path.lineTo(unitW, h);
                    break;
                case PATH_414:
                    path = new Path();
                    float unitX = w / 4;
                    path.moveTo(unitX, 0);
                    path.lineTo(unitX * 3, h);
                    path.moveTo(unitX * 3, 0);
                    path.lineTo(unitX, h);
                    break;
                case PATH_500:
                    path = new Path();
                    // Four stubs, each from a corner to the matching point of the inner third
                    // rectangle. The middle stays open.
                    float clip3w = w / 3;
                    float clip3h = h / 3;
                    path.moveTo(0, 0);
                    path.lineTo(clip3w, clip3h);
                    path.moveTo(w, 0);
                    path.lineTo(clip3w * 2, clip3h);
                    path.moveTo(w, h);
                    path.lineTo(clip3w * 2, clip3h * 2);
                    path.moveTo(0, h);
                    path.lineTo(clip3w, clip3h * 2);
                    break;
                case PATH_504:
                    path = new Path();
                    // Two L shapes that overlap on the third grid: one through the corner (2w/3,
                    // 2h/3) and one through (w/3, h/3).
                    float unitw = w / 3;
                    float unith = h / 3;
                    path.moveTo(0, unith * 2);
                    path.lineTo(unitw * 2, unith * 2);
                    path.lineTo(unitw * 2, 0);

                    path.moveTo(w, unith);
                    path.lineTo(unitw, unith);
                    path.lineTo(unitw, h);
                    break;
                case PATH_505:
                    path = new Path();
                    float u = w / 12;
                    float uy = h / 2;
                    path.moveTo(u * 7, 0);
                    path.lineTo(u * 6, uy);
                    path.moveTo(u * 3, uy);
                    path.lineTo(u * 4, h);
                    path.moveTo(u * 9, uy);
                    path.lineTo(u * 8, h);
                    break;
                case PATH_510:
                    path = new Path();
                    // PATH_510 closes a diamond touching the middle of each edge. PATH_611 draws
                    // the same diamond as an open path and then retraces to add the vertical axis.
                    float x1 = w / 2;
                    float y1 = h / 2;
                    path.moveTo(x1, 0);
                    path.lineTo(w, y1);
                    path.lineTo(x1, h);
                    path.lineTo(0, y1);
                    path.close();
                    break;
                case PATH_611:
                    path = new Path();
                    float c = w / 2;
                    float r = h / 2;
                    path.moveTo(c, 0);
                    path.lineTo(w, r);
                    path.lineTo(c, h);
                    path.lineTo(0, r);
                    path.lineTo(c, 0);
                    path.lineTo(c, h);
                    break;
                case PATH_511:
                    path = new Path();
                    // Two pairs of parallel diagonals on a quarter grid, offset from each other by
                    // half the width.
                    float ux = w / 4;
                    float uh = h / 4;
                    float tx = ux * 2;
                    float ty = uh * 2;
                    path.moveTo(0, uh);
                    path.lineTo(tx, uh * 3);
                    path.moveTo(tx + ux, 0);
                    path.lineTo(ux, ty);

                    path.moveTo(tx, uh);
                    path.lineTo(w, uh * 3);
                    path.moveTo(tx + ux, ty);
                    path.lineTo(ux, h);
                    break;
                case PATH_515:
                    path = new Path();
                    // A closed diamond through the middle of each side of the central quarter-grid
                    // square, half the size of the PATH_510 diamond.
                    float eux = w / 4;
                    float euy = h / 4;
                    path.moveTo(eux * 2, euy);
                    path.lineTo(eux * 3, euy * 2);
                    path.lineTo(eux * 2, euy * 3);
                    path.lineTo(eux, euy * 2);
                    path.close();
                    break;
                case PATH_516:
                    path = new Path();
                    float unx = w / 12;
                    float uny = h / 3;
                    path.moveTo(unx * 4, 0);
                    path.lineTo(unx * 5, uny);

                    path.moveTo(unx * 7, uny * 2);
                    path.lineTo(unx * 8, h);
                    break;
                case PATH_600:
                    path = new Path();
                    // On a twelfth grid: the anti-diagonal, two parallel lines through (w/2,
                    // 0)-(0, h/2) and (w, h/2)-(w/2, h), and two short cross strokes over the
                    // centre band.
                    float xx = w / 12;
                    float yy = h / 12;
                    path.moveTo(xx * 6, 0);
                    path.lineTo(0, yy * 6);
                    path.moveTo(w, 0);
                    path.lineTo(0, h);
                    path.moveTo(w, yy * 6);
                    path.lineTo(xx * 6, h);
                    path.moveTo(xx * 4, yy * 2);
                    path.lineTo(xx * 7, yy * 5);
                    path.moveTo(xx * 5, yy * 7);
                    path.lineTo(xx * 8, h - yy * 2);
                    break;
                case PATH_604:
                    path = new Path();
                    // Two stepped lines on a quarter grid. One rises from (0, 3h/4) to (w, h/4),
                    // the other descends from (3w/4, 0) to (w/4, h), and they cross in the middle.
                    float ux1 = w / 4;
                    float uy1 = h / 4;
                    path.moveTo(0, uy1 * 3);
                    path.lineTo(ux1 * 2, uy1 * 3);
                    path.lineTo(ux1 * 2, uy1);
                    path.lineTo(w, uy1);

                    path.moveTo(ux1 * 3, 0);
                    path.lineTo(ux1 * 3, uy1 * 2);
                    path.lineTo(ux1, uy1 * 2);
                    path.lineTo(ux1, h);
                    break;
                case PATH_606:
                    path = new Path();
                    // PATH_606 draws the vertical, horizontal and anti-diagonal lines through the
                    // centre. PATH_607 swaps the vertical line for two slants from the quarter
                    // points.
                    float halfW606 = w / 2;
                    float halfH606 = h / 2;
                    path.moveTo(halfW606, 0);
                    path.lineTo(halfW606, h);
                    path.moveTo(w, 0);
                    path.lineTo(0, h);
                    path.moveTo(0, halfH606);
                    path.lineTo(w, halfH606);
                    break;
                case PATH_607:
                    path = new Path();
                    float quarterW607 = w / 4;
                    float halfH607 = h / 2;
                    path.moveTo(quarterW607, 0);
                    path.lineTo(quarterW607 * 3, h);
                    path.moveTo(quarterW607 * 3, 0);
                    path.lineTo(quarterW607, h);
                    path.moveTo(0, halfH607);
                    path.lineTo(w, halfH607);
                    break;
                case PATH_800:
                    path = new Path();
                    // Four full-length lines through the centre: both diagonals and both axes.
                    float tempW = w / 2;
                    float tempH = h / 2;
                    path.moveTo(0, 0);
                    path.lineTo(w, h);
                    path.moveTo(tempW, 0);
                    path.lineTo(tempW, h);
                    path.moveTo(w, 0);
                    path.lineTo(0, h);
                    path.moveTo(0, tempH);
                    path.lineTo(w, tempH);
                    break;
                case PATH_801:
                    path = new Path();
                    float WW = w / 2;
                    float WH = h / 2;
                    path.moveTo(WW, 0);
                    path.lineTo(w, WH);
                    path.lineTo(WW, h);
                    path.lineTo(0, WH);
                    path.lineTo(WW, 0);
                    path.lineTo(WW, h);
                    path.moveTo(0, WH);
                    path.lineTo(w, WH);
                    break;
                case PATH_900:
                    path = new Path();
                    // A central square on the third grid, with a spoke from each corner and each
                    // edge midpoint to it, so eight border cells surround it.
                    float w_1 = w / 3;
                    float h_1 = h / 3;
                    path.moveTo(w_1, h_1);
                    path.lineTo(w_1 * 2, h_1);
                    path.lineTo(w_1 * 2, h_1 * 2);
                    path.lineTo(w_1, h_1 * 2);
                    path.lineTo(w_1, h_1);
                    path.moveTo(0, 0);
                    path.lineTo(w_1, h_1);
                    path.moveTo(w, 0);
                    path.lineTo(w_1 * 2, h_1);
                    path.moveTo(w, h);
                    path.lineTo(w_1 * 2, h_1 * 2);
                    path.moveTo(0, h);
                    path.lineTo(w_1, h_1 * 2);

                    path.moveTo(0, h / 2);
                    path.lineTo(w_1, h / 2);
                    path.moveTo(w_1 * 2, h / 2);
                    path.lineTo(w, h / 2);

                    path.moveTo(w / 2, 0);
                    path.lineTo(w / 2, h_1);
                    path.moveTo(w / 2, h_1 * 2);
                    path.lineTo(w / 2, h);
                    break;
                case PATH_901:
                    path = new Path();
                    // Two slants that converge toward the bottom, from x=w/6 and 5w/6 at the top
                    // to x=5w/12 and 7w/12 at the bottom.
                    float twelfthW = w / 12;
                    path.moveTo(twelfthW * 2, 0);
                    path.lineTo(twelfthW * 5, h);
                    path.moveTo(twelfthW * 10, 0);
                    path.lineTo(twelfthW * 7, h);
                    break;

                case PATH_910:
                    // Octagon 45% of the view wide and high, centred, with corners cut at 30% and
                    // 70% of each side. For w=1000: TriWid=450, diffW=45 and invX=275, so the top
                    // edge runs from x=410 to 590. Eight spokes then join octagon vertices to the
                    // view edges.
                    float TriWid = w / 10f * 4.5f;
                    float TriHei = h / 10f * 4.5f;
                    float diffW = TriWid / 10f;
                    float diffH = TriHei / 10f;
                    float invX = w / 2f - TriWid / 2f;
                    float invY = h / 2f - TriHei / 2f;

                    PointF LTOutLine = new PointF(invX + diffW * 3, invY);
                    PointF RTOutLine = new PointF(invX + diffW * 7, invY);
                    PointF TROutLine = new PointF(invX + TriWid, invY + diffH * 3);
                    PointF BROutLine = new PointF(invX + TriWid, invY + diffH * 7);
                    PointF BLTop = new PointF(invX + diffW * 7, invY + TriHei);
                    PointF BLDown = new PointF(invX + diffW * 3, invY + TriHei);
                    PointF LBInLine = new PointF(invX, invY + diffH * 7);
                    PointF LTInLine = new PointF(invX, invY + diffH * 3);

                    path = new Path();
                    path.moveTo(LTOutLine.x, LTOutLine.y);
                    path.lineTo(RTOutLine.x, RTOutLine.y);
                    path.lineTo(TROutLine.x, TROutLine.y);
                    path.lineTo(BROutLine.x, BROutLine.y);
                    path.lineTo(BLTop.x, BLTop.y);
                    path.lineTo(BLDown.x, BLDown.y);
                    path.lineTo(LBInLine.x, LBInLine.y);
                    path.lineTo(LTInLine.x, LTInLine.y);
                    path.close();

                    path.moveTo(LTInLine.x, 0);
                    path.lineTo(LTOutLine.x, LTOutLine.y);
                    path.moveTo(TROutLine.x, 0);
                    path.lineTo(RTOutLine.x, RTOutLine.y);
                    path.moveTo(w, RTOutLine.y);
                    path.lineTo(TROutLine.x, TROutLine.y);
                    path.moveTo(w, BLTop.y);
                    path.lineTo(BROutLine.x, BROutLine.y);
                    path.moveTo(BROutLine.x, h);
                    path.lineTo(BLTop.x, BLTop.y);
                    path.moveTo(LBInLine.x, h);
                    path.lineTo(BLDown.x, BLDown.y);
                    path.moveTo(0, BLDown.y);
                    path.lineTo(LBInLine.x, LBInLine.y);
                    path.moveTo(0, LTOutLine.y);
                    path.lineTo(LTInLine.x, LTInLine.y);
                    break;
            }
            boundPath = path;
        }
    }


    /**
     * Assigning fields and clearing resultBitmap come before anything else, so a zero pad leaves a
     * transparent border. Any exception, including one from a canvas or paint that is not yet set,
     * ends the pass silently and leaves resultBitmap only partly drawn.
     */
    public void setPadding(int pad) {
        try {
            padding = pad;
            outlinePaint.setStrokeWidth(pad);
            resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (pad == 0) {
                return;
            }
            if (borderType != BorderStyle.NONE) {
                if (boundPath != null) {
                    drawBackground();
                    // First pass: the background is filled, then the rounded rectangle inset by
                    // padding is punched out with DST_OUT. This leaves a frame padding pixels wide
                    // with inner radius corner, which is copied into the result.
                    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    maskCanvas.drawRoundRect(new RectF(padding, padding, viewWidth - padding, viewHeight - padding), corner, corner, clipPaint);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    workCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                    maskPaint.setXfermode(null);
                    resultCanvas.drawBitmap(borderBitmap, 0, 0, null);

                    // Second pass: a fresh background is kept only where boundPath is stroked at
                    // the padding width, using DST_IN, so the separator lines are added over the
                    // frame.
                    drawBackground();
                    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    strokePaint.setStrokeWidth(padding);
                    maskCanvas.drawPath(boundPath, strokePaint);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    workCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                    maskPaint.setXfermode(null);
                    resultCanvas.drawBitmap(borderBitmap, 0, 0, null);
                }
                // Styled borders return here even when boundPath is null, so the per-cell branch
                // below runs only for NONE.
                return;
            }
            if ((collageViews != null) && (!collageViews.isEmpty())) {
                // The locals size and boundPath hide the fields of the same name, so the loop uses
                // each cell's own path and does not change the zoom.
                int size = collageViews.size();
                for (int i = 0; i < size; i++) {
                    CollageLayoutView collageLayoutView = collageViews.get(i);
                    Path boundPath = collageLayoutView.getBoundPath();
                    // Cells with no bound path or no corner path are skipped and add nothing to
                    // the result.
                    if (boundPath == null) {
                        continue;
                    }
                    Path pathRealOne = new Path(boundPath);
                    Path cornerPathOne = collageLayoutView.getCornerPath();
                    if (cornerPathOne == null) {
                        continue;
                    }
                    Path cornerPathPath = new Path(cornerPathOne);
                    float offX = collageLayoutView.getRealPx();
                    float offY = collageLayoutView.getRealPy();

                    drawBackground();
                    // The cell's path is moved by its real offset into this view's coordinates.
                    // DST_IN then keeps the background only inside the cell's outline.
                    pathRealOne.offset(offX, offY);
                    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    maskCanvas.drawPath(pathRealOne, clipPaint);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    workCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                    maskPaint.setXfermode(null);

                    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // The corner path is shifted by an extra half of the cell's padding. Removing
                    // it with DST_OUT leaves a band around each cell, and every band is added to
                    // resultBitmap.
                    cornerPathPath.offset(offX + collageLayoutView.getPadding() / 2f, offY + collageLayoutView.getPadding() / 2f);
                    maskCanvas.drawPath(cornerPathPath, clipPaint);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    workCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                    maskPaint.setXfermode(null);
                    resultCanvas.drawBitmap(borderBitmap, 0, 0, null);
                }
            }
        } catch (Exception e) {
        }
    }


    private void updateBackground() {
        try {
            // The source is cropped around its centre by size/100 and stretched back to its full
            // size, which zooms in. For a 1000x800 image at size 80: w=800, h=640, offX=100 and
            // offY=80. The crop fits inside the source for sizes from 10 to 100.
            if ((sourceBackground != null) && (size >= 10.0f)) {
                float currentScale = size / 100.0F;
                float w = sourceBackground.getWidth() * currentScale;
                float h = sourceBackground.getHeight() * currentScale;
                float offX = (sourceBackground.getWidth() - w) / 2.0F;
                float offY = (sourceBackground.getHeight() - h) / 2.0F;
                scaledBackground = Bitmap.createBitmap(sourceBackground, (int) offX, (int) offY, (int) w, (int) h);
                scaledBackground = BitmapUtils.scaleBitmap(scaledBackground, sourceBackground.getWidth(), sourceBackground.getHeight());
                Matrix matrix = new Matrix();
                // The zoomed image is then scaled by the view's own scaleX and scaleY, so it
                // matches the transform set on this view.
                matrix.postScale(getScaleX(), getScaleY());
                scaledBackground = Bitmap.createBitmap(scaledBackground, 0, 0, scaledBackground.getWidth(), scaledBackground.getHeight(), matrix, true);
            }
        } catch (Exception e) {
        }
    }

    private void drawBackground() {
        // Clearing first matters for image backgrounds: without it, pixels from the previous mask
        // pass would show through transparent parts of the image.
        workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (scaledBackground != null) {
            workCanvas.drawBitmap(scaledBackground, 0, 0, null);
        } else {
            workCanvas.drawColor(backgroundColor);
        }
    }

}
