/*
 * Base ad display that passes container lifecycle events to the ad views inside them. It routes
 * item and readiness queries to an InterstitialManager obtained from AdProviderFactory at
 * construction. For each container in a caller-supplied map, only the first child is examined:
 * onVisibilityChanged resumes it, onAdsHidden pauses it, and onAdsShown destroys it and its tagged
 * native ad before emptying the map. Subclasses supply the show hooks and use the nested
 * AdSlotListener to chain load attempts per container. canMove keeps its throttle state in static
 * fields, so every instance shares one sequence.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

abstract class BaseAdDisplay implements AdViewListener
{
  private static final Random random    = new Random();

  /**
   * Static, so the rule that a true result from canMove forces the next call to return false holds
   * across all instances.
   */
  private static boolean      throttled = false;
  /**
   * Counts calls since the last random hit. A random hit resets it to 1, but a hit from the
   * every-fifth rule does not reset it.
   */
  private static int          adCounter = 0;
  final Context               context;
  /**
   * May be null when AdProviderFactory returns none. Every use below checks for null, and the
   * three setItem methods then fall back to AdUnit.load().
   */
  final InterstitialManager   adManager;

  BaseAdDisplay(Context context)
  {
    this.context = context;
    this.adManager = AdProviderFactory.getInstance(this.context, this);
  }

  @Override
  public void clear()
  {
    // With no manager, clear does nothing.
    if(this.adManager != null)
      this.adManager.load();
  }

  public Context getContext()
  {
    return this.context;
  }

  @Override
  public void onVisibilityChanged(boolean isVisible, Map<String, ViewGroup> viewGroupContainerMap)
  {
    // Resumes the first child of each container when it is an AdMob AdView, NativeExpressAdView or
    // PublisherAdView. Other children, empty containers and null entries are skipped, and
    // isVisible is not read.
    if(viewGroupContainerMap != null)
    {
      try
      {
        // Each key is looked up again in the map, and a key whose value is null is skipped.
        Set<String> keys = viewGroupContainerMap.keySet();
        for(String viewGroupId : keys)
        {
          ViewGroup vg = viewGroupContainerMap.get(viewGroupId);
          if(vg != null && vg != null && vg.getChildCount() > 0)
          {
            // A failure on one container is printed, and the loop moves on to the next container.
            try
            {
              View child = vg.getChildAt(0);
              if(child instanceof AdView)
              {
                AdView adView = (AdView) child;
                adView.resume();
              }
              else if(child instanceof NativeExpressAdView)
              {
                NativeExpressAdView adView = (NativeExpressAdView) child;
                adView.resume();
              }
              else if(child instanceof PublisherAdView)
              {
                PublisherAdView adView = (PublisherAdView) child;
                adView.resume();
              }
            }
            catch(Throwable t)
            {
              t.printStackTrace();
            }
          }
        }
      }
      catch(Throwable t)
      {
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("Error while resume ad: ").append(t.getMessage());
        AdDebug.reportError();
      }
    }
  }

  @Override
  public void onAdsHidden(boolean isVisible, Map<String, ViewGroup> viewGroupContainerMap)
  {
    // Works like onVisibilityChanged but pauses the same three view types instead of resuming
    // them, again touching only the first child.
    if(viewGroupContainerMap != null)
    {
      try
      {
        Set<String> keys = viewGroupContainerMap.keySet();
        for(String viewGroupId : keys)
        {
          ViewGroup vg = viewGroupContainerMap.get(viewGroupId);
          if(vg != null && vg != null && vg.getChildCount() > 0)
          {
            try
            {
              View child = vg.getChildAt(0);
              if(child instanceof AdView)
              {
                AdView adView = (AdView) child;
                adView.pause();
              }
              else if(child instanceof NativeExpressAdView)
              {
                NativeExpressAdView adView = (NativeExpressAdView) child;
                adView.pause();
              }
              else if(child instanceof PublisherAdView)
              {
                PublisherAdView adView = (PublisherAdView) child;
                adView.pause();
              }
            }
            catch(Throwable t)
            {
              t.printStackTrace();
            }
          }
        }
      }
      catch(Throwable t)
      {
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("Error while pause ad: ").append(t.getMessage());
        AdDebug.reportError();
      }
    }
  }

  @Override
  public void onAdsShown(boolean isVisible, Map<String, ViewGroup> viewGroupContainerMap)
  {
    // Tears down ads. Each container's first child is destroyed along with any native ad stored in
    // its tag, and then the map is emptied, so a repeated call finds no containers.
    if(viewGroupContainerMap != null)
    {
      try
      {
        Set<String> keys = viewGroupContainerMap.keySet();
        entries:
        for(String viewGroupId : keys)
        {
          ViewGroup viewGroup = viewGroupContainerMap.get(viewGroupId);
          if(viewGroup == null)
            continue entries;

          if(viewGroup != null && viewGroup.getChildCount() > 0)
          {
            try
            {
              View view = viewGroup.getChildAt(0);
              if(view instanceof AdView)
              {
                AdView adView = (AdView) view;
                adView.destroy();
              }
              else if(view instanceof NativeExpressAdView)
              {
                NativeExpressAdView adView = (NativeExpressAdView) view;
                adView.destroy();
              }
              else if(view instanceof PublisherAdView)
              {
                PublisherAdView adView = (PublisherAdView) view;
                adView.destroy();
              }
              else if(view instanceof NativeAdView)
              {
                NativeAdView adView = (NativeAdView) view;
                // The native ad object is read from the view's tag under key 268435456. The view
                // itself is destroyed even when that tag is missing or holds another type.
                Object oAd = view.getTag(268435456);
                if(oAd != null && oAd instanceof NativeAppInstallAd)
                {
                  if(adView instanceof NativeAppInstallAdView)
                  {
                    NativeAppInstallAdView adView2 = (NativeAppInstallAdView) adView;
                    NativeAppInstallAd ad = (NativeAppInstallAd) oAd;
                    VideoController controller = ad.getVideoController();
                    // The media view is detached only when the ad has video content, and always
                    // before ad.destroy() runs.
                    if(controller != null && controller.hasVideoContent())
                    {
                      adView2.setMediaView(null);
                    }
                    ad.destroy();
                  }
                }
                adView.destroy();
              }
              else if(view instanceof UnifiedNativeAdView)
              {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) view;
                Object oAd = view.getTag(268435456);
                if(oAd != null && oAd instanceof UnifiedNativeAd)
                {
                  UnifiedNativeAd ad = (UnifiedNativeAd) oAd;
                  VideoController controller = ad.getVideoController();
                  if(controller != null && controller.hasVideoContent())
                  {
                    adView.setMediaView(null);
                  }
                  ad.destroy();
                }
                adView.destroy();
              }
            }
            catch(Throwable t)
            {
              t.printStackTrace();
            }
          }

          // This second pass on the same first child has its own try, so a failure in the Google
          // teardown above does not skip the Facebook cleanup. A Facebook AdView is destroyed
          // directly; otherwise a NativeAdBase held in the tag is unregistered from its view and
          // then destroyed.
          try
          {
            if(viewGroup != null && viewGroup.getChildCount() > 0)
            {
              View v = viewGroup.getChildAt(0);
              if(v != null)
              {
                Object oAd = v.getTag(268435456);
                if(v instanceof com.facebook.ads.AdView)
                {
                  com.facebook.ads.AdView adView = (com.facebook.ads.AdView) v;
                  adView.destroy();
                }
                else if(oAd != null && (oAd instanceof NativeAdBase))
                {
                  NativeAdBase adView = (NativeAdBase) oAd;
                  adView.unregisterView();
                  adView.destroy();
                }
              }
            }
          }
          catch(Throwable t)
          {
            t.printStackTrace();
          }
        }
        // Emptying the caller's map drops its references to the destroyed views. An unmodifiable
        // map throws here, and the outer catch handles it.
        viewGroupContainerMap.clear();
      }
      catch(Throwable t)
      {
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("Error while destroy ad: ").append(t.getMessage());
        AdDebug.reportError();
      }
    }
  }

  protected final void applyPrivacyFlags()
  {
    // The values are fixed whatever the context: FAN enabled, AdMob disabled.
    AdPolicy.setFanEnabled(this.context, true);
    AdPolicy.setAdmobEnabled(this.context, false);
  }

  @Override
  public void update(List<AdNetwork> list, List<AdNetwork> list2, boolean flag, boolean flag2)
  {
    // All four arguments are ignored, and the only effect is resetting the two policy flags.
    applyPrivacyFlags();
  }

  /**
   * These show hooks are empty here, so calling one on a subclass that does not override it has no
   * effect.
   */
  void onShowNative(ViewGroup container, AdSlotConfig config)
  {

  }

  void onShowRectangle(ViewGroup container, AdSlotConfig config)
  {

  }

  void onShowAd(ViewGroup container, AdLayout config)
  {
  }

  void onShowBanner(ViewGroup container, AdSlotConfig config)
  {

  }

  void onShowSmartBanner(ViewGroup container, AdSlotConfig config)
  {

  }

  /**
   * Registers config under the listener's request id and binds viewGroup to it before a load
   * starts. A null listener is ignored.
   */
  static void dispatchToContainer(ViewGroup viewGroup, AdSlotListener listener, AdSlotConfig config)
  {
    if(listener != null)
    {
      listener.bindContainer(viewGroup, config);
    }
  }

  /**
   * networkType must be non-null, because name() is called on it.
   */
  static void logAdLoading(String adTypeLabel, AdNetwork networkType)
  {
    StringBuilder logMessage = new StringBuilder();
    String className = BaseAdDisplay.class.getSimpleName();
    logMessage.append(className).append(", ").append("Ad is loading");
    logMessage.append(" [net: ").append(networkType.name());
    logMessage.append(", ");
    logMessage.append("type: ").append(adTypeLabel).append("]");
    AdDebug.reportInit();
  }

  /**
   * Reports a failure to the slot's own listener through AdListenerHelper. It is used when neither
   * network is enabled, and a null config reports nothing.
   */
  static void logAdDisabled(AdSlotConfig config)
  {
    if(config != null)
    {
      StringBuilder logMessage = new StringBuilder();
      String className = BaseAdDisplay.class.getSimpleName();
      logMessage.append(className).append(", ");
      logMessage.append("AdUtil.isFanEnable() and AdUtil.isAdMobEnable() is false.");
      AdListenerHelper.onAdFailed(null, config.getListener(), logMessage.toString());
    }
  }

  @Override
  public boolean isReady()
  {
    // Example: nextInt(200) gives 0..199, and 50 of those values are multiples of 4, so a random
    // hit has exactly a one-in-four chance.
    return canMove(200, 4);
  }

  // Never true twice in a row; otherwise true at random or on every fifth call since the last hit.
  @Override
  public boolean canMove(int maxValue, int threshold)
  {
    if(throttled)
    {
      throttled = false;
      return false;
    }

    // maxValue must be positive and threshold non-zero, or this line throws.
    throttled = (random != null ? random.nextInt(maxValue) % threshold == 0 : false);
    if(throttled)
    {
      adCounter = 1;
    }
    else
    {
      adCounter++;
      // Trace: a random hit sets adCounter to 1, and the next call returns false without touching
      // it. Four random misses then raise it to 2, 3, 4 and 5, so the fifth call returns true.
      // That hit does not reset the counter, so with no random hits the next one comes at 10.
      throttled = (adCounter % 5 == 0);
    }

    return throttled;
  }

  @Override
  public void refresh()
  {
    // The four AdInitializer flags are cleared whether or not a manager exists.
    if(this.adManager != null)
      this.adManager.destroy();
    AdInitializer.audienceNetworkInitialized = false;
    AdInitializer.mobileAdsInitialized = false;
    AdInitializer.spareFlag = false;
    AdInitializer.extraFlag = false;
  }

  @Override
  public void setItemState(AdUnit adUnit, int row)
  {
    // Delegates to the manager. Without one, the unit is loaded directly and row is ignored.
    if(this.adManager != null)
      this.adManager.showAdAtPosition(adUnit, row);
    else if(adUnit != null)
      adUnit.load();
  }

  @Override
  public void setItemFlag(AdUnit adUnit, boolean combined)
  {
    // Same fallback as setItemState, and combined is only passed on to the manager.
    if(this.adManager != null)
      this.adManager.showAdOrLoad(adUnit, combined);
    else if(adUnit != null)
      adUnit.load();
  }

  @Override
  public void setItems(AdUnit adUnit, List<AdNetwork> ads)
  {
    if(this.adManager != null)
      this.adManager.showAdFromNetworks(adUnit, ads);
    else if(adUnit != null)
      adUnit.load();
  }

  @Override
  public boolean isLoading()
  {
    // Returns the manager's hasAd(), or false when there is no manager.
    return (this.adManager != null ? this.adManager.hasAd() : false);
  }

  @Override
  public boolean hasItem(int index)
  {
    return (this.adManager != null ? this.adManager.isAdAvailable(index) : false);
  }

  /**
   * Per-container link in a loader chain. It maps listener ids to slot configs and picks the
   * current one through the inherited requestId. It forwards loadAd, render and release to that
   * slot's own listener, unless a subclass overrides loadAd to start the next load instead.
   */
  static class AdSlotListener extends AdProvider
  {
    /**
     * A ConcurrentHashMap rejects null keys and values. bindContainer handles this by skipping
     * null ids and storing the default config in place of a null one.
     */
    private Map<String, AdSlotConfig> adSlots = new ConcurrentHashMap<String, AdSlotConfig>();
    ViewGroup                         container;

    @Override
    public void loadAd(String message)
    {
      // With no bound slot, this forwards to the listener of AdSlotConfig.defaultConfig, if it has
      // one.
      AdProvider listener = currentListener();
      if(listener != null)
      {
        listener.loadAd(message);
      }
    }

    @Override
    public void render(ViewGroup viewGroup, Object object)
    {
      AdProvider listener = currentListener();
      if(listener != null)
      {
        listener.render(viewGroup, object);
      }
    }

    @Override
    public final void release()
    {
      AdProvider listener = currentListener();
      if(listener != null)
      {
        listener.release();
      }
    }

    /**
     * Writes into whatever currentSlot returns, which may be the shared
     * AdSlotConfig.defaultConfig.
     */
    final void setSlotIndex(int index)
    {
      AdSlotConfig config = currentSlot();
      if(config != null)
      {
        config.counter = index;
      }
    }

    /**
     * These static accessors accept a null config, so chain steps can run without a bound slot;
     * getSlotIndex then gives 0 and slotHasAd false.
     */
    static AdDisplayConfig getSlotConfig(AdSlotConfig config)
    {
      return (config != null ? config.getPriority() : null);
    }

    /**
     * Never returns null: a missing config or ad list yields an empty immutable list.
     */
    static List<AdNetwork> getSlotNetworks(AdSlotConfig config)
    {
      List<AdNetwork> networks = null;
      if(config != null)
      {
        networks = config.getAds();
        if(networks != null)
        {
          return networks;
        }
      }
      return Collections.emptyList();
    }

    static boolean slotHasAd(AdSlotConfig config)
    {
      return config != null && config.isEnabled();
    }

    static int getSlotIndex(AdSlotConfig config)
    {
      return (config != null ? config.counter : 0);
    }

    final void bindContainer(ViewGroup viewGroup, AdSlotConfig adContainer)
    {
      // The container is always recorded. The slot is stored only when AdListenerHelper yields an
      // id, and that id also becomes requestId so later currentSlot calls find the slot.
      this.container = viewGroup;
      String listenerId = AdListenerHelper.getListenerId(adContainer);
      if(listenerId != null)
      {
        this.requestId = listenerId;
        try
        {
          if(adContainer != null)
          {
            this.adSlots.put(listenerId, adContainer);
          }
          else
          {
            // The default config is one shared object, so resetting its counter here affects every
            // listener that falls back to it.
            AdSlotConfig.defaultConfig.counter = 0;
            this.adSlots.put(listenerId, AdSlotConfig.defaultConfig);
          }
        }
        catch(Throwable t)
        {
          StringBuilder errorLog = new StringBuilder();
          errorLog.append("setAdContainer: ").append(t.getMessage());
          AdDebug.reportError();
        }
      }
    }

    final void clearSlots()
    {
      try
      {
        this.adSlots.clear();
      }
      catch(Throwable ignored)
      {
      }
    }

    /**
     * Falls back to AdSlotConfig.defaultConfig when no id is set, the id is unknown (for example
     * after clearSlots), or the lookup throws.
     */
    final AdSlotConfig currentSlot()
    {
      AdSlotConfig currentSlot = null;
      if(this.requestId != null)
      {
        try
        {
          currentSlot = this.adSlots.get(this.requestId);
        }
        catch(Throwable t)
        {
          currentSlot = null;
        }
      }
      return (currentSlot != null ? currentSlot : AdSlotConfig.defaultConfig);
    }

    private AdProvider currentListener()
    {
      AdSlotConfig config = currentSlot();
      return (config != null ? config.getListener() : null);
    }
  }
}
