/*
 * Turns single-pointer touches on a view into press, release and cancel callbacks, and shrinks the
 * view to 90% while it is pressed. A press records the view's bounds in its parent. A move outside
 * those bounds restores the scale and returns false. Up or cancel clears the bounds and restores
 * the scale before calling back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper implements View.OnTouchListener {
    private Rect bounds;
    final TouchCallback callback;

    public TouchListenerWrapper(TouchCallback callback) {
        this.callback = callback;
        this.bounds = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Without a callback, the touch is not consumed.
        if (callback == null)
            return false;
        // Events with more than one pointer are ignored but still consumed.
        if (event.getPointerCount() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN://手指多点触碰
                    bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                    callback.onPress(v, event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Event coordinates are relative to the view, so adding its left and top
                    // converts them to the parent space of the saved bounds; x 10 on a view at
                    // left 100 gives 110.
                    int x = (int) event.getX() + v.getLeft();
                    int y = (int) event.getY() + v.getTop();
                    if (bounds != null && !bounds.contains(x, y)) {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    bounds = null;
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                    callback.onCancel(v, event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP://手指离开，但屏幕还有其他触碰点
                    bounds = null;
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                    callback.onRelease(v, event);
                    break;
            }

        }
        return true;
    }
}
