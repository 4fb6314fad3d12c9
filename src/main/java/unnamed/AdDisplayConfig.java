package unnamed;

/**
 * How a native ad is styled in its container. Each colour takes effect only while the flag named
 * with it is set, so a new config leaves the layout's own look.
 */
public class AdDisplayConfig {
    /**
     * Border of the call-to-action button, in borderColor.
     */
    public boolean showBorder;
    public int borderColor;

    /**
     * Text colour of the title, body and the other text assets, in titleColor.
     */
    public boolean showText;
    public int titleColor;

    /**
     * Background of the whole ad view, in backgroundColor.
     */
    public boolean showBackground;
    public int backgroundColor;

    /**
     * Call-to-action button filled with buttonColor, its text in buttonTextColor.
     */
    public boolean showButton;
    public int buttonColor;
    public int buttonTextColor;

    /**
     * Colour of the ad-choices icon, in iconColor.
     */
    public boolean showIcon;
    public int iconColor;

    public boolean showClose;

    /**
     * Background behind the ad's icon or logo and its media, in iconBackground.
     */
    public boolean showLogo;
    public int iconBackground;
}
