// Stand-in for the flying sticker library's StickerView (not served): only the members the app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.Sticker;
import unnamed.StickerEditListener;

/**
 * Stand-in for the sticker library's StickerView: draws its stickers in order, selects the one
 * touched, moves it with one finger, scales and turns it with two, and deletes it (top-left icon)
 * or asks for its edit (top-right icon). Selection, deletion and edit go to the listeners.
 */
public class StickerView extends FrameLayout {

    /**
     * Told when a sticker is selected and when one is deleted.
     */
    public interface OnStickerListener {
        void onStickerSelected(Sticker sticker);

        void onStickerDeleted();
    }

    /** The selection/deletion listener. */
    public OnStickerListener stickerListener;

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private Sticker current;
    private boolean selectionShown;
    private boolean showBorder;
    private boolean showIcons;
    private StickerEditListener editListener;

    private final PointF lastPoint = new PointF();
    private float lastDistance;
    private float lastAngle;
    private boolean multiTouch;

    public StickerView(Context context) {
        super(context);
        setWillNotDraw(false);
        iconRadius = 12f * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        iconPaint.setColor(color);
        invalidate();
    }

    public void setOnEditIconEvent(StickerEditListener listener) {
        this.editListener = listener;
    }

    /**
     * Shows the selection of the current sticker, or (false) ends the edit and deselects it.
     */
    public void showSelection(boolean show) {
        selectionShown = show;
        if (!show) {
            current = null;
        }
        invalidate();
    }

    /**
     * Adds a sticker and selects it: position 1 centres it, 2 puts it centred at the top.
     */
    public void addSticker(Sticker sticker, int position) {
        float width = getWidth() > 0 ? getWidth() : getLayoutParams() != null ? getLayoutParams().width : 0;
        float height = getHeight() > 0 ? getHeight() : width;
        float dx = (width - sticker.getWidth()) / 2f;
        float dy = position == 2 ? 0f : (height - sticker.getHeight()) / 2f;
        sticker.getMatrix().postTranslate(dx, dy);
        stickers.add(sticker);
        current = sticker;
        selectionShown = true;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current != null && selectionShown) {
            float[] corners = corners(current);
            if (showBorder) {
                for (int i = 0; i < 4; i++) {
                    int k = (i + 1) % 4;
                    canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * k], corners[2 * k + 1], borderPaint);
                }
            }
            // The icons are drawn here as plain circles in the border colour; the library draws
            // its icons as bitmap images.
            if (showIcons) {
                canvas.drawCircle(corners[0], corners[1], iconRadius, iconPaint);
                canvas.drawCircle(corners[2], corners[3], iconRadius, iconPaint);
            }
        }
    }

    /** The placed corners: top-left, top-right, bottom-right, bottom-left. */
    private static float[] corners(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        sticker.getMatrix().mapPoints(points);
        return points;
    }

    private static boolean near(float x, float y, float cx, float cy, float radius) {
        float dx = x - cx;
        float dy = y - cy;
        return dx * dx + dy * dy <= radius * radius * 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                if (current != null && selectionShown && showIcons) {
                    float[] corners = corners(current);
                    if (near(x, y, corners[0], corners[1], iconRadius)) {
                        stickers.remove(current);
                        current = null;
                        invalidate();
                        if (stickerListener != null) {
                            stickerListener.onStickerDeleted();
                        }
                        return true;
                    }
                    if (near(x, y, corners[2], corners[3], iconRadius)) {
                        if (editListener != null) {
                            editListener.onEdit(current);
                        }
                        return true;
                    }
                }
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        touched = stickers.get(i);
                        break;
                    }
                }
                if (touched == null) {
                    return false;
                }
                current = touched;
                selectionShown = true;
                lastPoint.set(x, y);
                invalidate();
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(touched);
                }
                return true;
            // A second finger is the only way to scale or turn a sticker in this stub; the library
            // also scales and turns the selected sticker when one finger drags its zoom icon,
            // which this stub neither draws nor handles.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && event.getPointerCount() >= 2) {
                    multiTouch = true;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (multiTouch && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    RectF bounds = current.getMappedBounds();
                    Matrix matrix = current.getMatrix();
                    if (lastDistance > 0f) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                    }
                    matrix.postRotate(angle - lastAngle, bounds.centerX(), bounds.centerY());
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (!multiTouch) {
                    current.getMatrix().postTranslate(x - lastPoint.x, y - lastPoint.y);
                    lastPoint.set(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                multiTouch = false;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
