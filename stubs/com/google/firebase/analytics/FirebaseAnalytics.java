// Stand-in for Firebase Analytics (not served): only the members the app calls.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics (the SDK is not served). It records and sends nothing. The field
 * a and its zzkm() stand in for the SDK's obfuscated internals that the app reaches into to switch
 * measurement on; that switch does nothing here.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * The SDK's obfuscated measurement service.
     */
    public final MeasurementService a = new MeasurementService();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    public void logEvent(String name, Bundle params) {
    }

    /**
     * Stand-in for the obfuscated service behind field a.
     */
    public static final class MeasurementService {
        private final Measurement measurement = new Measurement();

        MeasurementService() {
        }

        public Measurement zzkm() {
            return measurement;
        }
    }

    /**
     * Stand-in for the obfuscated object whose setMeasurementEnabled the app calls.
     */
    public static final class Measurement {
        Measurement() {
        }

        public void setMeasurementEnabled(boolean enabled) {
        }
    }
}
