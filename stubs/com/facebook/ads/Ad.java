// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's Ad type (the SDK does not run here). Every ad of this
 * stand-in reports no fill.
 */
public interface Ad {
    String getPlacementId();

    void destroy();
}
