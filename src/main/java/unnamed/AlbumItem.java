package unnamed;

/**
 * One picture, or one folder of pictures, in the picker and the album grids. The thumbnail starts
 * as the item's own path; a folder row sets it to one of its pictures.
 */
public final class AlbumItem {
    public String title;
    public String path;
    public String description;
    public String thumbUrl;
    public boolean selected;

    public AlbumItem(String title, String path, String description) {
        this.title = title;
        this.path = path;
        this.description = description;
        this.thumbUrl = path;
    }
}
