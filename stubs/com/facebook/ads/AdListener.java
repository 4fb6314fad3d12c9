// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdListener (the SDK does not run here).
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
