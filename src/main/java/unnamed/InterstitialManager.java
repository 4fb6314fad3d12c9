/*
 * Contract for interstitial ads: load, show at a slot or from given networks, check availability,
 * dismiss, destroy.
 */
package unnamed;

import java.util.List;

// 插屏广告的公共接口
public interface InterstitialManager {
    void showAdOrLoad(AdUnit onReady, boolean load);

    void showAdAtPosition(AdUnit onReady, int adSlot);


    void setNetworkOrder(List<AdNetwork> order);

    void load();

    void destroy();

    boolean hasAd();

    boolean isAdAvailable(int count);

    void dismissAd();

    void showAdFromNetworks(AdUnit onReady , List<AdNetwork> networks);
}
