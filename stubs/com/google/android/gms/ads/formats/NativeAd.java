// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served). No native ad ever
 * loads, so no instance of it or its subclasses is ever made.
 */
public abstract class NativeAd {
    public abstract void destroy();

    /**
     * An image asset of a native ad.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
