/*
 * Chooses, for each ad request, which ad network and which format to load into a container, across
 * five slot kinds that each have their own AdListenerBase subclass and shown-count field. A
 * listener's loadAd checks the slot index against the number of networks available and, if one
 * remains, posts showAd to the main thread, which calls the matching show method here. That method
 * picks the network at the current index from the slot's own list or from the AdPriorityManager
 * order, advances the listener's index by one and starts a network loader with the listener as
 * callback. Per ad type and network, recordFailedAd keeps a count in adPriority that decides when
 * a network switches to its alternate format, and render clears those counts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.List;

import unnamed.BaseAdDisplay.AdSlotListener;

final class PriorityAdLoader {

    /**
     * Supplies the Context and the onShow callbacks used when no network is picked; getContext
     * returns null when this is null.
     */
    private final BaseAdDisplay adDisplay;
    /**
     * Built once for the main looper; loadAd posts each showAd through it, so loading starts on
     * the main thread.
     */
    private static final Handler MAIN_HANDLER;

    /**
     * Created during field initialisation, before the constructor body assigns adDisplay and
     * adPriority; the listener constructors only keep a reference to this loader and touch its
     * fields in later calls.
     */
    private final AdSlotListener nativeBannerListener = new NativeBannerListener(this);
    private final AdSlotListener nativeListener = new NativeListener(this);
    private final AdSlotListener bannerListener = new BannerListener(this);
    private final AdSlotListener rectangleBannerListener = new RectangleBannerListener(this);
    private final AdSlotListener netDisplayListener = new NetDisplayListener(this);
    /**
     * Shared singleton holding the global network order, its size from getAdCount(false) and the
     * per-type failure counters; checked for null before use outside the constructor.
     */
    final AdPriorityManager adPriority;
    /**
     * How many chains each slot kind has started at index 0 since its last render; the listeners'
     * showAd compares these with getMaxAdSize and zeroes them when reached.
     */
    int rectangleBannerShownCount;
    int nativeBannerShownCount;
    int bannerShownCount;
    int netShownCount;
    int nativeShownCount;

    static {
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    /**
     * adDisplay is assigned before loadNativePriority runs because getContext reads it; with a
     * null display that call receives a null Context.
     */
    PriorityAdLoader(BaseAdDisplay adDisplay) {
        this.adDisplay = adDisplay;
        adPriority = AdPriorityManager.getInstance();
        adPriority.loadNativePriority(getContext());
        // Reset count down
        nativeBannerShownCount
                = nativeShownCount
                = bannerShownCount
                = rectangleBannerShownCount
                = netShownCount = 0;
    }

    /**
     * Releases the five listeners only when clear is false, in the order native, native banner,
     * banner, rectangle, net display. The first Throwable ends the sequence and is swallowed, so
     * listeners after the failing one stay unreleased.
     */
    final void recycleListeners(boolean clear) {
        if (!clear) {
            try {
                nativeListener.release();
                nativeBannerListener.release();
                bannerListener.release();
                rectangleBannerListener.release();
                netDisplayListener.release();
            } catch (Throwable ex) {
                new StringBuilder().append(PriorityAdLoader.class.getSimpleName())
                        .append(", Error while recycle listener: ")
                        .append(ex.getMessage());
                AdDebug.e();
            }
        }
    }

    /**
     * Stores default network orders for native and interstitial ads and turns FAN and AdMob on or
     * off in AdPolicy. It returns early when adPriority or the Context is missing; only the
     * missing-adPriority case with a display present still applies the display's privacy flags.
     */
    final void setDefaultCleverAdPriority2(
            List<AdNetwork> nativeAds,
            List<AdNetwork> interstitialAds,
            boolean enableFbAudience,
            boolean enableAdmBidding) {
        if (adPriority == null) {
            if (hasAdDisplay()) {
                adDisplay.applyPrivacyFlags();
                new StringBuilder().append(PriorityAdLoader.class.getSimpleName())
                        .append(", setDefaultCleverAdPriority(...): adPriority must not be null");
                AdDebug.w();
            } else {
                new StringBuilder().append(PriorityAdLoader.class.getSimpleName())
                        .append("SimpleAdDisplay must not be null");
                AdDebug.e();
            }
            return;
        }
        final Context context = getContext();
        if (context == null) {
            new StringBuilder().append(AdPriorityManager.class.getSimpleName())
                    .append(", setDefaultCleverAdPriority(...): context must not be null");
            AdDebug.e();
            return;
        }
        // make at least one network is enabled
        if (!enableFbAudience && !enableAdmBidding) {
            // With both flags false the pair becomes FAN on and AdMob off; any other combination
            // passes through unchanged.
            enableFbAudience = true;
            enableAdmBidding = false;
        }
        // Update [enableBidding] to [AdPolicy]
        AdPolicy.setFanEnabled(context, enableFbAudience);
        AdPolicy.setAdmobEnabled(context, enableAdmBidding);
        // Apply priority settings
        String nativeKey = AdPriorityManager.joinNames(nativeAds);
        String interstitialKey = AdPriorityManager.joinNames(interstitialAds);
        // An empty joined name leaves the current static default and its stored preference as they
        // were; a non-empty one replaces both.
        if (!TextUtils.isEmpty(nativeKey)) {
            AdPriorityManager.defaultNativePriority = nativeKey;
            AdPreferences.putString(context, "KEY_DEFAULT_NATIVE_AD",
                    AdPriorityManager.defaultNativePriority);
        }
        if (!TextUtils.isEmpty(interstitialKey)) {
            AdPriorityManager.defaultInterstitialPriority = interstitialKey;
            AdPreferences.putString(context, "KEY_DEFAULT_INTERS_AD",
                    AdPriorityManager.defaultInterstitialPriority);
        }
    }

    final boolean hasAdDisplay() {
        return adDisplay != null;
    }

    /**
     * Decides whether the network about to load should use its alternate format; callers pass
     * (adType, previous network, next network). It is true at once when previous and next are the
     * same network. Otherwise, with adPriority present, the next network's stored count decides: 2
     * or more removes the entry and gives true, anything lower is stored plus one and gives false.
     * Example: a count of 1 becomes 2 and returns false; the next call sees 2, drops the entry and
     * returns true. Without adPriority and with differing networks it is false.
     */
    private boolean recordFailedAd(int adType, AdNetwork current, AdNetwork prev) {
        boolean changeAdSource = current == prev;
        if (!changeAdSource && adPriority != null) {
            // Only try the failed ad 2 times before switching to next net.
            int attempts;
            try {
                attempts = adPriority.getCounter(adType, prev);
                changeAdSource = attempts >= 2;
                if (changeAdSource) {
                    adPriority.removeCounter(adType, prev);
                    return changeAdSource;
                }
            } catch (Throwable ex) {
                // A failure here returns the value computed so far: false if getCounter threw,
                // true if only removeCounter did.
                ex.printStackTrace();
                return changeAdSource;
            }
            try {
                // The count is keyed by buildKey(adType, next network); a failing put is ignored
                // and the result stays false.
                adPriority.adCounters.put(
                        AdPriorityManager.buildKey(adType, prev),
                        (attempts + 1));
            } catch (Throwable ignored) {
            }
        }
        return changeAdSource;
    }

    /**
     * nextAdNet must be non-null because name() is called on it; every caller passes a
     * null-checked network or a fixed constant. The total after the slash is
     * adPriority.getAdCount(false), or "na" without adPriority.
     */
    private void logAdLoading(String tag, AdNetwork nextAdNet, boolean changeNetwork, int loadingIndex) {
        new StringBuilder().append(PriorityAdLoader.class.getSimpleName())
                .append(", Ad is loading [net: ").append(nextAdNet.name())
                .append(", type: ").append(tag)
                .append(", switch: ").append(changeNetwork)
                .append(", index: ").append(loadingIndex)
                .append("/").append(adPriority != null ? (Object) adPriority.getAdCount(false) : "na").append("]");
        AdDebug.w();
    }

    /**
     * True when the slot config lists this network through containsAd; a null slot never rejects.
     * Callers then skip the network by reporting a failure instead of loading it.
     */
    private static boolean isAdRejected(AdSlotConfig adUnit, AdNetwork nextAdNet) {
        return adUnit != null && adUnit.containsAd(nextAdNet);
    }

    /**
     * Maps a slot index to a network. A strict slot (slotHasAd with a non-empty list) wraps the
     * index around its own list; a non-strict list is used first and indices past its end continue
     * into the adPriority order; with no list the adPriority order is used directly. Example with
     * list [FAN, ADM]: index 3 gives ADM when strict (3 % 2 = 1) and getAdAt(1) otherwise.
     */
    private AdNetwork selectAd(List<AdNetwork> slotNetworks, boolean strictSeq, int loadingIndex) {
        boolean hasSlotNetworks = slotNetworks != null && !slotNetworks.isEmpty();
        boolean loadStrictSequence = strictSeq && hasSlotNetworks;
        if (loadStrictSequence) {
            // A negative index gives NONE, which the show methods hand to the display instead of
            // loading.
            return loadingIndex >= 0
                    ? slotNetworks.get(loadingIndex % slotNetworks.size())
                    : AdNetwork.NONE;
        } else if (hasSlotNetworks) {
            return loadingIndex >= 0 && loadingIndex < slotNetworks.size()
                    ? slotNetworks.get(loadingIndex)
                    : getAdAt(loadingIndex - slotNetworks.size());
        } else {
            return getAdAt(loadingIndex);
        }
    }

    /**
     * Null when there is no display, and that null is what each loader then receives.
     */
    private Context getContext() {
        return hasAdDisplay() ? adDisplay.getContext() : null;
    }

    /**
     * NONE without adPriority, which the show methods route to the display's own handling.
     */
    private AdNetwork getAdAt(int index) {
        return adPriority != null ? adPriority.getAdAt(index, false) : AdNetwork.NONE;
    }

    /**
     * Loads a native medium or banner ad for ad type 0. NONE, DEFAULT or null hands the slot to
     * adDisplay.onShowBanner; a rejected network reports a failure; otherwise the failure count
     * decides the format and the chosen loader gets nativeBannerListener as its callback.
     */
    final void showNativeBannerAd(ViewGroup container, AdSlotConfig adUnit) {
        final int loadingIndex = AdSlotListener.getSlotIndex(adUnit);
        final List<AdNetwork> slotNetworks = AdSlotListener.getSlotNetworks(adUnit);
        // Decides whether the slot's list is followed strictly with wrapping or only used before
        // the global order.
        final boolean strictSequence = AdSlotListener.slotHasAd(adUnit);
        final AdNetwork nextAdNet = selectAd(slotNetworks, strictSequence, loadingIndex);
        if (nextAdNet == null || AdNetwork.NONE == nextAdNet || AdNetwork.DEFAULT == nextAdNet) {
            adDisplay.onShowBanner(container, adUnit);
        } else if (isAdRejected(adUnit, nextAdNet)) {
            // The listener is attached and its index moved to loadingIndex + 1 before the failure
            // is reported, so the index is already past the rejected network.
            BaseAdDisplay.dispatchToContainer(container, nativeBannerListener, adUnit);
            nativeBannerListener.setSlotIndex(loadingIndex + 1);
            AdListenerHelper.onAdFailed(
                    container,
                    nativeBannerListener,
                    nextAdNet.name() + ": ad ignore");
        } else {
            // Uses selectAd's rules one index earlier, so recordFailedAd can compare the network
            // tried last with this one.
            final AdNetwork prevAdNet = selectPreviousAd(slotNetworks, strictSequence, loadingIndex);
            final boolean changeNetwork = recordFailedAd(0, prevAdNet, nextAdNet);
            logAdLoading("Native (Medium|Banner)|Banner", nextAdNet, changeNetwork, loadingIndex + 1);
            // Bound and advanced before any loader starts, so callbacks from the loader see
            // loadingIndex + 1.
            BaseAdDisplay.dispatchToContainer(container, nativeBannerListener, adUnit);
            AdDisplayConfig config = AdSlotListener.getSlotConfig(adUnit);
            nativeBannerListener.setSlotIndex(loadingIndex + 1);
            // With changeNetwork true, FAN drops from the 120 native banner to the 50 banner and
            // AdMob or DFP load a plain banner; otherwise AdMob and DFP load native medium ads
            // unless their native mode is OFF.
            switch (nextAdNet) {
                case FAN:
                    if (changeNetwork) {
                        FanAdLoader.loadBanner50(getContext(), container, config, nativeBannerListener);
                    } else {
                        FanAdLoader.loadNativeBanner120(getContext(), container, config, nativeBannerListener);
                    }
                    break;
                case ADM:
                    if (changeNetwork || AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                        AdMobBannerLoader.loadSmartBanner(getContext(), container, config, nativeBannerListener);
                    } else if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                        UnifiedNativeAdLoader.loadMediumUnifiedAd(getContext(), container, config, nativeBannerListener);
                    } else {
                        LegacyNativeAdLoader.loadMediumNativeAd(getContext(), container, config, nativeBannerListener);
                    }
                    break;
                case DFP:
                    if (changeNetwork || AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        DfpBannerLoader.loadBanner(getContext(), container, config, nativeBannerListener);
                    } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                        DfpNativeUnifiedLoader.loadMedium(getContext(), container, config, nativeBannerListener);
                    } else {
                        DfpNativeLoader.loadMedium(getContext(), container, config, nativeBannerListener);
                    }
                    break;
                default:
                    adDisplay.onShowBanner(container, adUnit);
            }
        }
    }

    /**
     * Loads a large native or medium rectangle for ad type 1 with the same steps as
     * showNativeBannerAd, using nativeListener. Here changeNetwork moves FAN from its custom
     * native to the 250 rectangle and AdMob or DFP from large native to the medium rectangle,
     * which is also used when native mode is OFF.
     */
    final void showNativeAd(ViewGroup container, AdSlotConfig adUnit) {
        final int loadingIndex = AdSlotListener.getSlotIndex(adUnit);
        final List<AdNetwork> slotNetworks = AdSlotListener.getSlotNetworks(adUnit);
        final boolean strictSequence = AdSlotListener.slotHasAd(adUnit);
        final AdNetwork nextAdNet = selectAd(slotNetworks, strictSequence, loadingIndex);
        if (nextAdNet == null || AdNetwork.NONE == nextAdNet || AdNetwork.DEFAULT == nextAdNet) {
            adDisplay.onShowNative(container, adUnit);
        } else if (isAdRejected(adUnit, nextAdNet)) {
            BaseAdDisplay.dispatchToContainer(container, nativeListener, adUnit);
            nativeListener.setSlotIndex(loadingIndex + 1);
            AdListenerHelper.onAdFailed(container, nativeListener, nextAdNet.label + ": ad ignore");
        } else {
            final AdNetwork prevAdNet = selectPreviousAd(slotNetworks, strictSequence, loadingIndex);
            final boolean changeNetwork = recordFailedAd(1, prevAdNet, nextAdNet);
            logAdLoading("Native large|Rectangle banner", nextAdNet, changeNetwork, loadingIndex + 1);
            BaseAdDisplay.dispatchToContainer(container, nativeListener, adUnit);
            AdDisplayConfig config = AdSlotListener.getSlotConfig(adUnit);
            nativeListener.setSlotIndex(loadingIndex + 1);
            switch (nextAdNet) {
                case FAN:
                    if (changeNetwork) {
                        FanAdLoader.loadRectangle250(getContext(), container, config, nativeListener);
                    } else {
                        FanAdLoader.loadCustomNative(getContext(), container, config, nativeListener);
                    }
                    break;
                case ADM:
                    if (changeNetwork || AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                        AdMobBannerLoader.loadMediumRectangleBanner(getContext(), container, config, nativeListener);
                    } else if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                        UnifiedNativeAdLoader.loadLargeUnifiedAd(getContext(), container, config, nativeListener);
                    } else {
                        LegacyNativeAdLoader.loadLargeNativeAd(getContext(), container, config, nativeListener);
                    }
                    break;
                case DFP:
                    if (changeNetwork || AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        DfpBannerLoader.loadMediumRectangle(getContext(), container, config, nativeListener);
                    } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                        DfpNativeUnifiedLoader.loadLarge(getContext(), container, config, nativeListener);
                    } else {
                        DfpNativeLoader.loadLarge(getContext(), container, config, nativeListener);
                    }
                    break;
                default:
                    adDisplay.onShowNative(container, adUnit);
            }
        }
    }

    /**
     * Loads a banner or small native for ad type 2 with bannerListener. The choice runs the other
     * way from the native slots: FAN normally loads the 50 banner and only on changeNetwork the
     * 100 native banner.
     */
    final void showBannerAd(ViewGroup container, AdSlotConfig adUnit) {
        final int loadingIndex = AdSlotListener.getSlotIndex(adUnit);
        final List<AdNetwork> slotNetworks = AdSlotListener.getSlotNetworks(adUnit);
        final boolean strictSequence = AdSlotListener.slotHasAd(adUnit);
        final AdNetwork nextAdNet = selectAd(slotNetworks, strictSequence, loadingIndex);
        if (nextAdNet == null || AdNetwork.NONE == nextAdNet || AdNetwork.DEFAULT == nextAdNet) {
            adDisplay.onShowSmartBanner(container, adUnit);
        } else if (isAdRejected(adUnit, nextAdNet)) {
            BaseAdDisplay.dispatchToContainer(container, bannerListener, adUnit);
            bannerListener.setSlotIndex(loadingIndex + 1);
            AdListenerHelper.onAdFailed(container, bannerListener, nextAdNet.label + ": ad ignore");
        } else {
            final AdNetwork prevAdNet = selectPreviousAd(slotNetworks, strictSequence, loadingIndex);
            final boolean changeNetwork = recordFailedAd(2, prevAdNet, nextAdNet);
            logAdLoading("Banner|Native small", nextAdNet, changeNetwork, loadingIndex + 1);
            BaseAdDisplay.dispatchToContainer(container, bannerListener, adUnit);
            AdDisplayConfig config = AdSlotListener.getSlotConfig(adUnit);
            bannerListener.setSlotIndex(loadingIndex + 1);
            switch (nextAdNet) {
                case FAN:
                    if (changeNetwork) {
                        FanAdLoader.loadNativeBanner100(getContext(), container, config, bannerListener);
                    } else {
                        FanAdLoader.loadBanner50(getContext(), container, config, bannerListener);
                    }
                    break;
                case ADM:
                    // AdMob goes native small only when changeNetwork is true and native mode is
                    // not OFF; every other case loads the smart banner, and DFP below follows the
                    // same rule.
                    if (changeNetwork && !AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                        if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                            UnifiedNativeAdLoader.loadSmallUnifiedAd(getContext(), container, config, bannerListener);
                        } else {
                            LegacyNativeAdLoader.loadSmallNativeAd(getContext(), container, config, bannerListener);
                        }
                    } else {
                        AdMobBannerLoader.loadSmartBanner(getContext(), container, config, bannerListener);
                    }
                    break;
                case DFP:
                    if (changeNetwork && !AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                            DfpNativeUnifiedLoader.loadSmall(getContext(), container, config, bannerListener);
                        } else {
                            DfpNativeLoader.loadSmall(getContext(), container, config, bannerListener);
                        }
                    } else {
                        DfpBannerLoader.loadBanner(getContext(), container, config, bannerListener);
                    }
                    break;
                default:
                    adDisplay.onShowSmartBanner(container, adUnit);
            }
        }
    }

    /**
     * Loads a rectangle banner or large native for ad type 3 with rectangleBannerListener. As with
     * banners, the banner format is the normal case: FAN loads the 250 rectangle and switches to
     * its custom native on changeNetwork.
     */
    final void showRectangleBannerAd(ViewGroup container, AdSlotConfig adUnit) {
        final int loadingIndex = AdSlotListener.getSlotIndex(adUnit);
        final List<AdNetwork> slotNetworks = AdSlotListener.getSlotNetworks(adUnit);
        final boolean strictSequence = AdSlotListener.slotHasAd(adUnit);
        final AdNetwork nextAdNet = selectAd(slotNetworks, strictSequence, loadingIndex);
        if (nextAdNet == null || AdNetwork.NONE == nextAdNet || AdNetwork.DEFAULT == nextAdNet) {
            adDisplay.onShowRectangle(container, adUnit);
        } else if (isAdRejected(adUnit, nextAdNet)) {
            BaseAdDisplay.dispatchToContainer(container, rectangleBannerListener, adUnit);
            rectangleBannerListener.setSlotIndex(loadingIndex + 1);
            AdListenerHelper.onAdFailed(container, rectangleBannerListener, nextAdNet.label + ": ad ignore");
        } else {
            final AdNetwork prevAdNet = selectPreviousAd(slotNetworks, strictSequence, loadingIndex);
            final boolean changeNetwork = recordFailedAd(3, prevAdNet, nextAdNet);
            logAdLoading("Rectangle banner|Native large", nextAdNet, changeNetwork, loadingIndex + 1);
            BaseAdDisplay.dispatchToContainer(container, rectangleBannerListener, adUnit);
            AdDisplayConfig config = AdSlotListener.getSlotConfig(adUnit);
            rectangleBannerListener.setSlotIndex(loadingIndex + 1);
            switch (nextAdNet) {
                case FAN:
                    if (changeNetwork) {
                        FanAdLoader.loadCustomNative(getContext(), container, config, rectangleBannerListener);
                    } else {
                        FanAdLoader.loadRectangle250(getContext(), container, config, rectangleBannerListener);
                    }
                    break;
                case ADM:
                    // Only on changeNetwork does AdMob try a large native, and with native mode
                    // OFF even that case loads the medium rectangle.
                    if (changeNetwork) {
                        if (AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                            AdMobBannerLoader.loadMediumRectangleBanner(getContext(), container, config, rectangleBannerListener);
                        } else if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                            UnifiedNativeAdLoader.loadLargeUnifiedAd(getContext(), container, config, rectangleBannerListener);
                        } else {
                            LegacyNativeAdLoader.loadLargeNativeAd(getContext(), container, config, rectangleBannerListener);
                        }
                    } else {
                        AdMobBannerLoader.loadMediumRectangleBanner(getContext(), container, config, rectangleBannerListener);
                    }
                    break;
                case DFP:
                    // On DFP a switch goes to native when the mode allows it; otherwise the
                    // medium rectangle loads.
                    if (!changeNetwork || AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        DfpBannerLoader.loadMediumRectangle(getContext(), container, config, rectangleBannerListener);
                    } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                        DfpNativeUnifiedLoader.loadLarge(getContext(), container, config, rectangleBannerListener);
                    } else {
                        DfpNativeLoader.loadLarge(getContext(), container, config, rectangleBannerListener);
                    }
                    break;
                default:
                    adDisplay.onShowRectangle(container, adUnit);
            }
        }
    }

    /**
     * Loads a net display ad from an AdLayout whose per-network size settings pick the format, so
     * no failure counting or changeNetwork choice happens here. FAN, AdMob and DFP go to their
     * helpers; APPNEXT and STARTAPP are reported as failures like a rejected network; NONE,
     * DEFAULT, null and any other network go to adDisplay.onShowAd.
     */
    final void showNetAd(ViewGroup container, AdLayout adLayout) {
        final int loadingIndex = AdSlotListener.getSlotIndex(adLayout);
        final List<AdNetwork> slotNetworks = AdSlotListener.getSlotNetworks(adLayout);
        final boolean strictSequence = AdSlotListener.slotHasAd(adLayout);
        final AdNetwork nextAdNet = selectAd(slotNetworks, strictSequence, loadingIndex);
        if (nextAdNet == null || AdNetwork.NONE == nextAdNet || AdNetwork.DEFAULT == nextAdNet) {
            adDisplay.onShowAd(container, adLayout);
        } else if (isAdRejected(adLayout, nextAdNet)) {
            BaseAdDisplay.dispatchToContainer(container, netDisplayListener, adLayout);
            netDisplayListener.setSlotIndex(loadingIndex + 1);
            AdListenerHelper.onAdFailed(container, netDisplayListener, nextAdNet.name() + ": ad ignore");
        } else {
            BaseAdDisplay.dispatchToContainer(container, netDisplayListener, adLayout);
            AdDisplayConfig config = AdSlotListener.getSlotConfig(adLayout);
            netDisplayListener.setSlotIndex(loadingIndex + 1);
            switch (nextAdNet) {
                case FAN:
                    showFanNetAd(container, adLayout, config, loadingIndex + 1);
                    break;
                case ADM:
                    showAdmNetAd(container, adLayout, config, loadingIndex + 1);
                    break;
                case DFP:
                    showDfpNetAd(container, adLayout, config, loadingIndex + 1);
                    break;
                // These networks have no loader here; the index already points past them when the
                // failure is reported.
                case APPNEXT:
                case STARTAPP:
                    AdListenerHelper.onAdFailed(container, netDisplayListener, nextAdNet.name() + ": ad ignore");
                    break;
                default:
                    adDisplay.onShowAd(container, adLayout);
            }
        }
    }

    /**
     * Maps the layout's fanSize to a FAN loader; a null size goes to adDisplay.onShowAd and any
     * size without its own case loads the 100 native banner. logIndex is used only for the log.
     */
    private void showFanNetAd(ViewGroup container, AdLayout adLayout, AdDisplayConfig config, int logIndex) {
        final AdLayout.FanSize fanSize = adLayout.getConfig().fanSize;
        if (fanSize == null) {
            adDisplay.onShowAd(container, adLayout);
        } else {
            logAdLoading(fanSize.name(), AdNetwork.FAN, false, logIndex);
            switch (fanSize) {
                case BANNER_HEIGHT_50:
                    FanAdLoader.loadBanner50Alt(getContext(), container, config, netDisplayListener);
                    break;
                case BANNER_HEIGHT_90:
                    FanAdLoader.loadBanner90(getContext(), container, config, netDisplayListener);
                    break;
                case RECTANGLE_HEIGHT_250:
                    FanAdLoader.loadRectangle250(getContext(), container, config, netDisplayListener);
                    break;
                case NATIVE_LARGE:
                    FanAdLoader.loadCustomNative(getContext(), container, config, netDisplayListener);
                    break;
                case NATIVE_SMALL:
                    FanAdLoader.loadNativeBanner100(getContext(), container, config, netDisplayListener);
                    break;
                case NATIVE_MEDIUM:
                    FanAdLoader.loadNativeBanner120(getContext(), container, config, netDisplayListener);
                    break;
                default:
                    FanAdLoader.loadNativeBanner100(getContext(), container, config, netDisplayListener);
            }
        }
    }

    /**
     * Maps the layout's dfpSize to a DFP loader. The three native sizes check the DFP native mode:
     * OFF substitutes a banner format (medium rectangle for large, banner for small, large banner
     * for medium), UNIFIED uses the unified loader, anything else the legacy native loader.
     * Unlisted sizes load a plain banner; a null size goes to adDisplay.onShowAd.
     */
    private void showDfpNetAd(ViewGroup container, AdLayout adLayout, AdDisplayConfig config, int logIndex) {
        final AdLayout.DfpSize dfpSize = adLayout.getConfig().dfpSize;
        if (dfpSize == null) {
            adDisplay.onShowAd(container, adLayout);
        } else {
            logAdLoading(dfpSize.name(), AdNetwork.DFP, false, logIndex);
            switch (dfpSize) {
                case SMART_BANNER:
                    DfpBannerLoader.loadSmartBanner(getContext(), container, config, netDisplayListener);
                    break;
                case MEDIUM_RECTANGLE:
                    DfpBannerLoader.loadMediumRectangle(getContext(), container, config, netDisplayListener);
                    break;
                case LARGE_BANNER:
                    DfpBannerLoader.loadLargeBanner(getContext(), container, config, netDisplayListener);
                    break;
                case NATIVE_STYLE:
                    DfpBannerLoader.loadFluid(getContext(), container, config, netDisplayListener);
                    break;
                case NATIVE_LARGE:
                    if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        DfpBannerLoader.loadMediumRectangle(getContext(), container, config, netDisplayListener);
                    } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                        DfpNativeUnifiedLoader.loadLarge(getContext(), container, config, netDisplayListener);
                    } else {
                        DfpNativeLoader.loadLarge(getContext(), container, config, netDisplayListener);
                    }
                    break;
                case NATIVE_SMALL:
                    if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        DfpBannerLoader.loadBanner(getContext(), container, config, netDisplayListener);
                    } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                        DfpNativeUnifiedLoader.loadSmall(getContext(), container, config, netDisplayListener);
                    } else {
                        DfpNativeLoader.loadSmall(getContext(), container, config, netDisplayListener);
                    }
                    break;
                case NATIVE_MEDIUM:
                    if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                        DfpBannerLoader.loadLargeBanner(getContext(), container, config, netDisplayListener);
                    } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                        DfpNativeUnifiedLoader.loadMedium(getContext(), container, config, netDisplayListener);
                    } else {
                        DfpNativeLoader.loadMedium(getContext(), container, config, netDisplayListener);
                    }
                    break;
                default:
                    DfpBannerLoader.loadBanner(getContext(), container, config, netDisplayListener);
            }
        }
    }

    /**
     * Same scheme as showDfpNetAd, driven by admSize and the AdMob native mode: with native mode
     * OFF, large native becomes the medium rectangle, small native the smart banner and medium
     * native the large banner. Unlisted sizes load the smart banner.
     */
    private void showAdmNetAd(ViewGroup container, AdLayout adLayout, AdDisplayConfig config, int logIndex) {
        final AdLayout.AdmSize admSize = adLayout.getConfig().admSize;
        if (admSize == null) {
            adDisplay.onShowAd(container, adLayout);
        } else {
            logAdLoading(admSize.name(), AdNetwork.ADM, false, logIndex);
            switch (admSize) {
                case MEDIUM_RECTANGLE:
                    AdMobBannerLoader.loadMediumRectangleBanner(getContext(), container, config, netDisplayListener);
                    break;
                case LARGE_BANNER:
                    AdMobBannerLoader.loadLargeBanner(getContext(), container, config, netDisplayListener);
                    break;
                case FLUID:
                    AdMobBannerLoader.loadFluidBanner(getContext(), container, config, netDisplayListener);
                    break;
                case NATIVE_LARGE:
                    if (AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                        AdMobBannerLoader.loadMediumRectangleBanner(getContext(), container, config, netDisplayListener);
                    } else if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                        UnifiedNativeAdLoader.loadLargeUnifiedAd(getContext(), container, config, netDisplayListener);
                    } else {
                        LegacyNativeAdLoader.loadLargeNativeAd(getContext(), container, config, netDisplayListener);
                    }
                    break;
                case NATIVE_SMALL:
                    if (AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                        AdMobBannerLoader.loadSmartBanner(getContext(), container, config, netDisplayListener);
                    } else if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                        UnifiedNativeAdLoader.loadSmallUnifiedAd(getContext(), container, config, netDisplayListener);
                    } else {
                        LegacyNativeAdLoader.loadSmallNativeAd(getContext(), container, config, netDisplayListener);
                    }
                    break;
                case NATIVE_MEDIUM:
                    if (AdPolicy.isNativeMode(AdTypes.NativeMode.OFF)) {
                        AdMobBannerLoader.loadLargeBanner(getContext(), container, config, netDisplayListener);
                    } else if (AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED)) {
                        UnifiedNativeAdLoader.loadMediumUnifiedAd(getContext(), container, config, netDisplayListener);
                    } else {
                        LegacyNativeAdLoader.loadMediumNativeAd(getContext(), container, config, netDisplayListener);
                    }
                    break;
                default:
                    AdMobBannerLoader.loadSmartBanner(getContext(), container, config, netDisplayListener);
            }
        }
    }

    // Clears the failure counters of every network for the given ad type
    void resetFailedCounters(int adType) {
        // Ad types follow the listeners' render calls: 0 native banner, 1 native, 2 banner, 3
        // rectangle banner, 4 net display. A Throwable from removeCounter ends the loop, so
        // counters for later networks in AdNetwork.values() order stay.
        if (adPriority != null) {
            try {
                for (AdNetwork network : AdNetwork.values()) {
                    if (network != null) {
                        adPriority.removeCounter(adType, network);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Common loading loop for the five slot listeners. Each subclass supplies showAd, which
     * forwards to one show method of the outer loader, and onAdDisplayed, which counts chain
     * starts; loadAd, fallbackTo and getMaxAdSize read the outer adPriority.
     */
    abstract class AdListenerBase extends AdSlotListener {

        private AdListenerBase() {
            super();
        }

        /**
         * The constructor the subclasses in other files reach through loader.super((byte) 0); the
         * byte only tells it apart from the private one and is not stored.
         */
        AdListenerBase(byte unused) {
            this();
        }

        /**
         * A new render always starts again at index 0, the first network, before the base class
         * renders.
         */
        @Override
        public void render(ViewGroup container, Object adType) {
            setSlotIndex(0);
            super.render(container, adType);
        }

        /**
         * Reads the slot's current index, which the show methods have already advanced past the
         * network last tried. The count hook runs first, then the index is checked: a strict
         * non-empty slot stops at its own list size, any other slot at list size plus
         * adPriority.getAdCount(false), and without adPriority a non-strict slot falls back at
         * once. Example: 2 slot networks and 3 priority networks allow indices 0 to 4; index 5
         * falls back.
         */
        @Override
        public final void loadAd(final String tag) {
            final AdSlotConfig adUnit = currentSlot();
            final int loadingIndex = AdSlotListener.getSlotIndex(adUnit);
            // Every call at index 0 bumps the subclass count; with getMaxAdSize 3, the third chain
            // start brings it to 3, and showAd then resets it and falls back instead of loading.
            onAdDisplayed(loadingIndex);
            final int totalAds = AdSlotListener.getSlotNetworks(adUnit).size();
            final boolean loadStrictSlot = AdSlotListener.slotHasAd(adUnit);
            if (loadStrictSlot && totalAds > 0
                    ? loadingIndex < totalAds
                    : adPriority != null && loadingIndex < (totalAds + adPriority.getAdCount(false)))
            {
                // Loading is deferred to the main looper, where showAd may still divert to
                // fallbackTo through the shown-count check.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        showAd(container, adUnit);
                    }
                });
            } else {
                fallbackTo(tag);
            }
        }

        /**
         * Resets the index to 0 so the next chain starts at the first network, then hands the tag
         * to the base class's loadAd.
         */
        final void fallbackTo(String tag) {
            setSlotIndex(0);
            super.loadAd(tag);
        }

        /**
         * The global network count doubles as the cap on chain starts; 10 is used when adPriority
         * is null.
         */
        final int getMaxAdSize() {
            return adPriority != null
                    ? adPriority.getAdCount(false)
                    : 10;
        }

        /**
         * Each subclass applies its shown-count cap here and otherwise calls its show method on
         * the loader.
         */
        abstract void showAd(ViewGroup container, AdSlotConfig adUnit);

        /**
         * Receives the slot index on each loadAd; the subclasses count only index 0.
         */
        abstract void onAdDisplayed(int count);
    }

    /**
     * Finds the network tried just before loadingIndex with selectAd's rules shifted by one; index
     * 0 on any slot list gives NONE. Example with non-strict list [FAN, ADM]: index 2 gives ADM,
     * the last list entry, and index 3 gives getAdAt(0), the first global network. With no list it
     * asks getAdAt(loadingIndex - 1).
     */
    private AdNetwork selectPreviousAd(List<AdNetwork> slotNetworks, boolean strictSeq, int loadingIndex) {
        final boolean hasSlotNetworks = slotNetworks != null && !slotNetworks.isEmpty();
        final boolean loadStrictSequence = strictSeq && hasSlotNetworks;
        if (loadStrictSequence) {
            return loadingIndex > 0
                    ? slotNetworks.get((loadingIndex - 1) % slotNetworks.size())
                    : AdNetwork.NONE;
        } else if (hasSlotNetworks) {
            return loadingIndex <= slotNetworks.size()
                    ? loadingIndex > 0
                        ? slotNetworks.get(loadingIndex - 1)
                        : AdNetwork.NONE
                    : getAdAt(loadingIndex - slotNetworks.size() - 1);
        } else {
            return getAdAt(loadingIndex - 1);
        }
    }
}
