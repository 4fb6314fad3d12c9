package unnamed;

/**
 * Told when the edit icon of the selected sticker is tapped.
 */
public interface StickerEditListener {
    void onEdit(Sticker sticker);
}
