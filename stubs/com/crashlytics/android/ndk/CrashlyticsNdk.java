// Stand-in for Crashlytics (not served): only the members the app calls.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics NDK kit (not served). It does nothing.
 */
public class CrashlyticsNdk extends Kit {
}
