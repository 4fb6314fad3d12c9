package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Decides whether ads may load and which networks and formats are used. The network switches and
 * the ads time come from the remote config (applyPolicy) and stay in the preference store; the
 * format modes are the codes held in AdUnitIds.
 */
public final class AdPolicy {
    private static final String KEY_ADS_TIME = "KEY_ADS_TIME";
    private static final String KEY_FAN_ENABLED = "KEY_FAN_ENABLED";
    private static final String KEY_ADMOB_ENABLED = "KEY_ADMOB_ENABLED";
    /**
     * 20 minutes after the first start ads are released.
     */
    private static final long RELEASE_DELAY = 20 * 60 * 1000L;

    private AdPolicy() {
    }

    /**
     * Ads are disabled until they are released: AD_RELEASE is set, the config's ads time or the
     * asset's ads.time has passed, or 20 minutes have passed since the stored install time. A zero
     * time turns its rule off; without a context nothing can be read and ads stay disabled.
     */
    public static boolean isAdsDisabled(Context context) {
        if (AdUnitIds.adRelease) {
            return false;
        }
        if (context == null) {
            return true;
        }
        final long now = System.currentTimeMillis();
        final long adsTime = AdPreferences.getLong(context, KEY_ADS_TIME, 0L);
        final long releaseTime = readReleaseTime(context);
        final long installTime = InstallTimeStore.getTime(context);
        final boolean released = (adsTime > 0 && now >= adsTime)
                || (releaseTime > 0 && now >= releaseTime)
                || (installTime > 0 && now - installTime >= RELEASE_DELAY);
        return !released;
    }

    /**
     * Reads ads.time (epoch milliseconds) from the asset ads-release.properties; a missing asset
     * or a blank or non-numeric value gives 0.
     */
    private static long readReleaseTime(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("ads-release.properties");
            final Properties properties = new Properties();
            properties.load(inputStream);
            return ParseUtils.parseLongOr(properties.getProperty("ads.time", ""), 0L);
        } catch (Throwable ignored) {
            return 0L;
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Stores the remote config's ads time and network switches.
     */
    public static void applyPolicy(Context context, long adsTime, boolean admobEnabled, boolean fanEnabled) {
        AdPreferences.putLong(context, KEY_ADS_TIME, adsTime);
        setAdmobEnabled(context, admobEnabled);
        setFanEnabled(context, fanEnabled);
    }

    /**
     * Audience Network is on until a config turns it off.
     */
    public static boolean isFanEnabled(Context context) {
        return AdPreferences.getBoolean(context, KEY_FAN_ENABLED, true);
    }

    public static void setFanEnabled(Context context, boolean enabled) {
        AdPreferences.putBoolean(context, KEY_FAN_ENABLED, enabled);
    }

    /**
     * AdMob is off until a config turns it on, as the release default of AdActivity sets it.
     */
    public static boolean isAdmobEnabled(Context context) {
        return AdPreferences.getBoolean(context, KEY_ADMOB_ENABLED, false);
    }

    public static void setAdmobEnabled(Context context, boolean enabled) {
        AdPreferences.putBoolean(context, KEY_ADMOB_ENABLED, enabled);
    }

    /**
     * True when the AdMob native mode code is the given mode's code.
     */
    public static boolean isNativeMode(AdTypes.NativeMode mode) {
        return mode != null && ObjectUtils.equalsIgnoreCaseNonNull(mode.code, AdUnitIds.nativeAdmMode);
    }

    /**
     * True when the DFP native mode code is the given mode's code.
     */
    public static boolean isNativeDfpMode(AdTypes.NativeMode mode) {
        return mode != null && ObjectUtils.equalsIgnoreCaseNonNull(mode.code, AdUnitIds.nativeDfpMode);
    }

    /**
     * True when interstitials load the given network first.
     */
    public static boolean isInterstitialMode(AdTypes.AdNetwork network) {
        return network != null && ObjectUtils.equalsIgnoreCaseNonNull(network.code, AdUnitIds.interstitialMode);
    }
}
