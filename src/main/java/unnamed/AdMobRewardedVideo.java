/*
 * Wraps a Google Mobile Ads RewardedVideoAd, obtained from MobileAds for the given context, with
 * the load timeout of ListenerAdLoader. setRewardedVideoListener stores the caller's listener and
 * registers forwardingListener on the SDK object. Load success and failure pass through
 * notifySuccess and notifyFailure, while playback and reward events go straight through. loadAd
 * fails fast with code 9002 when the ad unit id is empty, onTimeout reports 9001 when no ad is
 * loaded, and the stored context is reused for pause, resume and destroy.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class AdMobRewardedVideo extends ListenerAdLoader<RewardedVideoAd> {
    private final String adUnitId;
    private final Context context;
    /**
     * Loaded and failed-to-load events become AdCallbacks whose handle forwards to
     * rewardedListener only when given false; every other event is forwarded at once if a listener
     * is set.
     */
    private final RewardedVideoAdListener forwardingListener = new RewardedVideoAdListener() {
        public final void onRewardedVideoAdFailedToLoad(final int errorCode) {
            AdMobRewardedVideo.this.notifyFailure(new TimeoutAdLoader.AdCallback<Integer>(Integer.valueOf(errorCode)) {
                public final void handle(boolean canceled) {
                    if (AdMobRewardedVideo.this.rewardedListener != null && !canceled) {
                        AdMobRewardedVideo.this.rewardedListener.onRewardedVideoAdFailedToLoad(this.value.intValue());
                    }
                }
            });
        }

        public final void onRewardedVideoAdLoaded() {
            AdMobRewardedVideo.this.notifySuccess(new TimeoutAdLoader.AdCallback() {
                public final void handle(boolean canceled) {
                    if (AdMobRewardedVideo.this.rewardedListener != null && !canceled) {
                        AdMobRewardedVideo.this.rewardedListener.onRewardedVideoAdLoaded();
                    }
                }
            });
        }

        public final void onRewardedVideoAdOpened() {
            if (AdMobRewardedVideo.this.rewardedListener != null) {
                AdMobRewardedVideo.this.rewardedListener.onRewardedVideoAdOpened();
            }
        }

        public final void onRewardedVideoStarted() {
            if (AdMobRewardedVideo.this.rewardedListener != null) {
                AdMobRewardedVideo.this.rewardedListener.onRewardedVideoStarted();
            }
        }

        // Closing is also passed to notifyFailure with no callback before the caller is told.
        public final void onRewardedVideoAdClosed() {
            AdMobRewardedVideo.this.notifyFailure(null);
            if (AdMobRewardedVideo.this.rewardedListener != null) {
                AdMobRewardedVideo.this.rewardedListener.onRewardedVideoAdClosed();
            }
        }

        public final void onRewarded(RewardItem rewardItem) {
            if (AdMobRewardedVideo.this.rewardedListener != null) {
                AdMobRewardedVideo.this.rewardedListener.onRewarded(rewardItem);
            }
        }

        public final void onRewardedVideoAdLeftApplication() {
            if (AdMobRewardedVideo.this.rewardedListener != null) {
                AdMobRewardedVideo.this.rewardedListener.onRewardedVideoAdLeftApplication();
            }
        }

        public final void onRewardedVideoCompleted() {
            if (AdMobRewardedVideo.this.rewardedListener != null) {
                AdMobRewardedVideo.this.rewardedListener.onRewardedVideoCompleted();
            }
        }
    };
    /**
     * Caller's listener. onTimeout can set it back to null, after which events are dropped until
     * setRewardedVideoListener is called again.
     */
    RewardedVideoAdListener rewardedListener;
    private final RewardedVideoAd rewardedVideoAd;

    public AdMobRewardedVideo(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    }

    /**
     * Always throws, so listeners can only be attached through setRewardedVideoListener.
     */
    @Deprecated
    protected final void setListener(AdListener listener) {
        throw new IllegalStateException("This method is @Deprecated. It is replaced by method withAdListener(...)");
    }

    /**
     * Readiness is the SDK's loaded state, which onTimeout checks before it reports a timeout.
     */
    public final boolean isReady() {
        return this.rewardedVideoAd.isLoaded();
    }

    @Deprecated
    public final void pause() {
        this.rewardedVideoAd.pause(this.context);
    }

    @Deprecated
    public final void resume() {
        this.rewardedVideoAd.resume(this.context);
    }

    /**
     * The inherited reset runs before the SDK object is destroyed with the stored context.
     */
    @Deprecated
    public final void reset() {
        super.reset();
        this.rewardedVideoAd.destroy(this.context);
    }

    public final void show() {
        this.rewardedVideoAd.show();
    }

    public final void setRewardedVideoListener(RewardedVideoAdListener listener) {
        this.rewardedListener = listener;
        this.rewardedVideoAd.setRewardedVideoAdListener(this.forwardingListener);
    }

    /**
     * Example: with adUnitId "" the call reports 9002 through forwardingListener, and so via
     * notifyFailure, and no request reaches the SDK. Otherwise the SDK load starts, followed by
     * startLoading.
     */
    public final void loadAd(AdRequest adRequest) {
        if (TextUtils.isEmpty(this.adUnitId)) {
            AdDebug.reportInit();
            this.forwardingListener.onRewardedVideoAdFailedToLoad(9002);
            return;
        }
        this.rewardedVideoAd.loadAd(this.adUnitId, adRequest);
        startLoading();
    }

    public final void loadAd(PublisherAdRequest publisherAdRequest) {
        if (TextUtils.isEmpty(this.adUnitId)) {
            AdDebug.reportInit();
            this.forwardingListener.onRewardedVideoAdFailedToLoad(9002);
            return;
        }
        this.rewardedVideoAd.loadAd(this.adUnitId, publisherAdRequest);
        startLoading();
    }

    /**
     * If the timeout fires while a listener is set and nothing is loaded, 9001 is sent directly
     * and the listener is cleared, so a late load or failure from the SDK is not forwarded.
     */
    public final void onTimeout() {
        super.onTimeout();
        if (this.rewardedListener != null && !isReady()) {
            this.rewardedListener.onRewardedVideoAdFailedToLoad(9001);
            this.rewardedListener = null;
        }
    }
}
