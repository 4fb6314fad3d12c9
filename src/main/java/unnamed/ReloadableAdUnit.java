package unnamed;

/**
 * An AdUnit that can also be asked to reload. Subclasses decide what reloading does.
 */
public abstract class ReloadableAdUnit extends AdUnit {

    public abstract void reload();

    /**
     * Called when the user clicks the ad. Does nothing unless a subclass overrides it.
     */
    public void onClicked() {
        // Do nothing.
    }

    /**
     * Called when the unit is given up before its ad ran. Does nothing unless a subclass holds
     * something to release.
     */
    public void destroy() {
        // Do nothing.
    }
}
