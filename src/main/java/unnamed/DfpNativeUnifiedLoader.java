/*
 * Loads a DFP unified native ad into a caller's ViewGroup at one of three sizes and reports the
 * outcome through AdListenerHelper. Each public entry point forwards to loadUnified with a size
 * constant. loadUnified checks its inputs, builds a loader for AdUnitIds.pubNativeId with the
 * shared timeout, and starts a publisher request. When the ad loads, the callback either hands the
 * raw ad on for SafeAdParams configs, or inflates a layout, fills it through UnifiedNativeAdLoader
 * and swaps it into the group. Exceptions, load errors and a missing inflater all end in
 * onAdFailed rather than propagating.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

@Deprecated
public final class DfpNativeUnifiedLoader {

    /**
     * The three entry points differ only in the size constant. LARGE lets AdOptions pick the
     * horizontal large layout, while MEDIUM and SMALL share the medium layout.
     */
    public static void loadLarge(Context context,
                                 ViewGroup viewGroup,
                                 AdDisplayConfig adDisplayConfig,
                                 AdProvider adProvider) {

        loadUnified(context, viewGroup, AdLayoutSize.LARGE, adDisplayConfig, adProvider);

    }

    public static void loadMedium(Context context,
                                  ViewGroup viewGroup,
                                  AdDisplayConfig adDisplayConfig,
                                  AdProvider adProvider) {

        loadUnified(context, viewGroup, AdLayoutSize.MEDIUM, adDisplayConfig, adProvider);

    }

    public static void loadSmall(Context context,
                                 ViewGroup viewGroup,
                                 AdDisplayConfig adDisplayConfig,
                                 AdProvider adProvider) {

        loadUnified(context, viewGroup, AdLayoutSize.SMALL, adDisplayConfig, adProvider);

    }

    private static void loadUnified(final Context mContext, final ViewGroup viewGroup, final int layoutSize, final AdDisplayConfig adDisplayConfig, final AdProvider adProvider) {
        try {

            // Validation fails before any loader is created, and one message covers a null
            // context, a null group and an empty unit ID.
            if (mContext == null || viewGroup == null || TextUtils.isEmpty(AdUnitIds.pubNativeId)) {

                AdListenerHelper.onAdFailed(viewGroup, adProvider, "DFP (NativeUnified): The Context or ViewGroup or Ad Unit Id must not be null");

            } else if (Strings.contains(AdUnitIds.pubNativeId, (CharSequence) "unused")) {

                // IDs containing the text "unused" are rejected before any request is built.
                AdListenerHelper.onAdFailed(viewGroup, adProvider, "DFP (NativeUnified): UnitId is not used");

            } else {

                final AdLoaderHolder.AdLoaderBuilder builder = new AdLoaderHolder.AdLoaderBuilder(mContext, AdUnitIds.pubNativeId);

                builder.setUnifiedNativeAdListener(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {

                        // For SafeAdParams configs the ad is passed on without a view being
                        // inflated, and the group is neither cleared nor shown here.
                        if (SafeAdParams.isEnabledFor(adDisplayConfig)) {

                            AdListenerHelper.onAdLoaded(unifiedNativeAd, viewGroup, adProvider);

                        } else {

                            try {
                                // Inflation runs inside the load callback, so failures here are
                                // caught by the inner catch, not by the outer one around the
                                // request.
                                final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                if (inflater != null) {

                                    UnifiedNativeAdView adView;
                                    // A size of 0 inflates the large layout directly, without
                                    // resolveLayoutId, so AdOptions cannot replace it.
                                    if (layoutSize == 0) {

                                        adView = (UnifiedNativeAdView) inflater.inflate(ResourceIds.LayoutIds.ap_ad_unified_large, viewGroup, false);
                                        UnifiedNativeAdLoader.populateUnifiedAdView(unifiedNativeAd, adView, adDisplayConfig);

                                    } else if (layoutSize == AdLayoutSize.LARGE) {

                                        // For LARGE, resolveLayoutId returns the horizontal large
                                        // layout when preferAlt is set and primaryLayout is 0, or
                                        // returns primaryLayout itself when it is nonzero.
                                        adView = (UnifiedNativeAdView) inflater.inflate(UnifiedNativeAdLoader.resolveLayoutId(adDisplayConfig, ResourceIds.LayoutIds.ap_ad_unified_large, ResourceIds.LayoutIds.ap_ad_unified_large_horizontal), viewGroup, false);
                                        UnifiedNativeAdLoader.populateUnifiedAdView(unifiedNativeAd, adView, adDisplayConfig);

                                    } else {

                                        // Every other size uses the medium layout. The same ID is
                                        // passed as both default and alternative, so only a
                                        // nonzero primaryLayout changes it.
                                        adView = (UnifiedNativeAdView) inflater.inflate(UnifiedNativeAdLoader.resolveLayoutId(adDisplayConfig, ResourceIds.LayoutIds.ap_ad_unified_medium, ResourceIds.LayoutIds.ap_ad_unified_medium), viewGroup, false);
                                        // The flag is true only for MEDIUM, so SMALL and any other
                                        // size get the other variant of the medium binding.
                                        UnifiedNativeAdLoader.populateUnifiedAdViewMedium(unifiedNativeAd, adView, layoutSize == AdLayoutSize.MEDIUM, adDisplayConfig);

                                    }

                                    // The group is cleared before the new view is added, so
                                    // repeated loads into one group leave only the latest ad.
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(adView);
                                    viewGroup.setVisibility(View.VISIBLE);

                                    // Success is reported only after the view is attached and
                                    // visible.
                                    AdListenerHelper.onAdLoaded(unifiedNativeAd, viewGroup, adProvider);
                                } else {
                                    AdListenerHelper.onAdFailed(viewGroup, adProvider, "DFP (NativeUnified): LayoutInflater must not be null for UnifiedNativeAd");
                                }
                            } catch (Throwable throwable) {
                                // Throwable is caught so that errors from casting, inflating or
                                // binding reach onAdFailed instead of escaping the SDK callback.
                                AdListenerHelper.onAdFailed(viewGroup, adProvider, "DFP (NativeUnified): " + throwable.getMessage());
                            }

                        }

                    }

                });

                // Uses the shared AdUnitIds.adTimeout, the same value the FAN loaders set.
                builder.setTimeout(AdUnitIds.adTimeout);

                builder.withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // AdErrorMessages turns the numeric error code into text before it is
                        // reported.
                        AdListenerHelper.onAdFailed(viewGroup, adProvider, "DFP (NativeUnified): " + AdErrorMessages.errorMessage(errorCode));
                    }

                    @Override
                    public void onAdOpened() {
                        // An opened ad is reported as onAdReady, the same event the FAN listeners
                        // send on a click.
                        AdListenerHelper.onAdReady(viewGroup, adProvider);
                    }

                }).build().loadAd(AdRequestFactory.buildPublisherAdRequest(mContext));

            }

        } catch (Throwable throwable) {

            // Catches anything thrown while building or starting the request; errors inside the
            // load callback are handled there instead.
            AdListenerHelper.onAdFailed(viewGroup, adProvider, "DFP (NativeUnified): " + throwable.getMessage());

        }

    }

}
