package unnamed;

/**
 * An app that the promo list, the promo dialogs and the photo viewer's promo button offer.
 */
public class AppInfo {
    public String iconUrl;
    public String title;
    public String publisher;
    public String body;
    public String coverUrl;
    /** Store link (market:// or web). */
    public String url;
    public String packageName;
    /** Shown even when the app is installed. */
    public boolean alwaysShow;
    /** Label of the viewer's promo button; no loader fills it. */
    public String buttonText;
    public boolean isNew;

    public AppInfo() {
    }

    public AppInfo(String iconUrl, String title, String publisher, String body, String coverUrl, String url,
            String packageName) {
        this(false, iconUrl, title, publisher, body, coverUrl, url, packageName);
    }

    public AppInfo(boolean alwaysShow, String iconUrl, String title, String publisher, String body,
            String coverUrl, String url, String packageName) {
        this.alwaysShow = alwaysShow;
        this.iconUrl = iconUrl;
        this.title = title;
        this.publisher = publisher;
        this.body = body;
        this.coverUrl = coverUrl;
        this.url = url;
        this.packageName = packageName;
    }
}
