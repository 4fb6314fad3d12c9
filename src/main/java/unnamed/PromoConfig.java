package unnamed;

/**
 * The app config: the update offer and the three promo slots (photo viewer, launch, exit).
 */
public class PromoConfig {
    public UpdateInfo updateInfo;
    /** Promo of the photo viewer's button. */
    public AppInfo appInfo;
    /** Promo dialog offered when the main menu resumes. */
    public AppInfo promoApp;
    /** Promo dialog offered on leaving the main menu. */
    public AppInfo exitApp;
}
