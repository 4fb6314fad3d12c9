package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

// Helper to preload, get, report and show interstitials ads for ADMOB, FAN and DFP interstitials
abstract class BaseInterstitialManager implements InterstitialManager {
    private final ContextProvider<Context> contextProvider;
    private final AdFailureTracker frequencyCache;
    /**
     * Start of the cool-time window checked by isAdAvailable. It is reset on load, open and
     * impression.
     */
    private long creationTime;
    /**
     * One handler shared by all instances and bound to the main looper, so posted loads run on the
     * UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Object lock = new Object();
    long lastShownTime;
    boolean loading;
    /**
     * One-fallback flag used by ContextAdProvider. It is cleared on each show request, on load(),
     * and on every reported failure.
     */
    boolean retried;
    /**
     * AdUnit from the last show request. It gets onShown on open, onClosed on click, and onClosed
     * then load() on close. It is cleared only after a close whose load() did not throw.
     */
    private AdUnit pendingCallback;

    InterstitialAdLoader admobInterstitial;
    FacebookInterstitialAd fanInterstitial;
    PublisherInterstitial dfpInterstitial;
    final InterstitialListener listener = new BaseInterstitialListener(this);

    BaseInterstitialManager(final Context context) {
        this.creationTime = System.currentTimeMillis();

        this.contextProvider = new ContextProvider<Context>() {
            @Override
            public final Context get() {
                return context;
            }
        };

        this.frequencyCache = new AdFailureTracker();
    }

    // Interface adapter for ADMOB, FAN, DFP interstitial listeners
    interface InterstitialListener {
        void onLoaded(AdNetwork adNetwork);
        void onFailed(AdNetwork adNetwork, String error);
        void onClicked(AdNetwork adNetwork);
        void onClosed(AdNetwork adNetwork);
        void onOpened(AdNetwork adNetwork);
        void onImpression(AdNetwork adNetwork);
    }

    // Common callback handler for ADMOB, FAN, DFP interstitials
    static class BaseInterstitialListener implements InterstitialListener {
        private final BaseInterstitialManager owner;

        BaseInterstitialListener(BaseInterstitialManager owner) {
            this.owner = owner;
        }
        @Override
        public void onLoaded(final AdNetwork adNetwork) {
            new StringBuilder().append(adNetwork.name()).append(", Interstitials loaded");
            AdDebug.reportInit();
            this.resetLoadState();
            if (this.owner != null) {
                this.owner.resetBackoffTimer(adNetwork);
            }
        }
        /**
         * Clears loading so a new load can start. The failure counts toward throttling only while
         * connected.
         */
        @Override
        public void onFailed(final AdNetwork adNetwork, final String error) {
            new StringBuilder().append(adNetwork.name()).append(", Interstitials failed: ").append(error);
            AdDebug.reportError();
            if (this.owner != null) {
                this.owner.retried = false;
                this.owner.loading = false;
            }
            if (this.owner != null) {
                this.owner.incrementBackoffTimer(adNetwork);
            }
        }
        @Override
        public void onClosed(final AdNetwork adNetwork) {
            new StringBuilder().append(adNetwork.name()).append(", Interstitials closed");
            AdDebug.reportInit();
            if (this.owner != null) {
                this.owner.loading = false;
                if (this.owner.pendingCallback != null) { // Notify interstitials closed when using given callback
                    try {
                        this.owner.pendingCallback.onClosed();
                        this.owner.pendingCallback.load();
                        // Cleared only after load() succeeded, so a throwing callback is tried
                        // again on the next close.
                        this.owner.pendingCallback = null;
                    } catch (final Throwable th0) {
                        th0.printStackTrace();
                    }
                }
            }
        }
        @Override
        public final void onClicked(final AdNetwork adNetwork) {
            new StringBuilder().append(adNetwork.name()).append(", Interstitials clicked");
            AdDebug.reportInit();
            if (this.owner != null) {
                this.owner.loading = false;
                // A click calls onClosed but keeps the callback for the later close event.
                if (this.owner.pendingCallback != null) {
                    try {
                        this.owner.pendingCallback.onClosed();
                    } catch (final Throwable th0) {
                        th0.printStackTrace();
                    }
                }
            }
        }
        @Override
        public final void onOpened(final AdNetwork adNetwork) {
            new StringBuilder().append(adNetwork.name()).append(", Interstitials opened");
            AdDebug.reportInit();
            this.resetLoadState();
            if (this.owner != null) {
                if (this.owner.pendingCallback != null) {
                    try {
                        this.owner.pendingCallback.onShown();
                    } catch (final Throwable th0) {
                        th0.printStackTrace();
                    }
                }
            }
        }
        @Override
        public final void onImpression(final AdNetwork adNetwork) {
            new StringBuilder().append(adNetwork.name()).append(", Interstitials impressions");
            AdDebug.reportInit();
            this.resetLoadState();
        }

        /**
         * Restarts both the cool-time window and the 50-minute shown-time timer.
         */
        private void resetLoadState() {
            if (this.owner != null) {
                this.owner.loading = false;
                // reset creation time
                this.owner.creationTime = System.currentTimeMillis();
                this.owner.lastShownTime = System.currentTimeMillis();
            }
        }
    }

    public Context getContext() {
        if (contextProvider != null) {
            return contextProvider.get();
        }
        return null;
    }

