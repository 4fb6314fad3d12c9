package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * DFP banner loader, the DoubleClick twin of AdMobBannerLoader. The smart banner uses the DFP smart
 * banner unit; every other size uses the DFP banner unit.
 */
public final class DfpBannerLoader {

  /**
   * A fresh builder on every call.
   */
  public static PublisherAdRequest.Builder createRequestBuilder() {
    return new PublisherAdRequest.Builder();
  }

  /** Banner of 320x50 (BANNER). */
  public static void loadBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdUnitIds.pubBannerId, AdSize.BANNER, options, listener);
  }

  /** Smart Banner (SMART_BANNER). */
  public static void loadSmartBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdUnitIds.pubSmartBannerId, AdSize.SMART_BANNER, options, listener);
  }

  /** Banner with the standard height of 250dp (MEDIUM_RECTANGLE). */
  public static void loadMediumRectangle(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdUnitIds.pubBannerId, AdSize.MEDIUM_RECTANGLE, options, listener);
  }

  /** Banner with the standard height of 100dp (LARGE_BANNER). */
  public static void loadLargeBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdUnitIds.pubBannerId, AdSize.LARGE_BANNER, options, listener);
  }

  /** Banner of fluid size (FLUID). */
  public static void loadFluid(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdUnitIds.pubBannerId, AdSize.FLUID, options, listener);
  }

  /**
   * Same checks and reporting as AdMobBannerLoader: a missing context, container or unit id, or a
   * unit id containing "unused", fails before any view is created.
   */
  private static void loadBanner(
      final Context context,
      final ViewGroup adViewGroup,
      String adUnitId,
      AdSize adSize,
      final AdDisplayConfig options,
      final AdProvider listener) {
    try {
      if (context == null || adViewGroup == null || TextUtils.isEmpty(adUnitId)) {
        AdListenerHelper.onAdFailed(
            adViewGroup,
            listener,
            "DFP (Banner): The Context or ViewGroup or Ad Unit Id must not be null");
        return;
      }
      if (Strings.contains(adUnitId, (CharSequence) "unused")) {
        AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (Banner): UnitId is not used");
        return;
      }

      final PublisherBannerAd loader = new PublisherBannerAd(context);
      loader.setAdSizes(adSize);
      loader.setAdUnitId(adUnitId);
      loader.setTimeout(AdUnitIds.adTimeout);

      loader.setListener(
          new AdListener() {
            @Override
            public void onAdLoaded() {
              final PublisherAdView adView = loader.publisherAdView;
              if (SafeAdParams.isEnabledFor(options)) {
                AdListenerHelper.onAdLoaded(adView, adViewGroup, listener);
                return;
              }

              try {
                adViewGroup.removeAllViews();
                adViewGroup.addView(adView);
                adViewGroup.setVisibility(View.VISIBLE);
                AdListenerHelper.onAdLoaded(adView, adViewGroup, listener);
              } catch (Throwable throwable) {
                AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (Banner): " + throwable.getMessage());
              }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
              AdListenerHelper.onAdFailed(
                  adViewGroup,
                  listener,
                  "DFP (Banner): " + AdErrorMessages.errorMessage(errorCode));
            }

            @Override
            public void onAdOpened() {
              AdListenerHelper.onAdReady(adViewGroup, listener);
            }
          });

      loader.loadAd(AdRequestFactory.buildPublisherAdRequest(context));

    } catch (Throwable throwable) {
      AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (Banner): " + throwable.getMessage());
    }
  }
}
