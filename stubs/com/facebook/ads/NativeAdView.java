// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's NativeAdView template renderer (the SDK does not run
 * here). render builds a plain template view from the ad's assets; see NativeAdViewAttributes.
 */
public class NativeAdView {
    public enum Type {
        HEIGHT_300(300),
        HEIGHT_400(400);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
        return (attributes != null ? attributes : new NativeAdViewAttributes()).render(context, nativeAd, type.getHeight());
    }
}
