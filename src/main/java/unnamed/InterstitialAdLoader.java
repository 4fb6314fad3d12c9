/*
 * Wraps a Google Mobile Ads InterstitialAd like the banner loader: events go through the
 * forwarder, and a load with an empty ad unit id fails with 9002. reset is inherited, so it clears
 * readiness without destroying the interstitial.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wrapper for InterstitialAd class.
 */
public final class InterstitialAdLoader extends ListenerAdLoader<InterstitialAd> {

    /**
     * Controller for loading and displaying ads.
     */
    public final InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    @Override
    public final void setListener(AdListener listener) {
        super.setListener(listener);
        interstitialAd.setAdListener(forwarder);
    }

    public final void setAdUnitId(String id) {
        interstitialAd.setAdUnitId(id);
    }

    public final void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(interstitialAd.getAdUnitId())) {
            AdDebug.reportInit();
            forwarder.onAdFailedToLoad(9002);
        } else {
            interstitialAd.loadAd(request);
            startLoading();
        }
    }

    @Override
    public final boolean isReady() {
        // Readiness comes from the SDK's isLoaded, so ListenerAdLoader.onTimeout reports 9001 only
        // when the interstitial has not actually loaded.
        return interstitialAd.isLoaded();
    }

    @Override
    public final boolean isLoading() {
        return interstitialAd.isLoading();
    }

}
