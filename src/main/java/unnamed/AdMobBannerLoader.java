/*
 * Loads AdMob banners of four fixed sizes into a caller's container and reports every outcome
 * through AdListenerHelper instead of throwing. Each public load method only picks an AdSize and
 * hands off to loadBanner. loadBanner checks the inputs and the shared banner unit id, configures
 * a fresh BannerAdLoader and starts the request. Its AdListener then either reports the loaded
 * view directly or first swaps it into the container, depending on
 * SafeAdParams.isEnabledFor(options). createAdRequestBuilder stands apart: it builds a request
 * that marks each non-null id in testDevices as a test device.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

/** Banner Ad loader implementation. */
public final class AdMobBannerLoader {

  /**
   * Static list shared by every caller; createAdRequestBuilder treats null or empty as no test
   * devices.
   */
  private static List<String> testDevices;

  public static AdRequest.Builder createAdRequestBuilder() {
    AdRequest.Builder builder = new AdRequest.Builder();
    if (testDevices != null && testDevices.size() > 0) {
      for (String deviceId : testDevices) {
        // Null entries are skipped rather than passed to addTestDevice.
        if (deviceId != null) {
          builder.addTestDevice(deviceId);
        }
      }
    }
    return builder;
  }

  /** Smart Banner (SMART_BANNER). */
  public static void loadSmartBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdSize.SMART_BANNER, options, listener);
  }

  /** Banner with the standard height of 250dp (MEDIUM_RECTANGLE). */
  public static void loadMediumRectangleBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdSize.MEDIUM_RECTANGLE, options, listener);
  }

  /** Banner with the standard height of 100dp (LARGE_BANNER). */
  public static void loadLargeBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdSize.LARGE_BANNER, options, listener);
  }

  /** Banner of fluid size (FLUID). */
  public static void loadFluidBanner(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadBanner(context, adViewGroup, AdSize.FLUID, options, listener);
  }

  private static void loadBanner(
      final Context context,
      final ViewGroup adViewGroup,
      AdSize adSize,
      final AdDisplayConfig options,
      final AdProvider listener) {
    try {
      // All four sizes read admobSmartBannerId, so an empty id fails every banner, not only the
      // smart one; a null adViewGroup is still what onAdFailed receives.
      if (context == null || adViewGroup == null || TextUtils.isEmpty(AdUnitIds.admobSmartBannerId)) {
        AdListenerHelper.onAdFailed(
            adViewGroup,
            listener,
            "ADM (Banner): The Context or ViewGroup or Ad Unit Id must not be null");
        return;
      }
      // A unit id that contains "unused" anywhere is rejected before any loader is created.
      if (Strings.contains(AdUnitIds.admobSmartBannerId, (CharSequence) "unused")) {
        AdListenerHelper.onAdFailed(adViewGroup, listener, "ADM (Banner): UnitId is not used");
        return;
      }

      // A new BannerAdLoader is created per call, so nothing is shared between calls.
      BannerAdLoader loader = new BannerAdLoader(context);
      loader.setAdSize(adSize);
      loader.setAdUnitId(AdUnitIds.admobSmartBannerId);
      loader.setTimeout(AdUnitIds.adTimeout);

      // Shows the banner in the container once it has loaded
      loader.setListener(
          new AdListener() {
            @Override
            public void onAdLoaded() {
              final AdView adView = loader.adView;
              // When this returns true, the ad is reported as loaded but is never added to
              // adViewGroup, so the container keeps its old contents.
              if (SafeAdParams.isEnabledFor(options)) {
                AdListenerHelper.onAdLoaded(adView, adViewGroup, listener);
                return;
              }

              try {
                // Clearing first leaves the banner as the container's only child. Any exception in
                // these steps, such as the view already having a parent, becomes an onAdFailed
                // report.
                adViewGroup.removeAllViews();
                adViewGroup.addView(adView);
                adViewGroup.setVisibility(View.VISIBLE);
                AdListenerHelper.onAdLoaded(adView, adViewGroup, listener);

              } catch (Throwable throwable) {
                AdListenerHelper.onAdFailed(adViewGroup, listener, "ADM (Banner): " + throwable.getMessage());
              }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
              AdListenerHelper.onAdFailed(
                  adViewGroup,
                  listener,
                  "ADM (Banner): " + AdErrorMessages.errorMessage(errorCode));
            }

            @Override
            public void onAdOpened() {
              // Opening the ad is reported as ready, not as a separate opened event.
              AdListenerHelper.onAdReady(adViewGroup, listener);
            }
          });

      loader.loadAd(AdRequestFactory.buildAdRequest(context));

    } catch (Throwable throwable) {
      // Catches anything thrown while validating or configuring the loader; exceptions inside
      // onAdLoaded have their own handler.
      AdListenerHelper.onAdFailed(adViewGroup, listener, "ADM (Banner): " + throwable.getMessage());
    }
  }
}
