// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds entry point (the SDK is not served).
 * initialize records nothing. The rewarded video instance never loads: its listener hears
 * onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL), posted on the main looper, so locked items
 * stay locked.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new NoFillRewardedVideoAd();
    }

    private static final class NoFillRewardedVideoAd implements RewardedVideoAd {
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            failLater();
        }

        @Override
        public void loadAd(String adUnitId, PublisherAdRequest request) {
            failLater();
        }

        private void failLater() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        /**
         * Nothing is ever loaded, so there is nothing to show and no reward.
         */
        @Override
        public void show() {
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
        }
    }
}
