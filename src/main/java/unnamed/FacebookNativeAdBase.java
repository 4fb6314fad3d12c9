/*
 * Listener layer shared by the native Facebook wrappers. nativeListener is the object set on the
 * SDK ad: it routes load, error, click and impression events into forwardingListener and passes
 * onMediaDownloaded directly to the caller's NativeAdListener when one is set.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

abstract class FacebookNativeAdBase<T extends Ad> extends FacebookAdBase<T, NativeAdListener> {
    final NativeAdListener nativeListener = new NativeAdListener() {
        public final void onMediaDownloaded(Ad ad) {
            if (FacebookNativeAdBase.this.listener != null) {
                FacebookNativeAdBase.this.listener.onMediaDownloaded(ad);
            }
        }

        public final void onError(Ad ad, AdError adError) {
            FacebookNativeAdBase.this.forwardingListener.onError(ad, adError);
        }

        public final void onAdLoaded(Ad ad) {
            FacebookNativeAdBase.this.forwardingListener.onAdLoaded(ad);
        }

        public final void onAdClicked(Ad ad) {
            FacebookNativeAdBase.this.forwardingListener.onAdClicked(ad);
        }

        public final void onLoggingImpression(Ad ad) {
            FacebookNativeAdBase.this.forwardingListener.onLoggingImpression(ad);
        }
    };
}
