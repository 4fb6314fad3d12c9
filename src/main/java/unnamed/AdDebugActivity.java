/*
 * Decides whether ads have reached release state and publishes the result to AdUnitIds.adRelease.
 * Release happens when the "ads.time" value in the ads-release.properties asset has passed, or
 * when 20 minutes have gone by since the stored install time. Once released and not in debug mode,
 * configureWindow pushes native and interstitial priority lists into adDisplay, each being the
 * subclass default list minus any network returned by getExtraPriority. Separately, applyConfig
 * asks the AdPriorityManager singleton to reload its stored lists when the config carries priority
 * strings.
 */
package unnamed;

import com.android.appsupport.internal.ads.activity.NativeAdRecyclerActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class AdDebugActivity extends NativeAdRecyclerActivity {
    /**
     * When true, checkReleaseExpiry skips configureWindow and ends by throwing
     * IllegalStateException after adRelease is already set.
     */
    boolean debugEnabled;

    protected AdDebugActivity() {
    }

    protected final void checkReleaseExpiry() {
        InputStream inputStream = null;
        long expiration = 0;
        try {
            final Properties properties = new Properties();
            // A missing asset or unreadable value leaves expiration at 0, which disables the
            // timestamp test so only the install-time test can release ads.
            inputStream = getAssets().open("ads-release.properties");
            if (inputStream != null) {
                properties.load(inputStream);
                expiration = ParseUtils.parseLongOr(properties.getProperty("ads.time", ""), 0);
                properties.clear();
            }
        } catch (final Throwable ex) {
            ex.getMessage();
            AdDebug.reportError();
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
        final long currentTime = System.currentTimeMillis();
        final long installTime = InstallTimeStore.getTime(this);
        // 20 * 60 * 1000 = 1,200,000 ms; with install time T, ads stay unreleased at T + 1,199,999
        // and are released from T + 1,200,000 on. A zero install time disables that half.
        final boolean released = (expiration > 0 && currentTime >= expiration) || (installTime > 0 && (currentTime - installTime) >= 20 * 60 * 1000L);
        AdUnitIds.adRelease = released;
        if (released && !debugEnabled) {
            configureWindow();
        }
        if (debugEnabled) {
            throw new IllegalStateException("You must be remove method applyDefaultAdDebugMode() before release");
        }
    }

    protected List<AdNetwork> getDefaultNativePriority() {
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.DFP);
    }

    protected List<AdNetwork> getDefaultInterstitialPriority() {
        return getDefaultNativePriority();
    }

    @Override
    public final void configureWindow() {
        if (adDisplay != null) {
            final List<AdNetwork> nativeAdPriority = filterPriority(getDefaultNativePriority());
            final List<AdNetwork> interstitialAdPriority = filterPriority(getDefaultInterstitialPriority());
            adDisplay.update(nativeAdPriority, interstitialAdPriority, true, false);
        } else {
            super.configureWindow();
            new StringBuilder().append(AdDebugActivity.class.getSimpleName())
                    .append(", setDefaultCleverAdPriority(...): adDisplay must not be null");
            AdDebug.reportInit();
        }
    }

    /**
     * Returns null for a null or empty default list and a plain copy when no extra list is set;
     * otherwise keeps default order and drops nulls, e.g. [ADM, FAN, DFP] with extra [FAN] gives
     * [ADM, DFP].
     */
    private List<AdNetwork> filterPriority(List<AdNetwork> defaultPriority) {
        final List<AdNetwork> generifyAdPriority = getExtraPriority();
        List<AdNetwork> adPriorityList = null;
        if (defaultPriority != null && !defaultPriority.isEmpty()) {
            adPriorityList = new ArrayList<>();
            if (generifyAdPriority != null && !generifyAdPriority.isEmpty()) {
                for (final AdNetwork network : defaultPriority) {
                    if (network != null) {
                        try {
                            // Skip networks listed in the extra priority list
                            if (!generifyAdPriority.contains(network)) {
                                adPriorityList.add(network);
                            }
                        } catch (final Exception ignored) {
                            adPriorityList.add(network);
                        }
                    }
                }
            } else {
                adPriorityList.addAll(defaultPriority);
            }

        }
        return adPriorityList;
    }

    @Override
    public final void applyConfig(final KeyValueConfig config) {
        super.applyConfig(config);
        // The strings only decide whether to reload; the manager rereads its lists from
        // AdPreferences rather than from these values.
        final String nativeAd = config.getString("NATIVE_AD_PRIORITY", null);
        final String interstitialAd = config.getString("INTERS_AD_PRIORITY", null);
        if (!Strings.isBlank(nativeAd)) {
            AdPriorityManager.getInstance().loadNativePriority(this);
        }
        if (!Strings.isBlank(interstitialAd)) {
            AdPriorityManager.getInstance().loadInterstitialPriority(this, null);
        }
    }

    /**
     * The default null makes filterPriority pass the default lists through unchanged.
     */
    protected List<AdNetwork> getExtraPriority() {
        return null;
    }
}
