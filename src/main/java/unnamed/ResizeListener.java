package unnamed;

/**
 * <pre>
 * 界面尺寸变化监听器
 * </pre>
 */
public interface ResizeListener {
    /**
     * Receives the new width and height when the size changes.
     */
    void onResize(int width, int height);
}
