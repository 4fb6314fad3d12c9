// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner AdView (the SDK is not served). It is a real,
 * empty ViewGroup. A load never fills: the listener hears onAdFailedToLoad(ERROR_CODE_NO_FILL),
 * posted on the main looper.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean loading;

    public AdView(Context context) {
        super(context);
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

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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

    public boolean isLoading() {
        return loading;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
