package unnamed;

/**
 * The online background list: count images whose full and thumbnail URLs are titleFormat and
 * subtitleFormat filled with 1..count.
 */
public final class ImageResult {
    public int count;
    public String titleFormat;
    public String subtitleFormat;

    /** No images. */
    public ImageResult() {
    }

    public ImageResult(int count, String titleFormat, String subtitleFormat) {
        this.count = count;
        this.titleFormat = titleFormat;
        this.subtitleFormat = subtitleFormat;
    }
}
