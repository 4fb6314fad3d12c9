package unnamed;

/**
 * Base ad unit. The shown and closed hooks do nothing unless a subclass overrides them.
 */
public abstract class AdUnit {

    public abstract void load();

    public void onShown() {
        // Do nothing.
    }

    public void onClosed() {
        // Do nothing.
    }
}
