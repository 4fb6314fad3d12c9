/*
 * Deprecated activity that installs a CleverAdDisplay, cleared at once, as its ad display.
 */
package com.android.appsupport.internal.ads.activity;

import unnamed.AdDebugActivity;
import unnamed.CleverAdDisplay;

@Deprecated
public class DfpCleverAdActivity extends AdDebugActivity {

    @Override
    protected void createAdDisplay() {
        adDisplay = new CleverAdDisplay(this);
        adDisplay.clear();
    }
}
