/*
 * Loads ads into a container through four fixed fallback chains of AdSlotListener objects. Each
 * entry point (show, hide, prepare, showRectangleBanner) binds the slot to its first listener and
 * starts a load. That listener's loadAd binds the same slot to the next listener and starts the
 * next load, ending at a DFP request whose listener is a plain AdSlotListener that forwards to the
 * slot's own listener. At every step, the FAN branch is taken when AdPolicy.isFanEnabled is true,
 * the AdMob branch when only AdPolicy.isAdmobEnabled is true, and otherwise the slot is reported
 * as disabled. onAdsShown can clear the per-slot state the listeners hold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdView;

import java.util.Map;

public class SimpleAdDisplay extends BaseAdDisplay
{
  /**
   * Step two of the show chain: show, this, bannerListener, dfpBannerListener,
   * emptyBannerListener. With FAN enabled it uses AdMob loaders, and with only AdMob enabled it
   * uses FAN, so within each branch consecutive steps switch networks.
   */
  private final AdSlotListener nativeMediumListener = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      // The next listener's loadAd reads its own container and current slot, so both are bound
      // before the load that receives that listener is started.
      dispatchToContainer(this.container, bannerListener, config);
      AdSlotListener bannerSlotListener = bannerListener;
      AdDisplayConfig priority = getSlotConfig(config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Native medium|Smart banner", AdNetwork.ADM);
        // The native mode picks the AdMob format. OFF loads a plain smart banner with no priority
        // config, UNIFIED uses the unified native loader, and any other mode uses the legacy
        // loader.
        if(AdPolicy.isNativeMode(AdTypes.NativeMode.OFF))
        {
          AdMobBannerLoader.loadSmartBanner(context, this.container, null, bannerListener);
        }
        else if(AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED))
        {
          UnifiedNativeAdLoader.loadMediumUnifiedAd(context, this.container, priority, bannerListener);
        }
        else
        {
          LegacyNativeAdLoader.loadMediumNativeAd(context, this.container, priority, bannerListener);
        }
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("NativeBanner", AdNetwork.FAN);
        FanAdLoader.loadNativeBanner100(context, this.container, priority, bannerListener);
      }
      else
        logAdDisabled(config);
    }
  };

  /**
   * Step three of the show chain. Neither branch reads a priority config, and both pass
   * dfpBannerListener to the loader.
   */
  private final AdSlotListener bannerListener = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, dfpBannerListener, config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Banner", AdNetwork.FAN);
        FanAdLoader.loadBanner50(context, this.container, null, dfpBannerListener);
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Smart banner", AdNetwork.ADM);
        AdMobBannerLoader.loadSmartBanner(context, this.container, null, dfpBannerListener);
      }
      else
        logAdDisabled(config);
    }

  };

  /**
   * Last loading step of the show chain: always a DFP banner with no enable checks, handing
   * emptyBannerListener to the loader.
   */
  private final AdSlotListener dfpBannerListener = new AdSlotListener(){

    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig currentSlot = currentSlot();
      dispatchToContainer(this.container, emptyBannerListener, currentSlot);
      logAdLoading("Banner", AdNetwork.DFP);
      DfpBannerLoader.loadBanner(context, this.container, null, emptyBannerListener);
    }

  };

  /**
   * Has no loadAd override, so it forwards to the slot's own listener and ends the chain.
   */
  private final AdSlotListener emptyBannerListener = new AdSlotListener();

  /**
   * Step two of the hide chain: hide, this, rectangleBannerListener, dfpRectangleListener,
   * emptyRectangleListener.
   */
  private final AdSlotListener nativeLargeListener = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, rectangleBannerListener, config);
      AdSlotListener bannerSlotListener = rectangleBannerListener;
      AdDisplayConfig priority = getSlotConfig(config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Native large|Rectangle banner", AdNetwork.ADM);
        if(AdPolicy.isNativeMode(AdTypes.NativeMode.OFF))
        {
          AdMobBannerLoader.loadMediumRectangleBanner(context, this.container, null, rectangleBannerListener);
        }
        else if(AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED))
        {
          UnifiedNativeAdLoader.loadLargeUnifiedAd(context, this.container, priority, rectangleBannerListener);
        }
        else
        {
          LegacyNativeAdLoader.loadLargeNativeAd(context, this.container, priority, rectangleBannerListener);
        }
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Native large", AdNetwork.FAN);
        FanAdLoader.loadCustomNative(context, this.container, priority, rectangleBannerListener);
      }
      else
        logAdDisabled(config);
    }

  };

  /**
   * Step three of the hide chain. It loads rectangles only, so no priority config is passed.
   */
  private final AdSlotListener rectangleBannerListener  = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, dfpRectangleListener, config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Rectangle banner", AdNetwork.FAN);
        FanAdLoader.loadRectangle250(context, this.container, null, dfpRectangleListener);
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Rectangle banner", AdNetwork.ADM);
        AdMobBannerLoader.loadMediumRectangleBanner(context, this.container, null, dfpRectangleListener);
      }
      else
        logAdDisabled(config);
    }

  };

  /**
   * Last loading step of the hide chain: a DFP medium rectangle with no enable checks.
   */
  private final AdSlotListener dfpRectangleListener     = new AdSlotListener(){

    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig currentSlot = currentSlot();
      dispatchToContainer(this.container, emptyRectangleListener, currentSlot);
      logAdLoading("Rectangle banner", AdNetwork.DFP);
      DfpBannerLoader.loadMediumRectangle(context, this.container, null, emptyRectangleListener);
    }

  };
  private final AdSlotListener emptyRectangleListener   = new AdSlotListener();

  /**
   * Step two of the prepare chain: prepare, this, nativeSmallListener, dfpSmallListener,
   * emptySmallListener.
   */
  private final AdSlotListener smartBannerListener = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {

      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, nativeSmallListener, config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("SmartBanner", AdNetwork.ADM);
        AdMobBannerLoader.loadSmartBanner(context, this.container, null, nativeSmallListener);
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Banner", AdNetwork.FAN);
        FanAdLoader.loadBanner50(context, this.container, null, nativeSmallListener);
      }
      else
        logAdDisabled(config);
    }

  };

  /**
   * Step three of the prepare chain. The FAN branch loads a native banner, and the AdMob branch
   * follows the native mode as in the other steps.
   */
  private final AdSlotListener nativeSmallListener  = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, dfpSmallListener, config);
      AdSlotListener bannerSlotListener = dfpSmallListener;
      AdDisplayConfig priority = getSlotConfig(config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Banner", AdNetwork.FAN);
        FanAdLoader.loadNativeBanner50(context, this.container, priority, dfpSmallListener);
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Native small|Smart banner", AdNetwork.ADM);
        if(AdPolicy.isNativeMode(AdTypes.NativeMode.OFF))
        {
          AdMobBannerLoader.loadSmartBanner(context, this.container, null, dfpSmallListener);
        }
        else if(AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED))
        {
          UnifiedNativeAdLoader.loadSmallUnifiedAd(context, this.container, priority, dfpSmallListener);
        }
        else
        {
          LegacyNativeAdLoader.loadSmallNativeAd(context, this.container, priority, dfpSmallListener);
        }
      }
      else
        logAdDisabled(config);
    }

  };

  /**
   * Last loading step of the prepare chain: a DFP banner with no enable checks.
   */
  private final AdSlotListener dfpSmallListener     = new AdSlotListener(){

    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig currentSlot = currentSlot();
      dispatchToContainer(this.container, emptySmallListener, currentSlot);
      logAdLoading("Banner", AdNetwork.DFP);
      DfpBannerLoader.loadBanner(context, this.container, null, emptySmallListener);
    }

  };

  private final AdSlotListener emptySmallListener       = new AdSlotListener();

  /**
   * Step two of the rectangle chain: showRectangleBanner, this, nativeLargeRectListener,
   * dfpLargeRectListener, emptyLargeRectListener.
   */
  private final AdSlotListener fanRectangleListener     = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, nativeLargeRectListener, config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Rectangle banner", AdNetwork.ADM);
        AdMobBannerLoader.loadMediumRectangleBanner(context, this.container, null, nativeLargeRectListener);
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Rectangle banner", AdNetwork.FAN);
        FanAdLoader.loadRectangle250(context, this.container, null, nativeLargeRectListener);
      }
      else
        logAdDisabled(config);
    }

  };

  /**
   * Step three of the rectangle chain. Its FAN branch builds the native request inline instead of
   * going through FanAdLoader, at the fixed type HEIGHT_300. Every failure path there is reported
   * through AdListenerHelper.onAdFailed with dfpLargeRectListener.
   */
  private final AdSlotListener nativeLargeRectListener  = new AdSlotListener(){
    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig config = currentSlot();
      dispatchToContainer(this.container, dfpLargeRectListener, config);
      AdSlotListener bannerSlotListener = dfpLargeRectListener;
      AdDisplayConfig priority = getSlotConfig(config);
      if(AdPolicy.isFanEnabled(context))
      {
        logAdLoading("Native large", AdNetwork.FAN);
        Context context = SimpleAdDisplay.this.context;
        ViewGroup vg = this.container;
        AdSlotListener listener = dfpLargeRectListener;
        NativeAdView.Type size = NativeAdView.Type.HEIGHT_300;
        try
        {
          // Needs a context, a container and a non-empty FAN native id. An id containing "unused"
          // is reported as a failure and no request is made.
          if(context != null && vg != null && !TextUtils.isEmpty(AdUnitIds.fbNativeAdId))
          {
            if(Strings.contains(AdUnitIds.fbNativeAdId, (CharSequence) "unused"))
            {
              StringBuilder errorMessage = new StringBuilder();
              errorMessage.append("FAN (Native): Placement Id is not used");
              AdListenerHelper.onAdFailed(vg, listener, errorMessage.toString());
            }
            else
            {
              FacebookNativeAd nativeAd = new FacebookNativeAd(context, AdUnitIds.fbNativeAdId);
              nativeAd.setTimeout(AdUnitIds.adTimeout);
              nativeAd.setNativeAdListener(new FanNativeListener(vg, listener, context, nativeAd, size));
              nativeAd.loadAd();
            }
          }
          else
          {
            StringBuilder errorMessage2 = new StringBuilder();
            errorMessage2.append("FAN (Native): The Context or ViewGroup or Ad Unit Id must not be null");
            AdListenerHelper.onAdFailed(vg, listener, errorMessage2.toString());
          }
        }
        catch(Throwable e)
        {
          StringBuilder errorMessage = new StringBuilder();
          errorMessage.append("FAN (Native): ").append(e.getMessage());
          AdListenerHelper.onAdFailed(vg, listener, errorMessage.toString());
        }
      }
      else if(AdPolicy.isAdmobEnabled(context))
      {
        logAdLoading("Native large|Rectangle banner", AdNetwork.ADM);
        if(AdPolicy.isNativeMode(AdTypes.NativeMode.OFF))
        {
          AdMobBannerLoader.loadMediumRectangleBanner(context, this.container, null, dfpLargeRectListener);
        }
        else if(AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED))
        {
          UnifiedNativeAdLoader.loadLargeUnifiedAd(context, this.container, priority, dfpLargeRectListener);
        }
        else
        {
          LegacyNativeAdLoader.loadLargeNativeAd(context, this.container, priority, dfpLargeRectListener);
        }
      }
      else
        logAdDisabled(config);
    }

  };

  private final AdSlotListener dfpLargeRectListener     = new AdSlotListener(){

    @Override
    public final void loadAd(String listenerId)
    {
      AdSlotConfig currentSlot = currentSlot();
      dispatchToContainer(this.container, emptyLargeRectListener, currentSlot);
      logAdLoading("Rectangle banner", AdNetwork.DFP);
      // Ends the large rectangle chain with a DFP medium rectangle.
      DfpBannerLoader.loadMediumRectangle(context, this.container, null, emptyLargeRectListener);
    }

  };

  private final AdSlotListener emptyLargeRectListener   = new AdSlotListener();

  public SimpleAdDisplay(Context context)
  {
    super(context);
  }

  @Override
  public void onAdsShown(boolean isVisible, Map<String, ViewGroup> viewGroupContainerMap)
  {
    // The containers' ads are destroyed first, and the listener slot maps are then cleared only
    // when isVisible is false.
    super.onAdsShown(isVisible, viewGroupContainerMap);
    if(!isVisible)
    {
      try
      {
        // All sixteen listeners are cleared, so currentSlot on any of them falls back to
        // AdSlotConfig.defaultConfig until bindContainer runs again.
        this.smartBannerListener.clearSlots();
        this.nativeSmallListener.clearSlots();
        this.dfpSmallListener.clearSlots();
        this.emptySmallListener.clearSlots();
        this.nativeMediumListener.clearSlots();
        this.bannerListener.clearSlots();
        this.dfpBannerListener.clearSlots();
        this.emptyBannerListener.clearSlots();
        this.nativeLargeListener.clearSlots();
        this.rectangleBannerListener.clearSlots();
        this.dfpRectangleListener.clearSlots();
        this.emptyRectangleListener.clearSlots();
        this.fanRectangleListener.clearSlots();
        this.nativeLargeRectListener.clearSlots();
        this.dfpLargeRectListener.clearSlots();
        this.emptyLargeRectListener.clearSlots();
      }
      catch(Throwable t)
      {
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("SimpleAdDisplay: ");
        errorLog.append("Error while recycle listener: ").append(t.getMessage());
        AdDebug.reportError();
      }
    }
  }

  @Override
  public void show(ViewGroup viewGroup, AdSlotConfig adContainer)
  {
    // Entry point of the show chain. The priority config goes only to native loaders, and banner
    // loads get null.
    dispatchToContainer(viewGroup, nativeMediumListener, adContainer);
    AdDisplayConfig priority = AdSlotListener.getSlotConfig(adContainer);
    if(AdPolicy.isFanEnabled(context))
    {
      logAdLoading("NativeBanner", AdNetwork.FAN);
      FanAdLoader.loadNativeBanner120(context, viewGroup, priority, nativeMediumListener);
    }
    else if(AdPolicy.isAdmobEnabled(context))
    {
      logAdLoading("Native medium|Smart banner", AdNetwork.ADM);
      if(AdPolicy.isNativeMode(AdTypes.NativeMode.OFF))
      {
        AdMobBannerLoader.loadSmartBanner(context, viewGroup, null, nativeMediumListener);
      }
      else if(AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED))
      {
        UnifiedNativeAdLoader.loadMediumUnifiedAd(context, viewGroup, priority, nativeMediumListener);
      }
      else
      {
        LegacyNativeAdLoader.loadMediumNativeAd(context, viewGroup, priority, nativeMediumListener);
      }
    }
    else
      logAdDisabled(adContainer);
  }

  @Override
  public void hide(ViewGroup viewGroup, AdSlotConfig adContainer)
  {
    // Entry point of the hide chain. With FAN enabled it starts with a FAN custom native;
    // otherwise it starts with an AdMob large native or medium rectangle.
    dispatchToContainer(viewGroup, nativeLargeListener, adContainer);
    AdDisplayConfig priority = AdSlotListener.getSlotConfig(adContainer);
    if(AdPolicy.isFanEnabled(context))
    {
      logAdLoading("Native large", AdNetwork.FAN);
      FanAdLoader.loadCustomNative(context, viewGroup, priority, nativeLargeListener);
    }
    else if(AdPolicy.isAdmobEnabled(context))
    {
      logAdLoading("Native large|Rectangle banner", AdNetwork.ADM);
      if(AdPolicy.isNativeMode(AdTypes.NativeMode.OFF))
      {
        AdMobBannerLoader.loadMediumRectangleBanner(context, viewGroup, null, nativeLargeListener);
      }
      else if(AdPolicy.isNativeMode(AdTypes.NativeMode.UNIFIED))
      {
        UnifiedNativeAdLoader.loadLargeUnifiedAd(context, viewGroup, priority, nativeLargeListener);
      }
      else
      {
        LegacyNativeAdLoader.loadLargeNativeAd(context, viewGroup, priority, nativeLargeListener);
      }
    }
    else
      logAdDisabled(adContainer);
  }

  @Override
  public void prepare(ViewGroup viewGroup, AdSlotConfig adContainer)
  {

    // Entry point of the prepare chain. Both branches load a plain banner, so no priority config
    // is read.
    dispatchToContainer(viewGroup, smartBannerListener, adContainer);

    if(AdPolicy.isFanEnabled(context))
    {
      this.logAdLoading("Banner", AdNetwork.FAN);
      FanAdLoader.loadBanner50(context, viewGroup, null, smartBannerListener);
    }
    else if(AdPolicy.isAdmobEnabled(context))
    {
      this.logAdLoading("SmartBanner", AdNetwork.ADM);
      AdMobBannerLoader.loadSmartBanner(context, viewGroup, null, smartBannerListener);
    }
    else
      logAdDisabled(adContainer);
  }

  public void showRectangleBanner(ViewGroup viewGroup, AdSlotConfig adContainer)
  {
    // Entry point of the rectangle chain, starting from FanAdLoader.loadRectangle250 or an AdMob
    // medium rectangle.
    dispatchToContainer(viewGroup, fanRectangleListener, adContainer);
    if(AdPolicy.isFanEnabled(context))
    {
      logAdLoading("Rectangle banner", AdNetwork.FAN);
      FanAdLoader.loadRectangle250(context, viewGroup, null, fanRectangleListener);
    }
    else if(AdPolicy.isAdmobEnabled(context))
    {
      logAdLoading("Rectangle banner", AdNetwork.ADM);
      AdMobBannerLoader.loadMediumRectangleBanner(context, viewGroup, null, fanRectangleListener);
    }
    else
      logAdDisabled(adContainer);
  }

  public void showLegacyAd(ViewGroup viewGroup, AdLayout adContainer)
  {
    // Reuses the show chain, and throws ClassCastException when the AdLayout is not an
    // AdSlotConfig.
    this.show(viewGroup, (AdSlotConfig) adContainer);
  }
}
