package unnamed;

/**
 * An offered update (or another app) with its request and promo intervals in milliseconds.
 */
public class UpdateInfo {
    public int requestTtl;
    public int interval;
    public boolean forced;
    public int versionCode;
    public String packageName;
    public String title;
    public String message;
    public String url;
}
