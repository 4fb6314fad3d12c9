/*
 * Wraps a Facebook AdView banner. The shared FacebookAdBase listener receives its callbacks once
 * setListener is called, and readiness comes from the inherited isReady because this class does
 * not override it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class FacebookBannerAd extends FacebookAdBase {
    public final AdView adView;

    /**
     * Until this runs, the AdView has no listener and its loads are not tracked for the caller.
     */
    public final void setListener(AdListener listener) {
        super.setListener(listener);
        this.adView.setAdListener(this.forwardingListener);
    }

    public FacebookBannerAd(Context context, String placementId, AdSize adSize) {
        this.adView = new AdView(context, placementId, adSize);
    }

    public final boolean isInvalidated() {
        return this.adView.isAdInvalidated();
    }

    public final void reset() {
        super.reset();
        this.adView.destroy();
    }

    /**
     * An empty placement id reports placementIdError through forwardingListener and skips both the
     * SDK load and startLoading.
     */
    public final void loadAd() {
        if (TextUtils.isEmpty(this.adView.getPlacementId())) {
            AdDebug.reportInit();
            this.forwardingListener.onError(this.adView, placementIdError);
            return;
        }
        this.adView.loadAd();
        startLoading();
    }

    public final Ad getAd() {
        return this.adView;
    }
}
