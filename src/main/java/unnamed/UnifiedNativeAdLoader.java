/*
 * Loads one AdMob unified native ad and renders it into a caller's container, reporting every
 * outcome through AdListenerHelper. The three public size methods feed an AdLayoutSize into
 * loadUnifiedAd. loadUnifiedAd checks its inputs and AdUnitIds.admobNativeId, then builds an
 * AdLoaderHolder with one unified listener plus an AdListener for failures and opens, and starts
 * the request. On load, the listener chooses a layout through resolveLayoutId and inflates it. It
 * fills the layout with populateUnifiedAdView for LARGE or populateUnifiedAdViewMedium otherwise,
 * then replaces the container's children.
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
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/** UnifiedNativeAd loader implementation. */
public final class UnifiedNativeAdLoader {

  /**
   * LARGE is the only size that gets a media view and the icon color.
   */
  public static void loadLargeUnifiedAd(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadUnifiedAd(context, adViewGroup, AdLayoutSize.LARGE, options, listener);
  }

  public static void loadMediumUnifiedAd(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadUnifiedAd(context, adViewGroup, AdLayoutSize.MEDIUM, options, listener);
  }

  /**
   * Small shares the medium layout and differs only by leaving the body text out.
   */
  public static void loadSmallUnifiedAd(
      Context context, ViewGroup adViewGroup, AdDisplayConfig options, AdProvider listener) {
    loadUnifiedAd(context, adViewGroup, AdLayoutSize.SMALL, options, listener);
  }

