// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's banner AdSize (the SDK does not run here). Width -1
 * means full width; heights are in dp.
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
