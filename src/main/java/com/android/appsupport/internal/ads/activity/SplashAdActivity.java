package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import java.util.List;

import unnamed.AdIdLoader;
import unnamed.AdNetwork;
import unnamed.FanAdDisplay;

public class SplashAdActivity extends CleverAdActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareSplash();
        AdIdLoader.loadAdIds(this);
    }

    @Override
    protected void createAdDisplay() {
        adDisplay = new FanAdDisplay(this);
        adDisplay.clear();
    }

    @Override
    public List<AdNetwork> isAdReady() { return super.isAdReady(); }
    @Override
    public List<AdNetwork> getSplashAdNetworks() { return isAdReady(); }
}
