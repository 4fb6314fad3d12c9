/*
 * Gives a view a press effect: on touch down it shrinks to 90% scale, on release it restores full
 * scale and calls the listener, and any other action except a move restores scale without a click.
 * The static enabled flag is read on every event; it decides whether a down event returns at once
 * or goes on to the bounds check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public final class ViewPressEffect2 {
    public static boolean enabled;

    
    public static void attachPressEffect(final View target, final View.OnClickListener listener) {
        target.setFocusable(true);
        target.setOnTouchListener(new View.OnTouchListener() {
            private Rect bounds;


            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final boolean enabled = ViewPressEffect2.enabled;
                // With no listener the touch is reported as unhandled, so the view's own touch
                // handling runs.
                if (listener == null) {
                    return false;
                }
                if (event.getPointerCount() == 1) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN ||
                            event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
                        // The bounds are in parent coordinates, taken from the view's position at
                        // the moment of the press.
                        bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        setScale(view, 0.9f);
                        if (!enabled) {
                            return true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                        listener.onClick(view);
                        bounds = null;
                        setScale(view, 1.0f);
                        return true;
                    } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                        bounds = null;
                        setScale(view, 1.0f);
                        return true;
                    }
                    // Moving outside the pressed bounds cancels the press effect.
                    int x = (int) event.getX() + view.getLeft();
                    // Event coordinates are relative to the view, so adding its left and top moves
                    // them into parent coordinates; for example getX of 20 on a view at left 100
                    // gives 120.
                    int y = (int) event.getY() + view.getTop();
                    if (bounds != null && !bounds.contains(x, y)) {
                        setScale(view, 1.0f);
                        return false;
                    }
                }
                return true;
            }
        });
    }


    public static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
