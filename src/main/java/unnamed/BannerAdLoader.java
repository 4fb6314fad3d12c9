/*
 * Wraps a Google Mobile Ads AdView so its events pass through the inherited forwarder and each
 * load is guarded by the timeout timer. A load with an empty ad unit id fails at once with code
 * 9002, and reset also destroys the view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Wrapper for AdView class.
 */
public final class BannerAdLoader extends ListenerAdLoader<AdView> {

    /**
     * View to render ad.
     */
    public final AdView adView;

    /**
     * Constructor for banner ad loader.
     */
    public BannerAdLoader(Context context) {
        adView = new AdView(context);
    }

    @Override
    public final void setListener(AdListener listener) {
        super.setListener(listener);
        // The view gets the forwarder, not the caller's listener, so results update ready state
        // and cancel the timer first, and stay hidden after a timeout.
        adView.setAdListener(forwarder);
    }

    public final void setAdUnitId(String id) {
        adView.setAdUnitId(id);
    }

    public final void setAdSize(AdSize adSize) {
        adView.setAdSize(adSize);
    }

    public final void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(adView.getAdUnitId())) {
            AdDebug.reportInit();
            forwarder.onAdFailedToLoad(9002);
        } else {
            adView.loadAd(request);
            startLoading();
        }
    }

    @Override
    public final void reset() {
        super.reset();
        adView.destroy();
    }

    @Override
    public final boolean isLoading() {
        return adView.isLoading();
    }
}
