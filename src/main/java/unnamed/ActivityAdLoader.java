/*
 * Routes interstitial loading and showing through a PriorityInterstitial helper whenever it has a
 * manager, and otherwise falls back to the DefaultAdProvider behaviour. Each override tries the
 * helper first and calls the superclass only when the helper is absent, has no manager, or reports
 * nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

final class ActivityAdLoader extends DefaultAdProvider{
    private final PriorityInterstitial helper;

    ActivityAdLoader(Activity activity) {
        super(activity);
        helper = new PriorityInterstitial(this);
    }

    @Override
    public final void setNetworkOrder(List<AdNetwork> order) {
        // The helper stays null until the constructor body runs, so a call arriving here from the
        // superclass constructor takes the fallback.
        if (helper != null) {
            helper.setNetworkOrder(order);
        } else {
            super.setNetworkOrder(order);
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    @Override
    protected final void loadNext() {
        // Holding the inherited lock keeps the manager check and the chosen load from interleaving
        // with other holders of that lock.
        synchronized (lock) {
            if (helper != null && helper.hasManager()) {
                 helper.loadNext();
            } else {
                super.loadNext();
            }
        }
    }

    @Override
    final void onAdDismissed() {
        // Reloading after a dismissal always uses the superclass path and skips the helper.
        super.loadNext();
    }

    @Override
    protected final boolean tryShow(AdUnit autoLoad) {
        boolean shown = helper != null && helper.hasManager() && helper.showReady();
        return shown || super.tryShow(autoLoad);
    }

    @Override
    protected final boolean tryShowFiltered(AdUnit autoLoad, List<AdNetwork> networks) {
        boolean shown =
                helper != null && helper.hasManager() && helper.showReadyFrom(networks);
        return shown || super.tryShowFiltered(autoLoad, networks);
    }

    @Override
    public final boolean hasAd() {
        return (helper != null && helper.hasManager() && helper.isExpired()) ||
                super.hasAd();
    }
}
