/*
 * Shows a lock icon inside a LinearLayout, drawn over a filled circle whose colour follows a
 * LockType. applyAttributes, reached from every constructor, reads colours, icon size, margin and
 * source from XML, creates the icon child and sets the initial state. onSizeChanged rebuilds the
 * circle path for the new size, and setLockType later swaps the colour and icon level and redraws.
 */
package com.rendazo.photocollage.collage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;

import unnamed.LockType;
import unnamed.DimensionUtils;

public class LockShapeView extends LinearLayout {

    private Path clipPath = new Path();
    private Paint fillPaint = new Paint();

    private int lockedColor;
    private int unlockedColor;

    private ImageView lockIcon;

    public LockShapeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    public LockShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public LockShapeView(Context context) {
        this(context, null);
    }

    public LockShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.LockShapeView);
            // The raw int is matched against the LockType values below; any value matching neither
            // LOCKED nor UNLOCKED falls back to NONE.
            int lockType = typedArray.getInt(R.styleable.LockShapeView_lockType, LockType.NONE.value);
            lockedColor = typedArray.getColor(R.styleable.LockShapeView_lockColorLocked, 0xffffff00);
            unlockedColor = typedArray.getColor(R.styleable.LockShapeView_lockColorUnlocked, 0xff0000ff);
            // Pixel defaults of a 2dp margin and an 18dp icon size, used when those attributes are
            // absent.
            int padding = DimensionUtils.dpToPx(context, 2.0F);
            int size = DimensionUtils.dpToPx(context, 18.0F);
            padding = typedArray.getDimensionPixelSize(R.styleable.LockShapeView_lockIconMargin, padding);
            size = typedArray.getDimensionPixelSize(R.styleable.LockShapeView_lockIconSize, size);
            int lockIconResId = typedArray.getResourceId(R.styleable.LockShapeView_lockIconSrc, R.drawable.ic_list_lock_outline_24dp);
            LockType lockTypeEnum = LockType.NONE;
            if (lockType == LockType.LOCKED.value) {
                lockTypeEnum = LockType.LOCKED;
            } else if (lockType == LockType.UNLOCKED.value) {
                lockTypeEnum = LockType.UNLOCKED;
            }
            // A LinearLayout skips onDraw unless told otherwise, and the circle is drawn there.
            setWillNotDraw(false);
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            lockIcon = new ImageView(context);
            lockIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The icon level carries the state value; applyLockState sets it again below.
            lockIcon.setImageLevel(lockTypeEnum.value);
            lockIcon.setImageResource(lockIconResId);
            LayoutParams layoutParams = new LayoutParams(size, size);
            layoutParams.topMargin = padding;
            layoutParams.bottomMargin = padding;
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            lockIcon.setLayoutParams(layoutParams);
            // Must run after lockIcon is created, since applyLockState uses it; no invalidate is
            // needed while still constructing.
            applyLockState(lockTypeEnum, false);
            addView(lockIcon);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // circle centred on the top-right corner of the view
        float centerX = w;
        float centerY = 0f;
        // For a 40 by 30 view the centre is (40, 0) with radius 15, so only the quarter of the
        // circle below and left of that corner falls inside the view.
        float radius = Math.min(w, h) / 2f;
        // Cleared first so a size change replaces the old circle instead of adding a second one.
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children such as the icon are drawn after onDraw, so they appear over the filled circle.
        canvas.drawPath(clipPath, fillPaint);
    }

    public void setLockType(LockType lockType) {
        // The public path passes true so the view redraws with the new colour.
        applyLockState(lockType, true);
    }

    private void applyLockState(LockType lockType, boolean invalidate) {
        lockIcon.setImageLevel(lockType.value);
        switch (lockType) {
            case LOCKED:
                fillPaint.setColor(lockedColor);
                break;
            case UNLOCKED:
                fillPaint.setColor(unlockedColor);
                break;
            case NONE:
            default:
                // Colour 0 is fully transparent, so the NONE state shows no circle.
                fillPaint.setColor(0);
        }
        if (invalidate) {
            invalidate();
        }
    }

}
