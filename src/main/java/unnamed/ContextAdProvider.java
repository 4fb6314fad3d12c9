/*
 * Loads and shows interstitials from two networks, FAN and DFP, using the ad objects and flags
 * kept in BaseInterstitialManager. loadNext picks the first network from AdPolicy, and each load
 * helper can hand over to the other network once, through its boolean argument, when the frequency
 * check rejects it or its setup throws. The network listeners forward events to the inherited
 * listener; after a load error they retry the other network once per chain, guarded by the shared
 * retried flag. tryShow and tryShowFiltered show a ready ad, FAN before DFP, and otherwise start a
 * load, but only while the shared loading flag is false.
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
 * Two-network provider. It loads FAN or DFP first, depending on AdPolicy, and falls back to
 * the other network once.
 */
@Deprecated
public class ContextAdProvider extends BaseInterstitialManager {

    /**
     * The context is kept by the base class and read back through getContext for every ad object
     * and request built here.
     */
    ContextAdProvider(final Context context) {
        super(context);
    }

    /////////////////////////////////////////////////
    ////////// Interstitials Load, Show Helpers /////
    /////////////////////////////////////////////////

    @Override
    protected void loadNext() {
        // Starts only when no load is running. Which network goes first depends on
        // AdPolicy.isInterstitialMode(FAN).
        if (! this.loading) { // no interstitials loading
            // The mode check only chooses which network goes first; passing true lets that helper
            // fall back to the other network once.
            if (AdPolicy.isInterstitialMode(AdTypes.AdNetwork.FAN)) {
                this.loadFan(true);
            } else {
                this.loadDfp(true);
            }
        } else {
            new StringBuilder().append(ContextAdProvider.class.getSimpleName())
                    .append(": Wait a moment beacause an interstitials is loading.");
            AdDebug.reportInit();
        }
    }

    /**
     * tryDfp decides whether a rejection or exception moves on to loadDfp(false). The false
     * argument stops the two helpers from calling each other again. Example: loadFan(true) with
     * FAN blocked by isLoadAllowed calls loadDfp(false); if DFP is also blocked, nothing loads and
     * no listener callback fires.
     */
    private void loadFan(boolean tryDfp) {
        try {
            // The FAN object is created on first use and its listener attached once; destroy nulls
            // it, so the next call builds a new one.
            if (this.fanInterstitial == null) {
                this.fanInterstitial = new FacebookInterstitialAd(this.getContext(), AdUnitIds.fbInterstitialId);
                this.fanInterstitial.setInterstitialListener(this.fanListener);
            }
            // Here adExpired means a new request is needed: the SDK invalidated the ad, or it is
            // neither loading nor ready.
            boolean adExpired = this.fanInterstitial.interstitialAd.isAdInvalidated() || (!this.fanInterstitial.isLoading() && !this.fanInterstitial.isReady());
            // A ready ad is also refreshed once isExpired sees 50 minutes (3,000,000 ms) since
            // lastShownTime, which the base listener sets on load, open and impression.
            if (!adExpired && this.fanInterstitial.isReady() && super.isExpired()) {
                adExpired = true;
            }
            // isLoadAllowed asks the failure tracker only while the device is connected; offline
            // it always allows the load.
            if (!this.isLoadAllowed(AdNetwork.FAN)) {
                if (tryDfp) {
                    this.loadDfp(false);
                }
            } else {
                // showFan starts a load request; it does not display anything.
                if (adExpired) {
                    // not loading
                    this.showFan();
                } else {
                    // Still loading, or holding a fresh ready ad: only logged, no new request.
                    logLoadingState(AdNetwork.FAN);
                }
            }
        } catch (Throwable th) {
            // Any exception while creating or checking the FAN object falls back to DFP, but only
            // on the first hop.
            if (tryDfp) {
                this.loadDfp(false);
            }
        }
    }

    /**
     * loading is set before the request so loadNext and tryShow start nothing else meanwhile.
     */
    private void showFan() {
        if (this.fanInterstitial != null) {
            try {
                this.loading = true;
                this.fanInterstitial.setTimeout(AdUnitIds.adTimeout);
                this.fanInterstitial.loadAd(CacheFlag.ALL);
                logLoadingState(AdNetwork.FAN);
            } catch (Throwable th) {
                // A synchronous failure goes to the base listener, which clears loading and
                // retried and records a backoff failure; no DFP fallback is tried from here.
                this.listener.onFailed(AdNetwork.FAN, th.getMessage());
            }
        }
    }

    /**
     * DFP has no invalidation check; it reloads when idle, or when loading or ready but isExpired
     * is true.
     */
    private void loadDfp(boolean tryFan) {
        try {
            if (this.dfpInterstitial == null) {
                this.dfpInterstitial = new PublisherInterstitial(super.getContext());
                this.dfpInterstitial.setAdUnitId(AdUnitIds.pubInterstitialId);
                this.dfpInterstitial.setListener(this.dfpListener);
            }
            if (!this.isLoadAllowed(AdNetwork.DFP)) {
                if (tryFan) {
                    this.loadFan(false);
                }
            } else {
                // Example: a ready DFP ad with lastShownTime 51 minutes ago makes isExpired true,
                // so showDfp requests a new ad.
                if ((this.dfpInterstitial.isLoading() || this.dfpInterstitial.isReady()) && !super.isExpired()) {
                    logLoadingState(AdNetwork.DFP);
                } else {
                    this.showDfp();
                }
            }
        } catch (final Throwable th) {
            if (tryFan) {
                this.loadFan(false);
            }
        }
    }

