/*
 * Puts a priority layer over DfpAdDisplay. show, hide, prepare and showRectangleBanner go to the
 * matching PriorityAdLoader call once it reports an ad display, and otherwise to an onShow* hook
 * that calls the DfpAdDisplay version through super. clear reloads through adManager when one
 * exists, update hands the network priorities to the loader, and onAdsShown lets both the parent
 * and the loader recycle their listeners.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Sends each show call to priorityLoader once it has an ad display. Otherwise it falls back to the
 * DfpAdDisplay chains through the onShow* methods.
 */
@Deprecated
public class CleverAdDisplay extends DfpAdDisplay {


    /**
     * Assigned only after super(context) returns, so it is still null while the DfpAdDisplay
     * constructor runs; the null checks below send any such early call down the fallback branch.
     */
    private final PriorityAdLoader priorityLoader;

    public CleverAdDisplay(Context context) {
        super(context);
        priorityLoader = new PriorityAdLoader(this);
    }

    @Override
    public void clear() {
        // Dismisses the current ad before load so a fresh one replaces it; with no adManager the
        // DfpAdDisplay clear runs instead.
        if (adManager != null) {
            adManager.dismissAd();
            adManager.load();
        } else {
            super.clear();
        }
    }

    @Override
    public final void onAdsHidden(boolean hasInternet, Map<String, ViewGroup> containers) {
        super.onAdsHidden(hasInternet, containers);
    }

    @Override
    public final void onVisibilityChanged(boolean hasInternet, Map<String, ViewGroup> containers) {
        super.onVisibilityChanged(hasInternet, containers);
    }

    @Override
    public final void onAdsShown(boolean hasInternet, Map<String, ViewGroup> containers) {
        // The parent runs first and, with hasInternet false, empties the slots of its twelve
        // listeners; the loader then recycles its own listeners under the same flag.
        super.onAdsShown(hasInternet, containers);
        if (priorityLoader != null) {
            priorityLoader.recycleListeners(hasInternet);
        }
    }

    @Override
    public final void update(List<AdNetwork> networks, List<AdNetwork> excludedNetworks, boolean isBannerHidden, boolean isBanner) {
        if (priorityLoader != null) {
            priorityLoader.setDefaultCleverAdPriority2(networks, excludedNetworks, isBannerHidden, isBanner);
        } else {
            // Without a loader the given priorities are dropped; only the privacy flags are
            // applied and the init is reported to AdDebug.
            applyPrivacyFlags();
            new StringBuilder().append(CleverAdDisplay.class.getSimpleName()).append(", setDefaultCleverAdPriority(...): adPriority must not be null");

            AdDebug.reportInit();
        }
    }

    @Override
    public final void show(ViewGroup parentAdView, AdSlotConfig adSlot) {
        // Example: with a loader that has an ad display, show becomes showNativeBannerAd;
        // otherwise onShowBanner starts DfpAdDisplay's large-banner chain.
        if (priorityLoader != null && priorityLoader.hasAdDisplay()) {
            priorityLoader.showNativeBannerAd(parentAdView, adSlot);
        } else {
            onShowBanner(parentAdView, adSlot);
        }
    }

    /**
     * Goes straight to the DfpAdDisplay chain. Calling show here would re-enter the
     * priorityLoader check.
     */
    @Override
    final void onShowBanner(ViewGroup parentAdView, AdSlotConfig adSlot) {
        super.show(parentAdView, adSlot);
    }

    @Override
    public final void hide(ViewGroup v, AdSlotConfig adSlot) {
        if (priorityLoader != null && priorityLoader.hasAdDisplay()) {
            priorityLoader.showNativeAd(v, adSlot);
        } else {
            onShowNative(v, adSlot);
        }
    }


    @Override
    final void onShowNative(ViewGroup v, AdSlotConfig adSlot) {
        // Calls DfpAdDisplay's hide directly, which starts the custom native and rectangle chain;
        // calling this.hide would loop back through the priorityLoader check.
        super.hide(v, adSlot);
    }

    @Override
    public final void prepare(ViewGroup v, AdSlotConfig adSlot) {
        if (priorityLoader != null && priorityLoader.hasAdDisplay()) {
            priorityLoader.showBannerAd(v, adSlot);
        } else {
            onShowSmartBanner(v, adSlot);
        }
    }

    @Override
    final void onShowSmartBanner(ViewGroup v, AdSlotConfig adSlot) {
        // DfpAdDisplay's prepare starts the 50 banner and small native chain.
        super.prepare(v, adSlot);
    }

    @Override
    public final void showRectangleBanner(ViewGroup v, AdSlotConfig adSlot) {
        if (priorityLoader != null && priorityLoader.hasAdDisplay()) {
            priorityLoader.showRectangleBannerAd(v, adSlot);
        } else {
            onShowRectangle(v, adSlot);
        }
    }

    @Override
    final void onShowRectangle(ViewGroup v, AdSlotConfig adSlot) {
        super.showRectangleBanner(v, adSlot);
    }

    @Override
    final void onShowAd(ViewGroup container, AdLayout adLayout) {
        super.onShowAd(container, adLayout);
    }
}
