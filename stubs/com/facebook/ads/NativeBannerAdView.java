// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's NativeBannerAdView template renderer (the SDK does not
 * run here). render builds a plain template view from the ad's assets; see NativeAdViewAttributes.
 */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50(50),
        HEIGHT_100(100),
        HEIGHT_120(120);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type, NativeAdViewAttributes attributes) {
        return (attributes != null ? attributes : new NativeAdViewAttributes()).render(context, nativeBannerAd, type.getHeight());
    }
}
