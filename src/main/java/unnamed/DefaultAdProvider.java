/*
 * Runs an interstitial waterfall over three ad loaders held by the base class: Facebook, AdMob and
 * DFP. loadNext starts with Facebook or AdMob, as AdPolicy chooses. The first failure of either
 * moves to the other. Once retried is set, a failure moves on to DFP when it is allowed, and a DFP
 * failure is only reported. The shared loading flag is set when a request starts and cleared in
 * the three failure handlers. Neither loadNext nor tryShow starts a network request while that
 * flag is set, and closing a shown ad requests a new one from the same network.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.List;

public class DefaultAdProvider extends BaseInterstitialManager {

    /**
     * Maps AdMob events onto the common listener with the ADM tag; leaving the app counts as a
     * click.
     */
    private AdListener adMobListener = new AdListener() {              // 事件监听器
        @Override
        public void onAdClosed() {
            listener.onClosed(AdNetwork.ADM);
            // Replaces the closed ad at once on the same loader, going straight to requestAdMob
            // rather than through loadAdMob.
            requestAdMob();
        }

        @Override
        public void onAdLeftApplication() {
            listener.onClicked(AdNetwork.ADM);
        }

        @Override
        public void onAdOpened() {
            listener.onOpened(AdNetwork.ADM);
        }

        // The first failure switches to Facebook. After retried is set, later failures go to DFP
        // instead, falling back to Facebook when DFP is not allowed or fails to start.
        @Override
        public void onAdFailedToLoad(final int errorCode) {
            DefaultAdProvider.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                      // Runs on the handler so that loading and retried change on one thread.
                      // Clearing loading lets loadNext start a new request.
                      loading = false;
                      if (!retried) {
                          retried = true;
                          loadFacebook(false);  // 加载facebook广告
                          return;
                      }
                    try {
                        // The DFP loader is created only when first needed and is then reused,
                        // with dfpListener attached.
                        if (dfpInterstitial == null) {
                            dfpInterstitial = new PublisherInterstitial(DefaultAdProvider.this.getContext());
                            dfpInterstitial.setAdUnitId(AdUnitIds.pubInterstitialId);
                            dfpInterstitial.setListener(dfpListener);
                        }
                        if (!isLoadAllowed(AdNetwork.DFP)) {
                            loadFacebook(false);
                        } else if ((dfpInterstitial.isLoading() || dfpInterstitial.isReady()) &&
                                !DefaultAdProvider.this.isExpired()) {
                            logLoadingState(AdNetwork.DFP);
                        } else {
                            requestDfp();
                        }
                    } catch (Throwable ignore) {
                        loadFacebook(false);
                    }
                }
            });
        }

        @Override
        public void onAdLoaded() {
            listener.onLoaded(AdNetwork.ADM);
        }
    };


    /**
     * Only passes the context to the base class. The three listener fields are set by their
     * initializers before any loader can be created.
     */
    DefaultAdProvider(Context context) {
        super(context);
    }

    @Override
    protected void loadNext() {
        // While a request is pending, nothing new starts, and the debug report is made instead.
        if (!loading) {
            // Example: in Facebook mode the order is Facebook then AdMob; otherwise it is AdMob
            // then Facebook. Passing true allows that one switch.
            if (AdPolicy.isInterstitialMode(AdTypes.AdNetwork.FAN)) {
                loadFacebook(true);
            } else {
                loadAdMob(true);
            }
        } else {
            new StringBuilder().append(DefaultAdProvider.class.getSimpleName())
                    .append(": Wait a moment beacause an interstitials is loading.");
            AdDebug.reportInit();
        }
    }

    /**
     * With fallback true, a disallowed network or an exception tries Facebook once with fallback
     * false, so the two loaders never bounce back and forth.
     */
    private void loadAdMob(boolean fallback) {
        try {
            // Created on first use with the AdMob unit id and adMobListener, then reused.
            if (admobInterstitial == null) {
                admobInterstitial = new InterstitialAdLoader(super.getContext());
                admobInterstitial.setAdUnitId(AdUnitIds.admobInterstitialId);
                admobInterstitial.setListener(adMobListener);
            }
            if (!isLoadAllowed(AdNetwork.ADM)) {
                if (fallback) {
                    loadFacebook(false);
                }
            } else if ((admobInterstitial.isLoading() || admobInterstitial.isReady()) &&
                    !super.isExpired()) {
                logLoadingState(AdNetwork.ADM);
            } else {
                requestAdMob();
            }
        } catch (Throwable ignore) {
            if (fallback) {
                loadFacebook(false);
            }
        }
    }

    private void requestAdMob() {
        // Does nothing until loadAdMob has created the loader.
        if (admobInterstitial != null) {
            try {
                // Set before loadAd so that loadNext and tryShow do not start another request
                // while this one is pending.
                loading = true;
                // All three networks use the same timeout from AdUnitIds.
                admobInterstitial.setTimeout(AdUnitIds.adTimeout);
                admobInterstitial.loadAd(AdRequestFactory.buildAdRequest(super.getContext()));  //加载新的广告
                logLoadingState(AdNetwork.ADM);
            } catch (Throwable t) {
                listener.onFailed(AdNetwork.ADM, t.getMessage());
            }
        }
    }


    /// 加载facebook访问
    private void loadFacebook(boolean fallback) {
        try {
            if (fanInterstitial == null) {
                fanInterstitial =
                        new FacebookInterstitialAd(super.getContext(), AdUnitIds.fbInterstitialId);
                fanInterstitial.setInterstitialListener(audienceNetworkListener);
            }
            boolean shouldRequest = false;
            // A new request is made when the cached ad is invalidated or is neither loading nor
            // ready.
            if (!fanInterstitial.interstitialAd.isAdInvalidated() &&
                    (fanInterstitial.isLoading() || fanInterstitial.isReady())) {
                shouldRequest = false;
            } else {
                shouldRequest = true;
            }
            // A ready ad is still replaced once the base class reports it expired.
            if (!shouldRequest && fanInterstitial.isReady() && super.isExpired()) {
                shouldRequest = true;
            }
            // The allowed check comes after the decision, so a disallowed Facebook makes no
            // request even when shouldRequest is true.
            if (!isLoadAllowed(AdNetwork.FAN)) {
                if (fallback) {
                    loadAdMob(false);
                }
            } else if (shouldRequest) {
                requestFacebook();
            } else {
                logLoadingState(AdNetwork.FAN);
            }
        } catch (Throwable ignore) {
            if (fallback) {
                loadAdMob(false);
            }
        }
    }

    /// 请求facebook访问
    private void requestFacebook() {
        // Does nothing until loadFacebook has created the loader.
        if (fanInterstitial != null) {
            try {
                loading = true;
                fanInterstitial.setTimeout(AdUnitIds.adTimeout);
                fanInterstitial.loadAd(CacheFlag.ALL);
                logLoadingState(AdNetwork.FAN);
            } catch (Throwable t) {
                listener.onFailed(AdNetwork.FAN, t.getMessage());
            }
        }
    }

    private void requestDfp() {
        // Does nothing while no DFP loader exists; one is created only in the AdMob and Facebook
        // failure handlers.
        if (dfpInterstitial != null) {
            try {
                loading = true;
                dfpInterstitial.setTimeout(AdUnitIds.adTimeout);
                dfpInterstitial.loadAd(AdRequestFactory.buildPublisherAdRequest(super.getContext()));
                logLoadingState(AdNetwork.DFP);
            } catch (Throwable t) {
                listener.onFailed(AdNetwork.DFP, t.getMessage());
            }
        }
    }

    // 实例化一个广告接口
    private InterstitialAdListener audienceNetworkListener = new InterstitialAdListener() {
        @Override
        public void onLoggingImpression(Ad ad) {

        }

        // Mirrors the AdMob failure path, but the first retry goes to AdMob instead.
        @Override
        public void onError(Ad ad, AdError error) {
            // As on the AdMob side, the error callback only posts; the waterfall step runs later
            // on the main handler.
            DefaultAdProvider.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Cleared here so that a later loadNext or tryShow can start a request.
                    loading = false;
                    if (!retried) {
                        retried = true;
                        loadAdMob(false);
                        return;
                    }
                    try {
                        if (dfpInterstitial == null) {
                            dfpInterstitial = new PublisherInterstitial(DefaultAdProvider.this.getContext());
                            dfpInterstitial.setAdUnitId(AdUnitIds.pubInterstitialId);
                            dfpInterstitial.setListener(dfpListener);
                        }
                        if (!isLoadAllowed(AdNetwork.DFP)) {
                            loadAdMob(false);
                        } else if ((dfpInterstitial.isLoading() || dfpInterstitial.isReady()) &&
                                !DefaultAdProvider.this.isExpired()) {
                            logLoadingState(AdNetwork.DFP);
                        } else {
                            requestDfp();
                        }
                    } catch (Throwable ignore) {
                        loadAdMob(false);
                    }
                }
            });
        }

        @Override
        public void onAdLoaded(Ad ad) {
            listener.onLoaded(AdNetwork.FAN);

        }

        @Override
        public void onAdClicked(Ad ad) {
            listener.onClicked(AdNetwork.FAN);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            listener.onOpened(AdNetwork.FAN);

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            listener.onClosed(AdNetwork.FAN);
            // A dismissed Facebook ad is requested again straight away through requestFacebook.
            requestFacebook();
        }
    };

    /**
     * DFP events use the DFP tag, and a closed DFP ad is requested again at once.
     */
    private AdListener dfpListener = new AdListener() {
        @Override
        public void onAdClosed() {
            listener.onClosed(AdNetwork.DFP);
            requestDfp();
        }

        @Override
        public void onAdLeftApplication() {
            listener.onClicked(AdNetwork.DFP);
        }

        @Override
        public void onAdOpened() {
            listener.onOpened(AdNetwork.DFP);
        }

        // A DFP failure is only reported, with no further fallback.
        @Override
        public void onAdFailedToLoad(final int errorCode) {
            // Unlike the other two failure handlers, this one runs on the callback's thread, not
            // through the main handler.
            loading = false;
            listener.onFailed(AdNetwork.DFP, AdErrorMessages.errorMessage(errorCode));
        }

        @Override
        public void onAdLoaded() {
            listener.onLoaded(AdNetwork.DFP);
        }
    };

    /**
     * 显示第一个已就绪的插屏广告，没有则回调并重新加载
     *
     * @param autoLoad
     */
    @Override
    protected boolean tryShow(AdUnit autoLoad) {
        // shown starts true and becomes false only when no loader has a ready ad or showing
        // throws.
        boolean shown = true;
        try {
            // Loaders are checked in the order Facebook, AdMob, DFP, and the first ready one is
            // shown. Example: with Facebook still loading and AdMob ready, AdMob is shown.
            if (fanInterstitial != null && fanInterstitial.isReady()) {
                fanInterstitial.interstitialAd.show();
            } else if (admobInterstitial != null && admobInterstitial.isReady()) {
                admobInterstitial.interstitialAd.show();
            } else if (dfpInterstitial != null && dfpInterstitial.isReady()) {
                dfpInterstitial.publisherInterstitialAd.show();
            } else {
                shown = false;
                // autoLoad may be null; then only loadNext below can start a request.
                if (autoLoad != null) {
                    autoLoad.load();
                }
            }
        } catch (Throwable t) {
            // A show that throws is handled like having no ready ad.
            if (autoLoad != null) {
                autoLoad.load();
            }
            shown = false;
        }
        // autoLoad is asked to load first. A new request starts here only if none is already
        // pending.
        if (!shown && !loading) {
            loadNext();
        }
        return shown;
    }

    /**
     * 只在给定的广告网络中显示已就绪的插屏广告
     *
     * @param autoLoad
     * @return
     */
    @Override
    protected boolean tryShowFiltered(AdUnit autoLoad, List<AdNetwork> networks) {
        boolean shown = true;
        try {
            // A ready ad is shown only if its network passes AdListChecker for networks. Example:
            // with networks holding only ADM and both Facebook and AdMob ready, AdMob is shown.
            if (fanInterstitial != null && fanInterstitial.isReady() &&
                    AdListChecker.isAllowed(networks, AdNetwork.FAN)) {
                fanInterstitial.interstitialAd.show();
            } else if (admobInterstitial != null && admobInterstitial.isReady() &&
                    AdListChecker.isAllowed(networks, AdNetwork.ADM)) {
                admobInterstitial.interstitialAd.show();
            } else if (dfpInterstitial != null && dfpInterstitial.isReady() &&
                    AdListChecker.isAllowed(networks, AdNetwork.DFP)) {
                dfpInterstitial.publisherInterstitialAd.show();
            } else {
                shown = false;
                if (autoLoad != null) {
                    autoLoad.load();
                }
            }
        } catch (Throwable ignore) {
            if (autoLoad != null) {
                autoLoad.load();
            }
            shown = false;
        }
        // Same follow-up as tryShow: a new request starts only when none is pending.
        if (!shown && !loading) {
            loadNext();
        }
        return shown;
    }
}
