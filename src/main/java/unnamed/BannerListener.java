/*
 * Ties the banner slot to PriorityAdLoader: each loadAd at slot index 0 raises bannerShownCount,
 * and once that count reaches getMaxAdSize, showAd zeroes it and falls back instead of calling
 * showBannerAd.
 */
package unnamed;

import android.view.ViewGroup;

final class BannerListener extends PriorityAdLoader.AdListenerBase {

    final PriorityAdLoader loader;

    BannerListener(PriorityAdLoader loader) {
        loader.super((byte) 0);
        this.loader = loader;
    }

    @Override
    final void onAdDisplayed(int count) {
        if (count == 0) {
            loader.bannerShownCount++;
        }
    }

    @Override
    final void showAd(ViewGroup container, AdSlotConfig adUnit) {
        if (loader.bannerShownCount > 0
                && loader.bannerShownCount >= getMaxAdSize()) {
            loader.bannerShownCount = 0;
            fallbackTo("BannerAd, The ad max size: " + getMaxAdSize());
        } else {
            loader.showBannerAd(container, adUnit);
        }
    }

    @Override
    public final void render(ViewGroup container, Object adType) {
        loader.bannerShownCount = 0;
        // Ad type 2 is the type showBannerAd passes to recordFailedAd, so a new render clears
        // exactly the banner failure counters.
        loader.resetFailedCounters(2);
        super.render(container, adType);
    }
}
