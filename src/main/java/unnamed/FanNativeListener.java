/*
 * Handles Facebook native ad callbacks for a load started elsewhere. On success it renders the
 * SDK's template view of the given type, tags it with the wrapper and makes it the group's only
 * visible child, then reports through AdListenerHelper. Errors, including any thrown while
 * rendering, become onAdFailed, and clicks become onAdReady.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class FanNativeListener implements NativeAdListener {

    final Context context;
    final ViewGroup group;
    /**
     * The wrapper whose nativeAd field is rendered; it is also stored as the rendered view's tag.
     */
    final FacebookNativeAd nativeAd;
    final AdDisplayConfig config;
    final NativeAdView.Type viewType;
    final AdProvider provider;

    public FanNativeListener(final ViewGroup viewGroup, final AdProvider adProvider, final Context context, final FacebookNativeAd facebookNativeAd, NativeAdView.Type nativeAdViewType) {
        this.group = viewGroup;
        this.provider = adProvider;
        // config is not a constructor parameter; it is set to null here and passed to isEnabledFor
        // and buildAttributes.
        this.config = null;
        this.context = context;
        this.nativeAd = facebookNativeAd;
        this.viewType = nativeAdViewType;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdListenerHelper.onAdFailed(group, provider, (adError != null) ? "FAN (Native): " + adError.getErrorMessage() : "FAN (Native): null message");
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        if (SafeAdParams.isEnabledFor(config)) {
            AdListenerHelper.onAdLoaded(ad, group, provider);
        } else {
            try {
                // Renders the SDK template of viewType rather than inflating a layout, so no view
                // IDs are needed.
                final View adView = NativeAdView.render(context, nativeAd.nativeAd, viewType, NativeAdViewBinder.buildAttributes(config));
                adView.setTag(268435456, nativeAd);
                // The group is cleared before adding, so it keeps only this ad.
                group.removeAllViews();
                group.addView(adView);
                group.setVisibility(View.VISIBLE);
                AdListenerHelper.onAdLoaded(ad, group, provider);
            } catch (Throwable throwable) {
                AdListenerHelper.onAdFailed(group, provider, "FAN (Native): " + throwable.getMessage());
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        AdListenerHelper.onAdReady(group, provider);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }

    @Override
    public final void onMediaDownloaded(Ad ad) {

    }
}
