/*
 * Wraps a Facebook NativeBannerAd the same way FacebookNativeAd wraps NativeAd.
 * setNativeAdListener stores the caller's listener and registers nativeListener, and loadAd either
 * reports placementIdError for an empty placement id or starts the SDK load followed by
 * startLoading.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public final class FacebookNativeBannerAd extends FacebookNativeAdBase {
    public NativeBannerAd nativeBannerAd;

    /**
     * Only a NativeAdListener passes the cast; any other AdListener type throws
     * ClassCastException.
     */
    public final void setListener(AdListener listener) {
        setNativeAdListener((NativeAdListener) listener);
    }

    public FacebookNativeBannerAd(Context context, String placementId) {
        this.nativeBannerAd = new NativeBannerAd(context, placementId);
    }

    public final void setNativeAdListener(NativeAdListener listener) {
        super.setListener(listener);
        this.nativeBannerAd.setAdListener(this.nativeListener);
    }

    public final void loadAd() {
        if (TextUtils.isEmpty(this.nativeBannerAd.getPlacementId())) {
            AdDebug.reportInit();
            this.forwardingListener.onError(this.nativeBannerAd, placementIdError);
            return;
        }
        this.nativeBannerAd.loadAd();
        startLoading();
    }

    public final boolean isInvalidated() {
        return this.nativeBannerAd.isAdInvalidated();
    }

    public final boolean isReady() {
        return this.nativeBannerAd.isAdLoaded();
    }

    /**
     * Runs the inherited reset before destroying the SDK ad. The field is not cleared, so getAd
     * still returns the destroyed object afterwards.
     */
    public final void reset() {
        super.reset();
        this.nativeBannerAd.destroy();
    }

    public final Ad getAd() {
        return this.nativeBannerAd;
    }
}
