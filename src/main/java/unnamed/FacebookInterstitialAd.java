/*
 * Wraps a Facebook InterstitialAd. interstitialListener is registered on the SDK object and sends
 * the common load, error, click and impression events into FacebookAdBase's forwardingListener,
 * while display and dismissal go to the caller's InterstitialAdListener. Readiness and
 * invalidation come from the SDK object, so the inherited onTimeout reports a timeout when no
 * interstitial is loaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.EnumSet;

public final class FacebookInterstitialAd extends FacebookAdBase {
    public InterstitialAd interstitialAd;
    /**
     * The common events go to forwardingListener rather than to the caller directly, so that load
     * results pass through notifySuccess and notifyFailure.
     */
    private final InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        public final void onInterstitialDisplayed(Ad ad) {
            if (FacebookInterstitialAd.this.listener != null) {
                ((InterstitialAdListener) FacebookInterstitialAd.this.listener).onInterstitialDisplayed(ad);
            }
        }

        // Dismissal is passed to notifyFailure with no callback before the caller's listener is
        // told.
        public final void onInterstitialDismissed(Ad ad) {
            FacebookInterstitialAd.this.notifyFailure(null);
            if (FacebookInterstitialAd.this.listener != null) {
                ((InterstitialAdListener) FacebookInterstitialAd.this.listener).onInterstitialDismissed(ad);
            }
        }

        public final void onError(Ad ad, AdError adError) {
            FacebookInterstitialAd.this.forwardingListener.onError(ad, adError);
        }

        public final void onAdLoaded(Ad ad) {
            FacebookInterstitialAd.this.forwardingListener.onAdLoaded(ad);
        }

        public final void onAdClicked(Ad ad) {
            FacebookInterstitialAd.this.forwardingListener.onAdClicked(ad);
        }

        public final void onLoggingImpression(Ad ad) {
            FacebookInterstitialAd.this.forwardingListener.onLoggingImpression(ad);
        }
    };

    /**
     * Casts to InterstitialAdListener, so any other kind of AdListener fails here with a
     * ClassCastException.
     */
    public final void setListener(AdListener listener) {
        setInterstitialListener((InterstitialAdListener) listener);
    }

    public FacebookInterstitialAd(Context context, String placementId) {
        this.interstitialAd = new InterstitialAd(context, placementId);
    }

    public final void setInterstitialListener(InterstitialAdListener listener) {
        super.setListener(listener);
        this.interstitialAd.setAdListener(this.interstitialListener);
    }

    public final boolean isInvalidated() {
        return this.interstitialAd.isAdInvalidated();
    }

    public final void reset() {
        super.reset();
        this.interstitialAd.destroy();
    }

    public final boolean isReady() {
        return this.interstitialAd.isAdLoaded();
    }

    /**
     * The cache flags go unchanged to the SDK load. An empty placement id reports placementIdError
     * instead, and nothing is loaded.
     */
    public final void loadAd(EnumSet<CacheFlag> enumSet) {
        if (TextUtils.isEmpty(this.interstitialAd.getPlacementId())) {
            AdDebug.reportInit();
            this.forwardingListener.onError(this.interstitialAd, placementIdError);
            return;
        }
        this.interstitialAd.loadAd(enumSet);
        startLoading();
    }

    public final Ad getAd() {
        return this.interstitialAd;
    }
}
