/*
 * Deprecated application variant that initializes only the audience network SDK at startup. With
 * an empty priority list it initializes that SDK unconditionally. Otherwise it does so once for
 * each FAN entry, skipping nulls.
 */
package com.android.appsupport.internal.ads;

import android.content.Context;

import java.util.List;

import unnamed.BaseAdApplication;
import unnamed.AdInitializer;
import unnamed.AdNetwork;
import unnamed.AdPriorityManager;

@Deprecated
public class DfpAdApplication extends BaseAdApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initDfpAds(getApplicationContext());
    }

    public static void initDfpAds(Context context) {
        AdPriorityManager.getInstance();
        final List<AdNetwork> adPriorities = AdPriorityManager.getAdPriorities(context);
        if (adPriorities.size() <= 0) {
            AdInitializer.initAudienceNetwork(context);
            return;
        }
        for (final AdNetwork adNetwork : adPriorities) {
            if (adNetwork == null) {
                continue;
            }
            // ADM entries are not handled, so the mobile ads SDK is never initialized by this
            // class.
            if (AdNetwork.FAN == adNetwork) {
                AdInitializer.initAudienceNetwork(context);
            }
        }
    }
}
