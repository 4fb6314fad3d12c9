package unnamed;

/**
 * Listener a caller may hand to CollageGroupView.setLoadedCollageListener for the collage's photo
 * loads. The view only keeps it: nothing in it calls back.
 */
public interface LoadedListener {
}
