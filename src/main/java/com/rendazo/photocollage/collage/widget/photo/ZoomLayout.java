/*
 * Zooms and pans its first child with view transforms, driven by two detectors that share the
 * scale field. When touch is enabled, onInterceptTouchEvent takes every event from the children,
 * and onTouchEvent feeds each event to both detectors. The scale detector sets the scale factor;
 * the gesture detector moves the view and reports taps.
 */
package com.rendazo.photocollage.collage.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.OnZoomLayoutListener;

/**
 * Holds the editor canvas. With touch enabled (single-photo editor) it takes the touches itself:
 * a pinch zooms its content 1x..4x, a drag pans it, a tap is reported to the listener. With touch
 * disabled the touches go to the content (the collage cells).
 */
public class ZoomLayout extends FrameLayout {
    private static final float MAX_SCALE = 4f;

    private boolean enableTouch;
    private OnZoomLayoutListener listener;
    /**
     * The cumulative zoom, kept between 1 and MAX_SCALE; panning is allowed only above 1.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the scale and then clamps it. At 3x, a factor of 1.5
                // gives 4.5, clamped to 4; a factor of 0.2 gives 0.6, clamped to 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                View content = getContent();
                if (content != null) {
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                    // At 1x, panning is off, so an offset left from the zoomed state could not be
                    // undone; resetting it re-centres the content.
                    if (scale == 1f) {
                        content.setTranslationX(0f);
                        content.setTranslationY(0f);
                    }
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector go on to report scrolls and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onLayoutClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                View content = getContent();
                if (content != null && scale > 1f) {
                    // The distance is the previous position minus the current one, so it is
                    // subtracted. A finger moving right 10px gives distanceX -10, which adds 10 to
                    // translationX. The pan has no bounds.
                    content.setTranslationX(content.getTranslationX() - distanceX);
                    content.setTranslationY(content.getTranslationY() - distanceY);
                }
                return true;
            }
        });
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public void setOnZoomLayoutListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event while enabled means the children never see touches in the
        // single-photo editor.
        return enableTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, and returning true keeps this view receiving the rest of
        // the gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
