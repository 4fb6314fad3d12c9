// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Audience Network SDK's NativeBannerAd (the SDK does not run here). It never
 * loads; see NativeAdBase.
 */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Remembers the ad's root view; the stand-in has no clicks to track.
     */
    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        registeredView = view;
    }
}
