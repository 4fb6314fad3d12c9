// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served). It only carries what
 * the builder was given; no request is ever sent.
 */
public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    final List<String> testDevices;
    final Bundle networkExtras;

    AdRequest(Builder builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
        this.networkExtras = new Bundle(builder.networkExtras);
    }

    public static final class Builder {
        final List<String> testDevices = new ArrayList<>();
        final Bundle networkExtras = new Bundle();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /**
         * The extras are kept under the adapter's class name.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
