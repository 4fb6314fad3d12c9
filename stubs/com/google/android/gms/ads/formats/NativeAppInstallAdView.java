// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAppInstallAdView (the SDK is not served): a
 * FrameLayout that keeps the asset views it is given. No ad ever loads into it.
 */
public final class NativeAppInstallAdView extends NativeAdView {
    private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView;
    private MediaView mediaView;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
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

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }
}
