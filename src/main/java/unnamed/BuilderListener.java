/*
 * Generic AdListener for AdLoaderBuilder. It is a ForwardingListener bound to the builder as its
 * enclosing instance; it ignores onAdLoaded and passes a load failure on only when the builder is
 * not loading.
 */
package unnamed;

import com.google.android.gms.ads.AdLoader;

final class BuilderListener extends ListenerAdLoader<AdLoader.Builder>.ForwardingListener {
    final AdLoaderHolder.AdLoaderBuilder builder;

    BuilderListener(AdLoaderHolder.AdLoaderBuilder builder) {
        builder.super();
        this.builder = builder;
    }

    public final void onAdLoaded() {
        // Loaded ads are reported through the per-format listeners.
    }

    public final void onAdFailedToLoad(int errorCode) {
        if (!this.builder.isLoading()) {
            super.onAdFailedToLoad(errorCode);
        }
    }
}
