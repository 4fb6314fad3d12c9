/*
 * Draws a circular progress ring behind the image that the base ImageView renders. The constructor
 * builds three paints and reads XML attributes, onSizeChanged derives the centre, radii and arc
 * box from the view size, and onDraw layers a stroked ring, a filled wedge whose angle comes from
 * progress and maxProgress, and a smaller filled disc under the image. Setters change the shared
 * paints, width or angle and call invalidate so the next onDraw uses them.
 */
package com.rendazo.photocollage.collage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.rendazo.photocollage.collage.R;

import android.support.v4.content.ContextCompat;
import unnamed.DimensionUtils;

public class CircleBarImageView extends AppCompatImageView {

    /**
     * Canvas angles run clockwise from three o'clock, so 270 starts the wedge at twelve o'clock.
     */
    private float startAngle = 270f;
    private float sweepAngle = 0f;
    private float borderWidth;

    private RectF arcBounds;
    private Paint ringPaint;
    private Paint fillPaint;
    private Paint innerPaint;

    private float centerX;
    private float centerY;

    private float radius;
    private float innerRadius;

    private int progress = 50;
    private int maxProgress = 100;
    /**
     * Computed once from the defaults, giving 50.0; every later change to progress or maxProgress
     * recomputes it.
     */
    private float progressPercent = progress * 100f / maxProgress;

    public CircleBarImageView(Context context) {
        this(context, null);
    }

    public CircleBarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default stroke of 2dp converted to pixels; the barCircleWidth attribute can replace it
        // below.
        borderWidth = DimensionUtils.dpToPx(context, 2.0F);
        arcBounds = new RectF();
        ringPaint = new Paint();
        ringPaint.setColor(0xff404040);
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(borderWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setColor(0xffffffff);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(borderWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        innerPaint = new Paint();
        // The inner disc colour comes from a theme colour resource and no attribute below
        // overrides it; only setCircleColor changes it later.
        innerPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        innerPaint.setAntiAlias(true);

        innerPaint.setStrokeWidth(borderWidth);
        // Attributes are read from the CircleBarImageView styleable array. Each read
        // falls back to the value already set above.
        TypedArray typedArray = null;
        try {
            typedArray = context.
                    obtainStyledAttributes(attrs, R.styleable.CircleBarImageView);
            int circleColor = typedArray.getColor(R.styleable.CircleBarImageView_barCircleColor, ringPaint.getColor());
            int solidColor = typedArray.getColor(R.styleable.CircleBarImageView_barSolidColor, fillPaint.getColor());
            progress = typedArray.getColor(R.styleable.CircleBarImageView_barProgress, progress);
            maxProgress = typedArray.getColor(R.styleable.CircleBarImageView_barMax, maxProgress);
            borderWidth = typedArray.getDimension(R.styleable.CircleBarImageView_barCircleWidth, borderWidth);
            // Reapplied because the attribute may have changed borderWidth after the paints were
            // set up.
            ringPaint.setStrokeWidth(borderWidth);
            fillPaint.setStrokeWidth(borderWidth);
            innerPaint.setStrokeWidth(borderWidth);
            // Recomputed because the attributes may have changed progress or maxProgress; with 75
            // of 100 this gives (75 - 50) / 100 * 360 = 90 degrees, and with 50 of 100 it gives 0.
            sweepAngle = (progress - maxProgress / 2) / (float) maxProgress * 360f;
            progressPercent = progress * 100f / maxProgress;
            ringPaint.setColor(circleColor);
            fillPaint.setColor(solidColor);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // The ring uses 80 percent of half the smaller side: for a 200 by 100 view the centre is
        // (100, 50) and the radius is 50 * 80 / 100 = 40.
        radius = Math.min(centerX, centerY) * 80 / 100;
        // The disc drawn last is smaller by one border width, so the wedge stays visible only in
        // that outer band.
        innerRadius = radius - borderWidth;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the wedge overlaps the ring, the inner disc covers the wedge's middle,
        // and super.onDraw puts the image over all three.
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, fillPaint);
        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint);
        super.onDraw(canvas);
    }

    public void setCircleColor(int circleColor, int innerColor) {
        ringPaint.setColor(circleColor);
        innerPaint.setColor(innerColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // innerRadius is not updated here; it is derived from borderWidth only in onSizeChanged.
        this.borderWidth = borderWidth;
        ringPaint.setStrokeWidth(borderWidth);
        fillPaint.setStrokeWidth(borderWidth);
        innerPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Same formula as the constructor; values below half of maxProgress give a negative sweep,
        // for example 25 of 100 gives -90.
        sweepAngle = (this.progress - maxProgress / 2) / (float) maxProgress * 360f;
        progressPercent = progress * 100f / maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public float getProgressPercent() {
        return progressPercent;
    }

    public void setMaxProgress(int maxProgress) {
        // Assigned before setProgress so the angle and percent are recomputed against the new
        // maximum.
        this.maxProgress = maxProgress;
        setProgress(this.progress);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

}
