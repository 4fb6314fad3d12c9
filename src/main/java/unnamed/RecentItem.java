package unnamed;

/**
 * One entry of the sticker panel: a pack tab from the server list (locked, count, name, image
 * pattern), the Recent tab, or a single sticker image.
 */
public final class RecentItem {
    public String name;
    /** A pack's image pattern (String.format with 1..count), or one sticker's URL or path. */
    public String path;
    public String thumbUrl;
    /** True only for the Recent tab. */
    public boolean recent;
    public int count;
    public boolean locked;

    /**
     * The Recent tab, titled name.
     */
    public RecentItem(String name) {
        this.name = name;
        this.recent = true;
    }

    /**
     * One sticker image; its thumbnail is the image itself.
     */
    public RecentItem(String path, byte unused) {
        this.path = path;
        this.thumbUrl = path;
    }

    /**
     * A pack from the server list: data[{locked, total_image, name, image}].
     */
    public RecentItem(boolean locked, int count, String name, String path) {
        this.locked = locked;
        this.count = count;
        this.name = name;
        this.path = path;
    }
}
