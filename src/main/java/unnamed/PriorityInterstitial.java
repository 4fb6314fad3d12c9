/*
 * Loads and shows interstitials by walking an ordered network list from AdPriorityManager. It
 * works on the ADM, FAN and DFP objects stored in the BaseInterstitialManager it is given, so it
 * shares their loading flag and expiry time with that manager. loadNext reads the entry at
 * attemptIndex, advances the index and starts that network; each network listener reports through
 * callbackProxy to a RetryingCallback, which updates the manager's bookkeeping and on failure
 * calls loadNext for the next entry. showReady and showReadyFrom show the first ready ad in list
 * order, then try a fixed FAN, ADM, DFP order, and restart the list when nothing was shown. An
 * entry with no usable network hands control back to the manager through onAdDismissed.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.List;

/**
 * Loads interstitials by walking the AdPriorityManager priority list one entry per attempt, using
 * the manager's shared AdMob, FAN and DFP fields. attemptIndex is the next list position to try.
 * It returns to 0 on a new order, on a successful load, on close, on a new show chain, and when
 * the list runs out.
 */
final class PriorityInterstitial {

    /**
     * The manager owns the ad objects and the loading flag; this class reads and writes them
     * directly.
     */
    private final BaseInterstitialManager manager;
    /**
     * Receives every network event through callbackProxy and drives the retry walk.
     */
    private final RetryingCallback loadListener;
    private final AdPriorityManager priority;
    /**
     * Counts entries already tried: it is advanced before each network load starts.
     */
    private int attemptIndex;

    PriorityInterstitial(final BaseInterstitialManager manager) {
        super();
        // The list comes from AdPriorityManager.getInstance(); setNetworkOrder writes into it and
        // getAdAt and getAdCount read from it.
        this.priority = AdPriorityManager.getInstance();
        this.attemptIndex = 0;

        this.manager = manager;
        this.loadListener = new RetryingCallback(this.manager);
    }

    // /////////////////////////////////////////////////
    // //////// Interstitials Load, Show Helpers ////////
    // /////////////////////////////////////////////////

    final boolean hasManager() {
        // Callers check this before delegating loads and shows here.
        return this.manager != null;
    }

    final void setNetworkOrder(final List<AdNetwork> adPriority) {
        // Reset first so the new order is walked from its first entry.
        this.attemptIndex = 0;
        if (this.priority != null) {
            this.priority.loadInterstitialPriority(this.getContext(), adPriority);
        } else {
            new StringBuilder().append(PriorityInterstitial.class.getSimpleName())
                    .append(", loadInterstitialAdPriority(): adPriority must not be null");
            AdDebug.reportInit();
        }
    }