    @Override
    public void dismissAd() {
        this.setNetworkOrder(null);
    }

    static Handler getMainHandler() {
        return mainHandler;
    }

    static void logLoadingState(final AdNetwork adNetwork) {
        new StringBuilder("old method: Interstitials is loading or loaded [net: ").append(adNetwork.name()).append("]");
        AdDebug.reportInit();
    }

    /**
     * Throttling applies only while connected, matching incrementBackoffTimer, which records only
     * online failures. Offline or without a cache, loading is always allowed.
     */
    protected final boolean isLoadAllowed(AdNetwork adNetwork) {
        if (this.frequencyCache != null && ConnectivityUtils.isNetworkConnected(getContext())) {
            return this.frequencyCache.canReload(adNetwork.name());
        }
        return true;
    }

    @Override
    public void setNetworkOrder(final List<AdNetwork> adPriority) {
        // ignore
    }

    @Override
    public void showAdAtPosition(AdUnit adUnit, int position) {
        // position is added to SHOW_COOL_TIME as extra milliseconds. For example, 5000 requires
        // SHOW_COOL_TIME plus 5000 ms since creationTime.
        if (this.isAdAvailable(position)) {
            this.showAdOrLoad(adUnit, true);
        } else {
            // cool time not passed, load only
            if (adUnit != null) {
                adUnit.load();
            }
        }
    }

    // Show interstitials or when network is Ok, initialize, preload interstitial
    // Try to show cached ads, or reload if failed
    @Override
    public void showAdOrLoad(AdUnit adUnit, boolean shouldShow) {
        // A show is attempted only when shouldShow is true and ads are not disabled.
        // Otherwise only adUnit.load() runs.
        if (!shouldShow || AdPolicy.isAdsDisabled(this.getContext())) {
            // no show, load only mode
            if (adUnit != null) {
                adUnit.load();
            }
        } else {
            // Each show request gets its own one-time fallback and replaces any earlier pending
            // callback.
            this.retried = false;
            this.pendingCallback = adUnit;
            this.tryShow(adUnit);
        }
    }

    @Override
    public void showAdFromNetworks(AdUnit adUnit, List<AdNetwork> adTypes) {
        if (AdPolicy.isAdsDisabled(this.getContext())) {
            // no show, load only mode
            if (adUnit != null) {
                adUnit.load();
            }
        } else {
            this.retried = false;
            this.pendingCallback = adUnit;
            this.tryShowFiltered(adUnit, adTypes);
        }
    }

    // Pre-load and try to display interstitial ad
    protected boolean tryShow(AdUnit adUnit) {
        return false; // not implemented
    }

    // Try to display a interstitial ad from the given adTypes
    protected boolean tryShowFiltered(AdUnit adUnit, List<AdNetwork> adTypes) {
        return false; // not implemented
    }

    // Load next networks
    void loadNext() {
        // Override and implement for each sub-types
    }

    // Release interstitials to save memories, etc..., must be invoked when activity is destroyed
    @Override
    public void destroy() {
        AdDestroyer.destroyAd(this.fanInterstitial);
        AdDestroyer.destroyAd(this.admobInterstitial);
        AdDestroyer.destroyAd(this.dfpInterstitial);

        this.fanInterstitial = null;
        this.admobInterstitial = null;
        this.dfpInterstitial = null;

        if (this.frequencyCache != null) {
            try {
                // Clearing the cache also clears throttling, so a recreated ad can load at once.
                this.frequencyCache.adStates.clear();
            } catch (final Throwable ignore) {
            }
        }
    }

    @Override
    public void load() {
        if (AdPolicy.isAdsDisabled(getContext())) {
            return;
        }
        // Gives this load its own one-time fallback.
        this.retried = false;
        this.loadNext();
    }

    private void incrementBackoffTimer(AdNetwork adNetwork) {
        if (this.frequencyCache != null && ConnectivityUtils.isNetworkConnected(this.getContext())) {
            this.frequencyCache.recordFailure(adNetwork.name());
        }
    }

    private void resetBackoffTimer(AdNetwork adNetwork) {
        if (this.frequencyCache != null && ConnectivityUtils.isNetworkConnected(this.getContext())) {
            this.frequencyCache.clearFailure(adNetwork.name());
        }
    }

    // Interstitial ad will be expired in 50 min from the shown time, one hour = 3600s = 3600000 ms
    public boolean isExpired() {
        // 50 * 60000 = 3,000,000 ms, which is 50 minutes. A lastShownTime of 0 (never opened)
        // never counts as expired.
        return this.lastShownTime > 0 && (System.currentTimeMillis() - this.lastShownTime) >= 50 * 60000;
    }

    @Override
    public boolean hasAd() {
        boolean result = false;
        try {
            // Only FAN is checked here. Any exception reads as no ad.
            result = this.fanInterstitial != null && this.fanInterstitial.isReady();
        } catch (Throwable ignore) {
        }
        return result;
    }

    @Override
    public boolean isAdAvailable(int cooltimeMs) {
        // creationTime is set at construction, so the wait is measured from then until the first
        // load, open or impression resets it.
        return this.creationTime > 0 && (System.currentTimeMillis() - this.creationTime) >= AdUnitIds.SHOW_COOL_TIME + cooltimeMs;
    }

    // Fallback loading when no prioritized network can be loaded
    void onAdDismissed() {
        // Override and implement for each sub-types
    }
}
