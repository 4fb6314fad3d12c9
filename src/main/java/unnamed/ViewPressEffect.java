/*
 * Gives a view a press effect and fires a click listener when it is released. The touch listener
 * shrinks the view to 90% on down and restores the scale when a move leaves the bounds saved on
 * down. On up it calls the listener, then clears the bounds and restores the scale.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class ViewPressEffect {

    public static void applyPressEffect(View pressView, final View.OnClickListener listener) {
        pressView.setFocusable(true);
        pressView.setOnTouchListener(new View.OnTouchListener() {
            private Rect bounds;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With a null listener, the touch is not consumed.
                if (listener == null)
                    return false;
                if (event.getPointerCount() == 1) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN://手指多点触碰
                            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            v.setScaleX(0.9f);
                            v.setScaleY(0.9f);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP://手指离开，但屏幕还有其他触碰点
                            // Up calls the listener without checking the saved bounds.
                            listener.onClick(v);
                            break;
                        case MotionEvent.ACTION_MOVE: {
                            int x = (int) event.getX() + v.getLeft();
                            int y = (int) event.getY() + v.getTop();
                            if (bounds != null && !bounds.contains(x, y)) {
                                v.setScaleX(1.0f);
                                v.setScaleY(1.0f);
                                return false;
                            }
                            return true;
                        }
                        default:
                            break;
                    }
                    // Reached after up and after any action not matched above, such as cancel; in
                    // each case the bounds are cleared and the scale restored.
                    bounds = null;
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
                return true;
            }
        });
    }
}
