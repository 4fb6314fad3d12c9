// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAdView (the SDK is not served): a FrameLayout that
 * keeps the ad and asset views it is given. No ad ever loads into it.
 */
public class NativeAdView extends FrameLayout {
    NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

    public void destroy() {
        nativeAd = null;
    }
}
