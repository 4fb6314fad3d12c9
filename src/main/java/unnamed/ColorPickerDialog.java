/*
 * Builds a colour dialog in code: a five-column grid of preset swatches, an optional row of five
 * shades of the current colour and an optional 0..255 opacity bar. The working colour lives in the
 * color field. Swatch clicks go through select, which keeps the opacity and rebuilds the shades,
 * while the bar replaces only the alpha byte. OK hands color to listener with the request code,
 * and cancel reports nothing. Settings come from Builder.build or, in a recreated fragment, from
 * the arguments bundle that build wrote.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker of the editor: a grid of preset colours, optionally the shades of the chosen one
 * and an opacity bar. OK hands the colour to listener with the request code.
 */
public class ColorPickerDialog extends DialogFragment {
    private static final int[] PRESETS = {Color.WHITE, Color.BLACK, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E};

    /**
     * The caller sets this after build. When it is null, OK closes the dialog without reporting a
     * colour.
     */
    public ColorPickerListener listener;
    /**
     * Holds the Builder only in the instance that build returned. A fragment the system recreates
     * has null here, and onCreateDialog rebuilds the settings from the arguments.
     */
    private Builder settings;
    private int color;
    private GridLayout shadeRow;
    private SeekBar alphaBar;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The dialog's settings: dialogType 0 is the preset palette; requestCode comes back with the
     * colour; color is the starting colour; dialogTitle a string id (0 for none).
     */
    public static final class Builder {
        public int dialogType;
        public boolean showAlphaBar = true;
        public int requestCode;
        public int color = Color.BLACK;
        public boolean showPresets = true;
        public int dialogTitle;
        public boolean showColorShades = true;

        public ColorPickerDialog build() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt("dialogType", dialogType);
            args.putBoolean("showAlphaBar", showAlphaBar);
            args.putInt("requestCode", requestCode);
            args.putInt("color", color);
            args.putBoolean("showPresets", showPresets);
            args.putInt("dialogTitle", dialogTitle);
            args.putBoolean("showColorShades", showColorShades);
            dialog.setArguments(args);
            dialog.settings = this;
            dialog.color = color;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each missing key falls back to the Builder default, and color restarts from the saved
        // starting colour.
        if (settings == null) {
            settings = new Builder();
            Bundle args = getArguments();
            if (args != null) {
                settings.dialogType = args.getInt("dialogType", settings.dialogType);
                settings.showAlphaBar = args.getBoolean("showAlphaBar", settings.showAlphaBar);
                settings.requestCode = args.getInt("requestCode", settings.requestCode);
                settings.color = args.getInt("color", settings.color);
                settings.showPresets = args.getBoolean("showPresets", settings.showPresets);
                settings.dialogTitle = args.getInt("dialogTitle", settings.dialogTitle);
                settings.showColorShades = args.getBoolean("showColorShades", settings.showColorShades);
            }
            color = settings.color;
        }
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding, converted to pixels with the screen density.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);

        GridLayout palette = new GridLayout(getActivity());
        // The 20 presets fill four rows of five.
        palette.setColumnCount(5);
        for (int preset : PRESETS) {
            palette.addView(swatch(preset));
        }
        content.addView(palette);

        if (settings.showColorShades) {
            shadeRow = new GridLayout(getActivity());
            shadeRow.setColumnCount(5);
            content.addView(shadeRow);
            // shadeRow must be assigned before fillShades, which returns early while it is null.
            fillShades();
        }
        if (settings.showAlphaBar) {
            alphaBar = new SeekBar(getActivity());
            alphaBar.setMax(255);
            // The bar starts at the alpha of the starting colour.
            alphaBar.setProgress(Color.alpha(color));
            alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Replaces the alpha byte and keeps RGB. Example: progress 128 on 0xFF2196F3
                    // gives 0x802196F3.
                    color = (progress << 24) | (color & 0x00FFFFFF);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alphaBar);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onColorSelected(settings.requestCode, color);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (settings.dialogTitle != 0) {
            dialog.setTitle(settings.dialogTitle);
        }
        return dialog.create();
    }

    /**
     * Picks a colour, keeping the current opacity; a fully transparent colour becomes opaque, so
     * the picked swatch shows.
     */
    final void select(int picked) {
        // Example: a current colour of 0x00000000 and a pick of 0xFFF44336 give alpha 0xFF000000,
        // so color becomes 0xFFF44336. A current colour of 0x80FFFFFF gives 0x80F44336.
        int alpha = Color.alpha(color) == 0 ? 0xFF000000 : color & 0xFF000000;
        color = alpha | (picked & 0x00FFFFFF);
        if (alphaBar != null) {
            // When the progress changes, the bar's listener runs and writes the same alpha back,
            // so color stays as set above.
            alphaBar.setProgress(Color.alpha(color));
        }
        // The shades follow the new hue and saturation.
        fillShades();
    }

    public final int getColor() {
        return color;
    }

    private View swatch(final int swatchColor) {
        View view = new View(getActivity());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        // Margins are in raw pixels, unlike the density-scaled 40dp size above.
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // The swatch is drawn opaque whatever its alpha; select uses only its RGB.
        shape.setColor(swatchColor | 0xFF000000);
        shape.setStroke(2, Color.GRAY);
        view.setBackground(shape);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(swatchColor);
            }
        });
        return view;
    }

    /**
     * Five shades of the chosen colour, from dark to light.
     */
    private void fillShades() {
        // Null when shades are turned off.
        if (shadeRow == null) {
            return;
        }
        // Old shades are removed so that each call leaves exactly five.
        shadeRow.removeAllViews();
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        for (int i = 0; i < 5; i++) {
            // Hue and saturation are kept, and value steps through 0.2, 0.4, 0.6, 0.8 and 1.0.
            // HSVToColor returns an opaque colour. A clicked shade shares the hue and saturation,
            // so the row it rebuilds looks the same.
            float[] shade = {hsv[0], hsv[1], 0.2f + 0.2f * i};
            shadeRow.addView(swatch(Color.HSVToColor(shade)));
        }
    }
}
