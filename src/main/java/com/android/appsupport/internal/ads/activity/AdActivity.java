/*
 * Places ads into view containers and shows interstitials for an activity. Display work goes to an
 * AdViewListener built by the overridable createAdDisplay, and interstitial work goes to a
 * RewardedAdController created on first use. The load methods build an AdSlotConfig, check
 * AdPolicy, cache the container in adViews and hand it to the display. Lifecycle callbacks forward
 * to both helpers, and the show and close methods can put a loading dialog before the ad step.
 */
package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityUtils;
import unnamed.AdSlotConfig;
import unnamed.AdDisplayConfig;
import unnamed.AdEventListener;
import unnamed.AdListenerHelper;
import unnamed.AdNetwork;
import unnamed.AdPolicy;
import unnamed.AdProvider;
import unnamed.AdUnit;
import unnamed.AdUnitIds;
import unnamed.AdViewListener;
import unnamed.LoadingDialogFragment;
import unnamed.ObjectUtils;
import unnamed.ReloadableAdUnit;
import unnamed.RewardedAdController;
import unnamed.RewardedAdFactory;
import unnamed.SimpleAdDisplay;

/**
 * @see CleverAdActivity
 * @see DfpSplashAdActivity
 */
public class AdActivity extends InternalActivity {

    /**
     * Shared by all instances; the no-argument Handler constructor binds to the looper of the
     * thread that initializes this class.
     */
    public static final Handler HANDLER = new Handler();

    /**
     * Set in onCreate through createAdDisplay; methods below check it for null and otherwise log a
     * failure or run the finish action themselves.
     */
    protected AdViewListener adDisplay;

    /**
     * Created lazily in loadInterstitialAd and set back to null in onDestroy after destroy() is
     * called on it.
     */
    protected RewardedAdController interstitialAd;

    private final boolean isLocked = false;

