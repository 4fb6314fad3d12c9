// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * Stand-in for the Audience Network SDK's InterstitialAd (the SDK does not run here). A load never
 * fills: the listener hears onError(this, AdError.NO_FILL), posted on the main looper; isAdLoaded
 * stays false and show returns false.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * Nothing is ever loaded, so nothing is shown.
     */
    public boolean show() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        adListener = null;
    }
}
