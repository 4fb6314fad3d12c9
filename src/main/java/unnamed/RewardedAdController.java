/*
 * Contract for a rewarded ad: load, readiness check, show, pause, resume and destroy.
 */
package unnamed;

public interface RewardedAdController {
    void load(AdEventListener listener);
    void show(ReloadableAdUnit listener);
    boolean isReady();
    void pause();
    void resume();
    void destroy();
}
