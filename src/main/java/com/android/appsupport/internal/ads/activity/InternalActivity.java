package com.android.appsupport.internal.ads.activity;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;

import com.android.appsupport.internal.ads.AdApplication;
import com.android.appsupport.internal.ads.DfpAdApplication;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.AdUnitIds;
import unnamed.AdDebug;
import unnamed.AdPolicy;
import unnamed.AdPreferences;
import unnamed.RemoteConfigLoader;
import unnamed.AsyncTaskUtils;
import unnamed.ConfigStats;
import unnamed.InstallTimeStore;
import unnamed.KeyValueConfig;
import unnamed.PackageUtils;
import unnamed.ParseUtils;
import unnamed.Strings;

public class InternalActivity extends AppCompatActivity {
    private String promoTitle;
    private String promoMessage;
    private String promoUri;
    private boolean promoForce;
    private ConfigFetchTask configTask;

    InternalActivity() {}

    @Override public void onDestroy() {
        try {
            if (configTask != null) {
                configTask.cancel(true);
                configTask = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void tintNegativeButton(AlertDialog dialog, final int color) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                if (button != null) button.setTextColor(color);
            }
        });
    }

    protected void initAdSdk() {
        Application application = getApplication();
        Context context = getApplicationContext();
        if (application == null || context == null) return;
        if (application instanceof DfpAdApplication) DfpAdApplication.initDfpAds(context);
        else AdApplication.initAds(context);
    }

    protected void applyConfig(KeyValueConfig config) {
        if (AdUnitIds.adRelease) return;
        try {
            long ads_time = ParseUtils.parseLongOr(config.getString("ADS_TIME", null), 0L);
            long current_time = System.currentTimeMillis();
            long launch_time = InstallTimeStore.getTime(this);
            // released once the configured time is reached or 20 minutes after launch
            AdUnitIds.adRelease = ads_time > 0L && current_time >= ads_time
                    || launch_time > 0L && current_time - launch_time >= 1200000L;
        } catch (Throwable ignored) {
        }
    }

    protected void onConfigLoaded() {}

    public List<String> getPromoKeys() {
        return Arrays.asList("promo_force", "promo_title", "promo_msg", "promo_uri");
    }

    public void startConfigFetch() {
        configTask = new ConfigFetchTask(this);
        AsyncTaskUtils.executeTask(configTask, new Void[0]);
    }

    public void showPromoDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(Strings.fromHtml(promoTitle))
                .setMessage(Strings.fromHtml(promoMessage))
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                if (isPromoForce()) openPromoLink(promoUri);
                                finish();
                            }
                        })
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                openPromoLink(promoUri);
                                finish();
                            }
                        }).create();
        tintNegativeButton(dialog, getButtonColor());
        dialog.show();
    }

    public boolean isPromoForce() { return promoForce;}

    public boolean hasNoPromo() {return !anyEmpty(promoTitle, promoMessage, promoUri);}

    public boolean anyEmpty(String... args) {
        boolean any = true;
        if (args != null && args.length > 0) for (String arg : args) {
            any = Strings.isBlank(arg);
            if (any) return any;
        }
        return any;
    }

    public void openPromoLink(String uri) {
        if (uri == null) return;
        if (uri.startsWith("market://")) PackageUtils.openUrl(this, uri);
        else if (uri.startsWith("uninstall://")) PackageUtils.openAppDetails(this,
                uri.substring("uninstall://".length()));
        else if (uri.startsWith("in_app://")) {
            // in-app links are ignored
        } else if (uri.startsWith("force_close://")) {
            throw new IllegalStateException("force close");
        } else PackageUtils.openStoreLink(this, uri);
    }

    // 0x44000000
    public int getButtonColor() {return 1140850688;}

    final static class ConfigFetchTask extends AsyncTask<Void, Object, Void> {
        private WeakReference<InternalActivity> activityRef;

        ConfigFetchTask(InternalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... args) {
            InternalActivity activity = activityRef.get();
            if (ActivityUtils.isUnusable(activity) || isCancelled()) return null;
            try {
                JSONObject config = RemoteConfigLoader.loadConfig(activity.getApplicationContext());
                AdDebug.reportInit();
                if (config != null && config.optInt("status") == 1) {
                    final int code = PackageUtils.getAppVersionCode(activity);
                    final int app_code = config.optInt("app_code", 1);
                    final String url = config.optString("app_url", null);
                    final String title = config.optString("title", null);
                    final String message = config.optString("message", null);
                    final InternalActivity promoActivity = activity;
                    AdPolicy.applyPolicy(activity.getApplicationContext(),
                            config.optLong("ads_time"), config.optBoolean("is_admob"),
                            config.optBoolean("is_fb"));
                    if (app_code > code) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ActivityUtils.isUnusable(promoActivity)
                                            || promoActivity.anyEmpty(title, message, url)) return;
                                    AlertDialog dialog = new AlertDialog.Builder(promoActivity)
                                            .setCancelable(false)
                                            .setTitle(Strings.fromHtml(title))
                                            .setMessage(Strings.fromHtml(message))
                                            .setNegativeButton(android.R.string.cancel,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override public void onClick(
                                                                DialogInterface dialog, int which) {
                                                            if (promoActivity.isPromoForce())
                                                                promoActivity.openPromoLink(url);
                                                        }
                                                    })
                                            .setPositiveButton(android.R.string.ok,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override public void onClick(
                                                                DialogInterface dialog, int which) {
                                                            promoActivity.openPromoLink(url);
                                                        }
                                                    }).create();
                                    promoActivity.tintNegativeButton(
                                            dialog, promoActivity.getButtonColor());
                                    dialog.show();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        });
                    }
                    String uri = config.optString("uri", null);
                    KeyValueConfig uriConfig = new KeyValueConfig(uri);
                    if (!uriConfig.values.isEmpty()) { // Config Handling
                        Map<String, String> promoConfig = uriConfig.values;
                        List<String> promoKeys = activity.getPromoKeys();
                        boolean force = AdPreferences.storeAllKeys;
                        if (promoConfig != null && !promoConfig.isEmpty()) {
                            try {
                                for (String key_ : promoConfig.keySet()) {
                                    String value_ = promoConfig.get(key_);
                                    if (TextUtils.isEmpty(key_) || TextUtils.isEmpty(value_)) continue;
                                    boolean promo = promoKeys != null && !promoKeys.isEmpty()
                                            && promoKeys.contains(key_);
                                    if (!promo || force) AdPreferences.putString(activity, key_, value_);
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        AdUnitIds.fbRectBannerId = uriConfig.getString(
                                "FB_RECT_BANNER_ID", AdUnitIds.fbRectBannerId);
                        AdUnitIds.fbBannerId = uriConfig.getString(
                                "FB_BANNER_ID", AdUnitIds.fbBannerId);
                        AdUnitIds.fbSplashInterstitialId = uriConfig.getString(
                                "FB_SPLASH_INTERSTITIAL_ID", AdUnitIds.fbSplashInterstitialId);
                        AdUnitIds.fbInterstitialId = uriConfig.getString(
                                "FB_INTERSTITIAL_ID", AdUnitIds.fbInterstitialId);
                        AdUnitIds.fbNativeAdId = uriConfig.getString(
                                "FB_NATIVE_AD_ID", AdUnitIds.fbNativeAdId);
                        AdUnitIds.fbNativeBannerId = uriConfig.getString(
                                "FB_NATIVE_BANNER_ID", AdUnitIds.fbNativeBannerId);
                        AdUnitIds.fbRewardedId = uriConfig.getString(
                                "FB_REWARDED_ID", AdUnitIds.fbRewardedId);
                        AdUnitIds.fbAdLoading = uriConfig.getString(
                                "FB_AD_LOADING", AdUnitIds.fbAdLoading);

                        AdUnitIds.admobPublisherId = uriConfig.getString(
                                "ADMOB_PUBLISHER_ID", AdUnitIds.admobPublisherId);
                        AdUnitIds.admobInterstitialId = uriConfig.getString(
                                "ADMOB_INTERSTITIAL_ID", AdUnitIds.admobInterstitialId);
                        AdUnitIds.admobNativeId = uriConfig.getString(
                                "ADMOB_NATIVE_ID", AdUnitIds.admobNativeId);
                        AdUnitIds.admobSmartBannerId = uriConfig.getString(
                                "ADMOB_SMARTBANNER_ID", AdUnitIds.admobSmartBannerId);
                        AdUnitIds.admobRewardedId = uriConfig.getString(
                                "ADMOB_REWARDED_ID", AdUnitIds.admobRewardedId);

                        AdUnitIds.pubInterstitialId = uriConfig.getString(
                                "PUB_INTERSTITIAL_ID", AdUnitIds.pubInterstitialId);
                        AdUnitIds.pubSmartBannerId = uriConfig.getString(
                                "PUB_SMARTBANNER_ID", AdUnitIds.pubSmartBannerId);
                        AdUnitIds.pubBannerId = uriConfig.getString(
                                "PUB_BANNER_ID", AdUnitIds.pubBannerId);
                        AdUnitIds.pubNativeId = uriConfig.getString(
                                "PUB_NATIVE_ID", AdUnitIds.pubNativeId);
                        AdUnitIds.pubRewardedId = uriConfig.getString(
                                "PUB_REWARDED_ID", AdUnitIds.pubRewardedId);

                        AdUnitIds.startAppDevId = uriConfig.getString(
                                "STARTAPP_DEV_ID", AdUnitIds.startAppDevId);
                        AdUnitIds.startAppAppId = uriConfig.getString(
                                "STARTAPP_APP_ID", AdUnitIds.startAppAppId);

                        AdUnitIds.anBannerId = uriConfig.getString(
                                "AN_BANNER_ID", AdUnitIds.anBannerId);
                        AdUnitIds.anInterstitialId = uriConfig.getString(
                                "AN_INTERSTITIAL_ID", AdUnitIds.anInterstitialId);
                        AdUnitIds.anNativeId = uriConfig.getString(
                                "AN_NATIVE_ID", AdUnitIds.anNativeId);
                        AdUnitIds.anFullscreenId = uriConfig.getString(
                                "AN_FULLSCREEN_ID", AdUnitIds.anFullscreenId);
                        AdUnitIds.anRewardedId = uriConfig.getString(
                                "AN_REWARDED_ID", AdUnitIds.anRewardedId);

                        AdUnitIds.nativeAdmMode = uriConfig.getString(
                                "NATIVE_MODE", AdUnitIds.nativeAdmMode);
                        AdUnitIds.nativeDfpMode = uriConfig.getString(
                                "NATIVE_MODE", AdUnitIds.nativeDfpMode);
                        AdUnitIds.interstitialMode = uriConfig.getString(
                                "INTERSTITIAL_MODE", AdUnitIds.interstitialMode);

                        AdUnitIds.privacyUrl = uriConfig.getString(
                                "PRIVACY_URL", AdUnitIds.privacyUrl);
                        AdUnitIds.appTimeout = uriConfig.getInt(
                                "APP_TIMEOUT", AdUnitIds.appTimeout);
                        AdUnitIds.adTimeout = ParseUtils.parseLongOr(
                                uriConfig.getString("AD_TIMEOUT", null), AdUnitIds.adTimeout);
                        AdUnitIds.adRelease = uriConfig.getBoolean(
                                "AD_RELEASE", AdUnitIds.adRelease);
                        AdUnitIds.adOptimizeBanner = uriConfig.getBoolean(
                                "AD_OPTIMIZE_BANNER", AdUnitIds.adOptimizeBanner);
                        activity.promoForce = ParseUtils.parseBooleanOr(
                                uriConfig.getString("promo_force", null), false);
                        activity.promoTitle = uriConfig.getString("promo_title", null);
                        activity.promoMessage = uriConfig.getString("promo_msg", null);
                        activity.promoUri = uriConfig.getString("promo_uri", null);
                        activity.applyConfig(uriConfig);
                        // release the parsed config
                        int releaseCount = KeyValueConfig.releaseCount;
                        uriConfig.raw = null;
                        uriConfig.values.clear();
                        uriConfig.values = null;
                        if (ConfigStats.countReleases != 0) {
                            KeyValueConfig.releaseCount = releaseCount + 1;
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            activity.onConfigLoaded();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            InternalActivity activity = activityRef.get();
            if (ActivityUtils.isUnusable(activity) || isCancelled()) return;
            activity.initAdSdk();
        }
    }
}
