package unnamed;

import android.view.ViewGroup;

/**
 * Hands a loader's result to the slot's AdProvider. Every method ignores a null provider.
 */
public final class AdListenerHelper {

    private AdListenerHelper() {
    }

    /**
     * Nothing filled: the provider's loadAd gets the message, so it can try its next source.
     */
    public static void onAdFailed(ViewGroup container, AdProvider provider, String message) {
        if (provider != null) {
            provider.loadAd(message);
        }
    }

    /**
     * An ad filled the container: the provider renders it.
     */
    public static void onAdLoaded(Object ad, ViewGroup container, AdProvider provider) {
        if (provider != null) {
            provider.render(container, ad);
        }
    }

    /**
     * The user opened the ad: the provider releases what it holds for the slot.
     */
    public static void onAdReady(ViewGroup container, AdProvider provider) {
        if (provider != null) {
            provider.release();
        }
    }

    /**
     * @return the request id of the config's provider, or null without config or provider
     */
    public static String getListenerId(AdSlotConfig config) {
        final AdProvider provider = config != null ? config.getListener() : null;
        return provider != null ? provider.requestId : null;
    }
}
