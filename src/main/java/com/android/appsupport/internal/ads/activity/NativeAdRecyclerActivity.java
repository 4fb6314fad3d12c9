package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdDestroyer;
import unnamed.AdLoaderHolder;
import unnamed.ObjectUtils;

public class NativeAdRecyclerActivity extends AdActivity {
    static int adCount;
    private List<Object> adObjects;
    NativeAdsManager adsManager;
    AdLoaderHolder adContainer;
    ConstructorToken constructorToken;

    public NativeAdRecyclerActivity() {
        constructorToken = new ConstructorToken();
        adObjects = new ArrayList<>();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        List<Object> adObjects = this.adObjects;
        if (!ObjectUtils.isNullOrEmpty(adObjects))
            for (Object adObject: adObjects) AdDestroyer.destroyAd(adObject);
        adsManager = null;
        adContainer = null;
        super.onDestroy();
    }

    final class ConstructorToken {
        private ConstructorToken() {}
    }
}
