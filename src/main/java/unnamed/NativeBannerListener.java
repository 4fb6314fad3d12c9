/*
 * Wraps the native banner slot for PriorityAdLoader, counting chains that start at index 0 in
 * nativeBannerShownCount and diverting to fallbackTo once that count reaches getMaxAdSize; below
 * that, showAd loads through showNativeBannerAd.
 */
package unnamed;

import android.view.ViewGroup;

final class NativeBannerListener extends PriorityAdLoader.AdListenerBase {

    final PriorityAdLoader loader;

    NativeBannerListener(PriorityAdLoader loader) {
        // AdListenerBase is an inner class of the loader, so the superclass constructor needs the
        // loader as its enclosing instance.
        loader.super((byte) 0);
        this.loader = loader;
    }

    @Override
    final void onAdDisplayed(int count) {
        if (count == 0) {
            loader.nativeBannerShownCount++;
        }
    }

    @Override
    final void showAd(ViewGroup container, AdSlotConfig adUnit) {
        if (loader.nativeBannerShownCount > 0
                && loader.nativeBannerShownCount >= getMaxAdSize()) {
            loader.nativeBannerShownCount = 0;
            fallbackTo("NativeBannerAd, The ad max size: " + getMaxAdSize());
        } else {
            loader.showNativeBannerAd(container, adUnit);
        }
    }

    @Override
    public final void render(ViewGroup container, Object adType) {
        loader.nativeBannerShownCount = 0;
        loader.resetFailedCounters(0);
        super.render(container, adType);
    }
}
