/*
 * Deprecated splash activity that replaces the inherited display with an AdmFanAdDisplay and
 * supplies fixed network priorities. Native and interstitial placements both use DFP, FAN, APPNEXT
 * and STARTAPP in that order, and ADM is the only extra network. On creation, after the superclass
 * setup, it runs checkReleaseExpiry and then loads ad ids through AdIdLoader.
 */
package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdIdLoader;
import unnamed.AdmFanAdDisplay;
import unnamed.AdNetwork;

@Deprecated
public class DfpSplashAdActivity extends DfpCleverAdActivity {

    @Override
    protected final void createAdDisplay() {
        adDisplay = new AdmFanAdDisplay(this);
        adDisplay.clear();
    }

    @Override
    public final List<AdNetwork> getDefaultNativePriority() {
        return Arrays.asList(AdNetwork.DFP, AdNetwork.FAN, AdNetwork.APPNEXT, AdNetwork.STARTAPP);
    }

    @Override
    public final List<AdNetwork> getDefaultInterstitialPriority() {
        return getDefaultNativePriority();
    }

    @Override
    public final List<AdNetwork> getExtraPriority() {
        return Collections.singletonList(AdNetwork.ADM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkReleaseExpiry();
        AdIdLoader.loadAdIds(this);
    }
}
