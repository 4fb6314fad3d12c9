/*
 * Drives the layout-based net display slot: netShownCount grows on each loadAd at index 0, and
 * once it reaches getMaxAdSize, showAd resets it and falls back rather than calling showNetAd.
 */
package unnamed;

import android.view.ViewGroup;

final class NetDisplayListener extends PriorityAdLoader.AdListenerBase {

    final PriorityAdLoader loader;

    NetDisplayListener(PriorityAdLoader loader) {
        loader.super((byte) 0);
        this.loader = loader;
    }

    @Override
    final void onAdDisplayed(int count) {
        if (count == 0) {
            loader.netShownCount++;
        }
    }

    @Override
    final void showAd(ViewGroup container, AdSlotConfig adUnit) {
        if (loader.netShownCount > 0
                && loader.netShownCount >= getMaxAdSize()) {
            loader.netShownCount = 0;
            fallbackTo("NetDisplayRequest, The ad max size: " + getMaxAdSize());
        } else {
            // showNetAd takes an AdLayout, so this slot must hold one; any other AdSlotConfig here
            // throws ClassCastException.
            loader.showNetAd(container, (AdLayout) adUnit);
        }
    }

    @Override
    public final void render(ViewGroup container, Object adType) {
        loader.netShownCount = 0;
        loader.resetFailedCounters(4);
        super.render(container, adType);
    }
}
