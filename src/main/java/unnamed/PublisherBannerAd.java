/*
 * Wraps an Ad Manager PublisherAdView with the AdMobAdBase timeout and listener handling. The ad
 * unit id and sizes are set on the view itself, and isLoading reads the view's state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class PublisherBannerAd extends AdMobAdBase<PublisherAdView> {
    public final PublisherAdView publisherAdView;

    public PublisherBannerAd(Context context) {
        this.publisherAdView = new PublisherAdView(context);
    }

    public final void onTimeout() {
        super.onTimeout();
    }

    public final void setListener(AdListener listener) {
        super.setListener(listener);
        this.publisherAdView.setAdListener(this.forwardingListener);
    }

    /**
     * Must be set before loadAd, which otherwise reports 9002 and loads nothing.
     */
    public final void setAdUnitId(String adUnitId) {
        this.publisherAdView.setAdUnitId(adUnitId);
    }

    public final void setAdSizes(AdSize... adSizes) {
        this.publisherAdView.setAdSizes(adSizes);
    }

    /**
     * An empty id is checked on the view itself, so an id never set and an empty one fail the same
     * way.
     */
    public final void loadAd(PublisherAdRequest publisherAdRequest) {
        if (TextUtils.isEmpty(this.publisherAdView.getAdUnitId())) {
            AdDebug.reportInit();
            this.forwardingListener.onAdFailedToLoad(9002);
            return;
        }
        this.publisherAdView.loadAd(publisherAdRequest);
        startLoading();
    }

    /**
     * Runs the inherited reset before destroying the view.
     */
    public final void reset() {
        super.reset();
        this.publisherAdView.destroy();
    }

    public final boolean isLoading() {
        return this.publisherAdView.isLoading();
    }
}
