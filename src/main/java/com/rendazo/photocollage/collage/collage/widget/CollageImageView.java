/*
 * Extends TouchImageView for a single collage cell. A touch-down is accepted only inside the
 * cell's polygon, and an accepted press notifies the listener before normal touch handling runs; a
 * locked view ignores every touch. zoom becomes a repeating task on the view's Handler that calls
 * the parent's zoom every 10 ms until zoom is called again or release removes it. A second loop of
 * the same kind turns the view 2 degrees per tick, and release is what stops both.
 */
package com.rendazo.photocollage.collage.collage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.LayoutViewListener;

public class CollageImageView extends TouchImageView {

    /**
     * Set by CollageGroupView's lock and unlock methods. While true, onTouch returns false for
     * every event.
     */
    boolean locked;
    private LayoutViewListener collageListener;
    /**
     * Polygon vertices in view coordinates. Null or empty makes the whole view touchable, and only
     * the attribute constructor starts it as an empty list.
     */
    private ArrayList<PointF> pointPath;//可点击的路径
    private Handler handler;
    private Runnable scrollRunnable;
    private Runnable rotateRunnable;
    private boolean bitmapDisplayed;
    private int rotateMode;
    private int scrollAmount;
    private final long delayMs;

    @SuppressLint("ClickableViewAccessibility")
    public CollageImageView( Context context) {
        super(context, null);
        this.handler = new Handler();
        delayMs = 10L;
        rotateMode = TouchImageView.RotateOp.NONE;
        scrollAmount = TouchImageView.ZoomOp.NONE;
        // Runs until removed: each run zooms by scrollAmount and reposts itself 10 ms later. Only
        // removeCallbacks in zoom or release stops it.
        scrollRunnable = new Runnable() {
            @Override
            public final void run() {
                CollageImageView.super.zoom(CollageImageView.this.scrollAmount);
                CollageImageView.this.handler.postDelayed(CollageImageView.this.scrollRunnable, 10L);
            }
        };
        rotateRunnable = new Runnable() {
            @Override
            public final void run() {
                // Each tick turns 2 degrees left or right, and going past -360 or 360 snaps to 0,
                // so -359 becomes -361 and then 0. With rotateMode NONE the current rotation is
                // just reapplied.
                float rotation = CollageImageView.this.getRotation();
                if (CollageImageView.this.rotateMode == TouchImageView.RotateOp.LEFT) {
                    rotation -= 2.0F;
                    if (rotation < -360.0F) {
                        rotation = 0.0F;
                    }
                } else if (CollageImageView.this.rotateMode == TouchImageView.RotateOp.RIGHT) {
                    rotation += 2.0F;
                    if (rotation > 360.0F) {
                        rotation = 0.0F;
                    }
                }

                CollageImageView.this.setRotation(rotation);
                CollageImageView.this.handler.postDelayed(CollageImageView.this.rotateRunnable, 10L);
            }
        };
        this.bitmapDisplayed = true;
    }

    public CollageImageView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageImageView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler();
        this.delayMs = 10L;
        this.rotateMode = TouchImageView.RotateOp.NONE;
        this.scrollAmount = TouchImageView.ZoomOp.NONE;
        this.scrollRunnable = new Runnable() {
            @Override
            public final void run() {
                CollageImageView.super.zoom(CollageImageView.this.scrollAmount);
                CollageImageView.this.handler.postDelayed(CollageImageView.this.scrollRunnable, 10L);
            }
        };
        this.rotateRunnable = new Runnable() {
            @Override
            public final void run() {
                float rotation = CollageImageView.this.getRotation();
                if (CollageImageView.this.rotateMode == TouchImageView.RotateOp.LEFT) {
                    rotation -= 2.0F;
                    if (rotation < -360.0F) {
                        rotation = 0.0F;
                    }
                } else if (CollageImageView.this.rotateMode == TouchImageView.RotateOp.RIGHT) {
                    rotation += 2.0F;
                    if (rotation > 360.0F) {
                        rotation = 0.0F;
                    }
                }

                CollageImageView.this.setRotation(rotation);
                CollageImageView.this.handler.postDelayed(CollageImageView.this.rotateRunnable, 10L);
            }
        };
        this.pointPath = new ArrayList<>();
    }

    @Override
    public boolean onTouch( View view,  MotionEvent event) {
        if(this.locked) {
            return false;
        } else {
            // Action 0 is MotionEvent.ACTION_DOWN. A press outside the polygon returns false
            // before TouchImageView sees it, so this view does not take the gesture.
            if(event.getAction() == 0) {
                PointF point = new PointF(event.getX(), event.getY());
                if(!isPointInside(this.pointPath, point)) {
                    return false;
                }

                if(this.collageListener != null) {
                    // The listener receives null rather than a cell.
                    this.collageListener.onLayoutViewReady((CollageLayoutView)null);
                }
            }

            return super.onTouch(view, event);
        }
    }

    public void setPointPathList( ArrayList<PointF> pointPath) {
        this.pointPath = pointPath;
    }

    public void setBitmapDisplayed( boolean bitmapDisplayed) {
        this.bitmapDisplayed = bitmapDisplayed;
    }

    public void setOnCollageListener( LayoutViewListener collageListener) {
        this.collageListener = collageListener;
    }

    /** 射线法判断点是否在多边形路径内，路径为空时视为在内 */
    private static boolean isPointInside( ArrayList<PointF> path,  PointF point) {
        // Even-odd ray casting: for each edge that straddles the point's y, the crossing x is
        // computed and counted when it lies left of the point. Straddling guarantees different y
        // values, so the division never has a zero denominator. For the square
        // (0,0),(10,0),(10,10),(0,10) and point (5,5), the x=10 edge fails the x pre-check and the
        // x=0 edge crosses at 0, so there is one toggle and the point is inside.
        if(path != null && !path.isEmpty()) {
            boolean inside = false;
            int previous = path.size() - 1;

            for(int current = 0; current < path.size(); ++current) {
                PointF start = path.get(current);
                PointF end = path.get(previous);
                if((start.y < point.y && end.y >= point.y || end.y < point.y && start.y >= point.y) && (start.x <= point.x || end.x <= point.x)) {
                    float crossX = start.x + (point.y - start.y) / (end.y - start.y) * (end.x - start.x);
                    if(crossX < point.x) {
                        inside = !inside;
                    }
                }

                previous = current;
            }

            return inside;
        } else {
            return true;
        }
    }

    @Override
    public final void zoom( int scrollAmount) {
        this.scrollAmount = scrollAmount;
        this.handler.removeCallbacks(this.scrollRunnable);
        this.handler.postDelayed(this.scrollRunnable, 10L);
    }

    @Override
    public final void release() {
        this.handler.removeCallbacks(this.scrollRunnable);
        this.handler.removeCallbacks(this.rotateRunnable);
        super.release();
    }
}
