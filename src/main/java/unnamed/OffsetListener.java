package unnamed;

/**
 * <pre>
 * 滑动监听器
 * </pre>
 */
public interface OffsetListener {
    /**
     * Reports the scroll offset along x and y.
     */
    void onOffset(int x, int y);
}
