package unnamed;

/**
 * Sizes of a native ad layout. Zero means no size was chosen.
 */
public final class AdLayoutSize {
    public static final int LARGE = 1;
    public static final int MEDIUM = 2;
    public static final int SMALL = 3;

    private AdLayoutSize() {
    }
}
