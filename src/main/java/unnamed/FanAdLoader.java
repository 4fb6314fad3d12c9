/*
 * Loads Facebook Audience Network banners, custom native ads and native banners into a caller's
 * ViewGroup and reports each result through AdListenerHelper. The size-specific public methods
 * forward to loadBannerAd or loadNativeBannerAd, while loadCustomNative takes no size. Each loader
 * first rejects a null context, a null group, an empty placement ID or an ID containing "unused".
 * It then sets AdUnitIds.adTimeout, attaches a listener and starts loading. On success the
 * listener either passes the ad straight on for SafeAdParams configs, or builds a view, binds it,
 * replaces the group's children and shows it. The native paths fall back to the SDK's template
 * render if that fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Arrays;

public final class FanAdLoader {

    public static void loadBanner50(Context context, ViewGroup viewGroup, AdDisplayConfig adDisplayConfig, AdProvider adProvider) {
        // Standard banner of the SDK's 50-height size, using fbBannerId.
        loadBannerAd(context, viewGroup, AdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50, adDisplayConfig, adProvider);
    }

    public static void loadBanner50Alt(Context context, ViewGroup viewGroup, AdDisplayConfig adDisplayConfig, AdProvider adProvider) {
        // Uses the same placement ID and size as loadBanner50.
        loadBannerAd(context, viewGroup, AdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50, adDisplayConfig, adProvider);
    }

    public static void loadBanner90(Context context, ViewGroup viewGroup, AdDisplayConfig adDisplayConfig, AdProvider adProvider) {
        // Same placement ID as the 50-height banner, with the SDK's 90-height size.
        loadBannerAd(context, viewGroup, AdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_90, adDisplayConfig, adProvider);
    }

    public static void loadRectangle250(Context context, ViewGroup viewGroup, AdDisplayConfig adDisplayConfig, AdProvider adProvider) {
        // The rectangle uses its own placement ID, fbRectBannerId, with the 250-height size.
        loadBannerAd(context, viewGroup, AdUnitIds.fbRectBannerId, AdSize.RECTANGLE_HEIGHT_250, adDisplayConfig, adProvider);
    }

    /**
     * Shared by all banner entry points. The placement ID is a parameter rather than read here, so
     * the rectangle can use a different ID from the other banners.
     */
    private static void loadBannerAd(final Context mContext,
                                     final ViewGroup viewGroup,
                                     final String adUnitId,
                                     final AdSize adSize,
                                     final AdDisplayConfig adDisplayConfig,
                                     final AdProvider adProvider) {

        try {

            // These guards run before any SDK object is created, so a rejected call allocates
            // nothing and reports one combined message.
            if (mContext == null || viewGroup == null || TextUtils.isEmpty(adUnitId)) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (Banner): The Context or ViewGroup or Ad Unit Id must not be null");

            } else if (Strings.contains(adUnitId, (CharSequence) "unused")) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (Banner): Placement Id is not used");

            } else {

                // FacebookBannerAd wraps the SDK AdView; the listener later reads fbBanner.adView,
                // so the wrapper must be reachable from the callback.
                final FacebookBannerAd fbBanner = new FacebookBannerAd(mContext, adUnitId, adSize);

                fbBanner.setTimeout(AdUnitIds.adTimeout);

                fbBanner.setListener(new AdListener() {

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The SafeAdParams branch reports the AdView itself, while the display
                        // branch reports the Ad argument.
                        AdView adView = fbBanner.adView;
                        if (SafeAdParams.isEnabledFor(adDisplayConfig)) {
                            AdListenerHelper.onAdLoaded(adView, viewGroup, adProvider);
                        } else {
                            try {
                                // The group is cleared before adding, so it holds only this
                                // banner.
                                viewGroup.removeAllViews();
                                viewGroup.addView(adView);
                                viewGroup.setVisibility(View.VISIBLE);
                                AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);
                            } catch (Throwable throwable) {
                                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (Banner): " + throwable.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A null AdError still produces a failure report, with a fixed text.
                        AdListenerHelper.onAdFailed(viewGroup, adProvider, (adError != null) ? "FAN (Banner): " + adError.getErrorMessage() : "FAN (Banner): null message");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Clicks are reported as onAdReady; impressions trigger nothing.
                        AdListenerHelper.onAdReady(viewGroup, adProvider);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // Called last, after the timeout and listener are configured.
                fbBanner.loadAd();
            }

        } catch (Throwable throwable) {

            // Catches failures while creating or starting the banner; errors inside onAdLoaded are
            // caught separately.
            AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (Banner): " + throwable.getMessage());

        }

    }

    /*Start Native Ad*/

    public static void loadCustomNative(final Context mContext,
                                        final ViewGroup viewGroup,
                                        final AdDisplayConfig adDisplayConfig,
                                        final AdProvider adProvider) {
        // Reads the fixed fbNativeAdId. Unlike the banner loaders there is no size parameter, and
        // the layout comes from resolveLayoutId.
        try {

            if (mContext == null || viewGroup == null || TextUtils.isEmpty(AdUnitIds.fbNativeAdId)) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (CustomNative): The Context or ViewGroup or Ad Unit Id must not be null");

            } else if (Strings.contains(AdUnitIds.fbNativeAdId, (CharSequence) "unused")) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (CustomNative): Placement Id is not used");

            } else {


                // The wrapper exposes the SDK NativeAd as fbNativeAd.nativeAd, which the callback
                // binds and renders.
                final FacebookNativeAd fbNativeAd = new FacebookNativeAd(mContext, AdUnitIds.fbNativeAdId);

                fbNativeAd.setTimeout(AdUnitIds.adTimeout);

                fbNativeAd.setNativeAdListener(new NativeAdListener() {

                    @Override
                    public void onAdLoaded(final Ad ad) {
                        if (SafeAdParams.isEnabledFor(adDisplayConfig)) {

                            AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);

                        } else {

                            try {
                                final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                if (inflater != null) {
                                    // Inflates ap_ad_fan_native, its horizontal variant when
                                    // AdOptions prefers the alternative, or primaryLayout when
                                    // that is nonzero.
                                    View nativeAdLayout = inflater.inflate(resolveLayoutId(adDisplayConfig, ResourceIds.LayoutIds.ap_ad_fan_native, ResourceIds.LayoutIds.ap_ad_fan_native_horizontal), viewGroup, false);
                                    // Binding happens before the view joins the group. If binding
                                    // throws, for example because a view ID is absent from the
                                    // layout, the template fallback below takes over.
                                    bindNativeAd(mContext, fbNativeAd.nativeAd, viewGroup, nativeAdLayout, adDisplayConfig);
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(nativeAdLayout);
                                    viewGroup.setVisibility(View.VISIBLE);

                                    AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);
                                } else {
                                    AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (CustomNative): LayoutInflater must not be null for NativeAd");
                                }
                            } catch (Throwable throwable) {
                                // If inflating or binding fails, the SDK renders its own
                                // 300-height template, styled by buildAttributes, so the ad can
                                // still be shown.
                                try {
                                    View bannerView = NativeAdView.render(mContext, fbNativeAd.nativeAd, NativeAdView.Type.HEIGHT_300, NativeAdViewBinder.buildAttributes(adDisplayConfig));
                                    // Tags the view with the wrapper under key 268435456, whereas
                                    // bindNativeAd stores the bare NativeAd under the same key.
                                    bannerView.setTag(268435456, fbNativeAd);
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(bannerView);
                                    viewGroup.setVisibility(View.VISIBLE);
                                    AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);
                                } catch (Throwable throwable2) {
                                    // The load is reported as failed only when both the custom
                                    // layout and the template render fail.
                                    AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN onAdLoaded: (CustomNative): " + throwable2.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Unlike the other FAN messages, this one appends the numeric error code
                        // after the text.
                        AdListenerHelper.onAdFailed(viewGroup, adProvider, (adError != null) ? "FAN (CustomNative): " + adError.getErrorMessage() + ", " + adError.getErrorCode() : "FAN (CustomNative): null message");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        AdListenerHelper.onAdReady(viewGroup, adProvider);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                });

                fbNativeAd.loadAd();
            }

        } catch (Throwable throwable) {

            // Catches failures that happen before loading starts; errors inside the callback are
            // handled within onAdLoaded.
            AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN Throwable (CustomNative): " + throwable.getMessage());

        }

    }

    /*End Custom Native*/

    /*Start Native BannerAd*/

    public static void loadNativeBanner50(Context context,
                                          ViewGroup viewGroup,
                                          AdDisplayConfig adDisplayConfig,
                                          AdProvider adProvider) {

        // The 50-height type selects the tiny layout in loadNativeBannerAd.
        loadNativeBannerAd(context, viewGroup, NativeBannerAdView.Type.HEIGHT_50, adDisplayConfig, adProvider);

    }

    public static void loadNativeBanner100(Context context,
                                           ViewGroup viewGroup,
                                           AdDisplayConfig adDisplayConfig,
                                           AdProvider adProvider) {

        // The 100-height type uses the regular native-banner layout, and its body text stays
        // unfilled.
        loadNativeBannerAd(context, viewGroup, NativeBannerAdView.Type.HEIGHT_100, adDisplayConfig, adProvider);

    }

    public static void loadNativeBanner120(Context context,
                                           ViewGroup viewGroup,
                                           AdDisplayConfig adDisplayConfig,
                                           AdProvider adProvider) {

        // The 120-height type is the only one for which bindNativeBannerAd fills the body text.
        loadNativeBannerAd(context, viewGroup, NativeBannerAdView.Type.HEIGHT_120, adDisplayConfig, adProvider);

    }

    /**
     * bannerType may be null: the tiny layout is then not chosen, and the fallback render uses
     * HEIGHT_120.
     */
    private static void loadNativeBannerAd(final Context mContext,
                                           final ViewGroup viewGroup,
                                           final NativeBannerAdView.Type bannerType,
                                           final AdDisplayConfig adDisplayConfig,
                                           final AdProvider adProvider) {
        try {

            if (mContext == null || viewGroup == null || TextUtils.isEmpty(AdUnitIds.fbNativeBannerId)) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (NativeBanner): The Context or ViewGroup or Ad Unit Id must not be null");

            } else if (Strings.contains(AdUnitIds.fbNativeBannerId, (CharSequence) "unused")) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (NativeBanner): Placement Id is not used");

            } else {


                // Reads the fixed fbNativeBannerId; the SDK ad is reached through
                // facebookNativeBannerAd.nativeBannerAd.
                final FacebookNativeBannerAd facebookNativeBannerAd = new FacebookNativeBannerAd(mContext, AdUnitIds.fbNativeBannerId);

                facebookNativeBannerAd.setTimeout(AdUnitIds.adTimeout);

                facebookNativeBannerAd.setNativeAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        AdListenerHelper.onAdFailed(viewGroup, adProvider, (adError != null) ? "FAN (NativeBanner): " + adError.getErrorMessage() : "FAN (NativeBanner): null message");
                    }

                    @Override
                    public void onAdLoaded(final Ad ad) {
                        if (SafeAdParams.isEnabledFor(adDisplayConfig)) {

                            AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);

                        } else {

                            try {
                                final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                if (inflater != null) {
                                    // tiny is true only for HEIGHT_50, and a null type counts as
                                    // not tiny. For example, HEIGHT_100 gives false and selects
                                    // ap_ad_fan_native_banner.
                                    final boolean tiny = bannerType != null && bannerType == NativeBannerAdView.Type.HEIGHT_50;
                                    // Default and alternative are the same ID, so AdOptions can
                                    // change the layout only through a nonzero primaryLayout.
                                    View bannerView = inflater.inflate(resolveLayoutId(adDisplayConfig, tiny ? ResourceIds.LayoutIds.ap_ad_fan_native_banner_tiny : ResourceIds.LayoutIds.ap_ad_fan_native_banner, tiny ? ResourceIds.LayoutIds.ap_ad_fan_native_banner_tiny : ResourceIds.LayoutIds.ap_ad_fan_native_banner), viewGroup, false);
                                    bindNativeBannerAd(mContext, facebookNativeBannerAd.nativeBannerAd, bannerType, viewGroup, bannerView, adDisplayConfig);
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(bannerView);
                                    viewGroup.setVisibility(View.VISIBLE);
                                    AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);
                                } else {
                                    AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (NativeBanner): LayoutInflater must not be null for NativeBanner");
                                }
                            } catch (Throwable throwable) {
                                try {
                                    // The template render needs a concrete type, so a null
                                    // bannerType is replaced by HEIGHT_120.
                                    View bannerView = NativeBannerAdView.render(mContext, facebookNativeBannerAd.nativeBannerAd, bannerType == null ? NativeBannerAdView.Type.HEIGHT_120 : bannerType, NativeAdViewBinder.buildAttributes(adDisplayConfig));
                                    // Same tag key as the other native views, holding the wrapper.
                                    bannerView.setTag(268435456, facebookNativeBannerAd);
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(bannerView);
                                    viewGroup.setVisibility(View.VISIBLE);
                                    AdListenerHelper.onAdLoaded(ad, viewGroup, adProvider);
                                } catch (Throwable throwable2) {
                                    AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (NativeBanner-render): " + throwable2.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        AdListenerHelper.onAdReady(viewGroup, adProvider);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                });

                // Called last, after the timeout and listener are set.
                facebookNativeBannerAd.loadAd();
            }

        } catch (Throwable throwable) {

            // Catches failures before loading starts; callback errors are handled inside
            // onAdLoaded.
            AdListenerHelper.onAdFailed(viewGroup, adProvider, "FAN (NativeBanner-ex): " + throwable.getMessage());

        }
    }

    /*End Native BannerAd*/

    public static void bindNativeAd(Context mContext, NativeAd nativeAd, ViewGroup viewGroup, View nativeAdLayout, AdDisplayConfig adDisplayConfig) {

        // Detaches the ad from any view it was registered with before it is bound to this layout.
        nativeAd.unregisterView();

        // Find the views.
        AdIconView nativeAdIcon = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_icon);
        // These lookups assume the inflated layout contains each ID; a missing one yields null,
        // and the later call on it throws.
        TextView nativeAdTitle = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_body);
        TextView sponsoredLabel = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_sponsored_label);
        TextView nativeAdCallToAction = nativeAdLayout.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);


        // Add the AdOptionsView to the choices container
        final NativeAdLayout nativeAdLayout2 = viewGroup instanceof NativeAdLayout ? (NativeAdLayout) viewGroup : null;

        final LinearLayout adChoicesContainer = nativeAdLayout.findViewById(ResourceIds.ViewIds.ad_choices_container);
        // The options view receives the group as its NativeAdLayout only when the group is one;
        // otherwise it receives null.
        final AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout2);
        // Clearing first keeps a single options view when the same layout is bound again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        final String sponsoredTranslation = nativeAd.getSponsoredTranslation();
        // An empty translation leaves the label with the text the layout already has.
        if (!TextUtils.isEmpty(sponsoredTranslation)) {
            sponsoredLabel.setText(sponsoredTranslation);
        }

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE keeps the button's space when there is no call to action; the banner binder
        // uses GONE instead.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Media size, options icon colour and text attributes all come from adDisplayConfig; the
        // two null arguments are slots this layout does not fill.
        NativeAdViewBinder.updateMediaSize(adDisplayConfig, nativeAdMedia);
        NativeAdViewBinder.applyIconColor(adOptionsView, adDisplayConfig);
        NativeAdViewBinder.applyAttributes(adDisplayConfig, nativeAdLayout, nativeAdIcon, nativeAdTitle, sponsoredLabel, null, null, nativeAdSocialContext, nativeAdBody, nativeAdCallToAction);

        // Register the icon, media, title and CTA views to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                Arrays.asList(nativeAdIcon, nativeAdMedia, nativeAdTitle, nativeAdCallToAction));

        // Stores the SDK NativeAd on the layout under key 268435456, the key the other native
        // views in this class use.
        nativeAdLayout.setTag(268435456, nativeAd);
    }

    public static void bindNativeBannerAd(Context mContext, NativeBannerAd facebookNativeBannerAd, NativeBannerAdView.Type bannerType, ViewGroup viewGroup, View bannerView, AdDisplayConfig adDisplayConfig) {

        // Same order as bindNativeAd: unregister first, then bind the new views.
        facebookNativeBannerAd.unregisterView();


        // Find the views
        TextView adTitle = bannerView.findViewById(ResourceIds.ViewIds.native_ad_title);
        TextView adSocialContext = bannerView.findViewById(ResourceIds.ViewIds.native_ad_social_context);
        TextView adSponsoredLabel = bannerView.findViewById(ResourceIds.ViewIds.native_ad_sponsored_label);
        AdIconView adIconView = bannerView.findViewById(ResourceIds.ViewIds.native_ad_icon);
        TextView adCallToAction = bannerView.findViewById(ResourceIds.ViewIds.native_ad_call_to_action);

        // The body view is looked up for every type but filled only for HEIGHT_120.
        TextView adBody = bannerView.findViewById(ResourceIds.ViewIds.native_ad_body);

        // The options view receives the group only when it is a NativeAdLayout, otherwise null.
        final NativeAdLayout adFBNativeLayout = viewGroup instanceof NativeAdLayout ? (NativeAdLayout) viewGroup : null;

        // Add the AdOptionsView to the choices container
        final LinearLayout adChoicesContainer = bannerView.findViewById(ResourceIds.ViewIds.ad_choices_container);
        final AdOptionsView adOptionsView = new AdOptionsView(mContext, facebookNativeBannerAd, adFBNativeLayout);
        adChoicesContainer.removeAllViews();
        // Added at index 0 after clearing, so rebinding never stacks options views.
        adChoicesContainer.addView(adOptionsView, 0);

        final String sponsoredTranslation = facebookNativeBannerAd.getSponsoredTranslation();
        if (!TextUtils.isEmpty(sponsoredTranslation)) {
            adSponsoredLabel.setText(sponsoredTranslation);
        }

        // Setting the Text
        adTitle.setText(facebookNativeBannerAd.getAdvertiserName());
        adSocialContext.setText(facebookNativeBannerAd.getAdSocialContext());
        adCallToAction.setText(facebookNativeBannerAd.getAdCallToAction());
        // GONE removes the button's space entirely when there is no call to action.
        adCallToAction.setVisibility(facebookNativeBannerAd.hasCallToAction() ? View.VISIBLE : View.GONE);

        // The body text is only shown for the tallest banner type
        if (bannerType != null && bannerType == NativeBannerAdView.Type.HEIGHT_120) {
            String adBodyText = facebookNativeBannerAd.getAdBodyText();
            // Empty body text leaves the view at whatever visibility the layout sets.
            if (!TextUtils.isEmpty(adBodyText)) {
                adBody.setText(adBodyText);
                adBody.setVisibility(View.VISIBLE);
            }
        }

        // Apply any custom attributes
        NativeAdViewBinder.applyIconColor(adOptionsView, adDisplayConfig);
        // Same attribute helper as the native binder, but with no media view to size.
        NativeAdViewBinder.applyAttributes(adDisplayConfig, bannerView, adIconView, adTitle, adSponsoredLabel, null, null, adSocialContext, adBody, adCallToAction);

        // Register all the Action Views
        facebookNativeBannerAd.registerViewForInteraction(bannerView, adIconView, Arrays.asList(adIconView, adTitle, adCallToAction));

        // Tags the view with the SDK NativeBannerAd under the shared key.
        bannerView.setTag(268435456, facebookNativeBannerAd);
    }

    /**
     * Helper method which resolves layout ID from a given configuration.
     *
     * @param adDisplayConfig Configuration from which resolve layout ID.
     * @param defaultLayout   Default layout if no given configuration.
     * @param altLayout       Alternative layout used when the options prefer it.
     * @return Layout ID resolved as described.
     */
    public static int resolveLayoutId(final AdDisplayConfig adDisplayConfig, final int defaultLayout, final int altLayout) {
        // Stays 0 for any config that is not AdOptions, including null, since instanceof is false
        // for null.
        int layoutId = 0;
        if (adDisplayConfig instanceof AdOptions) {
            final AdOptions options = (AdOptions) adDisplayConfig;
            // For example, primaryLayout 0 with preferAlt true yields altLayout, primaryLayout 0
            // with preferAlt false yields defaultLayout, and a nonzero primaryLayout is returned
            // unchanged.
            layoutId = options.resolve(options.primaryLayout, defaultLayout, altLayout);
        }
        // Falls back to defaultLayout whenever nothing nonzero was resolved.
        return (layoutId == 0) ? defaultLayout : layoutId;
    }

}
