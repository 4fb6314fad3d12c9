/*
 * Loads and shows a rewarded video from AdMob, Facebook or DFP, trying networks in the priority
 * order given by AdPriorityManager. load picks the network at networkIndex, advances the index,
 * and starts or reuses that network's ad. The three SDK listeners all funnel into EventRelay. On
 * failure, EventRelay posts another load for the next network on the main thread until the
 * priority list is used up, then reports failure. show displays the first ready ad and starts a
 * fresh load when nothing could be shown. The loading flag, networkIndex, both listeners and the
 * ad objects are state shared by all these paths.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Rotates through networks in AdPriorityManager order. Each load tries the network at networkIndex,
 * and each failure posts another load for the next one until the count runs out.
 */
class MultiNetworkRewardedAd implements RewardedAdController {
    /**
     * Shared by every instance; retry runnables are posted with this object as token, so destroy
     * removes only this instance's pending retries.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards network selection in load; the posted retries and the SDK callbacks change
     * networkIndex and loading outside this lock.
     */
    private final Object lock = new Object();

    private final ContextProvider<Context> contextProvider;
    private final AdPriorityManager networkSelector;
    /**
     * Counts failures per network name while connected; its canReload answer decides whether
     * isLoadAllowed lets a network start another load.
     */
    private final AdFailureTracker adStatusStore;

    private AdMobRewardedVideo admAd;
    private FacebookRewardedVideoAd fanAd;
    private AdMobRewardedVideo dfpAd;

    /**
     * Listener for the current load request; notifyReady or notifyFailure answers it once and then
     * clears it, so later results go nowhere until load is called again.
     */
    private AdEventListener requestListener;
    /**
     * Listener passed to show; it gets shown, clicked, reward, completion and close events, and is
     * dropped after onClosed returns normally.
     */
    private ReloadableAdUnit callback;
    /**
     * When true, a close of a network's ad starts a new load of that same network; show resets it
     * to false.
     */
    private boolean reloadOnClose;
    /**
     * Position in the priority list for the next load; advanced before each attempt and reset to 0
     * on ready, on close, when the list runs out, or on a reload started by show.
     */
    private int networkIndex;

    /**
     * True from the moment an SDK request starts until it loads, fails, closes or is clicked;
     * while true, load starts no other network.
     */
    private boolean loading;
    /**
     * Wall-clock time of the last load or open, 0 until then; isExpired treats 0 as never expired.
     */
    private long lastLoadTime;

    MultiNetworkRewardedAd(Context context) {
        this.networkSelector = AdPriorityManager.getInstance();
        this.contextProvider = () -> context;
        this.adStatusStore = new AdFailureTracker();
    }

    @Override
    public final void pause() {
        // Only the AdMob and DFP videos are paused; the Facebook ad is left untouched.
        try {
            if (admAd != null) {
                admAd.pause();
            }
            if (dfpAd != null) {
                dfpAd.pause();
            }
        } catch (Throwable th) {
            // do nothing
        }
    }

    @Override
    public final void resume() {
        try {
            if (admAd != null) {
                admAd.resume();
            }
            if (dfpAd != null) {
                dfpAd.resume();
            }
        } catch (Throwable th) {
            // do nothing
        }
    }

    @Override
    public final void destroy() {
        // Cancels queued retries first; otherwise a pending load would run after teardown and
        // build new ad objects.
        mainHandler.removeCallbacksAndMessages(this);
        AdDestroyer.destroyAd(admAd);
        AdDestroyer.destroyAd(fanAd);
        AdDestroyer.destroyAd(dfpAd);
        admAd = null;
        fanAd = null;
        dfpAd = null;
        requestListener = null;
        callback = null;
    }
    
    private Context getContext() {
        return contextProvider != null ? contextProvider.get() : null;
    }
    
    private static void logLoading(AdNetwork adType) {
        new StringBuilder("clever method: RewardedVideo is loading or loaded [net: ").append(adType.name()).append("]");
        AdDebug.reportInit();
    }
    
