/*
 * Receives the press, release and cancel stages of a touch on a view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {

    void onPress(View v, MotionEvent event);

    void onRelease(View v, MotionEvent event);

    void onCancel(View v, MotionEvent event);
}
