package unnamed;

/**
 * Marks a list item that AdRecyclerAdapter shows as a loading row.
 */
public interface ProgressItem {
}
