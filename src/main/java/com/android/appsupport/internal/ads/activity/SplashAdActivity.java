package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import java.util.List;

import unnamed.AdIdLoader;
import unnamed.AdNetwork;
import unnamed.FanAdDisplay;

public class SplashAdActivity extends CleverAdActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkReleaseExpiry();
        AdIdLoader.loadAdIds(this);
    }

    @Override
    protected void createAdDisplay() {
        adDisplay = new FanAdDisplay(this);
        adDisplay.clear();
    }

    @Override
    public List<AdNetwork> getDefaultNativePriority() { return super.getDefaultNativePriority(); }
    @Override
    public List<AdNetwork> getDefaultInterstitialPriority() { return getDefaultNativePriority(); }
}
