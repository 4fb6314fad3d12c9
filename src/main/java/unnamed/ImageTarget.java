package unnamed;

import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * A Glide target that keeps the view its result is meant for (null when there is none).
 */
public abstract class ImageTarget<T> extends SimpleTarget<T> {
    public final View target;

    public ImageTarget() {
        this(null);
    }

    public ImageTarget(View target) {
        this.target = target;
    }
}
