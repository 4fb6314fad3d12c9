// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Audience Network SDK's banner AdView (the SDK does not run here). It is a real,
 * empty ViewGroup. A load never fills: the listener hears onError(this, AdError.NO_FILL), posted
 * on the main looper.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Nothing ever loads, so there is no ad that could have gone stale.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
