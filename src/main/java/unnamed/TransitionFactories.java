package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Makes the fade-in used for drawable requests.
 */
public final class TransitionFactories {
    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
