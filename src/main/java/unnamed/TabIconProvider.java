package unnamed;

/**
 * A pager adapter that also gives each page's tab icon (a drawable id or an image path/URL) for
 * TabIconIndicator.
 */
public interface TabIconProvider {
    Object getTabIcon(int position);
}