    /**
     * A load is allowed when there is no failure store, when the device is offline, or when the
     * store permits a reload, so throttling applies only while connected, the same condition under
     * which failures are recorded.
     */
    private boolean isLoadAllowed(AdNetwork adType) {
        return adStatusStore == null
            || !ConnectivityUtils.isNetworkConnected(getContext())
            || adStatusStore.canReload(adType.name());
    }
    
    @Override
    public final void load(AdEventListener listener) {
        // With ads disabled by AdPolicy the request fails at once with network NA, without
        // touching the rotation or taking the lock.
        if (AdPolicy.isAdsDisabled(getContext())) {
            this.requestListener = listener;
            notifyFailure(AdNetwork.NA, "invalid ad request");
            return;
        }

        synchronized (lock) {
            this.requestListener = listener;
            // Without a selector the type is DEFAULT, which falls into the failure branch below.
            AdNetwork adType = networkSelector != null
                    ? networkSelector.getAdAt(networkIndex, true)
                    : AdNetwork.DEFAULT;

            // NONE, DEFAULT or null from the selector ends the request with a failure instead of
            // trying a network.
            if (adType != null && AdNetwork.NONE != adType && AdNetwork.DEFAULT != adType) {
                // While an earlier request is in flight the call is only logged: networkIndex does
                // not move, and the listener just stored above receives the in-flight result.
                if (!loading) {
                    // Advanced before the attempt, so onFailed already sees the next position.
                    // Example: with three networks, a call at index 0 tries the first and leaves
                    // 1; a failure sees 1 < 3 and retries with the second.
                    networkIndex++;
                    switch (adType) {
                        case ADM:
                            loadAdm();
                            break;
                        case FAN:
                            loadFan();
                            break;
                        case DFP: {
                            try {
                                // A DFP unit id containing "unused" is treated as disabled and
                                // reported as a failure, which moves the rotation on.
                                if (Strings.contains(AdUnitIds.pubRewardedId, "unused")) {
                                    throw new IllegalArgumentException("UnitId is not used");
                                }
                                if (dfpAd == null) {
                                    dfpAd = new AdMobRewardedVideo(getContext(), AdUnitIds.pubRewardedId);
                                    dfpAd.setRewardedVideoListener(dfpListener);
                                }
                                // Same decision as loadAdm: a throttled network fails, an ad
                                // already loading or ready and not expired is reused, and anything
                                // else starts a fresh request.
                                if (!isLoadAllowed(AdNetwork.DFP)) {
                                    reportTooFrequent(AdNetwork.DFP);
                                } else if ((dfpAd.isLoading() || dfpAd.isReady()) && !isExpired()) {
                                    logLoading(AdNetwork.DFP);
                                    // A ready ad is reported at once; one still loading reports
                                    // later through dfpListener.
                                    if (dfpAd.isReady()) {
                                        notifyReady(AdNetwork.DFP);
                                    }
                                } else {
                                    showDfp();
                                }
                            } catch (Throwable tr) {
                                // Any exception, the disabled-unit one included, goes through
                                // onFailed so the rotation continues.
                                eventRelay.onFailed(AdNetwork.DFP, tr.getMessage());
                            }
                        }
                        break;
                    }
                } else {
                    AdDebug.reportInit();
                }
            } else {
                AdDebug.reportInit();
                notifyFailure(adType, "RewardedVideo must not be null or none or default.");
            }
        }
    }

    /**
     * Called from load after networkIndex has been advanced; package-visible and overridable, so a
     * subclass can replace the AdMob path.
     */
    void loadAdm() {
        try {
            if (Strings.contains(AdUnitIds.admobRewardedId, "unused")) {
                throw new IllegalArgumentException("UnitId is not used");
            }
            // The ad object is built once and reused across loads; destroy nulls it, so the next
            // load builds a new one.
            if (admAd == null) {
                admAd = new AdMobRewardedVideo(getContext(), AdUnitIds.admobRewardedId);
                admAd.setRewardedVideoListener(admListener);
            }
            if (!isLoadAllowed(AdNetwork.ADM)) {
                reportTooFrequent(AdNetwork.ADM);
            } else if ((admAd.isLoading() || admAd.isReady()) && !isExpired()) {
                logLoading(AdNetwork.ADM);
                if (admAd.isReady()) {
                    notifyReady(AdNetwork.ADM);
                }
            } else {
                showAdm();
            }
        } catch (Throwable tr) {
            eventRelay.onFailed(AdNetwork.ADM, tr.getMessage());
        }
    }

