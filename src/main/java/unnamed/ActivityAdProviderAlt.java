package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Puts a PriorityInterstitial in front of ContextAdProvider. Load, show and ad checks go to the
 * prioritized path first and fall back to the parent.
 */
@Deprecated
final class ActivityAdProviderAlt extends ContextAdProvider {
    private PriorityInterstitial alt;

    ActivityAdProviderAlt(Activity activity) {
        super(activity);

        this.alt = new PriorityInterstitial(this);
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    @Override
    public final void setNetworkOrder(final List<AdNetwork> adPriority) {
        if (this.alt != null) {
            this.alt.setNetworkOrder(adPriority);
            return;
        }
        super.setNetworkOrder(adPriority);
    }

    @Override
    protected final void loadNext() {
        // Holding the manager lock means two callers of this method cannot both pass the loading
        // check and start two loads.
        synchronized (super.lock) {
            if (this.alt != null && this.alt.hasManager()) {
                this.alt.loadNext();
            } else {
                super.loadNext();
            }
        }
    }

    /**
     * Called when the priority chain ends. It runs the parent's FAN/DFP loading directly,
     * bypassing the override above.
     */
    @Override
    final void onAdDismissed() {
        // fall back to the non-prioritized loading
        super.loadNext();
    }

    @Override
    protected final boolean tryShow(AdUnit adUnit) {
        // try to show secondary interstitial first
        boolean shown = this.alt != null && this.alt.hasManager() && this.alt.showReady();
        if (!shown) {
            // secondary interstitial not ready; try main interstitial
            shown = super.tryShow(adUnit);
        }
        return shown;
    }

    @Override
    protected final boolean tryShowFiltered(AdUnit adUnit, List<AdNetwork> adTypes) {
        // try to show secondary interstitial first
        boolean shown = this.alt != null && this.alt.hasManager() && this.alt.showReadyFrom(adTypes);
        if (!shown) {
            // secondary interstitial not ready; try main interstitial
            shown = super.tryShowFiltered(adUnit, adTypes);
        }
        return shown;
    }

    @Override
    public final boolean hasAd() {
        // try to check secondary interstitial first
        boolean shown = this.alt != null && this.alt.hasManager() && this.alt.isExpired();
        if (!shown) {
            // secondary has not ad; try main interstitial
            shown = super.hasAd();
        }
        return shown;
    }
 }
