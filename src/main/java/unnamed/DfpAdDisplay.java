/*
 * Loads ads into a container through four fallback chains, started by show, hide, prepare and
 * showRectangleBanner, each carried on by two anonymous AdSlotListener fields and closed by a
 * plain spare listener. Every step first gives dispatchToContainer the container, the next
 * listener and the slot, then starts one load with that next listener as callback, so when the
 * loader calls its loadAd the next step runs on the same container and currentSlot. Each step
 * reads AdPolicy afresh and tests FAN before AdMob, so with both enabled the FAN ordering is used.
 * onAdsShown empties the slots of all twelve listeners when there is no internet.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Each show method starts a chain of three load attempts: the show call, a first listener, then a
 * second listener, ending at a plain AdSlotListener spare. For example, show leads to
 * largeBannerListener, then smartBannerListener, then smartBannerSpareListener. When isFanEnabled
 * holds, the show call loads through FanAdLoader, the first listener through the DFP loaders, and
 * the second through FanAdLoader again. With only AdMob enabled, the order is DFP, FAN, DFP. With
 * neither enabled, each step only logs the slot as disabled and starts no load.
 */
@Deprecated
public class DfpAdDisplay extends BaseAdDisplay {
    // Each listener's loadAd hands the slot on to the next listener of its chain.
    private AdSlotListener largeBannerListener = new AdSlotListener() {
        // Runs when the loader calls it as the second attempt of show. The network is the opposite
        // of show's first step: with FAN enabled it asks DFP for a large banner or medium native,
        // with only AdMob it asks FAN for a 120 native banner.
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();
            // Registers smartBannerListener on the same container before the load below, so the
            // third step has its container and slot if this attempt calls it.
            dispatchToContainer(this.container, smartBannerListener, adSlot);
            // getSlotConfig derives the display config from the slot; only the native loaders
            // below receive it.
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Large banner|Native medium", AdNetwork.DFP);
                // The DFP loader follows the native mode: OFF picks DfpBannerLoader with a null
                // config, UNIFIED picks DfpNativeUnifiedLoader, and any other mode
                // DfpNativeLoader, both native loaders getting the slot's config.
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadLargeBanner(context, container, null, smartBannerListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadMedium(context, container, config, smartBannerListener);
                } else {
                    DfpNativeLoader.loadMedium(context, container, config, smartBannerListener);
                }
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Native banner", AdNetwork.FAN);
                FanAdLoader.loadNativeBanner120(context, container, config, smartBannerListener);
            } else {
                // With neither network enabled the chain stops here: the slot is logged as
                // disabled and no load is started after the registration above.
                logAdDisabled(adSlot);
            }
        }

    };
    /**
     * Second step of the show chain. Under FAN it asks for a 50 banner, and under DFP
     * a smart banner or a medium native.
     */
    private AdSlotListener smartBannerListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();
            dispatchToContainer(this.container, smartBannerSpareListener, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Banner", AdNetwork.FAN);
                // The alternate 50 banner loader gets a null config, as do the other FAN banner
                // and rectangle calls here; only loadNativeBanner120 and loadCustomNative receive
                // the slot's config.
                FanAdLoader.loadBanner50Alt(context, container, null, smartBannerSpareListener);
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Smart banner|Native medium", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadSmartBanner(context, container, null, smartBannerSpareListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadMedium(context, container, config, smartBannerSpareListener);
                } else {
                    DfpNativeLoader.loadMedium(context, container, config, smartBannerSpareListener);
                }
            } else {
                logAdDisabled(adSlot);
            }
        }

    };

    /**
     * Last listener of the show chain. It is a plain AdSlotListener, so this class
     * starts no further load after it.
     */
    private AdSlotListener smartBannerSpareListener = new AdSlotListener();

    /**
     * Only hands the context to BaseAdDisplay; the listener fields are built by their initializers
     * once that super call returns.
     */
    public DfpAdDisplay(Context context) {
        super(context);
    }

    /**
     * The slot's config is read once here for the native loaders; each listener reads it again
     * from currentSlot at its own step.
     */
    @Override
    public void show(ViewGroup parentAdView, AdSlotConfig adSlot) {
        // Must precede the load: the loader is handed largeBannerListener as its callback, and
        // that listener reads container and currentSlot from what is registered here.
        dispatchToContainer(parentAdView, largeBannerListener, adSlot);
        final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
        // FAN is tested first, so when both FAN and AdMob are enabled the chain starts on FAN, and
        // only the AdMob-only case starts on DFP.
        if (AdPolicy.isFanEnabled(context)) {
            logAdLoading("Native banner", AdNetwork.FAN);
            FanAdLoader.loadNativeBanner120(context, parentAdView, config, largeBannerListener);
        } else if (AdPolicy.isAdmobEnabled(context)) {
            logAdLoading("Large banner|Native medium", AdNetwork.DFP);
            if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                DfpBannerLoader.loadLargeBanner(context, parentAdView, null, largeBannerListener);
            } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                DfpNativeUnifiedLoader.loadMedium(context, parentAdView, config, largeBannerListener);
            } else {
                DfpNativeLoader.loadMedium(context, parentAdView, config, largeBannerListener);
            }
        } else {
            logAdDisabled(adSlot);
        }
    }

    /**
     * Starts the large chain: with FAN enabled, FAN custom native, then DFP medium rectangle or
     * large native, then FAN 250 rectangle; with only AdMob, DFP, then FAN custom native, then DFP
     * again; it ends at nativeLargeSpareListener.
     */
    @Override
    public void hide(ViewGroup v, AdSlotConfig adSlot) {
        dispatchToContainer(v, rectangleBannerListener, adSlot);
        final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
        if (AdPolicy.isFanEnabled(context)) {
            logAdLoading("Native large", AdNetwork.FAN);
            // The custom native is given the slot's config, unlike the FAN 250 rectangle later in
            // this chain, which gets null.
            FanAdLoader.loadCustomNative(context, v, config, rectangleBannerListener);
        } else if (AdPolicy.isAdmobEnabled(context)) {
            logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);
            if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                // OFF mode asks for a medium rectangle banner; the native modes ask for the large
                // native layout.
                DfpBannerLoader.loadMediumRectangle(context, v, null, rectangleBannerListener);
            } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                DfpNativeUnifiedLoader.loadLarge(context, v, config, rectangleBannerListener);
            } else {
                DfpNativeLoader.loadLarge(context, v, config, rectangleBannerListener);
            }
        } else {
            logAdDisabled(adSlot);
        }
    }

    /**
     * Second step of the hide chain. It loads the same formats as hide, with
     * the networks swapped.
     */
    private final AdSlotListener rectangleBannerListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();
            // Registers rectangleNativeListener before the load so the third step takes over this
            // container and slot.
            dispatchToContainer(this.container, rectangleNativeListener, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadMediumRectangle(context, container, null, rectangleNativeListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadLarge(context, container, config, rectangleNativeListener);
                } else {
                    DfpNativeLoader.loadLarge(context, container, config, rectangleNativeListener);
                }
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Native large", AdNetwork.FAN);
                FanAdLoader.loadCustomNative(context, container, config, rectangleNativeListener);
            } else {
                logAdDisabled(adSlot);
            }
        }

    };
    /**
     * Third step of the hide chain. Under FAN it switches to a 250 rectangle instead of
     * the custom native.
     */
    private final AdSlotListener rectangleNativeListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            // Hands nativeLargeSpareListener the container; that listener is a plain
            // AdSlotListener, so whatever follows a failed load here comes from AdSlotListener
            // itself.
            final AdSlotConfig adSlot = currentSlot();
            dispatchToContainer(this.container, nativeLargeSpareListener, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Native large", AdNetwork.FAN);
                FanAdLoader.loadRectangle250(context, container, null, nativeLargeSpareListener);
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadMediumRectangle(context, container, null, nativeLargeSpareListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadLarge(context, container, config, nativeLargeSpareListener);
                } else {
                    DfpNativeLoader.loadLarge(context, container, config, nativeLargeSpareListener);
                }
            } else {
                logAdDisabled(adSlot);
            }
        }

    };
    /**
     * Last listener of the hide chain.
     */
    private final AdSlotListener nativeLargeSpareListener = new AdSlotListener();

    /**
     * Second step of the prepare chain. It loads a banner or a small native on DFP, or a
     * 50 banner on FAN.
     */
    private AdSlotListener smallBannerListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();
            // Registers mediumBannerListener before either load below starts, so the third step of
            // prepare receives this container and slot.
            dispatchToContainer(this.container, mediumBannerListener, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Banner|Native small", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadBanner(context, container, null, mediumBannerListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadSmall(context, container, config, mediumBannerListener);
                } else {
                    DfpNativeLoader.loadSmall(context, container, config, mediumBannerListener);
                }
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Banner", AdNetwork.FAN);
                // AdMob-only second step: a FAN 50 banner, the same format prepare itself asks for
                // when FAN is enabled.
                FanAdLoader.loadBanner50(context, container, null, mediumBannerListener);
            } else {
                logAdDisabled(adSlot);
            }
        }

    };
    /**
     * Third step of the prepare chain. On DFP, a non-OFF mode asks for a medium native
     * here, not a small one.
     */
    private AdSlotListener mediumBannerListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();

            dispatchToContainer(this.container, mediumBannerSpareListener, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Banner", AdNetwork.FAN);
                // The FAN third step uses loadNativeBanner50, a native banner, where prepare's
                // first step used loadBanner50.
                FanAdLoader.loadNativeBanner50(context, container, null, mediumBannerSpareListener);
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Banner|Native medium", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadBanner(context, container, null, mediumBannerSpareListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadMedium(context, container, config, mediumBannerSpareListener);
                } else {
                    DfpNativeLoader.loadMedium(context, container, config, mediumBannerSpareListener);
                }
            } else {
                logAdDisabled(adSlot);
            }
        }

    };
    /**
     * Last listener of the prepare chain.
     */
    private AdSlotListener mediumBannerSpareListener = new AdSlotListener();

    /**
     * Starts the small chain: with FAN enabled, FAN 50 banner, then DFP banner or small native,
     * then FAN 50 native banner; with only AdMob, DFP banner or small native, then FAN 50 banner,
     * then DFP banner or medium native; it ends at mediumBannerSpareListener.
     */
    @Override
    public void prepare(ViewGroup v, AdSlotConfig adSlot) {
        dispatchToContainer(v, smallBannerListener, adSlot);
        final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
        if (AdPolicy.isFanEnabled(context)) {
            logAdLoading("Banner", AdNetwork.FAN);
            FanAdLoader.loadBanner50(context, v, null, smallBannerListener);
        } else if (AdPolicy.isAdmobEnabled(context)) {
            logAdLoading("Banner|Native small", AdNetwork.DFP);
            // In OFF mode DfpBannerLoader gets a null config; both native loaders get the slot's
            // config for the small layout.
            if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF))
                DfpBannerLoader.loadBanner(context, v, null, smallBannerListener);
            else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                DfpNativeUnifiedLoader.loadSmall(context, v, config, smallBannerListener);
            } else {
                DfpNativeLoader.loadSmall(context, v, config, smallBannerListener);
            }
        } else {
            logAdDisabled(adSlot);
        }
    }

    /**
     * Second step of the showRectangleBanner chain, on the opposite network from the first step:
     * DFP medium rectangle or large native under FAN, FAN 250 rectangle under AdMob alone.
     */
    private AdSlotListener rectangleBannerAltListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();
            dispatchToContainer(this.container, nativeLargeListener, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadMediumRectangle(context, container, null, nativeLargeListener);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadLarge(context, container, config, nativeLargeListener);
                } else {
                    DfpNativeLoader.loadLarge(context, container, config, nativeLargeListener);
                }
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Rectangle banner", AdNetwork.FAN);
                FanAdLoader.loadRectangle250(context, container, null, nativeLargeListener);
            } else {
                logAdDisabled(adSlot);
            }
        }

    };

    /**
     * Starts the rectangle chain: with FAN enabled, FAN 250 rectangle, then DFP rectangle or large
     * native, then FAN custom native; with only AdMob, DFP, then FAN 250 rectangle, then DFP
     * again; it ends at nativeLargeSpareListener2.
     */
    public void showRectangleBanner(ViewGroup v, AdSlotConfig adSlot) {
        dispatchToContainer(v, rectangleBannerAltListener, adSlot);
        final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
        if (AdPolicy.isFanEnabled(context)) {
            logAdLoading("Rectangle banner", AdNetwork.FAN);
            FanAdLoader.loadRectangle250(context, v, null, rectangleBannerAltListener);
        } else if (AdPolicy.isAdmobEnabled(context)) {
            logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);
            if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                DfpBannerLoader.loadMediumRectangle(context, v, null, rectangleBannerAltListener);
            } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                DfpNativeUnifiedLoader.loadLarge(context, v, config, rectangleBannerAltListener);
            } else {
                DfpNativeLoader.loadLarge(context, v, config, rectangleBannerAltListener);
            }
        } else {
            logAdDisabled(adSlot);
        }
    }

    /**
     * Third step of the showRectangleBanner chain: the FAN custom native with the slot's config
     * when FAN is enabled, otherwise the same DFP rectangle or large native request as the first
     * step.
     */
    private AdSlotListener nativeLargeListener = new AdSlotListener() {
        @Override
        public final void loadAd(String adSlotName) {
            final AdSlotConfig adSlot = currentSlot();
            dispatchToContainer(this.container, nativeLargeSpareListener2, adSlot);
            final AdDisplayConfig config = AdSlotListener.getSlotConfig(adSlot);
            if (AdPolicy.isFanEnabled(context)) {
                logAdLoading("Native large", AdNetwork.FAN);
                FanAdLoader.loadCustomNative(context, container, config, nativeLargeSpareListener2);
            } else if (AdPolicy.isAdmobEnabled(context)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);
                if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.OFF)) {
                    DfpBannerLoader.loadMediumRectangle(context, container, null, nativeLargeSpareListener2);
                } else if (AdPolicy.isNativeDfpMode(AdTypes.NativeMode.UNIFIED)) {
                    DfpNativeUnifiedLoader.loadLarge(context, container, config, nativeLargeSpareListener2);
                } else {
                    DfpNativeLoader.loadLarge(context, container, config, nativeLargeSpareListener2);
                }
            } else {
                logAdDisabled(adSlot);
            }
        }

    };
    /**
     * Last listener of the showRectangleBanner chain; as a plain AdSlotListener it starts no
     * further load from this class, and it is a separate object from the nativeLargeSpareListener
     * that ends hide.
     */
    private AdSlotListener nativeLargeSpareListener2 = new AdSlotListener();


    /**
     * Runs the BaseAdDisplay handling first; only when hasInternet is false does it clear the
     * slots of all twelve listeners.
     */
    @Override
    public void onAdsShown(boolean hasInternet, Map<String, ViewGroup> containers) {
        super.onAdsShown(hasInternet, containers);
        if (!hasInternet) {
            // A throw from any clearSlots call is caught and reported through AdDebug.reportError,
            // and the listeners after it in this list keep their slots.
            try {
                smallBannerListener.clearSlots();
                mediumBannerListener.clearSlots();
                mediumBannerSpareListener.clearSlots();
                largeBannerListener.clearSlots();
                smartBannerListener.clearSlots();
                smartBannerSpareListener.clearSlots();
                rectangleBannerListener.clearSlots();
                rectangleNativeListener.clearSlots();
                nativeLargeSpareListener.clearSlots();
                rectangleBannerAltListener.clearSlots();
                nativeLargeListener.clearSlots();
                nativeLargeSpareListener2.clearSlots();
            } catch (Throwable e) {
                new StringBuilder("DfpAdDisplay: Error while recycle listener: ").append(e.getMessage());
                AdDebug.reportError();
            }
        }

    }
}