    /**
     * Example: list [FAN, DFP]. loadNext reads FAN at index 0, sets the index to 1 and loads FAN.
     * FAN fails, and 1 < 2, so loadNext reads DFP and sets the index to 2. DFP fails, 2 < 2 is
     * false, so the index returns to 0 and the walk stops.
     */
    final void loadNext() {
        AdNetwork adNet;
        if (this.priority != null) {
            adNet = this.priority.getAdAt(this.attemptIndex, true);
        } else {
            adNet = AdNetwork.DEFAULT;
        }
        // A null, NONE or DEFAULT entry gives up on the list and calls manager.onAdDismissed; in
        // ActivityAdProviderAlt that runs the two-network loadNext.
        if (null == adNet || AdNetwork.NONE == adNet || AdNetwork.DEFAULT == adNet) {
            manager.onAdDismissed();
        } else {
            // While a load runs the index is not advanced, so the same entry is read on the next
            // call.
            if (manager.loading) {
                new StringBuilder().append(PriorityInterstitial.class.getSimpleName())
                        .append(": Wait a moment beacause an interstitials is loading.");
                AdDebug.reportInit();
            } else {
                // Advanced before the load because loadAdm, loadFan and loadDfp can report failure
                // synchronously, and RetryingCallback must then see the next entry.
                this.attemptIndex++;
                switch (adNet) {
                    case ADM: this.loadAdm(); return;
                    case FAN: this.loadFan(); return;
                    case DFP: this.loadDfp(); return;
                    // STARTAPP and APPNEXT use up an index but start nothing and fire no callback,
                    // so the walk stops here until loadNext is called again.
                    case STARTAPP: return; // ignore
                    case APPNEXT: return;  // ignore
                    // Any other network also goes to the manager's fallback.
                    default: {
                        manager.onAdDismissed();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Logs the network, the current index and the list size, or "na" with no priority manager.
     */
    private void logLoadingState(final AdNetwork adNetwork) {
        new StringBuilder("clever method: Interstitials is loading or loaded [net: ").append(adNetwork.name())
                .append(", index: ").append(this.attemptIndex).append("/")
                .append(this.priority != null ? (Object) Integer.valueOf(this.priority.getAdCount(true)) : "na").append("]");
        AdDebug.reportInit();
    }

    private Context getContext() {
        if (this.manager != null) {
            return this.manager.getContext();
        }
        return null;
    }

    /**
     * The ADM object is created on first use. A frequency block is reported as a failure so the
     * walk moves on. Otherwise a load starts unless one is running or a ready ad is still fresh.
     */
    private void loadAdm() {
        try {
            if (manager.admobInterstitial == null) {
                manager.admobInterstitial = new InterstitialAdLoader(this.getContext());
                manager.admobInterstitial.setAdUnitId(AdUnitIds.admobInterstitialId);
                manager.admobInterstitial.setListener(this.admobListener);
            }
            if (!manager.isLoadAllowed(AdNetwork.ADM)) {
                this.reportTooFrequent(AdNetwork.ADM);
            } else {
                // Fresh means isExpired is false: under 50 minutes since the manager's
                // lastShownTime.
                if ((manager.admobInterstitial.isLoading() || manager.admobInterstitial.isReady()) && !manager.isExpired()) {
                    this.logLoadingState(AdNetwork.ADM);
                } else {
                    this.showAdm();
                }
            }
        } catch (final Throwable th0) {
            // Any exception counts as an ADM failure, which moves the walk to the next entry.
            this.callbackProxy.onFailed(AdNetwork.ADM, th0.getMessage());
        }
    }

    /**
     * loading is set before the request so loadNext and the show paths start nothing else
     * meanwhile.
     */
    private void showAdm() {
        if (manager.admobInterstitial != null) {
            try {
                manager.loading = true;
                manager.admobInterstitial.setTimeout(AdUnitIds.adTimeout);
                manager.admobInterstitial.loadAd(AdRequestFactory.buildAdRequest(this.getContext()));
                this.logLoadingState(AdNetwork.ADM);
            } catch (final Throwable th0) {
                this.callbackProxy.onFailed(AdNetwork.ADM, th0.getMessage());
            }
        }
    }

    private void loadFan() {
        try {
            if (manager.fanInterstitial == null) {
                manager.fanInterstitial = new FacebookInterstitialAd(this.getContext(), AdUnitIds.fbInterstitialId);
                manager.fanInterstitial.setInterstitialListener(this.fanListener);
            }
            // A FAN request is needed when the SDK invalidated the ad, or it is neither loading
            // nor ready.
            boolean adExpired = manager.fanInterstitial.interstitialAd.isAdInvalidated() || (!manager.fanInterstitial.isLoading() && !manager.fanInterstitial.isReady());
            // A ready FAN ad is also refreshed after 50 minutes since lastShownTime.
            if (!adExpired && manager.fanInterstitial.isReady() && manager.isExpired()) {
                adExpired = true;
            }
            // Same frequency rule as ADM: a blocked FAN entry becomes a failure.
            if (!manager.isLoadAllowed(AdNetwork.FAN)) {
                this.reportTooFrequent(AdNetwork.FAN);
            } else {
                if (adExpired) {
                    // not loading
                    this.showFan();
                } else {
                    this.logLoadingState(AdNetwork.FAN);
                }
            }
        } catch (Throwable th) {
            this.callbackProxy.onFailed(AdNetwork.FAN, th.getMessage());
        }
    }

    /**
     * Starts a FAN request with the shared timeout; a throw is reported as a FAN failure.
     */
    private void showFan() {
        if (manager.fanInterstitial != null) {
            try {
                manager.loading = true;
                manager.fanInterstitial.setTimeout(AdUnitIds.adTimeout);
                manager.fanInterstitial.loadAd(CacheFlag.ALL);
                this.logLoadingState(AdNetwork.FAN);
            } catch (Throwable th0) {
                this.callbackProxy.onFailed(AdNetwork.FAN, th0.getMessage());
            }
        }
    }

    /**
     * DFP follows the ADM rules: reload only when idle, or when loading or ready but expired.
     */
    private void loadDfp() {
        try {
            if (manager.dfpInterstitial == null) {
                manager.dfpInterstitial = new PublisherInterstitial(this.getContext());
                manager.dfpInterstitial.setAdUnitId(AdUnitIds.pubInterstitialId);
                manager.dfpInterstitial.setListener(this.dfpListener);
            }
            if (!manager.isLoadAllowed(AdNetwork.DFP)) {
                this.reportTooFrequent(AdNetwork.DFP);
            } else {
                if ((manager.dfpInterstitial.isLoading() || manager.dfpInterstitial.isReady()) && !manager.isExpired()) {
                    this.logLoadingState(AdNetwork.DFP);
                } else {
                    this.showDfp();
                }
            }
        } catch (final Throwable th0) {
            this.callbackProxy.onFailed(AdNetwork.DFP, th0.getMessage());
        }
    }

    /**
     * Starts a DFP request built by AdRequestFactory; a throw is reported as a DFP failure.
     */
    private void showDfp() {
        if (manager.dfpInterstitial != null) {
            try {
                manager.loading = true;
                manager.dfpInterstitial.setTimeout(AdUnitIds.adTimeout);
                manager.dfpInterstitial.loadAd(AdRequestFactory.buildPublisherAdRequest(this.getContext()));
                this.logLoadingState(AdNetwork.DFP);
            } catch (final Throwable th0) {
                this.callbackProxy.onFailed(AdNetwork.DFP, th0.getMessage());
            }
        }
    }

    /**
     * Forwards each ADM callback through callbackProxy, so retry and bookkeeping run in
     * RetryingCallback.
     */
    private final AdListener admobListener = new AdListener() {
        @Override
        public final void onAdClosed() {
            // RetryingCallback.onClosed has just reset the index to 0; the reload below goes
            // straight to ADM, not through the list.
            PriorityInterstitial.this.callbackProxy.onClosed(AdNetwork.ADM);
            // try to load another interstitials when closed.
            PriorityInterstitial.this.showAdm();
        }

        @Override
        public final void onAdFailedToLoad(final int errorCode) {
            // A load failure reaches RetryingCallback.onFailed, which tries the next list entry.
            PriorityInterstitial.this.callbackProxy.onFailed(AdNetwork.ADM, AdErrorMessages.errorMessage(errorCode));
        }

        @Override
        public final void onAdLeftApplication() {
            // Leaving the app counts as a click, so the pending AdUnit gets onClosed.
            PriorityInterstitial.this.callbackProxy.onClicked(AdNetwork.ADM);
        }

        @Override
        public final void onAdLoaded() {
            PriorityInterstitial.this.callbackProxy.onLoaded(AdNetwork.ADM);
        }

        @Override
        public final void onAdOpened() {
            PriorityInterstitial.this.callbackProxy.onOpened(AdNetwork.ADM);
        }

        @Override
        public final void onAdImpression() {
            PriorityInterstitial.this.callbackProxy.onImpression(AdNetwork.ADM);
        }
    };

    /**
     * Unlike the two-network provider, FAN errors here go straight to the retry walk with no
     * one-time cross-network switch.
     */
    private final InterstitialAdListener fanListener = new InterstitialAdListener() {
        @Override
        public final void onError(final Ad ad, final AdError admError) {
            PriorityInterstitial.this.callbackProxy.onFailed(AdNetwork.FAN, admError != null ? admError.getErrorMessage() : "null message");
        }

        @Override
        public final void onAdLoaded(final Ad ad) {
            PriorityInterstitial.this.callbackProxy.onLoaded(AdNetwork.FAN);
        }

        @Override
        public final void onAdClicked(final Ad ad) {
            PriorityInterstitial.this.callbackProxy.onClicked(AdNetwork.FAN);
        }

        @Override
        public final void onInterstitialDismissed(final Ad ad) {
            PriorityInterstitial.this.callbackProxy.onClosed(AdNetwork.FAN);
            // After the close is reported, a new FAN request starts without the loading or
            // frequency checks.
            PriorityInterstitial.this.showFan();
        }

        @Override
        public final void onInterstitialDisplayed(final Ad ad) {
            PriorityInterstitial.this.callbackProxy.onOpened(AdNetwork.FAN);
        }

        @Override
        public final void onLoggingImpression(final Ad arg0) {
            // A FAN impression reaches resetLoadState, refreshing lastShownTime.
            PriorityInterstitial.this.callbackProxy.onImpression(AdNetwork.FAN);
        }
    };

    private final AdListener dfpListener = new AdListener() {
        @Override
        public final void onAdClosed() {
            // The index was just reset by RetryingCallback.onClosed; DFP is then reloaded
            // directly.
            PriorityInterstitial.this.callbackProxy.onClosed(AdNetwork.DFP);
            // try to load another interstitials when closed.
            PriorityInterstitial.this.showDfp();
        }

        @Override
        public final void onAdFailedToLoad(final int errorCode) {
            PriorityInterstitial.this.callbackProxy.onFailed(AdNetwork.DFP, AdErrorMessages.errorMessage(errorCode));
        }

        @Override
        public final void onAdLeftApplication() {
            PriorityInterstitial.this.callbackProxy.onClicked(AdNetwork.DFP);
        }

        @Override
        public final void onAdLoaded() {
            PriorityInterstitial.this.callbackProxy.onLoaded(AdNetwork.DFP);
        }

        @Override
        public final void onAdOpened() {
            PriorityInterstitial.this.callbackProxy.onOpened(AdNetwork.DFP);
        }

        @Override
        public final void onAdImpression() {
            PriorityInterstitial.this.callbackProxy.onImpression(AdNetwork.DFP);
        }
    };

    /**
     * Returns true only when a FAN ad object exists and reports ready; ADM and DFP are not
     * checked, and an exception gives false.
     */
    protected final boolean isExpired() {
        boolean expired = false;
        try {
            if (manager.fanInterstitial != null) {
                expired = manager.fanInterstitial.isReady();
            }
        } catch (final Throwable th0) {
       }
        return expired;
    }

    /**
     * Walks the list up to getAdCount(true) and shows the first entry whose network has a ready
     * ad; an exception on one entry moves on to the next.
     */
    protected final boolean showReady() {
        int len = this.priority != null ? this.priority.getAdCount(true) : 0;
        boolean shown = false;
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                AdNetwork adNet = this.priority.getAdAt(i, true);
                if (null == adNet || AdNetwork.NONE == adNet || AdNetwork.DEFAULT == adNet) continue;
                try {
                    if (AdNetwork.FAN == adNet && manager.fanInterstitial != null && manager.fanInterstitial.isReady()) {
                        manager.fanInterstitial.interstitialAd.show();
                    } else if (AdNetwork.ADM == adNet && manager.admobInterstitial != null && manager.admobInterstitial.isReady()) {
                        manager.admobInterstitial.interstitialAd.show();
                    } else if (AdNetwork.DFP == adNet && manager.dfpInterstitial != null && manager.dfpInterstitial.isReady()) {
                        manager.dfpInterstitial.publisherInterstitialAd.show();
                    } else {
                        continue;
                    }
                    shown = true; // shown ok
                    break;
                } catch (final Throwable th0) {
                    // ignore
                }
            }
        }
        // Falls back to a fixed FAN, ADM, DFP order, which also shows a ready ad whose network is
        // not in the list.
        if (!shown) {
            try {
                if (manager.fanInterstitial != null && manager.fanInterstitial.isReady()) {
                    manager.fanInterstitial.interstitialAd.show();
                    shown = true;
                } else if (manager.admobInterstitial != null && manager.admobInterstitial.isReady()) {
                    manager.admobInterstitial.interstitialAd.show();
                    shown = true;
                } else if (manager.dfpInterstitial != null && manager.dfpInterstitial.isReady()) {
                    manager.dfpInterstitial.publisherInterstitialAd.show();
                    shown = true;
                }
            } catch (final Throwable th0) {
                // ignore
            }
        }
        // if failed to show ad, try to load only
        if (!shown && !manager.loading) {
            // Nothing shown and nothing loading: restart the walk from index 0, posted to the main
            // thread when the handler exists.
            if (BaseInterstitialManager.getMainHandler() == null) {
                this.attemptIndex = 0;
                this.loadNext();
            } else {
                BaseInterstitialManager.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        PriorityInterstitial.this.attemptIndex = 0;
                        PriorityInterstitial.this.loadNext();
                    }
                });
            }
        }
        return shown;
    }

