/*
 * Shows a short toast from text or from a resource id and never lets a failure propagate; an
 * Error, such as running out of memory, triggers a garbage collection request, and any other
 * throwable is dropped.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Error ignored) {
            System.gc();
        } catch (Throwable t) {

        }
    }


    public static void showToast(Context context, int id) {
        try {
            Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
        } catch (Error ignored) {
            System.gc();
        } catch (Throwable t) {

        }
    }
}
