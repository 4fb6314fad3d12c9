package unnamed;

/**
 * Told the colour picked in a ColorPickerDialog, with the dialog's request code.
 */
public interface ColorPickerListener {
    void onColorSelected(int requestCode, int color);
}
