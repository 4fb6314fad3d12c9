package unnamed;

/**
 * Process-wide ad unit ids and ad settings. BaseAdApplication fills them from the AP_* string
 * resources at start, AdIdLoader then applies the values the remote config stored, and
 * InternalActivity overrides them from the config's uri block. An id containing "unused" turns
 * its unit off.
 */
public final class AdUnitIds {

    // Audience Network placements.
    public static String fbRectBannerId;
    public static String fbBannerId;
    public static String fbSplashInterstitialId;
    public static String fbInterstitialId;
    public static String fbNativeAdId;
    public static String fbNativeBannerId;
    public static String fbRewardedId;
    public static String fbAdLoading;

    // AdMob units.
    public static String mobileAdsAppId;
    public static String admobPublisherId;
    public static String admobInterstitialId;
    public static String admobNativeId;
    public static String admobSmartBannerId;
    public static String admobRewardedId;

    // DFP (publisher) units.
    public static String pubInterstitialId;
    public static String pubSmartBannerId;
    public static String pubBannerId;
    public static String pubNativeId;
    public static String pubRewardedId;

    // Networks that are no longer loaded; their ids are still read and stored.
    public static String startAppDevId;
    public static String startAppAppId;
    public static String anBannerId;
    public static String anInterstitialId;
    public static String anNativeId;
    public static String anFullscreenId;
    public static String anRewardedId;

    /**
     * Codes of AdTypes.NativeMode for the AdMob and DFP native formats, and of AdTypes.AdNetwork
     * for the network that interstitials load first. AdPolicy compares them.
     */
    public static String nativeAdmMode;
    public static String nativeDfpMode;
    public static String interstitialMode;

    public static String privacyUrl;
    public static int appTimeout;
    /**
     * Load timeout in milliseconds handed to each ad loader (TimeoutAdLoader accepts 5000 to
     * 100000).
     */
    public static long adTimeout = 20000L;
    /**
     * True once ads are released (AD_RELEASE, ADS_TIME or the release rules of AdPolicy).
     */
    public static boolean adRelease;
    public static boolean adOptimizeBanner;

    /**
     * Milliseconds the loading dialog stays before a ready interstitial is shown; 0 shows none.
     */
    public static int adDialogDelay;
    /**
     * Milliseconds that must pass after an interstitial was loaded or shown before the next one
     * may be shown on a back press. The value given to closeAdAt is added to it.
     */
    public static long SHOW_COOL_TIME = 60000L;
    /**
     * Amounts, in milliseconds, that screens take off SHOW_COOL_TIME when they call closeAdAt.
     */
    public static int INTERVAL_MEDIUM = 30000;
    public static int BACK_PRESS_MODE = INTERVAL_MEDIUM;
    public static int EMPTY_ALBUM = INTERVAL_MEDIUM;

    private AdUnitIds() {
    }
}
