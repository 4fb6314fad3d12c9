package unnamed;

/**
 * Parts of the app's list URLs (promo apps, backgrounds, stickers, filters), joined by
 * CollageUrlBuilder. The host is a setting, the system property "collage.api.host"; it points at
 * this machine unless set.
 */
public final class ApiUrls {
    public static final String urlStart = "http://";
    public static final String host = System.getProperty("collage.api.host", "localhost:8080") + "/";
    public static final String offsetParam = "?offset=";
    public static final String languageParam = "&lang=";
    public static final String versionParam = "&version=";
    public static final String packageParam = "&package=";
    public static final String timeParam = "&time=";
}
