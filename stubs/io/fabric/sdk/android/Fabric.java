// Stand-in for Fabric (not served): only the members the app calls.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (not served). with starts nothing: no crash reports are collected or sent.
 */
public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
