/*
 * Ad view that sends each display call to a PriorityAdLoader when that loader has an ad display,
 * and otherwise to the SimpleAdDisplay behaviour. The package-private on* hooks give the loader a
 * way back into the base methods, so a call made through them reaches the plain display without
 * passing through this class's routing again. All public overrides except clear are final, which
 * fixes this routing for any subclass.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public class CleverAdView extends SimpleAdDisplay {
   /**
    * Field initializers run only after the SimpleAdDisplay constructor returns, so any override
    * invoked from that constructor sees helper as null; the null checks below send such calls to
    * the base class.
    */
   private final PriorityAdLoader helper = new PriorityAdLoader(this);

   public CleverAdView(Context context) {
      super(context);
   }

   @Override
   public void clear() {
      // With a manager, its networks are reset before it loads, and the base clear is skipped.
      if(this.adManager != null) {
         this.adManager.dismissAd();
         this.adManager.load();
      } else {
         super.clear();
      }
   }

   @Override
   public final void onAdsHidden(boolean hidden, Map<String, ViewGroup> containers) {
      super.onAdsHidden(hidden, containers);
   }

   @Override
   public final void onVisibilityChanged(boolean visible, Map<String, ViewGroup> containers) {
      super.onVisibilityChanged(visible, containers);
   }

   @Override
   public final void onAdsShown(boolean shown, Map<String, ViewGroup> containers) {
      super.onAdsShown(shown, containers);
      if(this.helper != null) {
         // Runs after the base handler and passes the same shown flag to the loader.
         this.helper.recycleListeners(shown);
      }
   }

   @Override
   public final void update(List<AdNetwork> primaryAds, List<AdNetwork> secondaryAds, boolean primaryFlag, boolean secondaryFlag) {
      if(this.helper != null) {
         this.helper.setDefaultCleverAdPriority2(primaryAds, secondaryAds, primaryFlag, secondaryFlag);
         // Returning here skips the privacy and debug steps, which run only when there is no
         // helper.
         return;
      }

      // Without a helper the lists and flags go unused; privacy flags are applied and
      // AdDebug.reportInit is called instead.
      this.applyPrivacyFlags();
      StringBuilder message = new StringBuilder();
      Class viewClass = CleverAdView.class;
      StringBuilder namedMessage = message.append(viewClass.getSimpleName());
      namedMessage.append(", setDefaultCleverAdPriority(...): adPriority must not be null");
      AdDebug.reportInit();
   }

   @Override
   public final void show(ViewGroup container, AdSlotConfig config) {
      if(this.helper != null && this.helper.hasAdDisplay()) {
         this.helper.showNativeBannerAd(container, config);
      } else {
         super.show(container, config);
      }
   }

   // Lets the helper fall back to the default display.
   @Override
   final void onShowBanner(ViewGroup container, AdSlotConfig config) {
      super.show(container, config);
   }

   @Override
   public final void hide(ViewGroup container, AdSlotConfig config) {
      // Same routing as show, and the helper's fallback here is onShowNative.
      if(this.helper != null && this.helper.hasAdDisplay()) {
         this.helper.showNativeAd(container, config);
      } else {
         super.hide(container, config);
      }
   }

   @Override
   final void onShowSmartBanner(ViewGroup container, AdSlotConfig config) {
      super.prepare(container, config);
   }

   @Override
   public final void prepare(ViewGroup container, AdSlotConfig config) {
      // The helper's fallback here is onShowSmartBanner.
      if(this.helper != null && this.helper.hasAdDisplay()) {
         this.helper.showBannerAd(container, config);
      } else {
         super.prepare(container, config);
      }
   }

   @Override
   final void onShowNative(ViewGroup container, AdSlotConfig config) {
      super.hide(container, config);
   }

   @Override
   public final void showRectangleBanner(ViewGroup container, AdSlotConfig config) {
      if(this.helper != null && this.helper.hasAdDisplay()) {
         this.helper.showRectangleBannerAd(container, config);
      } else {
         super.showRectangleBanner(container, config);
      }
   }

   @Override
   final void onShowRectangle(ViewGroup container, AdSlotConfig config) {
      super.showRectangleBanner(container, config);
   }

   /**
    * Same routing as the other show methods, but it takes an AdLayout instead of an AdSlotConfig,
    * and onShowAd is its fallback.
    */
   @Override
   public final void showLegacyAd(ViewGroup container, AdLayout layout) {
      if(this.helper != null && this.helper.hasAdDisplay()) {
         this.helper.showNetAd(container, layout);
      } else {
         super.showLegacyAd(container, layout);
      }
   }

   @Override
   final void onShowAd(ViewGroup container, AdLayout layout) {
      super.showLegacyAd(container, layout);
   }
}
