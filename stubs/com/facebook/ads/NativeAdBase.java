// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's NativeAdBase (the SDK does not run here). A load never
 * fills: the listener hears onError(this, AdError.NO_FILL), posted on the main looper. Until an ad
 * loads, which never happens here, every text asset is null, as in the SDK.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener adListener;
    View registeredView;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAdBase.this, AdError.NO_FILL);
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

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /**
     * Forgets the view that registerViewForInteraction bound.
     */
    public void unregisterView() {
        registeredView = null;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        unregisterView();
        adListener = null;
    }
}
