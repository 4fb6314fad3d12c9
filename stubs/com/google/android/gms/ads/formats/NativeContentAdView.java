// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeContentAdView (the SDK is not served): a
 * FrameLayout that keeps the asset views it is given. No ad ever loads into it.
 */
public final class NativeContentAdView extends NativeAdView {
    private View headlineView, bodyView, callToActionView, logoView, advertiserView;
    private MediaView mediaView;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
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

    public void setLogoView(View view) {
        this.logoView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }
}
