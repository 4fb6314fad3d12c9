// Stand-in for Crashlytics (not served): only the members the app calls.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit (not served). It does nothing.
 */
public class Crashlytics extends Kit {
}
