/*
 * Initializes ad SDKs when the application starts, driven by the network priority list from
 * AdPriorityManager. onCreate calls the static initAds, which other code can also call with any
 * Context. When the list has entries, each ADM entry initializes the mobile ads SDK and each FAN
 * entry initializes the audience network SDK, so a repeated entry initializes its SDK again.
 */
package com.android.appsupport.internal.ads;

import android.content.Context;

import java.util.List;

import unnamed.BaseAdApplication;
import unnamed.AdInitializer;
import unnamed.AdNetwork;
import unnamed.AdPriorityManager;
import unnamed.AdUnitIds;

public class AdApplication extends BaseAdApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        initAds(getApplicationContext());
    }

    public static void initAds(Context context) {
        AdPriorityManager.getInstance();
        final List<AdNetwork> adPriorities = AdPriorityManager.getAdPriorities(context);
        if (adPriorities.size() <= 0) {
            // no configured priorities: initialize every supported network
            AdInitializer.initMobileAds(context, AdUnitIds.mobileAdsAppId);
            AdInitializer.initAudienceNetwork(context);
            return;
        }
        for (final AdNetwork adNetwork : adPriorities) {
            // Null entries are skipped, and networks other than ADM and FAN are ignored here.
            if (adNetwork == null) {
                continue;
            }
            if (adNetwork == AdNetwork.ADM) {
                AdInitializer.initMobileAds(context, AdUnitIds.mobileAdsAppId);
            } else if (AdNetwork.FAN == adNetwork) {
                AdInitializer.initAudienceNetwork(context);
            }
        }
    }
}
