/*
 * Connects the large native slot to PriorityAdLoader: showNativeAd runs until nativeShownCount,
 * raised on each loadAd at index 0, reaches getMaxAdSize, and then showAd resets the count and
 * falls back.
 */
package unnamed;

import android.view.ViewGroup;

final class NativeListener extends PriorityAdLoader.AdListenerBase {

    final PriorityAdLoader loader;

    NativeListener(PriorityAdLoader loader) {
        loader.super((byte) 0);
        this.loader = loader;
    }

    @Override
    final void onAdDisplayed(int count) {
        if (count == 0) {
            loader.nativeShownCount++;
        }
    }

    @Override
    final void showAd(ViewGroup container, AdSlotConfig adUnit) {
        if (loader.nativeShownCount > 0
                && loader.nativeShownCount >= getMaxAdSize()) {
            loader.nativeShownCount = 0;
            fallbackTo("NativeAd, The ad max size: " + getMaxAdSize());
        } else {
            loader.showNativeAd(container, adUnit);
        }
    }

    @Override
    public final void render(ViewGroup container, Object adType) {
        loader.nativeShownCount = 0;
        // Ad type 1 matches the counters showNativeAd records, so they are cleared together with
        // the shown count on each render.
        loader.resetFailedCounters(1);
        super.render(container, adType);
    }
}
