// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdSettings (the SDK does not run here). The video
 * autoplay settings are kept, though no video ad ever plays.
 */
public final class AdSettings {
    private static boolean videoAutoplay;
    private static boolean videoAutoplayOnMobile;

    private AdSettings() {
    }

    public static void setVideoAutoplay(boolean autoplay) {
        videoAutoplay = autoplay;
    }

    public static void setVideoAutoplayOnMobile(boolean autoplayOnMobile) {
        videoAutoplayOnMobile = autoplayOnMobile;
    }
}
