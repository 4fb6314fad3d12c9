/*
 * Loads the older AdMob native formats, content ads and app install ads, and renders whichever one
 * arrives into a caller's container. The three public size methods pass an AdLayoutSize through
 * loadNativeAdWithSize, which supplies AdUnitIds.admobNativeId to loadNativeAd. That method
 * validates its inputs, registers one listener per format on an AdLoaderHolder builder and starts
 * the request. On load, each listener picks a layout with resolveLayoutId, inflates it, fills it
 * with the matching populate method and replaces the container's children. Large layouts use the
 * full populate methods with a MediaView; medium and small share the medium layout and differ only
 * in whether body text is shown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

/** Native Ad legacy loader implementation. */
@Deprecated
public final class LegacyNativeAdLoader {

  public static void loadLargeNativeAd(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadNativeAdWithSize(context, adViewGroup, AdLayoutSize.LARGE, options, listener);
  }

  /**
   * Medium and small share one layout; medium is the size that keeps the body text.
   */
  public static void loadMediumNativeAd(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadNativeAdWithSize(context, adViewGroup, AdLayoutSize.MEDIUM, options, listener);
  }

  /**
   * Small uses the medium layout, with the body text bound as null.
   */
  public static void loadSmallNativeAd(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadNativeAdWithSize(context, adViewGroup, AdLayoutSize.SMALL, options, listener);
  }

  /**
   * Only supplies the shared native unit id; the size is an AdLayoutSize int that is compared by
   * equality below.
   */
  private static void loadNativeAdWithSize(
      Context context,
      ViewGroup adViewGroup,
      int adLayoutSize,
      AdDisplayConfig options,
      AdProvider listener) {
    loadNativeAd(
        context, adViewGroup, AdUnitIds.admobNativeId, adLayoutSize, options, listener);
  }

