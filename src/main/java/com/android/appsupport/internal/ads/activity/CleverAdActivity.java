/*
 * Activity whose ad display is a CleverAdView, cleared right after construction.
 */
package com.android.appsupport.internal.ads.activity;

import unnamed.AdDebugActivity;
import unnamed.CleverAdView;

public class CleverAdActivity extends AdDebugActivity {

    @Override
    protected void createAdDisplay() {
        adDisplay = new CleverAdView(this);
        adDisplay.clear();
    }
}