    private void showDfp() {
        if (this.dfpInterstitial != null) {
            try {
                this.loading = true;
                this.dfpInterstitial.setTimeout(AdUnitIds.adTimeout);
                this.dfpInterstitial.loadAd(AdRequestFactory.buildPublisherAdRequest(this.getContext()));
                logLoadingState(AdNetwork.DFP);
            } catch (final Throwable th) {
                this.listener.onFailed(AdNetwork.DFP, th.getMessage());
            }
        }
    }

    /**
     * Maps FAN SDK callbacks onto the shared listener, adding a one-time switch to DFP on error.
     */
    private final InterstitialAdListener fanListener = new InterstitialAdListener() {
        @Override
        public void onError(final Ad ad, final AdError admError) {
            // The error handling is posted to the main handler so the flag changes and the
            // fallback load run on the main thread.
            ContextAdProvider.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    ContextAdProvider.this.loading = false;
                    // Example: FAN fails, so retried becomes true and DFP loads; if DFP then
                    // fails, its listener sees retried and calls onFailed, which sets retried back
                    // to false.
                    if (!ContextAdProvider.this.retried) {
                        ContextAdProvider.this.retried = true;
                        ContextAdProvider.this.loadDfp(false);
                    } else {
                        ContextAdProvider.this.listener.onFailed(AdNetwork.FAN, admError != null ? admError.getErrorMessage() : "null message");
                    }
                }
            });
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            ContextAdProvider.this.listener.onLoaded(AdNetwork.FAN);
        }

        @Override
        public void onAdClicked(final Ad ad) {
            ContextAdProvider.this.listener.onClicked(AdNetwork.FAN);
        }

        @Override
        public void onInterstitialDismissed(final Ad ad) {
            // After the pending AdUnit is told of the close, a new FAN request starts at once,
            // without the loading or frequency checks.
            ContextAdProvider.this.listener.onClosed(AdNetwork.FAN);
            ContextAdProvider.this.showFan();
        }

        @Override
        public void onInterstitialDisplayed(final Ad ad) {
            ContextAdProvider.this.listener.onOpened(AdNetwork.FAN);
        }

        // FAN impressions are not forwarded here, so they do not refresh lastShownTime.
        @Override
        public void onLoggingImpression(final Ad arg0) {
        }
    };

    /**
     * Maps DFP callbacks onto the shared listener, with the mirror-image one-time switch to FAN on
     * load failure.
     */
    private final AdListener dfpListener = new AdListener() {
        @Override
        public final void onAdClosed() {
            ContextAdProvider.this.listener.onClosed(AdNetwork.DFP);
            // try to load another interstitials when closed.
            ContextAdProvider.this.showDfp();
        }

        @Override
        public final void onAdFailedToLoad(final int errorCode) {
            ContextAdProvider.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    ContextAdProvider.this.loading = false;
                    if (!ContextAdProvider.this.retried) {
                        ContextAdProvider.this.retried = true;
                        ContextAdProvider.this.loadFan(false);
                    } else {
                        // Second failure in the chain: reported with the text from AdErrorMessages
                        // for this error code.
                        ContextAdProvider.this.listener.onFailed(AdNetwork.DFP, AdErrorMessages.errorMessage(errorCode));
                    }
                }
            });
        }

        @Override
        public final void onAdLeftApplication() {
            // Leaving the app counts as a click, so the pending AdUnit gets onClosed.
            ContextAdProvider.this.listener.onClicked(AdNetwork.DFP);
        }

        @Override
        public final void onAdLoaded() {
            ContextAdProvider.this.listener.onLoaded(AdNetwork.DFP);
        }

        @Override
        public final void onAdOpened() {
            ContextAdProvider.this.listener.onOpened(AdNetwork.DFP);
        }
    };

    /**
     * At most one ad is shown per call, and FAN wins when both are ready; any exception from show
     * leaves shown false.
     */
    @Override
    protected boolean tryShow(AdUnit adUnit) {
        boolean shown = false;
        try {
            if (this.fanInterstitial != null && this.fanInterstitial.isReady()) {
                this.fanInterstitial.interstitialAd.show();
                shown = true; // showing ad
            } else if (this.dfpInterstitial != null && this.dfpInterstitial.isReady()) {
                this.dfpInterstitial.publisherInterstitialAd.show();
                shown = true; // showing ad
            }
        } catch (final Throwable th0) {
            // ignore
        }
        // When nothing was shown, the pending AdUnit loads its own content and a network load
        // starts unless one is running.
        if (!shown) {
            // failed to show ad, load only
            if (adUnit != null) {
                adUnit.load();
            }
            if (!this.loading) {
                this.loadNext();
            }
        }
        return shown;
    }

    /**
     * Filtered variant of tryShow. A network is shown only when
     * AdListChecker.isAllowed(adTypes, net) is true.
     */
    @Override
    protected boolean tryShowFiltered(AdUnit adUnit, List<AdNetwork> adTypes) {
        // A ready network rejected by AdListChecker is passed over, so DFP can be shown while a
        // FAN ad is also ready.
        boolean shown = false;
        try {
            if (this.fanInterstitial != null && this.fanInterstitial.isReady() && AdListChecker.isAllowed(adTypes, AdNetwork.FAN)) {
                this.fanInterstitial.interstitialAd.show();
                shown = true; // showing ad
            } else if (this.dfpInterstitial != null && this.dfpInterstitial.isReady() && AdListChecker.isAllowed(adTypes, AdNetwork.DFP)) {
                this.dfpInterstitial.publisherInterstitialAd.show();
                shown = true; // showing ad
            }
        } catch (final Throwable th0) {
            // ignore
        }
        if (!shown) {
            // failed to show ad, load only
            if (adUnit != null) {
                adUnit.load();
            }
            if (!this.loading) {
                this.loadNext();
            }
        }
        return shown;
    }
}
