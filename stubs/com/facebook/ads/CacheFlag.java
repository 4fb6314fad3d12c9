// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

import java.util.EnumSet;

/**
 * Stand-in for the Audience Network SDK's CacheFlag (the SDK does not run here): what an
 * interstitial would cache before it reports loaded.
 */
public enum CacheFlag {
    NONE,
    ICON,
    IMAGE,
    VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
