/*
 * Feeds the rectangle banner slot into PriorityAdLoader. rectangleBannerShownCount counts loadAd
 * calls at index 0; when it reaches getMaxAdSize, showAd resets it and falls back, and below that
 * it calls showRectangleBannerAd.
 */
package unnamed;

import android.view.ViewGroup;

final class RectangleBannerListener extends PriorityAdLoader.AdListenerBase {

    final PriorityAdLoader loader;

    RectangleBannerListener(PriorityAdLoader loader) {
        loader.super((byte) 0);
        this.loader = loader;
    }

    @Override
    final void onAdDisplayed(int count) {
        if (count == 0) {
            loader.rectangleBannerShownCount++;
        }
    }

    @Override
    final void showAd(ViewGroup container, AdSlotConfig adUnit) {
        if (loader.rectangleBannerShownCount > 0
                && loader.rectangleBannerShownCount >= getMaxAdSize()) {
            loader.rectangleBannerShownCount = 0;
            fallbackTo("RectangleBannerAd, The ad max size: " + getMaxAdSize());
        } else {
            loader.showRectangleBannerAd(container, adUnit);
        }
    }

    @Override
    public final void render(ViewGroup container, Object adType) {
        loader.rectangleBannerShownCount = 0;
        // Type 3 is the ad type showRectangleBannerAd records failures under; render clears those
        // counters and the shown count before the base render restarts at index 0.
        loader.resetFailedCounters(3);
        super.render(container, adType);
    }
}
