// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK is not served). A load never
 * fills: the listener hears onAdFailedToLoad(ERROR_CODE_NO_FILL), posted on the main looper, and
 * isLoaded stays false, so show does nothing.
 */
public final class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void show() {
    }
}
