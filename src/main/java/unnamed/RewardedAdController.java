package unnamed;

/**
 * Load, show and lifecycle calls for one rewarded ad slot.
 */
public interface RewardedAdController {
    void load(AdLoadListener listener);
    void show(AdShowListener listener);
    boolean isReady();
    void pause();
    void resume();
    void destroy();
}
