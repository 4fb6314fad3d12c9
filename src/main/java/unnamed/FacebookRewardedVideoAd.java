/*
 * Wraps a Facebook RewardedVideoAd. rewardedVideoListener is set on the SDK ad, sends load, error,
 * click and impression events into forwardingListener, and passes completion and close to the
 * caller's RewardedVideoAdListener. Loading needs a non-empty placement id, readiness is the SDK's
 * loaded state, and show() plays the ad directly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewardedVideoAd extends FacebookAdBase {
    public final RewardedVideoAd rewardedVideoAd;
    /**
     * Routing the common events through forwardingListener puts load results through notifySuccess
     * and notifyFailure, as the other Facebook wrappers do.
     */
    private final RewardedVideoAdListener rewardedVideoListener = new RewardedVideoAdListener() {
        public final void onRewardedVideoCompleted() {
            if (FacebookRewardedVideoAd.this.listener != null) {
                ((RewardedVideoAdListener) FacebookRewardedVideoAd.this.listener).onRewardedVideoCompleted();
            }
        }

        // Closing is also passed to notifyFailure with no callback, before the caller hears of it.
        public final void onRewardedVideoClosed() {
            FacebookRewardedVideoAd.this.notifyFailure(null);
            if (FacebookRewardedVideoAd.this.listener != null) {
                ((RewardedVideoAdListener) FacebookRewardedVideoAd.this.listener).onRewardedVideoClosed();
            }
        }

        public final void onError(Ad ad, AdError adError) {
            FacebookRewardedVideoAd.this.forwardingListener.onError(ad, adError);
        }

        public final void onAdLoaded(Ad ad) {
            FacebookRewardedVideoAd.this.forwardingListener.onAdLoaded(ad);
        }

        public final void onAdClicked(Ad ad) {
            FacebookRewardedVideoAd.this.forwardingListener.onAdClicked(ad);
        }

        public final void onLoggingImpression(Ad ad) {
            FacebookRewardedVideoAd.this.forwardingListener.onLoggingImpression(ad);
        }
    };

    /**
     * Casts to RewardedVideoAdListener, so any other AdListener throws ClassCastException.
     */
    public final void setListener(AdListener listener) {
        setRewardedVideoListener((RewardedVideoAdListener) listener);
    }

    public FacebookRewardedVideoAd(Context context, String placementId) {
        this.rewardedVideoAd = new RewardedVideoAd(context, placementId);
    }

    public final boolean isInvalidated() {
        return this.rewardedVideoAd.isAdInvalidated();
    }

    public final boolean isReady() {
        return this.rewardedVideoAd.isAdLoaded();
    }

    /**
     * Example: with placement id "", the caller's onError receives getAd() and the 9002 error via
     * notifyFailure, and neither the SDK load nor startLoading runs.
     */
    public final void loadAd() {
        if (TextUtils.isEmpty(this.rewardedVideoAd.getPlacementId())) {
            AdDebug.reportInit();
            this.forwardingListener.onError(this.rewardedVideoAd, placementIdError);
            return;
        }
        this.rewardedVideoAd.loadAd();
        startLoading();
    }

    public final void reset() {
        super.reset();
        this.rewardedVideoAd.destroy();
    }

    public final void show() {
        this.rewardedVideoAd.show();
    }

    public final void setRewardedVideoListener(RewardedVideoAdListener listener) {
        super.setListener(listener);
        this.rewardedVideoAd.setAdListener(this.rewardedVideoListener);
    }

    public final Ad getAd() {
        return this.rewardedVideoAd;
    }
}