  /**
   * Unlike the unified loader, the unit id is a parameter here. Validation and reporting are the
   * same: every rejection and every caught exception goes through AdListenerHelper, never to the
   * caller.
   */
  private static void loadNativeAd(
      final Context context,
      final ViewGroup adViewGroup,
      String adUnitId,
      final int adLayoutSize,
      final AdDisplayConfig options,
      final AdProvider listener) {
    try {
      // When adViewGroup is the null input, it is still what onAdFailed receives.
      if (context == null || adViewGroup == null || TextUtils.isEmpty(adUnitId)) {
        AdListenerHelper.onAdFailed(
            adViewGroup,
            listener,
            "ADM (NativeAdvance): The Context or ViewGroup or Ad Unit Id must not be null");
        return;
      }
      // Any id containing "unused" is rejected, the same check that the banner and unified loaders
      // apply to their ids.
      if (Strings.contains(adUnitId, (CharSequence) "unused")) {
        AdListenerHelper.onAdFailed(
            adViewGroup,
            listener,
            "ADM (NativeAdvance): UnitId is not used");
        return;
      }

      // Registers both format listeners on one builder; the format that arrives decides which
      // listener renders it.
      AdLoaderHolder.AdLoaderBuilder builder = new AdLoaderHolder.AdLoaderBuilder(context, adUnitId)
              .setContentAdListener(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeAd) {
                  // When enabled, the content ad is reported without any view being inflated or
                  // attached.
                  if (SafeAdParams.isEnabledFor(options)) {
                    AdListenerHelper.onAdLoaded(nativeAd, adViewGroup, listener);
                    return;
                  }

                  try {
                    // getSystemService can return null, which is reported as a failure instead of
                    // causing a NullPointerException at inflate.
                    LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (inflater == null) {
                      AdListenerHelper.onAdFailed(
                          adViewGroup,
                          listener,
                          "ADM (NativeContent): LayoutInflater must not be null for NativeContentAdView");
                      return;
                    }

                    final NativeContentAdView adView;
                    // Only LARGE takes this branch; MEDIUM and SMALL both fall through to the
                    // medium layout.
                    if (adLayoutSize == AdLayoutSize.LARGE) {
                      // Passing false selects maxHeight inside resolveLayoutId. With no AdOptions,
                      // the large content layout is used, and the horizontal id only reaches
                      // AdOptions.resolve as its third argument.
                      int layoutId = resolveLayoutId(
                              options,
                              false,
                              ResourceIds.LayoutIds.ap_ad_adm_content_large,
                              ResourceIds.LayoutIds.ap_ad_adm_content_large_horizontal);
                      adView =
                          (NativeContentAdView)
                              inflater.inflate(layoutId, adViewGroup, false);
                      populateContentAdView(nativeAd, adView, options);
                    } else {
                      int layoutId =
                          resolveLayoutId(
                              options,
                              false,
                              ResourceIds.LayoutIds.ap_ad_adm_content_medium,
                              ResourceIds.LayoutIds.ap_ad_adm_content_medium);
                      adView =
                          (NativeContentAdView)
                              inflater.inflate(layoutId, adViewGroup, false);
                      // The last argument is true for MEDIUM and false for SMALL; it decides
                      // whether the body text is bound.
                      populateContentAdViewMedium(
                          nativeAd, adView, options, adLayoutSize == AdLayoutSize.MEDIUM);
                    }

                    // Old children are removed only after inflation and binding have succeeded, so
                    // a throw in those steps leaves the previous content in place.
                    adViewGroup.removeAllViews();
                    adViewGroup.addView(adView);
                    adViewGroup.setVisibility(View.VISIBLE);
                    AdListenerHelper.onAdLoaded(nativeAd, adViewGroup, listener);

                  } catch (Throwable throwable) {
                    // The NativeContent prefix sets render failures apart from request failures,
                    // which use the AdmNativeAdLoader prefix.
                    AdListenerHelper.onAdFailed(
                        adViewGroup, listener, "ADM (NativeContent): " + throwable.getMessage());
                  }
                }
              })
              .setAppInstallAdListener(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                  // Same bypass as the content branch: the app install ad is reported without
                  // being shown here.
                  if (SafeAdParams.isEnabledFor(options)) {
                    AdListenerHelper.onAdLoaded(nativeAppInstallAd, adViewGroup, listener);
                    return;
                  }

                  try {
                    LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    if (inflater == null) {
                      AdListenerHelper.onAdFailed(
                          adViewGroup,
                          listener,
                          "ADM (NativeAppInstall): LayoutInflater must not be null for NativeAppInstallAdView");
                      return;
                    }

                    final NativeAppInstallAdView adView;
                    if (adLayoutSize == AdLayoutSize.LARGE) {
                      // Passing true selects minHeight, unlike the content branch, which passes
                      // false.
                      int layoutId = resolveLayoutId(
                              options,
                              true,
                              ResourceIds.LayoutIds.ap_ad_adm_app_install_large,
                              ResourceIds.LayoutIds.ap_ad_adm_app_install_large_horizontal);
                      adView =
                          (NativeAppInstallAdView)
                              inflater.inflate(layoutId, adViewGroup, false);
                      // Large app install views also register a MediaView and apply the icon
                      // color; the medium populate does neither.
                      populateAppInstallAdView(nativeAppInstallAd, adView, options);
                    } else {
                      int layoutId =
                          resolveLayoutId(
                              options,
                              true,
                              ResourceIds.LayoutIds.ap_ad_adm_app_install_medium,
                              ResourceIds.LayoutIds.ap_ad_adm_app_install_medium);
                      adView =
                          (NativeAppInstallAdView)
                              inflater.inflate(layoutId, adViewGroup, false);
                      // SMALL passes false here, so the body view is bound with null.
                      populateAppInstallAdViewMedium(
                          nativeAppInstallAd,
                          adView,
                          options,
                          adLayoutSize == AdLayoutSize.MEDIUM);
                    }

                    // Same replace-then-report order as the content branch; onAdLoaded is reached
                    // only after the view is visible.
                    adViewGroup.removeAllViews();
                    adViewGroup.addView(adView);
                    adViewGroup.setVisibility(View.VISIBLE);
                    AdListenerHelper.onAdLoaded(nativeAppInstallAd, adViewGroup, listener);

                  } catch (Throwable throwable) {
                    AdListenerHelper.onAdFailed(
                        adViewGroup,
                        listener,
                        "ADM (NativeAppInstall): " + throwable.getMessage());
                  }
                }
              });

      // The timeout is set on the builder before build(); the shared AdUnitIds.adTimeout applies
      // to both formats.
      builder.setTimeout(AdUnitIds.adTimeout);
      // Request-level failures for either format arrive here, with the AdmNativeAdLoader prefix
      // instead of NativeAdvance.
      builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                  AdListenerHelper.onAdFailed(
                      adViewGroup,
                      listener,
                      "ADM (AdmNativeAdLoader): " + AdErrorMessages.errorMessage(errorCode));
                }

                @Override
                public void onAdOpened() {
                  AdListenerHelper.onAdReady(adViewGroup, listener);
                }
              })
              .build()
              .loadAd(AdRequestFactory.buildAdRequest(context));

    } catch (Throwable throwable) {
      // Catches failures while building the loader or the request; render failures are caught
      // inside each format listener.
      AdListenerHelper.onAdFailed(adViewGroup, listener, "ADM (NativeAdvance): " + throwable.getMessage());
    }
  }

  /**
   * Resolves the layout ID through AdOptions when the config is one, using the app install or the
   * content setting; otherwise, or when nothing is resolved, returns densityFallbackLayoutId.
   */
  public static int resolveLayoutId(
      AdDisplayConfig options,
      boolean densityPrefer,
      int densityFallbackLayoutId,
      int layoutIdIfAdOptions) {
    // 0 stands for unresolved. Example: a config that is not AdOptions skips the block and returns
    // densityFallbackLayoutId, such as ap_ad_adm_content_large for large content ads.
    int resolved = 0;
    if (options instanceof AdOptions) {
      AdOptions ad = (AdOptions) options;
      // App install callers pass true and get minHeight; content callers pass false and get
      // maxHeight.
      int densityLayoutId = densityPrefer ? ad.minHeight : ad.maxHeight;
      resolved = ad.resolve(densityLayoutId, densityFallbackLayoutId, layoutIdIfAdOptions);
    }
    // A resolve result of 0 falls back to densityFallbackLayoutId, never to layoutIdIfAdOptions.
    return resolved != 0 ? resolved : densityFallbackLayoutId;
  }

  /** Populates a {@link NativeAppInstallAdView} for app install ads. */
  public static void populateAppInstallAdView(
      NativeAppInstallAd installAd, NativeAppInstallAdView adView, final AdDisplayConfig options) {
    // Each lookup expects the inflated layout to carry this id; a missing id yields a null view,
    // and AdViewBinder decides how a null view is handled.
    TextView headlineView = adView.findViewById(ResourceIds.ViewIds.native_ad_headline);
    MediaView mediaView = adView.findViewById(ResourceIds.ViewIds.native_ad_media);
    TextView bodyView = adView.findViewById(ResourceIds.ViewIds.native_ad_body);
    TextView callToActionView = adView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);
    ImageView iconView = adView.findViewById(ResourceIds.ViewIds.native_ad_icon);
    TextView priceView = adView.findViewById(ResourceIds.ViewIds.native_ad_price);
    RatingBar ratingView = adView.findViewById(ResourceIds.ViewIds.native_ad_stars);
    TextView storeView = adView.findViewById(ResourceIds.ViewIds.native_ad_store);

    // Registers each child with the ad view under its asset role: media, headline, body, call to
    // action, icon, price, rating and store.
    adView.setMediaView(mediaView);
    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setIconView(iconView);
    adView.setPriceView(priceView);
    adView.setStarRatingView(ratingView);
    adView.setStoreView(storeView);

    // Fall back to the first image when the ad has no icon
    NativeAd.Image icon = installAd.getIcon();
    List<NativeAd.Image> images = installAd.getImages();
    // Example: with getIcon() null and two images, the first image becomes the icon; with no icon
    // and no images, the icon stays null.
    if (icon == null && images != null && !images.isEmpty()) {
      icon = images.get(0);
    }

    AdViewBinder.bindImage(iconView, icon);
    AdViewBinder.bindText(headlineView, installAd.getHeadline());
    AdViewBinder.bindText(bodyView, installAd.getBody());
    AdViewBinder.bindText(callToActionView, installAd.getCallToAction());
    AdViewBinder.bindText(priceView, installAd.getPrice());
    AdViewBinder.bindTextInParens(storeView, installAd.getStore());
    // A missing star rating is shown as 0
    AdViewBinder.bindRating(ratingView, installAd.getStarRating() == null ? 0f : installAd.getStarRating().floatValue());
    // The icon color is applied to the media view, which only the large variants look up.
    AdViewBinder.applyIconColor(options, mediaView);
    // Nulls fill the slots for which this format has no view.
    AdViewBinder.applyAttributes(options, adView, iconView, headlineView, null, priceView, storeView, null, bodyView, callToActionView);

    // setNativeAd comes after every asset view has been registered and bound.
    adView.setNativeAd(installAd);
    // Keeps the ad on the view under a fixed tag key, so code that holds only the view can read
    // the ad back with getTag and the same key.
    adView.setTag(268435456, installAd);
  }

  /** Populates a {@link NativeAppInstallAdView} for medium layout. */
  public static void populateAppInstallAdViewMedium(
      NativeAppInstallAd installAd,
      NativeAppInstallAdView adView,
      final AdDisplayConfig options,
      boolean showMediaContent) {
    // The medium layout neither looks up nor registers a MediaView.
    ImageView iconView = adView.findViewById(ResourceIds.ViewIds.native_ad_icon);
    TextView headlineView = adView.findViewById(ResourceIds.ViewIds.native_ad_headline);
    TextView priceView = adView.findViewById(ResourceIds.ViewIds.native_ad_price);
    RatingBar ratingView = adView.findViewById(ResourceIds.ViewIds.native_ad_stars);
    TextView storeView = adView.findViewById(ResourceIds.ViewIds.native_ad_store);
    TextView bodyView = adView.findViewById(ResourceIds.ViewIds.native_ad_body);
    TextView callToActionView = adView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);

    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setIconView(iconView);
    adView.setPriceView(priceView);
    adView.setStarRatingView(ratingView);
    adView.setStoreView(storeView);

    // Fall back to the first image when the ad has no icon
    NativeAd.Image icon = installAd.getIcon();
    List<NativeAd.Image> images = installAd.getImages();
    if (icon == null && images != null && !images.isEmpty()) {
      icon = images.get(0);
    }

    AdViewBinder.bindImage(iconView, icon);
    AdViewBinder.bindText(headlineView, installAd.getHeadline());
    AdViewBinder.bindText(callToActionView, installAd.getCallToAction());
    // SMALL passes showMediaContent as false, so the body gets null instead of the ad's text.
    AdViewBinder.bindText(bodyView, showMediaContent ? installAd.getBody() : null);
    AdViewBinder.bindText(priceView, installAd.getPrice());
    AdViewBinder.bindTextInParens(storeView, installAd.getStore());
    // A missing star rating is shown as 0
    AdViewBinder.bindRating(ratingView, installAd.getStarRating() == null ? 0f : installAd.getStarRating().floatValue());
    // No applyIconColor call here, since there is no media view to color.
    AdViewBinder.applyAttributes(options, adView, iconView, headlineView, null, priceView, storeView, null, bodyView, callToActionView);

    adView.setNativeAd(installAd);
    adView.setTag(268435456, installAd);
  }

  /** Populates a {@link NativeContentAdView} for content ads. */
  public static void populateContentAdView(
      NativeContentAd contentAd, NativeContentAdView adView, final AdDisplayConfig options) {
    // Content ads register a logo and an advertiser, with no price, store or rating views.
    TextView headlineView = adView.findViewById(ResourceIds.ViewIds.native_ad_headline);
    MediaView mediaView = adView.findViewById(ResourceIds.ViewIds.native_ad_media);
    TextView bodyView = adView.findViewById(ResourceIds.ViewIds.native_ad_body);
    TextView callToActionView = adView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);
    ImageView logoView = adView.findViewById(ResourceIds.ViewIds.native_ad_icon);
    TextView advertiserView = adView.findViewById(ResourceIds.ViewIds.native_ad_advertiser);

    adView.setMediaView(mediaView);
    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setLogoView(logoView);
    adView.setAdvertiserView(advertiserView);

    // Fall back to the first image when the ad has no logo
    NativeAd.Image logo = contentAd.getLogo();
    List<NativeAd.Image> images = contentAd.getImages();
    if (logo == null && images != null && !images.isEmpty()) {
      logo = images.get(0);
    }

    // The logo, or the first image in its place, goes into the view found under native_ad_icon.
    AdViewBinder.bindImage(logoView, logo);
    AdViewBinder.bindText(headlineView, contentAd.getHeadline());
    AdViewBinder.bindText(callToActionView, contentAd.getCallToAction());
    AdViewBinder.bindText(advertiserView, contentAd.getAdvertiser());
    AdViewBinder.bindText(bodyView, contentAd.getBody());
    AdViewBinder.applyIconColor(options, mediaView);
    AdViewBinder.applyAttributes(options, adView, logoView, headlineView, null, null, advertiserView, null, bodyView, callToActionView);

    // Unlike the app install populators, no tag holding the ad is set on content views.
    adView.setNativeAd(contentAd);
  }

  /** Populates a {@link NativeContentAdView} for medium layout. */
  public static void populateContentAdViewMedium(
      NativeContentAd contentAd,
      NativeContentAdView adView,
      final AdDisplayConfig options,
      boolean showMediaContent) {
    TextView headlineView = adView.findViewById(ResourceIds.ViewIds.native_ad_headline);
    TextView bodyView = adView.findViewById(ResourceIds.ViewIds.native_ad_body);
    TextView callToActionView = adView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);
    ImageView logoView = adView.findViewById(ResourceIds.ViewIds.native_ad_icon);
    TextView advertiserView = adView.findViewById(ResourceIds.ViewIds.native_ad_advertiser);

    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setLogoView(logoView);
    adView.setAdvertiserView(advertiserView);

    // Fall back to the first image when the ad has no logo
    NativeAd.Image logo = contentAd.getLogo();
    List<NativeAd.Image> images = contentAd.getImages();
    if (logo == null && images != null && !images.isEmpty()) {
      logo = images.get(0);
    }

    AdViewBinder.bindImage(logoView, logo);
    AdViewBinder.bindText(headlineView, contentAd.getHeadline());
    AdViewBinder.bindText(callToActionView, contentAd.getCallToAction());
    AdViewBinder.bindText(advertiserView, contentAd.getAdvertiser());
    // The body is bound only for MEDIUM; SMALL gets null.
    AdViewBinder.bindText(bodyView, showMediaContent ? contentAd.getBody() : null);
    AdViewBinder.applyAttributes(options, adView, logoView, headlineView, null, null, advertiserView, null, bodyView, callToActionView);

    adView.setNativeAd(contentAd);
  }
}
