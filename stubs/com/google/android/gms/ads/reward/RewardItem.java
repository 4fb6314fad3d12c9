// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK's RewardItem (the SDK is not served). No reward is ever
 * granted, so nothing implements it.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
