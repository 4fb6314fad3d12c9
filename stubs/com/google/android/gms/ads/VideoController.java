// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's VideoController (the SDK is not served). No ad ever
 * loads, so no ad has video content.
 */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
