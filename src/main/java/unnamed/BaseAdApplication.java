/*
 * Prepares ad settings when the application process starts. onCreate relaxes strict mode before
 * the superclass runs and records an install time if the stored one is missing or stale. It then
 * copies ad unit ids and ad flags from string resources into the static AdUnitIds fields, and
 * finally calls AdIdLoader. AdDebugActivity.checkReleaseExpiry measures its 20-minute window from
 * the stored install time.
 */
package unnamed;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

/**
 * The constructor is protected, so only subclasses and this package can create it.
 */
public class BaseAdApplication extends MultiDexApplication {

    protected BaseAdApplication() {
    }

    @Override
    public void onCreate() {
        // Called ahead of super.onCreate so the change is in place before anything else in this
        // method runs.
        ReflectionTweaks.relaxStrictMode();
        super.onCreate();

        setupInstallTime();

        final Context appContext = getApplicationContext();
        loadAdUnitIds(appContext);

        // Runs last, after the resource values are in place in AdUnitIds.
        AdIdLoader.loadAdIds(getApplicationContext());
    }

    /**
     * Saves application install time
     */
    private void setupInstallTime() {
        final long time = InstallTimeStore.getTime(getApplicationContext());
        final long installTime = PackageUtils.getFirstInstallTime(getApplicationContext(), getPackageName());
        // A stored time of zero or less, or one earlier than the package's first install time, is
        // treated as missing: stored 1000 with first install 5000 is rewritten, while stored 6000
        // with first install 5000 is kept.
        if (time <= 0 || time < installTime) {
            InstallTimeStore.saveTime(getApplicationContext());
        }
    }

    /**
     * Load ad unit ids and settings from resources
     *
     * @param appContext application context
     */
    private void loadAdUnitIds(final Context appContext) {
        // Every field passes its current value as the fallback, so a resource that is absent
        // leaves the value AdUnitIds already had.
        AdUnitIds.fbRectBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_RECT_BANNER_ID, AdUnitIds.fbRectBannerId);
        AdUnitIds.fbBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_BANNER_ID, AdUnitIds.fbBannerId);
        AdUnitIds.fbSplashInterstitialId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_SPLASH_INTERSTITIAL_ID, AdUnitIds.fbSplashInterstitialId);
        AdUnitIds.fbInterstitialId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_INTERSTITIAL_ID, AdUnitIds.fbInterstitialId);
        AdUnitIds.fbNativeAdId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_NATIVE_AD_ID, AdUnitIds.fbNativeAdId);
        AdUnitIds.fbNativeBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_NATIVE_BANNER_ID, AdUnitIds.fbNativeBannerId);
        AdUnitIds.fbRewardedId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_REWARDED_ID, AdUnitIds.fbRewardedId);
        AdUnitIds.fbAdLoading = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_FB_AD_LOADING, AdUnitIds.fbAdLoading);

        AdUnitIds.mobileAdsAppId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_ADMOB_APP_ID, AdUnitIds.mobileAdsAppId);
        AdUnitIds.admobPublisherId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_ADMOB_PUBLISHER_ID, AdUnitIds.admobPublisherId);
        AdUnitIds.admobInterstitialId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_ADMOB_INTERSTITIAL_ID, AdUnitIds.admobInterstitialId);
        AdUnitIds.admobNativeId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_ADMOB_NATIVE_ID, AdUnitIds.admobNativeId);
        AdUnitIds.admobSmartBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_ADMOB_SMARTBANNER_ID, AdUnitIds.admobSmartBannerId);
        AdUnitIds.admobRewardedId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_ADMOB_REWARDED_ID, AdUnitIds.admobRewardedId);

        AdUnitIds.pubInterstitialId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_PUB_INTERSTITIAL_ID, AdUnitIds.pubInterstitialId);
        AdUnitIds.pubSmartBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_PUB_SMARTBANNER_ID, AdUnitIds.pubSmartBannerId);
        AdUnitIds.pubBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_PUB_BANNER_ID, AdUnitIds.pubBannerId);
        AdUnitIds.pubNativeId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_PUB_NATIVE_ID, AdUnitIds.pubNativeId);
        AdUnitIds.pubRewardedId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_PUB_REWARDED_ID, AdUnitIds.pubRewardedId);

        AdUnitIds.startAppDevId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_STARTAPP_DEV_ID, AdUnitIds.startAppDevId);
        AdUnitIds.startAppAppId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_STARTAPP_APP_ID, AdUnitIds.startAppAppId);

        AdUnitIds.anBannerId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_AN_BANNER_ID, AdUnitIds.anBannerId);
        AdUnitIds.anInterstitialId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_AN_INTERSTITIAL_ID, AdUnitIds.anInterstitialId);
        AdUnitIds.anNativeId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_AN_NATIVE_ID, AdUnitIds.anNativeId);
        AdUnitIds.anFullscreenId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_AN_FULLSCREEN_ID, AdUnitIds.anFullscreenId);
        AdUnitIds.anRewardedId = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_AN_REWARDED_ID, AdUnitIds.anRewardedId);

        // The mode strings are copied as text; nothing here interprets them.
        AdUnitIds.nativeAdmMode = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_NATIVE_ADM_MODE, AdUnitIds.nativeAdmMode);
        AdUnitIds.nativeDfpMode = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_NATIVE_DFP_MODE, AdUnitIds.nativeDfpMode);
        AdUnitIds.interstitialMode = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_INTERSTITIAL_MODE, AdUnitIds.interstitialMode);

        AdUnitIds.privacyUrl = ResourceUtils.getStringOrDefault(appContext, ResourceIds.StringIds.AP_PRIVACY_URL, AdUnitIds.privacyUrl);

        // appTimeout comes from an integer lookup, while adTimeout is read as a string and parsed
        // to a long with the current value passed as the fallback, e.g. "30000" gives 30000.
        AdUnitIds.appTimeout = ResourceUtils.getInt(appContext, ResourceIds.StringIds.AP_APP_TIMEOUT, AdUnitIds.appTimeout);
        AdUnitIds.adTimeout = ParseUtils.parseLongOr(ResourceUtils.getString(appContext, ResourceIds.StringIds.AP_AD_TIMEOUT), AdUnitIds.adTimeout);

        // This is only a starting value: AdDebugActivity.checkReleaseExpiry later overwrites
        // AdUnitIds.adRelease with its own computed result.
        AdUnitIds.adRelease = ResourceUtils.getBoolean(appContext, ResourceIds.StringIds.AP_AD_RELEASE, AdUnitIds.adRelease);

        AdUnitIds.adOptimizeBanner = ResourceUtils.getBoolean(appContext, ResourceIds.StringIds.AP_AD_OPTIMIZE_BANNER, AdUnitIds.adOptimizeBanner);
    }

}
