/*
 * Shared base for the Google Mobile Ads banner and interstitial wrappers. The SDK object gets
 * forwardingListener, which turns load success and failure into TimeoutAdLoader callbacks and
 * passes the other ad events straight to the caller's AdListener. A timeout with no ready ad is
 * reported to the caller as failure code 9001.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

abstract class AdMobAdBase<T> extends TimeoutAdLoader {
    /**
     * Subclasses set this on their SDK object in setListener. The caller's listener is read at
     * dispatch time, so it may still be null when an event arrives.
     */
    final AdListener forwardingListener = new AdListener() {
        public final void onAdLoaded() {
            AdMobAdBase.this.notifySuccess(new TimeoutAdLoader.AdCallback() {
                public final void handle(boolean withError) {
                    if (AdMobAdBase.this.listener != null && !withError) {
                        AdMobAdBase.this.listener.onAdLoaded();
                    }
                }
            });
        }

        public final void onAdFailedToLoad(final int errorCode) {
            AdMobAdBase.this.notifyFailure(new TimeoutAdLoader.AdCallback<Integer>(Integer.valueOf(errorCode)) {
                public final void handle(boolean withError) {
                    if (AdMobAdBase.this.listener != null && !withError) {
                        AdMobAdBase.this.listener.onAdFailedToLoad(this.value.intValue());
                    }
                }
            });
        }

        public final void onAdImpression() {
            if (AdMobAdBase.this.listener != null) {
                AdMobAdBase.this.listener.onAdImpression();
            }
        }

        public final void onAdClicked() {
            if (AdMobAdBase.this.listener != null) {
                AdMobAdBase.this.listener.onAdClicked();
            }
        }

        // A closed ad is also passed to notifyFailure with no callback before the caller hears of
        // it.
        public final void onAdClosed() {
            AdMobAdBase.this.notifyFailure(null);
            if (AdMobAdBase.this.listener != null) {
                AdMobAdBase.this.listener.onAdClosed();
            }
        }

        public final void onAdLeftApplication() {
            if (AdMobAdBase.this.listener != null) {
                AdMobAdBase.this.listener.onAdLeftApplication();
            }
        }

        public final void onAdOpened() {
            if (AdMobAdBase.this.listener != null) {
                AdMobAdBase.this.listener.onAdOpened();
            }
        }
    };
    AdListener listener;

    AdMobAdBase() {
    }

    protected void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the inherited timeout first. The 9001 failure goes straight to the listener rather than
     * through notifyFailure, and it is skipped when isReady() is true.
     */
    public void onTimeout() {
        super.onTimeout();
        if (this.listener != null && !isReady()) {
            this.listener.onAdFailedToLoad(9001);
        }
    }

    public void reset() {
        AdDebug.reportInit();
        notifyFailure(null);
    }
}
