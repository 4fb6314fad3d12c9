package unnamed;

/**
 * A view that can show its image as a circle or with rounded corners.
 */
public interface CircularCornerView {
    void setCircular(boolean circular);

    void setCornerRadius(float cornerRadius);

    /**
     * Rounds the image now, if the view has one.
     */
    void applyStyle();
}
