/*
 * Loads one native ad from the publisher native unit and puts it, inflated and filled, into the
 * caller's container. The three public entry points only pick a layout size and share
 * loadNativeAd. It checks its inputs, registers one callback for content ads and one for app
 * install ads, then starts the request with the configured timeout. Load, layout, fill and setup
 * failures go to AdListenerHelper.onAdFailed with a source prefix; a placed ad goes to onAdLoaded,
 * and an opened ad to onAdReady.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * DFP native loader, the DoubleClick twin of LegacyNativeAdLoader: content and app install ads
 * from the DFP native unit, shown in the same layouts and filled by the same populate methods.
 */
public final class DfpNativeLoader {

  public static void loadLarge(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadNativeAd(context, adViewGroup, AdLayoutSize.LARGE, options, listener);
  }

  public static void loadMedium(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadNativeAd(context, adViewGroup, AdLayoutSize.MEDIUM, options, listener);
  }

  public static void loadSmall(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadNativeAd(context, adViewGroup, AdLayoutSize.SMALL, options, listener);
  }

  /**
   * adLayoutSize is one of the AdLayoutSize constants. Anything but LARGE takes the medium
   * layouts, and only MEDIUM passes true to the medium populate methods, so SMALL reuses the
   * medium layout with false.
   */
  private static void loadNativeAd(
      final Context context,
      final ViewGroup adViewGroup,
      final int adLayoutSize,
      final AdDisplayConfig options,
      final AdProvider listener) {
    try {
      final String adUnitId = AdUnitIds.pubNativeId;
      // A null context or container, or an empty unit id, is rejected before any request is made.
      // The failure still goes to the listener with the given container, which may be null here.
      if (context == null || adViewGroup == null || TextUtils.isEmpty(adUnitId)) {
        AdListenerHelper.onAdFailed(
            adViewGroup,
            listener,
            "DFP (NativeAdvance): The Context or ViewGroup or Ad Unit Id must not be null");
        return;
      }
      // A unit id that contains the text "unused" marks the slot as off, so no request is made.
      if (Strings.contains(adUnitId, (CharSequence) "unused")) {
        AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (NativeAdvance): UnitId is not used");
        return;
      }

      // Both callbacks close over the final parameters, so the size and options given at call time
      // decide how the ad is shown whenever it arrives.
      AdLoaderHolder.AdLoaderBuilder builder = new AdLoaderHolder.AdLoaderBuilder(context, adUnitId)
              .setContentAdListener(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeAd) {
                  // When SafeAdParams is enabled for these options, the ad is reported as loaded
                  // without inflating or attaching any view, and the container is left as it was.
                  if (SafeAdParams.isEnabledFor(options)) {
                    AdListenerHelper.onAdLoaded(nativeAd, adViewGroup, listener);
                    return;
                  }
                  try {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    NativeContentAdView adView;
                    if (adLayoutSize == AdLayoutSize.LARGE) {
                      // With attachToRoot false the container only supplies layout params; show
                      // attaches the view after it has been filled.
                      adView = (NativeContentAdView) inflater.inflate(LegacyNativeAdLoader.resolveLayoutId(options, false,
                          ResourceIds.LayoutIds.ap_ad_adm_content_large,
                          ResourceIds.LayoutIds.ap_ad_adm_content_large_horizontal), adViewGroup, false);
                      LegacyNativeAdLoader.populateContentAdView(nativeAd, adView, options);
                    } else {
                      // Both layout choices are the same medium layout, so resolveLayoutId's pick
                      // makes no difference here.
                      adView = (NativeContentAdView) inflater.inflate(LegacyNativeAdLoader.resolveLayoutId(options, false,
                          ResourceIds.LayoutIds.ap_ad_adm_content_medium,
                          ResourceIds.LayoutIds.ap_ad_adm_content_medium), adViewGroup, false);
                      LegacyNativeAdLoader.populateContentAdViewMedium(nativeAd, adView, options, adLayoutSize == AdLayoutSize.MEDIUM);
                    }
                    // The view is attached before onAdLoaded, so the listener sees the container
                    // already holding the ad.
                    show(adViewGroup, adView);
                    AdListenerHelper.onAdLoaded(nativeAd, adViewGroup, listener);
                  } catch (Throwable throwable) {
                    // Any failure while inflating or filling ends here instead of escaping the ad
                    // callback, for example a layout root that is not a NativeContentAdView.
                    AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (NativeContent): " + throwable.getMessage());
                  }
                }
              })
              .setAppInstallAdListener(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
                  if (SafeAdParams.isEnabledFor(options)) {
                    AdListenerHelper.onAdLoaded(nativeAd, adViewGroup, listener);
                    return;
                  }
                  try {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    NativeAppInstallAdView adView;
                    if (adLayoutSize == AdLayoutSize.LARGE) {
                      // Same choice as the content branch, but resolveLayoutId gets true and the
                      // app install layouts.
                      adView = (NativeAppInstallAdView) inflater.inflate(LegacyNativeAdLoader.resolveLayoutId(options, true,
                          ResourceIds.LayoutIds.ap_ad_adm_app_install_large,
                          ResourceIds.LayoutIds.ap_ad_adm_app_install_large_horizontal), adViewGroup, false);
                      LegacyNativeAdLoader.populateAppInstallAdView(nativeAd, adView, options);
                    } else {
                      adView = (NativeAppInstallAdView) inflater.inflate(LegacyNativeAdLoader.resolveLayoutId(options, true,
                          ResourceIds.LayoutIds.ap_ad_adm_app_install_medium,
                          ResourceIds.LayoutIds.ap_ad_adm_app_install_medium), adViewGroup, false);
                      LegacyNativeAdLoader.populateAppInstallAdViewMedium(nativeAd, adView, options, adLayoutSize == AdLayoutSize.MEDIUM);
                    }
                    show(adViewGroup, adView);
                    AdListenerHelper.onAdLoaded(nativeAd, adViewGroup, listener);
                  } catch (Throwable throwable) {
                    AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (NativeAppInstall): " + throwable.getMessage());
                  }
                }
              });

      builder.setTimeout(AdUnitIds.adTimeout);
      builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                  // AdErrorMessages turns the numeric load error into text before it reaches the
                  // listener.
                  AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (NativeAdvance): " + AdErrorMessages.errorMessage(errorCode));
                }

                // Opening the ad is passed on as onAdReady, not as a load event.
                @Override
                public void onAdOpened() {
                  AdListenerHelper.onAdReady(adViewGroup, listener);
                }
              })
              .build()
              .loadAd(AdRequestFactory.buildPublisherAdRequest(context));

    } catch (Throwable throwable) {
      // Catches anything thrown synchronously while building the loader or starting the request,
      // including a failing request factory.
      AdListenerHelper.onAdFailed(adViewGroup, listener, "DFP (NativeAdvance): " + throwable.getMessage());
    }
  }

  /**
   * Replaces the container's content with the filled ad view and makes it visible.
   */
  private static void show(ViewGroup adViewGroup, View adView) {
    // Removing first means a later load replaces the earlier ad instead of stacking beside it.
    adViewGroup.removeAllViews();
    adViewGroup.addView(adView);
    adViewGroup.setVisibility(View.VISIBLE);
  }
}
