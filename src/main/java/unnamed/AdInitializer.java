/*
 * Initializes the Google Mobile Ads and Facebook Audience Network SDKs, each at most once per
 * loaded class, guarded by a static flag per SDK that is set only after that SDK's calls finish
 * without throwing.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public final class AdInitializer {
    public static boolean mobileAdsInitialized, audienceNetworkInitialized;

    public static boolean spareFlag, extraFlag;

    /**
     * Both methods are static synchronized, so they lock the same class monitor and the flag test
     * and set happen under it. Two threads therefore cannot both run an SDK's initialize. A throw
     * leaves the flag false, so the next call tries again.
     */
    public synchronized static void initMobileAds(Context context, String appID) {
        if (!mobileAdsInitialized) {
            try {
                MobileAds.initialize(context, appID);
                mobileAdsInitialized = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized static void initAudienceNetwork(Context context) {
        if (!audienceNetworkInitialized) {
            try {
                AudienceNetworkAds.initialize(context);
                AudienceNetworkAds.isInAdsProcess(context);
                AdSettings.setVideoAutoplay(true);
                AdSettings.setVideoAutoplayOnMobile(true);
                // Set last, so it becomes true only after the initialize and both autoplay
                // settings succeed.
                audienceNetworkInitialized = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
