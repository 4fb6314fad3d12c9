package unnamed;

/**
 * Supplies a value when asked, e.g. the context an ad manager was built with.
 */
public interface ContextProvider<T> {
    T get();
}
