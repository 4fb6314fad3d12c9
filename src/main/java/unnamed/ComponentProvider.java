package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide under the names the app calls it by: get(Context) is the Glide instance, every other
 * name is the request manager for that context.
 */
public final class ComponentProvider {
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static RequestManager get(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager from(Context context) {
        return Glide.with(context);
    }

    public static RequestManager getForContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager forContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager requestManager(Context context) {
        return Glide.with(context);
    }

    public static RequestManager getComponent(Context context) {
        return Glide.with(context);
    }
}
