package unnamed;

/**
 * An AdUnit that can also be asked to reload. Subclasses decide what reloading does.
 */
public abstract class ReloadableAdUnit extends AdUnit {

    public abstract void reload();
}
