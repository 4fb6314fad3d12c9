/*
 * An ImageView that always draws through its own matrix (baseMatrix). fitImage turns the logical
 * scaleType into a base scale that fits the drawable to the view, stores that fitted size in
 * matchViewWidth/Height, and currentZoom multiplies it. One-finger drags translate the matrix and
 * pinch gestures scale it around the pinch focus; after each change fixTranslation clamps the
 * translation so the image stays inside the view or keeps it covered. Setting any image saves the
 * old matrix first and then refits, and onMeasure refits while fitScreen is set. Flip and rotate
 * render new bitmaps from the current drawable and set them back, while setZoom has no effect
 * until the view has drawn once.
 */
package com.rendazo.photocollage.collage.collage.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.BitmapListener;

public class TouchImageView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Current view size, written by onMeasure and onLayout and read by every fit, clamp and zoom
     * calculation.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * View size captured by saveState or restored from saved instance state.
     */
    public int lastViewWidth;
    public int lastViewHeight;

    private State state;

    /**
     * Drawable size after the fit scale at zoom 1; getImageWidth/Height multiply these by
     * currentZoom.
     */
    private float matchViewWidth;
    private float matchViewHeight;
    /**
     * Fitted size copied by saveState; fitImage calls saveState when either of these is still
     * zero.
     */
    private float prevMatchViewWidth;
    private float prevMatchViewHeight;

    private PointF lastTouch = new PointF();

    /**
     * While true, each onMeasure that has a drawable calls fitImage; reset and a changed layout
     * set it to true.
     */
    boolean fitScreen = true;

    private ScaleGestureDetector scaleDetector;

    /**
     * The matrix the image is drawn with. Gestures, fits and zooms all change it and then pass it
     * to setImageMatrix.
     */
    protected Matrix baseMatrix;
    protected Matrix prevMatrix;

    /**
     * Shared 9-element scratch array, overwritten by each getValues call; onRestoreInstanceState
     * replaces it with the saved array.
     */
    protected float[] matrixValues;

    /**
     * Zoom relative to the fitted size, where 1 means exactly fitted; it is kept between minScale
     * and maxScale by zoom and scaleAt.
     */
    private float currentZoom;

    /**
     * The logical fit mode used by fitImage, while the superclass is always kept in MATRIX mode.
     */
    private ScaleType scaleType;

    private float minScale;
    private float maxScale;

    /**
     * Set by the first onDraw; setZoom and the refit in setScaleType do nothing until then.
     */
    private boolean drawn;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        baseMatrix = new Matrix();
        prevMatrix = new Matrix();
        matrixValues = new float[9];
        currentZoom = 1f;
        scaleType = ScaleType.CENTER_CROP;

        minScale = 1;
        maxScale = 8;

        // setScaleType(MATRIX) only reaches the superclass, so the field keeps CENTER_CROP as the
        // default fit mode.
        setImageMatrix(baseMatrix);
        setScaleType(ScaleType.MATRIX);
        setState(TouchImageView.State.NONE);

        drawn = false;

        setOnTouchListener(this);
    }

    /**
     * Set the image resource to display
     *
     * @param resId the resource to display
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // saveState runs before fitImage so the previous matrix and fitted size are recorded
        // before the new image is fitted.
        saveState();
        fitImage();
    }

    /**
     * Set the image bitmap to display
     *
     * @param bm the bitmap to display
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        saveState();
        fitImage();
    }

    /**
     * Set the image drawable to display
     *
     * @param drawable the drawable to display
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        saveState();
        fitImage();
    }

    /**
     * Set the image uri to display
     */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        saveState();
        fitImage();
    }

    @Override
    public void setScaleType(ScaleType type) {
        if (type == ScaleType.FIT_START || type == ScaleType.FIT_END) {
            throw new UnsupportedOperationException("TouchImageView does not support FIT_START or FIT_END");
        }

        // MATRIX is handled by the superclass only and leaves the logical scaleType unchanged.
        if (type == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
            return;
        }

        scaleType = type;
        // Once drawn, setZoom(this) reapplies the current zoom and centre point under the new fit
        // mode.
        if (drawn) {
            setZoom(this);
        }
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setSuperMinScale(float min) {
        minScale = min;
    }

    public void setSuperMaxScale(float max) {
        maxScale = max;
    }

    private boolean isZoomed() {
        return currentZoom != 1;
    }

    private void saveState() {
        // Before the first measure or layout there is no view size to record.
        if (baseMatrix == null || viewHeight == 0 || viewWidth == 0) {
            return;
        }

        //
        // Save the current matrix and view dimensions
        // so they can be restored after a new image is set.
        //
        baseMatrix.getValues(matrixValues);
        prevMatrix.setValues(matrixValues);
        prevMatchViewHeight = matchViewHeight;
        prevMatchViewWidth = matchViewWidth;
        lastViewHeight = viewHeight;
        lastViewWidth = viewWidth;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putFloat("saveScale", currentZoom);
        bundle.putFloat("matchViewHeight", matchViewHeight);
        bundle.putFloat("matchViewWidth", matchViewWidth);
        bundle.putInt("viewWidth", viewWidth);
        bundle.putInt("viewHeight", viewHeight);
        baseMatrix.getValues(matrixValues);
        bundle.putFloatArray("matrix", matrixValues);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentZoom = bundle.getFloat("saveScale");
            matrixValues = bundle.getFloatArray("matrix");
            prevMatrix.setValues(matrixValues);
            prevMatchViewHeight = bundle.getFloat("matchViewHeight");
            prevMatchViewWidth = bundle.getFloat("matchViewWidth");
            lastViewHeight = bundle.getInt("viewHeight");
            lastViewWidth = bundle.getInt("viewWidth");
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Set before super.onDraw, so it is true even when drawing throws.
            drawn = true;
            super.onDraw(canvas);
        } catch (Exception e) {
            // drawing errors are ignored
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        saveState();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;

        // Refit the image on the next measure after a layout change
        if (changed) {
            // Sets fitScreen, so the next onMeasure refits the image at the current zoom.
            fitScreen = true;
        }
    }


    /**
     * Returns the drawable point shown at the centre of the view, normalized
     * to between 0 and 1 for both width and height. It can be passed to
     * setZoom to restore the scroll position.
     */
    public PointF getScrollPosition() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // The view centre is mapped into drawable pixels and then divided by the intrinsic size.
        // For a 1000x500 drawable whose centre maps to (250, 250), the result is (0.25, 0.5).
        PointF point = transformCoordTouchToBitmap(viewWidth / 2.0f, viewHeight / 2.0f, true);
        point.x /= drawableWidth;
        point.y /= drawableHeight;

        return point;
    }

    /**
     * Undoes the matrix using the translation and the zoomed fitted size rather than the matrix
     * scale entries. For example, with transX -100, image width 2000 and drawable width 1000,
     * touch x 200 maps to (300*1000)/2000 = 150. It requires a non-null drawable.
     */
    private PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        this.baseMatrix.getValues(matrixValues);
        float origW = this.getDrawable().getIntrinsicWidth();
        float origH = this.getDrawable().getIntrinsicHeight();
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float finalX = ((x - transX) * origW) / getImageWidth();
        float finalY = ((y - transY) * origH) / getImageHeight();

        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }

        return new PointF(finalX, finalY);
    }

    private void fixTranslation() {
        baseMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        // Works out per-axis corrections that move the translation back into its allowed range,
        // and applies a translation only when one is needed.
        float fixTransX = calcFixDelta(transX, viewWidth, getImageWidth());
        float fixTransY = calcFixDelta(transY, viewHeight, getImageHeight());

        if (fixTransX != 0 || fixTransY != 0) {
            baseMatrix.postTranslate(fixTransX, fixTransY);
        }
    }

    protected final void centerImage() {
        fixTranslation();
        baseMatrix.getValues(matrixValues);
        // After clamping, any axis where the image is smaller than the view is centred. For a
        // 400px view and a 300px image, transX becomes 50.
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }

        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        baseMatrix.setValues(matrixValues);
    }

    public float getImageWidth() {
        return matchViewWidth * currentZoom;
    }

    public float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    public final void reset() {
        // Refitting waits for the next onMeasure, which starts again from zoom 1.
        fitScreen = true;
        currentZoom = 1;
    }

    public final void flip(final int flipOp) {
        // Renders a mirrored copy of the current image. setImageBitmap then saves state and refits
        // at the current zoom, and if the copy can't be made the image is left unchanged.
        final Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }

        Matrix matrix = new Matrix();

        if (flipOp == (FlipOp.VERTICAL)) {
            matrix.postScale(1, -1);
        } else if (flipOp == (FlipOp.HORIZONTAL)) {
            matrix.postScale(-1, 1);
        }

        final Bitmap flippedBitmap = transformBitmap(bitmap, matrix);
        if (flippedBitmap != null) {
            setImageBitmap(flippedBitmap);
        }
    }

    public final void rotate(final int rotateOp, final BitmapListener bitmapListener) {
        final Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }

        Matrix matrix = new Matrix();

        // Any other value leaves the matrix as identity, giving an unrotated copy.
        if (rotateOp == (RotateOp.RIGHT)) {
            matrix.postRotate(90);
        } else if (rotateOp == (RotateOp.LEFT)) {
            matrix.postRotate(-90);
        }

        final Bitmap rotatedBitmap = transformBitmap(bitmap, matrix);
        if (rotatedBitmap != null) {
            setImageBitmap(rotatedBitmap);
            if (bitmapListener != null) {
                final int width = rotatedBitmap.getWidth();
                final int height = rotatedBitmap.getHeight();
                // The listener is called only after the rotated bitmap has been set on the view.
                bitmapListener.onBitmapReady(rotatedBitmap);
            }
        }
    }

    public void zoom(final int zoomOp) {
        // Each step changes the zoom by 0.05 within the min/max bounds; for example, 1.0 becomes
        // 1.05. setZoom(scale) then centres the image, but it returns early before the first draw
        // even though currentZoom has already changed.
        if (zoomOp == (ZoomOp.IN)) {
            currentZoom += .05f;
            if (currentZoom > maxScale) {
                currentZoom = maxScale;
            }
            setZoom(currentZoom);
        } else if (zoomOp == (ZoomOp.OUT)) {
            currentZoom -= .05f;
            if (currentZoom < minScale) {
                currentZoom = minScale;
            }
            setZoom(currentZoom);
        }
    }

    private Bitmap getBitmap() {
        final Drawable drawable = getDrawable();
        if (drawable == null
                || drawable.getIntrinsicWidth() == 0
                || drawable.getIntrinsicHeight() == 0) {
            return null;
        }

        final Bitmap bitmap;

        // A BitmapDrawable gives its bitmap directly; other drawables are drawn into a new
        // ARGB_8888 bitmap at their intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = newBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (bitmap != null) {
                final Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }

        return bitmap;
    }

    private static Bitmap newBitmap(final int width, final int height) {
        try {
            // Any Throwable, including OutOfMemoryError, is turned into a null return, and callers
            // skip the change when they get null.
            System.gc();
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Bitmap transformBitmap(final Bitmap src, final Matrix matrix) {
        try {
            System.gc();
            // The false flag turns off filtering, which for the 90° rotations and mirror flips
            // used here has no effect.
            return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        } catch (Throwable e) {
            return null;
        }
    }

    private void fitImage() {
        final Drawable drawable = getDrawable();
        if (drawable == null
                || drawable.getIntrinsicWidth() == 0
                || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        if (baseMatrix == null || prevMatrix == null) {
            return;
        }

        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();

        // These ratios are the scales that would stretch each axis of the drawable exactly to the
        // view.
        float scaleX = viewWidth / (float) drawableWidth;
        float scaleY = viewHeight / (float) drawableHeight;

        switch (scaleType) {
            case CENTER:
                scaleX = scaleY = 1.0f;
                break;
            case CENTER_CROP:
                // CENTER_CROP uses the larger ratio so the image covers the view. For a 400x300
                // view and an 800x400 drawable, the scales 0.5 and 0.75 become 0.75, giving a
                // 600x300 fitted image.
                scaleX = scaleY = Math.max(scaleX, scaleY);
                break;
            case CENTER_INSIDE:
                scaleX = scaleY = Math.min(1.0f, Math.min(scaleX, scaleY));
            case FIT_CENTER:
                scaleX = scaleY = Math.min(scaleX, scaleY);
                break;
            case FIT_END:
            case FIT_XY:
                break;
            default:
                throw new UnsupportedOperationException("TouchImageView does not support FIT_START or FIT_END");
        }

        float[] scalePair = floatPair(scaleX, scaleY);
        scaleX = scalePair[0];
        scaleY = scalePair[1];

        // This space is negative when the fitted image is bigger than the view; in the example
        // above, -200 horizontally, so the image is shifted by -100.
        final float redundantXSpace = viewWidth - (scaleX * drawableWidth);
        final float redundantYSpace = viewHeight - (scaleY * drawableHeight);
        matchViewWidth = viewWidth - redundantXSpace;
        matchViewHeight = viewHeight - redundantYSpace;
        // At zoom 1 a fresh centred matrix is built. Otherwise the previous translation is kept
        // and only the scale entries are replaced with fitted scale times zoom.
        if (!isZoomed()) {
            baseMatrix.setScale(scaleX, scaleY);
            baseMatrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
            currentZoom = 1;
        } else {
            if (prevMatchViewWidth == 0 || prevMatchViewHeight == 0) {
                saveState();
            }

            prevMatrix.getValues(matrixValues);
            matrixValues[Matrix.MSCALE_X] = matchViewWidth / drawableWidth * currentZoom;
            matrixValues[Matrix.MSCALE_Y] = matchViewHeight / drawableHeight * currentZoom;
            baseMatrix.setValues(matrixValues);
        }

        // Any translation kept from the previous matrix may no longer fit the new size, so it is
        // clamped before being applied.
        fixTranslation();
        setImageMatrix(baseMatrix);
    }

    private static float[] floatPair(final float a, final float b) {
        return new float[]{
                a, b
        };
    }

    /**
     * Picks a size from the measure spec, using the drawable size as the preferred value. The
     * parameter is used for the height as well as the width.
     */
    private static int measureDimension(final int measureSpecMode,
                                        final int measureSpecSize, final int drawableWidth) {
        int viewSize;

        switch (measureSpecMode) {
            case MeasureSpec.EXACTLY:
                viewSize = measureSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                viewSize = Math.min(drawableWidth, measureSpecSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                viewSize = drawableWidth;
                break;
            default:
                viewSize = measureSpecSize;
                break;
        }
        return viewSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a drawable the superclass measures. Any failure also falls back to the
        // superclass, and a second failure is dropped.
        try {
            final Drawable drawable = getDrawable();
            if (drawable == null
                    || drawable.getIntrinsicWidth() == 0
                    || drawable.getIntrinsicHeight() == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            final int dwidth = drawable.getIntrinsicWidth();
            final int dheight = drawable.getIntrinsicHeight();

            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            viewWidth = measureDimension(widthMode, widthSize, dwidth);
            viewHeight = measureDimension(heightMode, heightSize, dheight);

            setMeasuredDimension(viewWidth, viewHeight);
            if (fitScreen) {
                fitImage();
            }
        } catch (final Throwable e) {
            try {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } catch (final Throwable e1) {
                // measuring errors are ignored
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keep the image inside the new bounds unless it is refitted anyway
        if (!fitScreen) {
            // Only when no refit is pending is the existing matrix simply clamped to the new size.
            fixTranslation();
            setImageMatrix(baseMatrix);
        }
    }

    enum State {NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM}

    /**
     * Int codes for zoom, rotate and flip; the op methods ignore any other value.
     */
    public static final class ZoomOp {
        public static final int NONE = 0x00000001;
        public static final int IN = 0x00000002;
        public static final int OUT = 0x00000003;
        private static final int[] VALUES = {NONE, IN, OUT};
    }

    public static final class RotateOp {
        public static final int NONE = 0x00000001;
        public static final int LEFT = 0x00000002;
        public static final int RIGHT = 0x00000003;
        private static final int[] VALUES = {NONE, LEFT, RIGHT};
    }

    public static final class FlipOp {
        public static final int NONE = 0x00000001;
        public static final int VERTICAL = 0x00000002;
        public static final int HORIZONTAL = 0x00000003;
        private static final int[] VALUES = {NONE, VERTICAL, HORIZONTAL};
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float scale) {
        setZoom(scale, 0.5f, 0.5f);
    }

    public void setZoom(float scale, float focusX, float focusY) {
        setZoom(scale, focusX, focusY, scaleType);
    }

    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        // Before the first draw, view sizes may not be known, so the call is ignored.
        if (!drawn) {
            return;
        }
        if (scaleType != this.scaleType) {
            setScaleType(scaleType);
        }
        // Zoom is set to 1 so fitImage builds a fresh fitted matrix; scaleAt then raises it to the
        // requested scale around the view centre.
        currentZoom = 1;
        fitImage();
        scaleAt(scale, viewWidth / 2.0f, this.viewHeight / 2.0f);
        baseMatrix.getValues(matrixValues);
        // The translation is set so the normalized drawable point (focusX, focusY) lands at the
        // view centre. For example, focus 0.25 on an 800px-wide image in a 400px view gives transX
        // = -(200 - 200) = 0, which is then clamped.
        matrixValues[Matrix.MTRANS_X] = -((focusX * getImageWidth()) - (viewWidth * 0.5f));
        matrixValues[Matrix.MTRANS_Y] = -((focusY * getImageHeight()) - (this.viewHeight * 0.5f));
        baseMatrix.setValues(matrixValues);
        fixTranslation();
        setImageMatrix(baseMatrix);
    }

    public void setZoom(TouchImageView img) {
        // Copies the zoom, centre point and fit mode from another view; passing this view
        // reapplies its own state.
        PointF center = img.getScrollPosition();
        if (center == null) {
            return;
        }
        setZoom(img.getCurrentZoom(), center.x, center.y, img.getScaleType());
    }

    final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            setState(State.ZOOM);
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is per event, so over a gesture the factors multiply into
            // currentZoom.
            double mScaleFactor = detector.getScaleFactor();
            scaleAt(mScaleFactor, detector.getFocusX(), detector.getFocusY());
            centerImage();
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            setState(State.NONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The scale detector sees every event first. While it holds the ZOOM state, single-finger
        // handling is skipped until onScaleEnd returns the state to NONE. All events are consumed.
        scaleDetector.onTouchEvent(event);

        PointF curr = new PointF(event.getX(), event.getY());

        if (state == State.NONE || state == State.DRAG || state == State.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(curr);
                    setState(State.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == State.DRAG) {
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;
                        // The finger movement since the last event is applied, then clamped;
                        // lastTouch advances even if the clamp cancelled the move.
                        baseMatrix.postTranslate(deltaX, deltaY);
                        fixTranslation();
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    setState(State.NONE);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    setState(State.NONE);
                    break;
            }
        }
        setImageMatrix(baseMatrix);
        return true;
    }

    /**
     * Returns how far to move the translation to bring it into its allowed range. Content smaller
     * than the view must stay fully inside it, and larger content must keep covering it. For view
     * 400 and content 600 the range is [-200, 0], so trans 50 gives -50. For content 300 the range
     * is [0, 100], so trans -10 gives 10.
     */
    private static float calcFixDelta(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }

        return 0;
    }

    private void scaleAt(double scaleFactor, float focusX, float focusY) {
        // keep the scale between minScale and maxScale
        float origScale = currentZoom;
        // If the new zoom goes past a bound, the factor is recalculated so the matrix ends at
        // exactly the clamped zoom. For example, zoom 7 with factor 1.5 would give 10.5, so the
        // factor becomes 8/7.
        currentZoom = (float) (currentZoom * scaleFactor);
        if (currentZoom > maxScale) {
            currentZoom = maxScale;
            scaleFactor = maxScale / origScale;
        } else if (currentZoom < minScale) {
            currentZoom = minScale;
            scaleFactor = minScale / origScale;
        }
        baseMatrix.postScale((float) scaleFactor, (float) scaleFactor, focusX, focusY);
    }

    private void setState(TouchImageView.State state) {
        this.state = state;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        baseMatrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        // A 1px tolerance is used at each edge. With an 800px image in a 400px view at x = -399,
        // 399+400+1 >= 800, so scrolling right returns false.
        if (getImageWidth() < viewWidth) {
            return false;
        }
        if (x >= -1 && direction < 0) {
            return false;
        }
        if (Math.abs(x) + viewWidth + 1 >= getImageWidth() && direction > 0) {
            return false;
        }
        return true;
    }

    public void release() {
    }
}
