// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize (the SDK is not served). Width and height are in
 * dp; -1 means full width and -2 means automatic height, as in the SDK.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize FLUID = new AdSize(-3, -4);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