    void showAdm() {
        if (admAd != null) {
            try {
                // Set before the SDK call so a concurrent load sees a request in flight; if the
                // call throws, onFailed clears it again.
                loading = true;
                admAd.setTimeout(AdUnitIds.adTimeout);
                admAd.loadAd(AdRequestFactory.buildAdRequest(getContext()));
                logLoading(AdNetwork.ADM);
            } catch (Throwable tr) {
                eventRelay.onFailed(AdNetwork.ADM, tr.getMessage());
            }
        }
    }

    private void loadFan() {
        try {
            if (Strings.contains(AdUnitIds.fbRewardedId, "unused")) {
                throw new IllegalArgumentException("PlacementId is not used");
            }
            if (fanAd == null) {
                fanAd = new FacebookRewardedVideoAd(getContext(), AdUnitIds.fbRewardedId);
                fanAd.setRewardedVideoListener(fanListener);
            }

            // A Facebook ad the SDK has invalidated is reloaded even when it reports loading or
            // ready.
            boolean showAd = fanAd.rewardedVideoAd.isAdInvalidated()
                    || !(fanAd.isLoading() || fanAd.isReady());
            // A ready but expired ad is reloaded too; an ad that is loading and not invalidated is
            // left alone.
            if (!showAd && fanAd.isReady() && isExpired()) {
                showAd = true;
            }

            // The throttle check comes before the reuse branch, so a throttled network fails even
            // when a usable ad is ready.
            if (!isLoadAllowed(AdNetwork.FAN)) {
                reportTooFrequent(AdNetwork.FAN);
            } else if (showAd) {
                showFan();
            } else {
                logLoading(AdNetwork.FAN);
                if (fanAd.isReady()) {
                    notifyReady(AdNetwork.FAN);
                }
            }
        } catch (Throwable tr) {
            eventRelay.onFailed(AdNetwork.FAN, tr.getMessage());
        }
    }

    private void showFan() {
        if (fanAd != null) {
            try {
                loading = true;
                fanAd.setTimeout(AdUnitIds.adTimeout);
                fanAd.loadAd();
                logLoading(AdNetwork.FAN);
            } catch (Throwable tr) {
                eventRelay.onFailed(AdNetwork.FAN, tr.getMessage());
            }
        }
    }

