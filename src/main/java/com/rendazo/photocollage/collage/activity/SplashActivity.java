/*
 * Launch screen that either goes straight to the main menu or, when the stored flag is unset and
 * ads are allowed, waits four seconds and shows a single ad before moving on. A default shared
 * preference flag, set once the ad is closed, makes later launches skip the ad. openMainMenu is
 * the exit path: it is called directly, from the ad unit's load callback, or when showing the ad
 * throws. The two priority methods supply ad network orderings to the inherited ad machinery.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.android.appsupport.internal.ads.activity.SplashAdActivity;
import com.rendazo.photocollage.collage.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdNetwork;
import unnamed.AdPolicy;
import unnamed.AdUnit;

public class SplashActivity extends SplashAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The default of false means only a launch after the ad has been closed sees true.
        boolean loaded = PreferenceManager.getDefaultSharedPreferences(this).
            getBoolean("key_splash_ad", false);
        if (loaded || AdPolicy.isAdsDisabled(this)) {
            openMainMenu();
        } else {
            // Show the splash ad after a short delay
            HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only one network is passed here, unlike the three-entry priority lists
                    // below; any exception skips the ad so the user does not stay on the splash.
                    try {
                        showAdForTypes(new AdUnit() {
                            @Override
                            public void load() {
                                openMainMenu();
                            }

                            @Override
                            public void onClosed() {
                                // Prevent the splash ad from appearing on next start
                                SplashActivity processor = SplashActivity.this;
                                if (processor != null) {
                                    PreferenceManager.getDefaultSharedPreferences(processor).
                                        edit().putBoolean("key_splash_ad", true).apply();
                                }
                            }
                        }, Collections.singletonList(AdNetwork.FAN));
                    } catch (Exception e) {
                        // Go on to the main menu without the ad
                        openMainMenu();
                    }
                }
            }, 4000);
        }
    }

    @Override
    public final void createAdDisplay() {
        super.createAdDisplay();
    }

    @Override
    public final List<AdNetwork> getDefaultNativePriority() {
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.DFP);
    }

    @Override
    public final List<AdNetwork> getDefaultInterstitialPriority() {
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.DFP);
    }

    /**
     * Finishing the splash keeps it off the back stack, so Back from the main menu does not return
     * to it.
     */
    final void openMainMenu() {
        finish();
        startActivity(new Intent(this, ActivityMainMenu.class));
    }
}
