/*
 * Wraps a Facebook NativeAd using FacebookNativeAdBase's nativeListener, which sends the common
 * events through the shared forwarding logic and media downloads straight to the caller. Readiness
 * and invalidation are read from the SDK ad, and loadAd fails with placementIdError when the
 * placement id is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeAd extends FacebookNativeAdBase {
    public final NativeAd nativeAd;

    /**
     * Because of the cast, only a NativeAdListener is accepted; any other AdListener throws
     * ClassCastException.
     */
    public final void setListener(AdListener listener) {
        setNativeAdListener((NativeAdListener) listener);
    }

    public FacebookNativeAd(Context context, String placementId) {
        this.nativeAd = new NativeAd(context, placementId);
    }

    public final void setNativeAdListener(NativeAdListener listener) {
        super.setListener(listener);
        this.nativeAd.setAdListener(this.nativeListener);
    }

    public final void loadAd() {
        if (TextUtils.isEmpty(this.nativeAd.getPlacementId())) {
            AdDebug.reportInit();
            this.forwardingListener.onError(this.nativeAd, placementIdError);
            return;
        }
        this.nativeAd.loadAd();
        startLoading();
    }

    public final boolean isInvalidated() {
        return this.nativeAd.isAdInvalidated();
    }

    public final boolean isReady() {
        return this.nativeAd.isAdLoaded();
    }

    public final void reset() {
        super.reset();
        this.nativeAd.destroy();
    }

    public final Ad getAd() {
        return this.nativeAd;
    }
}