    private void showDfp() {
        if (dfpAd != null) {
            try {
                loading = true;
                dfpAd.setTimeout(AdUnitIds.adTimeout);
                dfpAd.loadAd(AdRequestFactory.buildPublisherAdRequest(getContext()));
                logLoading(AdNetwork.DFP);
            } catch (Throwable tr) {
                eventRelay.onFailed(AdNetwork.DFP, tr.getMessage());
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    //> AdSDK Listener for Admob video rewarded ad
    private final RewardedVideoAdListener admListener = new RewardedVideoAdListener() {
        @Override
        public final void onRewardedVideoAdLoaded() {
            // Each listener only turns SDK callbacks into EventRelay calls tagged with its
            // network; the relay holds the shared logic.
            eventRelay.onLoaded(AdNetwork.ADM);
        }

        @Override
        public final void onRewardedVideoAdFailedToLoad(int i) {
            // The numeric SDK error code is turned into text by AdErrorMessages before it counts
            // as a failure.
            eventRelay.onFailed(AdNetwork.ADM, AdErrorMessages.errorMessage(i));
        }

        @Override
        public final void onRewardedVideoStarted() {
            // nothing to do
        }

        @Override
        public final void onRewardedVideoAdOpened() {
            eventRelay.onOpened(AdNetwork.ADM);
        }

        @Override
        public final void onRewardedVideoAdClosed() {
            eventRelay.onClosed(AdNetwork.ADM);
            // The flag is cleared before the reload, so one close triggers at most one reload; the
            // reload calls showAdm directly and leaves networkIndex alone.
            if (reloadOnClose) {
                reloadOnClose = false;
                MultiNetworkRewardedAd.this.showAdm();
            }
        }

        @Override
        public final void onRewardedVideoAdLeftApplication() {
            eventRelay.onClicked(AdNetwork.ADM);
        }

        @Override
        public final void onRewarded(RewardItem rewardItem) {
            // The reward amount is passed on as text.
            eventRelay.onRewarded2(AdNetwork.ADM, rewardItem.getType(), String.valueOf(rewardItem.getAmount()));
        }

        @Override
        public final void onRewardedVideoCompleted() {
            eventRelay.onCompleted(AdNetwork.ADM);
        }
    };

    //------------------------------------------------------------------------------------------------
    //> AdSDK Listener for Facebook video rewarded ad
    private final com.facebook.ads.RewardedVideoAdListener fanListener = new com.facebook.ads.RewardedVideoAdListener() {
        @Override
        public final void onAdLoaded(Ad ad) {
            eventRelay.onLoaded(AdNetwork.FAN);
        }

        @Override
        public final void onError(Ad ad, AdError adError) {
            eventRelay.onFailed(AdNetwork.FAN, adError != null ? adError.getErrorMessage() : "null message");
        }

        @Override
        public final void onRewardedVideoClosed() {
            eventRelay.onClosed(AdNetwork.FAN);
            // A closed Facebook ad is reset and dropped even if reset throws, so the next loadFan
            // builds a new instance instead of reusing a shown one.
            if (fanAd != null) {
                try {
                    fanAd.reset();
                    fanAd = null;
                } catch (Throwable th) {
                    fanAd = null;
                }
            }
            if (reloadOnClose) {
                reloadOnClose = false;
                MultiNetworkRewardedAd.this.loadFan();
            }
        }

        @Override
        public final void onAdClicked(Ad ad) {
            eventRelay.onClicked(AdNetwork.FAN);
        }

        @Override
        public final void onLoggingImpression(Ad ad) {
            // nothing to do
        }

        @Override
        public final void onRewardedVideoCompleted() {
            // Facebook delivers no reward item, so completion also counts as the reward, with
            // fixed type and amount labels, before the completion event.
            eventRelay.onRewarded2(AdNetwork.FAN, "fan:type", "fan:amount");
            eventRelay.onCompleted(AdNetwork.FAN);
        }
    };

    //------------------------------------------------------------------------------------------------
    //> AdSDK Listener for DFP video rewarded ad
    private final RewardedVideoAdListener dfpListener = new RewardedVideoAdListener() {
        @Override
        public final void onRewardedVideoAdLoaded() {
            eventRelay.onLoaded(AdNetwork.DFP);
        }

        @Override
        public final void onRewardedVideoAdFailedToLoad(int i) {
            eventRelay.onFailed(AdNetwork.DFP, AdErrorMessages.errorMessage(i));
        }

        @Override
        public final void onRewardedVideoStarted() {
            // nothing to do
        }

        @Override
        public final void onRewardedVideoAdOpened() {
            eventRelay.onOpened(AdNetwork.DFP);
        }

        @Override
        public final void onRewardedVideoAdClosed() {
            eventRelay.onClosed(AdNetwork.DFP);
            if (reloadOnClose) {
                reloadOnClose = false;
                // Like the AdMob listener, a flagged close reloads DFP directly rather than
                // through load, so networkIndex is not advanced.
                MultiNetworkRewardedAd.this.showDfp();
            }
        }

        @Override
        public final void onRewardedVideoAdLeftApplication() {
            eventRelay.onClicked(AdNetwork.DFP);
        }

        @Override
        public final void onRewarded(RewardItem rewardItem) {
            eventRelay.onRewarded2(AdNetwork.DFP, rewardItem.getType(), String.valueOf(rewardItem.getAmount()));
        }

        @Override
        public final void onRewardedVideoCompleted() {
            eventRelay.onCompleted(AdNetwork.DFP);
        }
    };

    //------------------------------------------------------------------------------------------------
    //> AdEventRelay
    private final EventRelay eventRelay = new EventRelay();
    /**
     * Common handling of results from all three networks; it updates the loading flag,
     * networkIndex and both listeners that load and show read.
     */
    final class EventRelay {
        public final void onLoaded(AdNetwork adType) {
            new StringBuilder().append(adType.name()).append(", RewardedVideo loaded");
            AdDebug.reportInit();
            // Clears loading and stamps the time, so isExpired counts the ad as fresh.
            updateLastLoadTime();
            // A success clears that network's failure record, but only while connected.
            if (adStatusStore != null && ConnectivityUtils.isNetworkConnected(getContext())) {
                adStatusStore.clearFailure(adType.name());
            }
            notifyReady(adType);
        }

        public final void onFailed(AdNetwork adType, String message) {
            new StringBuilder().append(adType.name()).append(", RewardedVideo failed: ").append(message);
            AdDebug.reportError();
            // Cleared before retrying; otherwise the posted load would see a request in flight and
            // do nothing.
            loading = false;

            if (adStatusStore != null && ConnectivityUtils.isNetworkConnected(getContext())) {
                adStatusStore.recordFailure(adType.name());
            }

            // for auto re-loading.
            if (networkSelector != null &&
                    networkIndex < networkSelector.getAdCount(true))
            {
                // Retries while networkIndex is below the network count, on the main thread as
                // soon as possible, with this instance as the token destroy removes. Example: with
                // two networks, index 1 gives one retry; that retry leaves 2, and 2 < 2 fails, so
                // the listener is told.
                mainHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        // requestListener is read when the runnable runs, so the retry serves
                        // whichever listener is current at that time.
                        MultiNetworkRewardedAd.this.load(requestListener);
                    }
                }, MultiNetworkRewardedAd.this, SystemClock.uptimeMillis());

            } else {
                // Rotation exhausted: the next load starts from the first network again, and the
                // listener hears only the last network's error.
                networkIndex = 0;
                notifyFailure(adType, message);
            }
        }

        public final void onClosed(AdNetwork adType) {
            // A closed ad restarts the rotation from the first network.
            networkIndex = 0;
            new StringBuilder().append(adType.name()).append(", RewardedVideo closed");
            AdDebug.reportInit();
            loading = false;

            if (callback != null) {
                try {
                    callback.onClosed();
                    // Dropped only if onClosed returns normally; a callback that throws stays
                    // attached for later events.
                    callback = null;
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }

        public final void onClicked(AdNetwork adType) {
            new StringBuilder().append(adType.name()).append(", RewardedVideo clicked");
            AdDebug.reportInit();
            // A click also clears the loading flag.
            loading = false;
            if (callback != null) {
                try {
                    callback.onClicked();
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }

        public final void onOpened(AdNetwork adType) {
            new StringBuilder().append(adType.name()).append(", RewardedVideo opened");
            AdDebug.reportInit();
            // Opening refreshes lastLoadTime too, so expiry counts from the later of the last load
            // and the last open.
            updateLastLoadTime();
            if (callback != null) {
                try {
                    callback.onShown();
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }

        public final void onRewarded2(AdNetwork adType, String type, String amount) {
            new StringBuilder().append(adType.name()).append(", RewardedVideo rewarded. type: ").append(type)
                    .append(", amount: ").append(amount);
            AdDebug.reportInit();
            if (callback != null) {
                try {
                    // On reward the show listener is asked to reload; the reward details go only
                    // to the debug report.
                    callback.reload();
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }

        public final void onCompleted(AdNetwork adType) {
            new StringBuilder().append(adType.name()).append(", RewardedVideo completed");
            AdDebug.reportInit();
            // Unlike the other relay methods, this call is not wrapped, so an exception from load
            // reaches the SDK callback.
            if (callback != null) callback.load();
        }

        private void updateLastLoadTime() {
            loading = false;
            lastLoadTime = System.currentTimeMillis();
        }
    }

    //------------------------------------------------------------------------------------------------
    //> ReloadableAdUnit for Rewarded video ad
    @Override
    public final void show(ReloadableAdUnit listener) {
        // Replaces any earlier show listener; onClosed may clear it again.
        this.callback = listener;
        reloadOnClose = false;
        
        boolean showOverall = false;
        int networksCount = networkSelector != null ? networkSelector.getAdCount(true) : 0;
        if (networksCount > 0) {
            AdNetwork adType;
            // First pass: the highest-priority network whose ad is ready is shown, and an
            // exception in one network's check moves on to the next.
            for (int i = 0; i < networksCount; i++) {
                adType = networkSelector.getAdAt(i, true);
                if (adType != null && AdNetwork.NONE != adType && AdNetwork.DEFAULT != adType) {
                    try {
                        if (AdNetwork.ADM == adType && admAd != null && admAd.isReady()) {
                            admAd.show();
                            showOverall = true;
                            break;
                        }
                        if (AdNetwork.FAN == adType && fanAd != null && fanAd.isReady()) {
                            fanAd.show();
                            showOverall = true;
                            break;
                        }
                        if (AdNetwork.DFP == adType && dfpAd != null && dfpAd.isReady()) {
                            dfpAd.show();
                            showOverall = true;
                            break;
                        }
                    } catch (Throwable tr) {
                        // do nothing
                    }
                }
            }
        }

        if (!showOverall) {
            try {
                // Second pass ignores priority and tries AdMob, Facebook and DFP in that fixed
                // order, which also covers ads loaded for networks missing from the current
                // priority list.
                if (admAd != null && admAd.isReady()) {
                    admAd.show();
                    showOverall = true;
                } else if (fanAd != null && fanAd.isReady()) {
                    fanAd.show();
                    showOverall = true;
                } else if (dfpAd != null && dfpAd.isReady()) {
                    dfpAd.show();
                    showOverall = true;
                } else {
                    // With nothing to show, the listener is told the ad closed, so it is not left
                    // waiting.
                    if (callback != null) callback.onClosed();
                    showOverall = false;
                }
            } catch (Throwable tr) {
                if (callback != null) callback.onClosed();
                showOverall = false;
            }
        }

        // If nothing was shown and no request is in flight, the rotation restarts from the first
        // network using the last request listener, which notifyReady and notifyFailure clear once
        // they have answered it.
        if (!showOverall && !loading) {
            networkIndex = 0;
            load(requestListener);
        }
    }
    
    @Override
    public final boolean isReady() {
        boolean isReady = false;
        try {
            // Ready if any of the three ads is ready, whatever the priority; an exception counts
            // as not ready.
            if ((admAd != null && admAd.isReady()) || (fanAd != null && fanAd.isReady())) {
                isReady = true;
            } else if (dfpAd != null && dfpAd.isReady()) {
                isReady = true;
            }
        } catch (Throwable tr) {
            // do nothing
        }
        return isReady;
    }

    private boolean isExpired() {
        boolean expired = false;
        if (lastLoadTime > 0L) {
            long elapsedTime = System.currentTimeMillis() - lastLoadTime;
            // 3000000 ms is 50 minutes. Example: an ad loaded at time t is reused until t plus 50
            // minutes and reloaded on the next load after that.
            if (elapsedTime >= 3000000L) {
                expired = true;
            }
        }
        return expired;
    }

    /**
     * A loaded ad, or one still ready from an earlier load, resets the rotation so the next load
     * starts from the first network, and the listener hears of it. Only a load updates the load
     * time, so a ready ad still expires on time.
     */
    private void notifyReady(AdNetwork adType) {
        networkIndex = 0;
        if (requestListener != null) {
            try {
                requestListener.onAdSelected(adType);
                // Cleared only after the callback returns normally, so each request's listener
                // hears one result.
                requestListener = null;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Leaves networkIndex untouched; the callers that end a rotation reset it themselves.
     */
    private void notifyFailure(AdNetwork adType, String message) {
        if (requestListener != null) {
            try {
                requestListener.onAdFailed(adType, message);
                requestListener = null;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void reportTooFrequent(AdNetwork adType) {
        // Goes through onFailed, so a throttled network records another failure while connected
        // and the rotation moves on to the next network.
        eventRelay.onFailed(adType, "RewardedVideoAd was re-loaded too frequently. Try again it after 5s, 30s or bigger");
    }
}
