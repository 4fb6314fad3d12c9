package unnamed;

/**
 * Told when a ZoomLayout with touch enabled is tapped.
 */
public interface OnZoomLayoutListener {
    void onLayoutClick();
}