  /**
   * Every outcome is reported through AdListenerHelper and nothing is rethrown. This covers early
   * rejection, an exception while building the request, and an exception inside the load callback.
   * adViewGroup is passed to onAdFailed even when it is the null input.
   */
  private static void loadUnifiedAd(
      final Context context,
      final ViewGroup adViewGroup,
      final int adLayoutSize,
      final AdDisplayConfig options,
      final AdProvider listener) {
    try {
      if (context == null || adViewGroup == null || TextUtils.isEmpty(AdUnitIds.admobNativeId)) {
        AdListenerHelper.onAdFailed(
            adViewGroup,
            listener,
            "ADM (NativeUnified): The Context or ViewGroup or Ad Unit Id must not be null");
        return;
      }
      // Ids containing "unused" are rejected before any loader is built.
      if (Strings.contains(AdUnitIds.admobNativeId, (CharSequence) "unused")) {
        AdListenerHelper.onAdFailed(adViewGroup, listener, "ADM (NativeUnified): UnitId is not used");
        return;
      }

      AdLoaderHolder.AdLoaderBuilder builder =
          new AdLoaderHolder.AdLoaderBuilder(context, AdUnitIds.admobNativeId);
      builder.setUnifiedNativeAdListener(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
              // When enabled, the ad goes straight to onAdLoaded without inflation, and the
              // container is left untouched.
              if (SafeAdParams.isEnabledFor(options)) {
                AdListenerHelper.onAdLoaded(unifiedNativeAd, adViewGroup, listener);
                return;
              }

              try {
                LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A null inflater is reported as a failure before any layout work starts.
                if (inflater == null) {
                  AdListenerHelper.onAdFailed(
                      adViewGroup,
                      listener,
                      "ADM (NativeUnified): LayoutInflater must not be null for UnifiedNativeAd");
                  return;
                }

                final UnifiedNativeAdView adView;
                if (adLayoutSize == AdLayoutSize.LARGE) {
                  // With no AdOptions this returns ap_ad_unified_large; the horizontal id reaches
                  // AdOptions.resolve only as its last argument.
                  int layoutId =
                      resolveLayoutId(
                          options,
                          ResourceIds.LayoutIds.ap_ad_unified_large,
                          ResourceIds.LayoutIds.ap_ad_unified_large_horizontal);
                  adView = (UnifiedNativeAdView) inflater.inflate(layoutId, adViewGroup, false);
                  populateUnifiedAdView(unifiedNativeAd, adView, options);
                } else {
                  int layoutId =
                      resolveLayoutId(
                          options,
                          ResourceIds.LayoutIds.ap_ad_unified_medium,
                          ResourceIds.LayoutIds.ap_ad_unified_medium);
                  adView = (UnifiedNativeAdView) inflater.inflate(layoutId, adViewGroup, false);
                  // Here the flag comes before options, the reverse of the legacy medium
                  // populators; it is true only for MEDIUM.
                  populateUnifiedAdViewMedium(unifiedNativeAd, adView, adLayoutSize == AdLayoutSize.MEDIUM, options);
                }

                // Replacement happens only after inflation and binding have succeeded, so a thrown
                // exception leaves the old children in place and goes to onAdFailed.
                adViewGroup.removeAllViews();
                adViewGroup.addView(adView);
                adViewGroup.setVisibility(View.VISIBLE);
                AdListenerHelper.onAdLoaded(unifiedNativeAd, adViewGroup, listener);

              } catch (Throwable throwable) {
                AdListenerHelper.onAdFailed(
                    adViewGroup, listener, "ADM (NativeUnified): " + throwable.getMessage());
              }
            }
          });
      // The timeout is applied before build(), so the built loader carries it.
      builder.setTimeout(AdUnitIds.adTimeout);
      builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                  // AdErrorMessages turns the failure code into text, which gets the same
                  // NativeUnified prefix as render failures.
                  AdListenerHelper.onAdFailed(
                      adViewGroup,
                      listener,
                      "ADM (NativeUnified): " + AdErrorMessages.errorMessage(errorCode));
                }

                @Override
                public void onAdOpened() {
                  // An opened ad is reported as ready.
                  AdListenerHelper.onAdReady(adViewGroup, listener);
                }
              })
              .build()
              .loadAd(AdRequestFactory.buildAdRequest(context));

    } catch (Throwable throwable) {
      AdListenerHelper.onAdFailed(adViewGroup, listener, "ADM (NativeUnified): " + throwable.getMessage());
    }
  }

  /**
   * Binds every unified asset, including the advertiser and a MediaView, and stores the ad as a
   * view tag so it can be looked up later.
   */
  public static void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, final AdDisplayConfig options) {
    MediaView mediaView = adView.findViewById(ResourceIds.ViewIds.native_ad_media);
    TextView headlineView = adView.findViewById(ResourceIds.ViewIds.native_ad_headline);
    TextView callToActionView = adView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);
    TextView bodyView = adView.findViewById(ResourceIds.ViewIds.native_ad_body);
    ImageView iconView = adView.findViewById(ResourceIds.ViewIds.native_ad_icon);
    TextView priceView = adView.findViewById(ResourceIds.ViewIds.native_ad_price);
    RatingBar ratingView = adView.findViewById(ResourceIds.ViewIds.native_ad_stars);
    TextView storeView = adView.findViewById(ResourceIds.ViewIds.native_ad_store);
    TextView advertiserView = adView.findViewById(ResourceIds.ViewIds.native_ad_advertiser);

    adView.setMediaView(mediaView);
    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setIconView(iconView);
    adView.setPriceView(priceView);
    adView.setStarRatingView(ratingView);
    adView.setStoreView(storeView);
    adView.setAdvertiserView(advertiserView);

    // Fall back to the first image when the ad has no icon
    NativeAd.Image icon = nativeAd.getIcon();
    List<NativeAd.Image> images = nativeAd.getImages();
    // Example: with no icon and a non-empty images list, images.get(0) becomes the icon; a null or
    // empty list leaves the icon null.
    if (icon == null && images != null && !images.isEmpty()) {
      icon = images.get(0);
    }

    AdViewBinder.bindImage(iconView, icon);
    AdViewBinder.bindText(headlineView, nativeAd.getHeadline());
    AdViewBinder.bindText(bodyView, nativeAd.getBody());
    AdViewBinder.bindText(callToActionView, nativeAd.getCallToAction());
    AdViewBinder.bindText(advertiserView, nativeAd.getAdvertiser());
    AdViewBinder.bindText(priceView, nativeAd.getPrice());
    AdViewBinder.bindTextInParens(storeView, nativeAd.getStore());
    // A missing star rating is shown as 0
    AdViewBinder.bindRating(ratingView, nativeAd.getStarRating() == null ? 0f : nativeAd.getStarRating().floatValue());
    // Only the large layout applies the icon color, since only it has a media view.
    AdViewBinder.applyIconColor(options, mediaView);
    // Unlike the legacy populators, this call puts the advertiser view in the third view slot.
    AdViewBinder.applyAttributes(options, adView, iconView, headlineView, advertiserView, priceView, storeView, null, bodyView, callToActionView);

    // setNativeAd is called after all views have been registered and bound.
    adView.setNativeAd(nativeAd);
    adView.setTag(268435456, nativeAd);
  }

  /** Populates a {@link UnifiedNativeAdView} for medium layout. */
  public static void populateUnifiedAdViewMedium(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, boolean showMediaContent, final AdDisplayConfig options) {
     // Same assets as the large populator except the MediaView, with the body text optional.
     TextView headlineView = adView.findViewById(ResourceIds.ViewIds.native_ad_headline);
     TextView callToActionView = adView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);
     TextView bodyView = adView.findViewById(ResourceIds.ViewIds.native_ad_body);
     ImageView iconView = adView.findViewById(ResourceIds.ViewIds.native_ad_icon);
     TextView priceView = adView.findViewById(ResourceIds.ViewIds.native_ad_price);
     RatingBar ratingView = adView.findViewById(ResourceIds.ViewIds.native_ad_stars);
     TextView storeView = adView.findViewById(ResourceIds.ViewIds.native_ad_store);
     TextView advertiserView = adView.findViewById(ResourceIds.ViewIds.native_ad_advertiser);

     adView.setHeadlineView(headlineView);
     adView.setBodyView(bodyView);
     adView.setCallToActionView(callToActionView);
     adView.setIconView(iconView);
     adView.setPriceView(priceView);
     adView.setStarRatingView(ratingView);
     adView.setStoreView(storeView);
     adView.setAdvertiserView(advertiserView);

    // Fall back to the first image when the ad has no icon
    NativeAd.Image icon = nativeAd.getIcon();
    List<NativeAd.Image> images = nativeAd.getImages();
    if (icon == null && images != null && !images.isEmpty()) {
      icon = images.get(0);
    }

    AdViewBinder.bindImage(iconView, icon);
    AdViewBinder.bindText(headlineView, nativeAd.getHeadline());
    AdViewBinder.bindText(callToActionView, nativeAd.getCallToAction());
    // SMALL gets a null body; MEDIUM gets the ad's body.
    AdViewBinder.bindText(bodyView, showMediaContent ? nativeAd.getBody() : null);
    AdViewBinder.bindText(advertiserView, nativeAd.getAdvertiser());
    AdViewBinder.bindText(priceView, nativeAd.getPrice());
    AdViewBinder.bindTextInParens(storeView, nativeAd.getStore());
    // A missing star rating is shown as 0
    AdViewBinder.bindRating(ratingView, nativeAd.getStarRating() == null ? 0f : nativeAd.getStarRating().floatValue());
    AdViewBinder.applyAttributes(options, adView, iconView, headlineView, advertiserView, priceView, storeView, null, bodyView, callToActionView);

     adView.setNativeAd(nativeAd);
  }

  /**
   * Resolves the layout ID through AdOptions when the config is one; otherwise, or when nothing is
   * resolved, returns preferLayoutId.
   */
  public static int resolveLayoutId(AdDisplayConfig options, int preferLayoutId, int fallbackLayoutId) {
    // 0 means unresolved. Example: with a plain AdDisplayConfig the result is preferLayoutId, so
    // large ads get ap_ad_unified_large.
    int resolved = 0;
    if (options instanceof AdOptions) {
      AdOptions ad = (AdOptions) options;
      // ad.padding is the first resolve argument here, where the legacy resolver passes minHeight
      // or maxHeight.
      resolved = ad.resolve(ad.padding, preferLayoutId, fallbackLayoutId);
    }
    // On 0 the fallback is preferLayoutId, not fallbackLayoutId.
    return resolved != 0 ? resolved : preferLayoutId;
  }
}
