package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options shared by every image request, made on first use. The main menu clears them when it
 * is destroyed.
 */
public final class SharedOptions {
    public static RequestOptions thumbnailOptions;
    public static RequestOptions highQualityOptions;
    public static RequestOptions imageOptions;
    public static BitmapTransitionOptions transitionOptions;
    public static DrawableTransitionOptions factory;

    /** Center-cropped images for grids, sized to their views. */
    public static RequestOptions getThumbnailOptions() {
        if (thumbnailOptions == null) {
            thumbnailOptions = new RequestOptions().centerCrop();
        }
        return thumbnailOptions;
    }

    /** Full images, never served from the disk cache, so an edited file is read again. */
    public static RequestOptions getHighQualityOptions() {
        if (highQualityOptions == null) {
            highQualityOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        return highQualityOptions;
    }

    /** Remote images (icons, covers), cached on disk. */
    public static RequestOptions getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return imageOptions;
    }

    public static RequestOptions defaultOptions() {
        return getImageOptions();
    }

    /** Bitmap requests fade in. */
    public static BitmapTransitionOptions getTransitionOptions() {
        if (transitionOptions == null) {
            transitionOptions = BitmapTransitionOptions.withCrossFade();
        }
        return transitionOptions;
    }
}
