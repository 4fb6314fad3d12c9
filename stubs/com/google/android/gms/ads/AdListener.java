// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served). Every callback is
 * empty; subclasses override the ones they need.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }
}
