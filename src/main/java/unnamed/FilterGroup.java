package unnamed;

/**
 * A listed group of filters: its title and its kind.
 */
public final class FilterGroup {
    public final String title;
    public final FilterType type;

    public FilterGroup(String title, FilterType type) {
        this.title = title;
        this.type = type;
    }
}
