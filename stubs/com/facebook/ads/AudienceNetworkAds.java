// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's AudienceNetworkAds (the SDK does not run here).
 * initialize records nothing, and the app never runs in a separate ads process.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
