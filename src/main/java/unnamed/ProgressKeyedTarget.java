package unnamed;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * A Glide target for a download identified by its key (the url), told of the download's progress.
 */
public abstract class ProgressKeyedTarget<Z> extends SimpleTarget<Z> {
    public final String key;

    public ProgressKeyedTarget(String key) {
        this.key = key;
    }

    /** Percent of the download done, 0 to 100. */
    public abstract void setProgress(int progress);
}
