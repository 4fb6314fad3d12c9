/*
 * Releases an ad object according to its runtime type, calling the matching destroy method of the
 * Facebook Audience Network or Google Mobile Ads class, or reset on a TimeoutAdLoader. Null and
 * unrecognized objects are ignored, and any Throwable from a release call is swallowed.
 */
package unnamed;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdDestroyer {
    /**
     * Destroys banner/native ad properly
     * @param object     The ad view
     */
    public static void destroyAd(Object object) {
        try {
            // Only the first matching branch runs, so TimeoutAdLoader wrappers are reset before
            // any SDK type is tried; a Facebook NativeAd also has its view unregistered before
            // destroy.
            if (object instanceof TimeoutAdLoader) {
                ((TimeoutAdLoader) object).reset();
            } else if (object instanceof NativeAd) {
                ((NativeAd) object).unregisterView();
                ((NativeAd) object).destroy();
            } else if (object instanceof NativeBannerAd) {
                ((NativeBannerAd) object).destroy();
            } else if (object instanceof AdView) {
                ((AdView) object).destroy();
            } else if (object instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) object).destroy();
            } else if (object instanceof NativeContentAd) {
                ((NativeContentAd) object).destroy();
            } else if (object instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd) object).destroy();
            } else if (object instanceof com.google.android.gms.ads.AdView) {
                ((com.google.android.gms.ads.AdView) object).destroy();
            } else if (object instanceof PublisherAdView) {
                ((PublisherAdView) object).destroy();
            }
        } catch (final Throwable ignored) {
        }
    }
}