    /**
     * Same as showReady, but entries for which AdListChecker.isAllowed(adTypes, net) is false
     * are skipped, both in list order and in the fixed fallback.
     */
    protected final boolean showReadyFrom(List<AdNetwork> adTypes) {
        // Same walk as showReady, skipping networks AdListChecker rejects for adTypes.
        int len = this.priority != null ? this.priority.getAdCount(true) : 0;
        boolean shown = false;
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                AdNetwork adNet = this.priority.getAdAt(i, true);
                if (null == adNet || AdNetwork.NONE == adNet || AdNetwork.DEFAULT == adNet) continue;
                if (!AdListChecker.isAllowed(adTypes, adNet)) continue; // skip
                try {
                    if (AdNetwork.FAN == adNet && manager.fanInterstitial != null && manager.fanInterstitial.isReady()) {
                        manager.fanInterstitial.interstitialAd.show();
                    } else if (AdNetwork.ADM == adNet && manager.admobInterstitial != null && manager.admobInterstitial.isReady()) {
                        manager.admobInterstitial.interstitialAd.show();
                    } else if (AdNetwork.DFP == adNet && manager.dfpInterstitial != null && manager.dfpInterstitial.isReady()) {
                        manager.dfpInterstitial.publisherInterstitialAd.show();
                    } else {
                        continue;
                    }
                    shown = true; // shown ok
                    break;
                } catch (final Throwable th0) {
                    // ignore
                }
            }
        }
        // The fixed FAN, ADM, DFP fallback applies the same filter, so a ready but rejected
        // network stays hidden.
        if (!shown) {
            try {
                if (manager.fanInterstitial != null && manager.fanInterstitial.isReady() && AdListChecker.isAllowed(adTypes, AdNetwork.FAN)) {
                    manager.fanInterstitial.interstitialAd.show();
                    shown = true;
                } else if (manager.admobInterstitial != null && manager.admobInterstitial.isReady() && AdListChecker.isAllowed(adTypes, AdNetwork.ADM)) {
                    manager.admobInterstitial.interstitialAd.show();
                    shown = true;
                } else if (manager.dfpInterstitial != null && manager.dfpInterstitial.isReady() && AdListChecker.isAllowed(adTypes, AdNetwork.DFP)) {
                    manager.dfpInterstitial.publisherInterstitialAd.show();
                    shown = true;
                }
            } catch (final Throwable th0) {
                // ignore
            }
        }
        // if failed to show ad, try to load only
        if (!shown && !manager.loading) {
            // Nothing shown and nothing loading: restart the walk from index 0, as in showReady.
            if (BaseInterstitialManager.getMainHandler() == null) {
                this.attemptIndex = 0;
                this.loadNext();
            } else {
                BaseInterstitialManager.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        PriorityInterstitial.this.attemptIndex = 0;
                        PriorityInterstitial.this.loadNext();
                    }
                });
            }
        }
        return shown;
    }

    /**
     * Turns a frequency block into a failure, so the base listener records one more failure for
     * that network and the walk moves on.
     */
    private void reportTooFrequent(AdNetwork adNetwork) {
        this.callbackProxy.onFailed(adNetwork, "Ad was re-loaded too frequently. Try again it after 5s, 30s or bigger");
    }

    /**
     * Adds the priority retry to the base bookkeeping. A failure loads the next entry while
     * attemptIndex is below getAdCount(true). Otherwise the index is reset to 0.
     */
    final class RetryingCallback extends BaseInterstitialManager.BaseInterstitialListener {
        /**
         * Shares the manager with the base listener so the loading, retried and time fields update
         * on the same object.
         */
        RetryingCallback(BaseInterstitialManager manager) {
            super(manager);
        }

        @Override
        public final void onLoaded(final AdNetwork adNetwork) {
            // Reset first so the next chain starts from the top of the list.
            PriorityInterstitial.this.attemptIndex = 0;
            super.onLoaded(adNetwork);
        }
        @Override
        public final void onFailed(final AdNetwork adNetwork, final String error) {
            // The base call clears loading first, so the loadNext below is not held back by the
            // loading check.
            super.onFailed(adNetwork, error);
            // Example: with three entries and the index at 3, no entries are left, so the index
            // returns to 0 instead.
            if (PriorityInterstitial.this.priority != null
                    && PriorityInterstitial.this.attemptIndex < PriorityInterstitial.this.priority.getAdCount(true)) {
                // The next attempt is posted to the main thread; the direct call runs only when
                // the manager or handler is null.
                if (PriorityInterstitial.this.manager != null && BaseInterstitialManager.getMainHandler() != null) { // post to the ui thread
                    BaseInterstitialManager.getMainHandler().post(new Runnable() {
                        @Override
                        public final void run() {
                            PriorityInterstitial.this.loadNext();
                        }
                    });
                } else {
                    PriorityInterstitial.this.loadNext();
                }
            } else {
                // done, no more ads can be tried. reset attempt counter
                PriorityInterstitial.this.attemptIndex = 0;
            }
        }
        @Override
        public final void onClosed(final AdNetwork adNetwork) {
            // reset attempt counter when ad has been closed
            PriorityInterstitial.this.attemptIndex = 0;
            super.onClosed(adNetwork);
        }
    }

    /**
     * Routes every event from the ADM, FAN and DFP listeners and the load helpers to loadListener,
     * skipping it when null.
     */
    private final BaseInterstitialManager.InterstitialListener callbackProxy = new BaseInterstitialManager.InterstitialListener() {
        @Override
        public final void onLoaded(AdNetwork adNetwork) {
            if (PriorityInterstitial.this.loadListener != null) {
                PriorityInterstitial.this.loadListener.onLoaded(adNetwork);
            }
        }
        @Override
        public final void onFailed(AdNetwork adNetwork, String error) {
            if (PriorityInterstitial.this.loadListener != null) {
                PriorityInterstitial.this.loadListener.onFailed(adNetwork, error);
            }
        }
        @Override
        public final void onClicked(AdNetwork adNetwork) {
            if (PriorityInterstitial.this.loadListener != null) {
                PriorityInterstitial.this.loadListener.onClicked(adNetwork);
            }
        }
        @Override
        public final void onClosed(AdNetwork adNetwork) {
            if (PriorityInterstitial.this.loadListener != null) {
                PriorityInterstitial.this.loadListener.onClosed(adNetwork);
            }
        }
        @Override
        public final void onOpened(AdNetwork adNetwork) {
            if (PriorityInterstitial.this.loadListener != null) {
                PriorityInterstitial.this.loadListener.onOpened(adNetwork);
            }
        }
        @Override
        public final void onImpression(AdNetwork adNetwork) {
            if (PriorityInterstitial.this.loadListener != null) {
                PriorityInterstitial.this.loadListener.onImpression(adNetwork);
            }
        }
    };
}