    /**
     * Keyed by the string form of each container's hashCode, so a later container with the same
     * hash replaces the earlier one; the whole map goes to the display on resume, pause and
     * destroy.
     */
    public final Map<String, ViewGroup> adViews = new ConcurrentHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createAdDisplay();
    }

    protected void createAdDisplay() {
        adDisplay = new SimpleAdDisplay(this);
        adDisplay.clear();
    }

    @Override
    public void onResume() {
        // Ad hooks run before the superclass call: resume forwards to onVisibilityChanged, pause
        // to onAdsHidden and destroy to onAdsShown, each with false and the cached containers.
        if (null != adDisplay) {
            adDisplay.onVisibilityChanged(false, adViews);
        }
        if (null != interstitialAd) {
            interstitialAd.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (null != adDisplay) {
            adDisplay.onAdsHidden(false, adViews);
        }
        if (null != interstitialAd) {
            interstitialAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (null != adDisplay) {
            adDisplay.onAdsShown(false, adViews);
        }
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
        // Cleared so a later loadInterstitialAd asks RewardedAdFactory for a new controller
        // instead of reusing the destroyed one.
        this.interstitialAd = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected final void pauseAdDisplay() {
        if (null != adDisplay) {
            adDisplay.refresh();
        }
    }

    protected void configureWindow() {
        AdPolicy.setFanEnabled(this, true);
        AdPolicy.setAdmobEnabled(this, false);
    }

    /**
     * A null container is neither tagged nor cached, and the tag is skipped when the listener id
     * is null. Every exception is swallowed, so caching never stops the load that follows.
     */
    private void cacheAdView(ViewGroup adView, AdSlotConfig adRequest) {
        if (null == adView) {
            return;
        }
        // tags the container with the request's listener id and caches it by its hash code
        try {
            final String requestListenerId = AdListenerHelper.getListenerId(adRequest);
            if (requestListenerId != null) {
                if (adView != null) {
                    try {
                        adView.setTag(268435457, requestListenerId);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
            }

            adViews.put(String.valueOf(adView.hashCode()), adView);
        } catch (Throwable e) {
            // ignored
        }
    }

    /**
     * Builds a request with no listener, so failure reports reach a null listener. The view found
     * by id is cast to ViewGroup, so the id must name a ViewGroup; a missing id gives null, which
     * skips caching but still reaches adDisplay.show.
     */
    public final void loadAdIntoView(int adContainerResId, AdDisplayConfig priority) {
        AdSlotConfig adConfig = new AdSlotConfig.Builder()
                .setPriority(priority)
                .setListener((AdProvider) null)
                .build();
        final View findViewById = findViewById(adContainerResId);
        ViewGroup adContainer = (ViewGroup) findViewById;
        loadAdRequest(adContainer, adConfig);
    }

    /**
     * Same path as loadAdIntoView, but with a caller-supplied container and a provider that
     * receives failure reports.
     */
    public final void loadAdIntoGroup(ViewGroup adContainer, AdDisplayConfig priority,
                                      AdProvider provider) {
        AdSlotConfig adConfig = new AdSlotConfig.Builder()
                .setPriority(priority)
                .setListener(provider)
                .build();
        loadAdRequest(adContainer, adConfig);
    }

    /**
     * When AdPolicy disables ads, the call ends with a failure report before anything is cached.
     * Otherwise the container is cached before the display check, so it is cached even when no
     * display exists.
     */
    private void loadAdRequest(ViewGroup adContainer, AdSlotConfig commonAdRequest) {
        ObjectUtils.requireNonNull(commonAdRequest, "adRequest must not be null");
        if (AdPolicy.isAdsDisabled(this)) {
            logAdError(commonAdRequest, "AdActivity => invalid ad request.");
            return;
        }
        cacheAdView(adContainer, commonAdRequest);
        if (null != adDisplay) {
            adDisplay.show(adContainer, commonAdRequest);
        } else {
            logAdError(commonAdRequest, "AdActivity => adDisplay must not be null. The Ad will be display if you set it");
        }
    }

    /**
     * Repeats the loadAdRequest checks inline but ends in adDisplay.hide rather than show.
     */
    public final void loadAdIntoViewWithListener(int adContainerResId,
                                                 AdDisplayConfig priority,
                                                 AdProvider provider) {
        AdSlotConfig adConfig = new AdSlotConfig.Builder()
                .setPriority(priority)
                .setListener(provider)
                .build();
        final View findViewById = findViewById(adContainerResId);
        ViewGroup adContainer = (ViewGroup) findViewById;
        ObjectUtils.requireNonNull(adConfig, "adRequest must not be null");
        if (AdPolicy.isAdsDisabled(this)) {
            logAdError(adConfig, "AdActivity => invalid ad request.");
            return;
        }
        cacheAdView(adContainer, adConfig);
        if (null != adDisplay) {
            adDisplay.hide(adContainer, adConfig);
        } else {
            logAdError(adConfig, "AdActivity => adDisplay must not be null. The Ad will be display if you set it");
        }
    }

    /**
     * Same inline path again, ending in adDisplay.prepare.
     */
    public final void displayAdIntoView(int adContainerResId,
                                        AdDisplayConfig priority,
                                        AdProvider provider) {
        AdSlotConfig adConfig = new AdSlotConfig.Builder()
                .setPriority(priority)
                .setListener(provider)
                .build();
        final View findViewById = findViewById(adContainerResId);
        ViewGroup adContainer = (ViewGroup) findViewById;
        ObjectUtils.requireNonNull(adConfig, "adRequest must not be null");
        if (AdPolicy.isAdsDisabled(this)) {
            logAdError(adConfig, "AdActivity => invalid ad request.");
            return;
        }
        cacheAdView(adContainer, adConfig);
        if (null != adDisplay) {
            adDisplay.prepare(adContainer, adConfig);
        } else {
            logAdError(adConfig, "AdActivity => adDisplay must not be null. The Ad will be display if you set it");
        }
    }

    /**
     * Reports through AdListenerHelper.onAdFailed with a null first argument and the request's
     * listener; a null request is dropped without a report.
     */
    private static void logAdError(AdSlotConfig requestParams, String message) {
        if (requestParams != null) {
            AdListenerHelper.onAdFailed(null, requestParams.getListener(), message);
        }
    }

    public final boolean hasAdAt(int position, int above) {
        return adDisplay != null && adDisplay.canMove(position, above);
    }

    /**
     * The finish action only calls finish(), and without a display it runs at once. When the
     * display has an item at position, adDialogDelay is positive and the display is loading, a
     * loading dialog is shown first and setItemState runs on dismissal. Otherwise setItemState
     * runs immediately.
     */
    public final void closeAdAt(final int position) {
        AdUnit finishAction = new AdUnit() {
            @Override
            public final void load() {
                final AdActivity self = AdActivity.this;
                self.finish();
            }
        };
        if (null == adDisplay) {
            finishAction.load();
            return;
        }
        boolean closed = adDisplay != null && adDisplay.hasItem(position);
        if (closed && AdUnitIds.adDialogDelay > 0 && isAdReady()) {
            showAdDialogThen(new LoadingDialogFragment.DismissCallback() {
                @Override
                public final void onDismissed() {
                    adDisplay.setItemState(finishAction, position);
                }
            });
            return;
        }
        adDisplay.setItemState(finishAction, position);
    }

    /**
     * Uses the display's isReady() as the closed flag; with no display, showAdWithCallback runs
     * finishAction directly whatever the flag.
     */
    public final void showAdThen(AdUnit finishAction) {
        boolean closed = adDisplay != null && adDisplay.isReady();
        showAdWithCallback(finishAction, closed);
    }

    /**
     * {@link AdActivity#showAdWithCallback(AdUnit, boolean)}
     */
    public final void showAdNow() {
        showAdWithCallback(null, true);
    }

    /**
     * A dialog is shown only when closed is true, adDialogDelay is positive and the display is
     * loading; setItemFlag then runs with true on dismissal. Otherwise setItemFlag runs at once
     * with the given flag. Without a display, a non-null finish action runs directly.
     */
    public final void showAdWithCallback(final AdUnit finishAction, boolean closed) {
        if (adDisplay != null) {
            if (closed && AdUnitIds.adDialogDelay > 0 && isAdReady()) {
                showAdDialogThen(new LoadingDialogFragment.DismissCallback() {
                    @Override
                    public final void onDismissed() {
                        adDisplay.setItemFlag(finishAction, true);
                    }
                });
            } else {
                adDisplay.setItemFlag(finishAction, closed);
            }
            return;
        }
        if (null != finishAction) {
            finishAction.load();
        }
    }

    /**
     * Unlike showAdWithCallback, no closed flag gates the dialog. Without a display,
     * finishAction.load() is called with no null check, so finishAction must be non-null in that
     * case.
     */
    public final void showAdForTypes(final AdUnit finishAction, final List<AdNetwork> types) {
        if (null != adDisplay) {
            if (AdUnitIds.adDialogDelay > 0 && isAdReady()) {
                showAdDialogThen(new LoadingDialogFragment.DismissCallback() {
                    @Override
                    public final void onDismissed() {
                        adDisplay.setItems(finishAction, types);
                    }
                });
            } else {
                adDisplay.setItems(finishAction, types);
            }
            return;
        }
        finishAction.load();
    }

    /**
     * True only when a display exists and reports isLoading(); together with a positive
     * adDialogDelay it decides whether the loading dialog is shown.
     */
    private boolean isAdReady() {
        return adDisplay != null && adDisplay.isLoading();
    }

    private void showAdDialogThen(LoadingDialogFragment.DismissCallback callback) {
        showAdDialog(callback, AdUnitIds.adDialogDelay);
    }

    /**
     * The callback runs directly when the activity is unusable or when creating or showing the
     * dialog throws. Otherwise it becomes the dialog's dismissCallback, with interceptDelay as
     * autoDismissDelay, so the pending ad step waits for the dismissal.
     */
    private void showAdDialog(final LoadingDialogFragment.DismissCallback callback, final int interceptDelay) {
        if (ActivityUtils.isUnusable(this)) {
            callback.onDismissed();
            return;
        }
        try {
            final LoadingDialogFragment dialog = LoadingDialogFragment.newInstance();
            dialog.dismissCallback = callback;
            dialog.autoDismissDelay = interceptDelay;
            dialog.show(getSupportFragmentManager(),
                    LoadingDialogFragment.class.getSimpleName());
        } catch (Throwable e) {
            callback.onDismissed();
        }
    }

    /**
     * Without a controller, the adUnit's load() serves as the fallback continuation; a null adUnit
     * then does nothing.
     */
    public final void showInterstitialAd(ReloadableAdUnit adUnit) {
        if (null != interstitialAd) {
            interstitialAd.show(adUnit);
        } else if (null != adUnit) {
            adUnit.load();
        }
    }

    /**
     * A controller that is already ready shows the ad at once, with no dialog. Otherwise a loading
     * dialog without a dismiss callback covers the load, and the callback below dismisses it when
     * a result arrives.
     */
    public final void loadInterstitialAd(final ReloadableAdUnit adUnit,
                                         final AdEventListener listener) {
        boolean loaded = interstitialAd != null && (interstitialAd.isReady());
        if (loaded) {
            showInterstitialAd(adUnit);
            return;
        }
        final LoadingDialogFragment dialog;
        try {
            dialog = LoadingDialogFragment.newInstance();
            dialog.dismissCallback = null;
            dialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getSimpleName());
            AdEventListener callback = new AdEventListener() {
                @Override
                public final void onAdSelected(AdNetwork adNetwork) {
                    // Nothing runs once the activity is unusable: this code does not dismiss the
                    // dialog, show the ad or notify the listener.
                    if (!ActivityUtils.isUnusable(AdActivity.this)) {
                        try {
                            dialog.dismiss();
                            showInterstitialAd(adUnit);
                            if (null != listener) {
                                listener.onAdSelected(adNetwork);
                            }
                        } catch (Throwable e) {
                            // ignored
                        }
                    }
                }

                @Override
                public final void onAdFailed(AdNetwork adNetwork, String reason) {
                    if (!ActivityUtils.isUnusable(AdActivity.this)) {
                        try {
                            dialog.dismiss();
                            // On failure the listener takes precedence; adUnit.load() runs only
                            // when no listener was given.
                            if (null != listener) {
                                listener.onAdFailed(adNetwork, reason);
                            } else if (null != adUnit) {
                                adUnit.load();
                            }
                        } catch (Throwable e) {
                            // ignored
                        }
                    }
                }
            };
            // Created on first use with the current display and kept for later calls until
            // onDestroy.
            if (interstitialAd == null) {
                interstitialAd = RewardedAdFactory.getInstance(this, adDisplay);
            }
            interstitialAd.load(callback);
        } catch (Throwable e) {
            if (null != adUnit) {
                adUnit.load();
            }
        }

    }
}
