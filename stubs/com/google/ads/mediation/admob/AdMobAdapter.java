// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK's AdMobAdapter (the SDK is not served). The app only uses
 * its class as the key of a network extras bundle.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
