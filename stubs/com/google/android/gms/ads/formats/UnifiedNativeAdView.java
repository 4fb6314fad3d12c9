// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView (the SDK is not served): a
 * FrameLayout that keeps the ad and asset views it is given. No ad ever loads into it.
 */
public final class UnifiedNativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView;
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setPriceView(View view) {
        this.priceView = view;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public void setStoreView(View view) {
        this.storeView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        this.nativeAd = ad;
    }

    public void destroy() {
        nativeAd = null;
    }
}
