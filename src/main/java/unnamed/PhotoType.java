package unnamed;

/**
 * What the editor opens with: a collage of several photos, one photo to edit, or a saved picture
 * edited again. The editor gets the code less one in "KEY_TYPE_PHOTO", so it indexes values().
 */
public final class PhotoType {
    public static final int COLLAGE = 1;
    public static final int EDITOR = 2;
    public static final int SAVED_PHOTO = 3;

    public static int[] values() {
        return new int[]{COLLAGE, EDITOR, SAVED_PHOTO};
    }
}
