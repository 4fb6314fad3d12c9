/*
 * Shared base for the Facebook Audience Network wrappers. Subclasses point the SDK's callbacks at
 * forwardingListener, which routes loads and errors through notifySuccess and notifyFailure and
 * passes clicks and impressions straight to the caller's listener. Codes 9001 and 9002 are this
 * class's own errors for a timeout and for an empty placement id.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

abstract class FacebookAdBase<T extends Ad, Z extends AdListener> extends TimeoutAdLoader {
    /**
     * Sent only by onTimeout; 9001 is the same code the AdMob wrappers use for a timeout.
     */
    private static final AdError timeoutError = new AdError(9001, "Ad request timed out.");
    /**
     * Package-visible so that each subclass's loadAd can report it when the placement id is empty.
     */
    static final AdError placementIdError = new AdError(9002, "Placement ID cannot be empty");
    final AdListener forwardingListener = new AdListener() {
        public final void onError(Ad ad, final AdError error) {
            FacebookAdBase.this.notifyFailure(new TimeoutAdLoader.AdCallback<AdError>(error) {
                public final void handle(boolean withError) {
                    if (FacebookAdBase.this.listener != null && !withError) {
                        // The reported Ad is the wrapped object from getAd, not the Ad
                        // that came with the callback.
                        FacebookAdBase.this.listener.onError(FacebookAdBase.this.getAd(), this.value);
                    }
                }
            });
        }

        public final void onAdLoaded(Ad ad) {
            FacebookAdBase.this.notifySuccess(new TimeoutAdLoader.AdCallback<Ad>(ad) {
                public final void handle(boolean withError) {
                    if (FacebookAdBase.this.listener != null && !withError) {
                        FacebookAdBase.this.listener.onAdLoaded(this.value);
                    }
                }
            });
        }

        public final void onAdClicked(Ad ad) {
            if (FacebookAdBase.this.listener != null) {
                FacebookAdBase.this.listener.onAdClicked(ad);
            }
        }

        public final void onLoggingImpression(Ad ad) {
            if (FacebookAdBase.this.listener != null) {
                FacebookAdBase.this.listener.onLoggingImpression(ad);
            }
        }
    };
    Z listener;

    public abstract T getAd();

    public abstract boolean isInvalidated();

    FacebookAdBase() {
    }

    public void setListener(Z listener) {
        this.listener = listener;
    }

    /**
     * Reports timeoutError when a listener is set and the ad is either not ready or invalidated;
     * for example, a loaded but invalidated ad still gets the error. The error goes straight to
     * the listener, not through notifyFailure.
     */
    public final void onTimeout() {
        super.onTimeout();
        if (this.listener != null && (!isReady() || isInvalidated())) {
            this.listener.onError(getAd(), timeoutError);
        }
    }

    public void reset() {
        AdDebug.reportInit();
        notifyFailure(null);
    }
}
