// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's NativeAdsManager (the SDK does not run here). The app
 * only declares a field of this type and never creates one.
 */
public class NativeAdsManager {
    private NativeAdsManager() {
    }
}
