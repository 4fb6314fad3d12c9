/*
 * Routes Google Mobile Ads listener events to a caller's listener while keeping the timeout state
 * current. Load success and failure go through notifySuccess or notifyFailure, which set
 * readiness, clear loading and cancel the timer before the callback decides whether to tell the
 * listener. Other events pass straight through.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Ad loader that forwards AdListener events to a user listener.
 *
 * @param <T> wrapped ad type
 */
abstract class ListenerAdLoader<T> extends TimeoutAdLoader {
    final AdListener forwarder = new ForwardingListener();

    AdListener listener;

    /**
     * Propagate events to listener.
     */
    class ForwardingListener extends AdListener {
        @Override
        public void onAdLoaded() {
            notifySuccess(new AdCallback() {
                @Override
                public final void handle(boolean timedOut) {
                    // After a timeout the late result is not forwarded, and AdCallback.run then
                    // calls reset.
                    if (listener != null && !timedOut) {
                        listener.onAdLoaded();
                    }
                }
            });
        }

        @Override
        public void onAdFailedToLoad(final int errorCode) {
            notifyFailure(new AdCallback<Integer>(errorCode) {
                @Override
                public final void handle(boolean timedOut) {
                    if (listener != null && !timedOut) {
                        // value holds the boxed errorCode given to the AdCallback constructor.
                        listener.onAdFailedToLoad(value);
                    }
                }
            });
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // Closing marks the ad not ready and cancels any pending timer, so it must load again
            // before isReady is true.
            notifyFailure(null);
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdImpression() {
            if (listener != null) {
                listener.onAdImpression();
            }
        }

        @Override
        public void onAdLeftApplication() {
            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }

        @Override
        public void onAdOpened() {
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }

    /**
     * Setup user listener.
     *
     * @param listener user listener
     */
    protected void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeout() {
        super.onTimeout();
        // Reports 9001 only if the ad did not become ready; subclasses may base isReady on the
        // SDK's loaded state.
        if (listener != null && !isReady()) {
            listener.onAdFailedToLoad(9001);
        }
    }

    @Override
    public void reset() {
        AdDebug.reportInit();
        notifyFailure(null);
    }
}
