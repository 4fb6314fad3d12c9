/*
 * Wraps an Ad Manager PublisherInterstitialAd with the AdMobAdBase listener and timeout handling.
 * Readiness and loading state are read from the SDK object, so the inherited onTimeout reports
 * 9001 only when no interstitial is loaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public final class PublisherInterstitial extends AdMobAdBase<PublisherInterstitialAd> {
    public final PublisherInterstitialAd publisherInterstitialAd;

    public PublisherInterstitial(Context context) {
        this.publisherInterstitialAd = new PublisherInterstitialAd(context);
    }

    public final void setListener(AdListener listener) {
        super.setListener(listener);
        this.publisherInterstitialAd.setAdListener(this.forwardingListener);
    }

    public final void setAdUnitId(String adUnitId) {
        this.publisherInterstitialAd.setAdUnitId(adUnitId);
    }

    /**
     * An empty or unset ad unit id reports 9002 through forwardingListener and starts no load;
     * otherwise the SDK load runs, followed by startLoading.
     */
    public final void loadAd(PublisherAdRequest publisherAdRequest) {
        if (TextUtils.isEmpty(this.publisherInterstitialAd.getAdUnitId())) {
            AdDebug.reportInit();
            this.forwardingListener.onAdFailedToLoad(9002);
            return;
        }
        this.publisherInterstitialAd.loadAd(publisherAdRequest);
        startLoading();
    }

    /**
     * Only the inherited reset runs; the SDK object stays in its final field and is not replaced.
     */
    public final void reset() {
        super.reset();
    }

    public final boolean isReady() {
        return this.publisherInterstitialAd.isLoaded();
    }

    public final boolean isLoading() {
        return this.publisherInterstitialAd.isLoading();
    }
}
