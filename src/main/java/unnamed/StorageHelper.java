package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's own working folder on shared storage, or its internal files folder when that is not
 * available.
 */
public final class StorageHelper {
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
