/*
 * Reads each key through AdPreferences, passing the field's current AdUnitIds value as the
 * default, and writes the result back into that same static field. String ids go through get,
 * while the timeout and the banner flag use the long and boolean getters.
 */
package unnamed;

import android.content.Context;

/**
 * Applies the ad ids and settings that the remote config stored (InternalActivity stores every
 * key of its uri block) on top of the values AdUnitIds holds, so a later start uses them before
 * the config is fetched again. A key that was never stored keeps the current value.
 */
public final class AdIdLoader {

    private AdIdLoader() {
    }

    public static void loadAdIds(Context context) {
        // Without a context nothing is read, and every field keeps its value.
        if (context == null) {
            return;
        }
        AdUnitIds.fbRectBannerId = get(context, "FB_RECT_BANNER_ID", AdUnitIds.fbRectBannerId);
        AdUnitIds.fbBannerId = get(context, "FB_BANNER_ID", AdUnitIds.fbBannerId);
        AdUnitIds.fbSplashInterstitialId = get(context, "FB_SPLASH_INTERSTITIAL_ID", AdUnitIds.fbSplashInterstitialId);
        AdUnitIds.fbInterstitialId = get(context, "FB_INTERSTITIAL_ID", AdUnitIds.fbInterstitialId);
        AdUnitIds.fbNativeAdId = get(context, "FB_NATIVE_AD_ID", AdUnitIds.fbNativeAdId);
        AdUnitIds.fbNativeBannerId = get(context, "FB_NATIVE_BANNER_ID", AdUnitIds.fbNativeBannerId);
        AdUnitIds.fbRewardedId = get(context, "FB_REWARDED_ID", AdUnitIds.fbRewardedId);
        AdUnitIds.fbAdLoading = get(context, "FB_AD_LOADING", AdUnitIds.fbAdLoading);

        AdUnitIds.admobPublisherId = get(context, "ADMOB_PUBLISHER_ID", AdUnitIds.admobPublisherId);
        AdUnitIds.admobInterstitialId = get(context, "ADMOB_INTERSTITIAL_ID", AdUnitIds.admobInterstitialId);
        AdUnitIds.admobNativeId = get(context, "ADMOB_NATIVE_ID", AdUnitIds.admobNativeId);
        AdUnitIds.admobSmartBannerId = get(context, "ADMOB_SMARTBANNER_ID", AdUnitIds.admobSmartBannerId);
        AdUnitIds.admobRewardedId = get(context, "ADMOB_REWARDED_ID", AdUnitIds.admobRewardedId);

        AdUnitIds.pubInterstitialId = get(context, "PUB_INTERSTITIAL_ID", AdUnitIds.pubInterstitialId);
        AdUnitIds.pubSmartBannerId = get(context, "PUB_SMARTBANNER_ID", AdUnitIds.pubSmartBannerId);
        AdUnitIds.pubBannerId = get(context, "PUB_BANNER_ID", AdUnitIds.pubBannerId);
        AdUnitIds.pubNativeId = get(context, "PUB_NATIVE_ID", AdUnitIds.pubNativeId);
        AdUnitIds.pubRewardedId = get(context, "PUB_REWARDED_ID", AdUnitIds.pubRewardedId);

        // Both native mode fields read the same stored key, NATIVE_MODE, so one stored value sets
        // both.
        AdUnitIds.nativeAdmMode = get(context, "NATIVE_MODE", AdUnitIds.nativeAdmMode);
        AdUnitIds.nativeDfpMode = get(context, "NATIVE_MODE", AdUnitIds.nativeDfpMode);
        AdUnitIds.interstitialMode = get(context, "INTERSTITIAL_MODE", AdUnitIds.interstitialMode);

        AdUnitIds.privacyUrl = get(context, "PRIVACY_URL", AdUnitIds.privacyUrl);
        AdUnitIds.adTimeout = AdPreferences.getLong(context, "AD_TIMEOUT", AdUnitIds.adTimeout);
        AdUnitIds.adOptimizeBanner = AdPreferences.getBoolean(context, "AD_OPTIMIZE_BANNER", AdUnitIds.adOptimizeBanner);
    }

    /**
     * Only shortens the repeated string lookups above.
     */
    private static String get(Context context, String key, String defaultValue) {
        return AdPreferences.getString(context, key, defaultValue);
    }
}
