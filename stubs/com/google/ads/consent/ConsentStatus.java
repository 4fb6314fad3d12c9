// Stand-in for the Google consent library (not served): only the members the app calls.
package com.google.ads.consent;

/**
 * Stand-in for the Google consent library's ConsentStatus (the library is not served). The order
 * matches the library, since the app stores a status by its index.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
