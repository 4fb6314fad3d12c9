// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's PublisherAdRequest (the SDK is not served). It only
 * carries what the builder was given; no request is ever sent.
 */
public final class PublisherAdRequest {
    final List<String> testDevices;
    final Bundle networkExtras;

    PublisherAdRequest(Builder builder) {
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

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
