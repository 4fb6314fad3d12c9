/*
 * A panel that edits the style of one TextSticker held in textItem. Its buttons route through
 * onClick, which changes the sticker's size, paint flags or alignment, or opens size, font and
 * colour dialogs. After a change it calls applyChanges, notifies the StickerListener and re-tints
 * the icons through setParameterToView. Colour results return via onColorSelected, keyed by
 * request codes 8 and 9 set in showColorPicker. A sticker must first be bound with
 * setParameterToView(item, false); until then clicks do nothing, and the opacity bar forwards only
 * user drags to the OffsetListener.
 */
package com.rendazo.photocollage.collage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.widget.TypefaceView;

import unnamed.ColorPickerDialog;
import unnamed.ColorPickerListener;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import unnamed.OffsetListener;
import unnamed.TextSticker;
import unnamed.ViewPressEffect;

public class NavigationTextView
        extends RelativeLayout
        implements
        ColorPickerListener,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    // 文本信息
    TextSticker textItem;
    // 编辑按钮的着色
    private final ColorStateList selectedTint = ContextCompat.getColorStateList(getContext(), R.color.colorAccent);
    private final ColorStateList unselectedTint = ColorStateList.valueOf(Color.WHITE);
    /**
     * Hosts every dialog and supplies the fragment manager for the colour picker; taken from the
     * constructor context when it is an Activity, otherwise from setActivity.
     */
    public Activity activity;

    public View editorLayout;
    public ImageView fontSizeOut, fontSizeIn;
    public TextView textSizeView;
    public ImageView fillColorIcon;
    public ImageView textColorIcon;
    public ImageView textFontIcon;
    public ImageView textBoldIcon;
    public ImageView textItalicIcon;
    public ImageView textUnderlinedIcon;
    public ImageView textStrikethroughIcon;
    public ImageView alignLeftIcon;
    public ImageView alignCenterIcon;
    public ImageView alignRightIcon;
    public SeekBar opacityBar;

    /**
     * When null, button clicks still change textItem's fields and paint, but applyChanges,
     * onStyleChanged and the icon refresh are skipped, and the size dialog ignores a choice.
     */
    public StickerListener editorVisibilitySetter;
    public TypefaceView typefaceView;
    /**
     * Receives opacity bar progress with the bar's id, but only for user-initiated changes.
     */
    public OffsetListener seekBarListener;

    public NavigationTextView(final Context context) {
        this(context, null);
    }

    public NavigationTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public NavigationTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The layout is inflated into this view first, so the findViewById lookups that follow find
     * its children. Each press effect is given this as the click listener, so every button ends up
     * in onClick, switched on the view id.
     */
    private void initViews(final Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        inflate(context, R.layout.navigation_text_view, this);

        editorLayout = findViewById(R.id.layout_text_editor);
        fontSizeOut = (ImageView) findViewById(R.id.font_size_out);

        // 字体大小
        textSizeView = (TextView) findViewById(R.id.text_size);

        fontSizeIn = (ImageView) findViewById(R.id.font_size_in);

        fillColorIcon = (ImageView) findViewById(R.id.fill_color);
        textColorIcon = (ImageView) findViewById(R.id.text_color);
        textFontIcon = (ImageView) findViewById(R.id.text_font);
        textBoldIcon = (ImageView) findViewById(R.id.text_bold);
        textItalicIcon = (ImageView) findViewById(R.id.text_italic);
        textUnderlinedIcon = (ImageView) findViewById(R.id.text_underlined);
        textStrikethroughIcon = (ImageView) findViewById(R.id.text_strikethrough);
        alignLeftIcon = (ImageView) findViewById(R.id.alignment_left);
        alignCenterIcon = (ImageView) findViewById(R.id.alignment_center);
        alignRightIcon = (ImageView) findViewById(R.id.alignment_right);

        // 按压效果
        // 修改字体大小
        ViewPressEffect.applyPressEffect(textSizeView, this);

        ViewPressEffect.applyPressEffect(fontSizeOut, this);
        ViewPressEffect.applyPressEffect(fontSizeIn, this);

        ViewPressEffect.applyPressEffect(fillColorIcon, this);
        ViewPressEffect.applyPressEffect(textColorIcon, this);
        ViewPressEffect.applyPressEffect(textFontIcon, this);
        ViewPressEffect.applyPressEffect(textBoldIcon, this);
        ViewPressEffect.applyPressEffect(textItalicIcon, this);
        ViewPressEffect.applyPressEffect(textUnderlinedIcon, this);
        ViewPressEffect.applyPressEffect(textStrikethroughIcon, this);
        ViewPressEffect.applyPressEffect(alignLeftIcon, this);
        ViewPressEffect.applyPressEffect(alignCenterIcon, this);
        ViewPressEffect.applyPressEffect(alignRightIcon, this);

        // 透明进度条
        opacityBar = (SeekBar) findViewById(R.id.seekBarSticker);
        // This view handles seek bar callbacks itself and relays them in onProgressChanged.
        opacityBar.setOnSeekBarChangeListener(this);

    }

    @Override
    public void onClick(final View view) {
        // One guard covers every case, so the cases below read textItem without their own null
        // checks.
        if (view == null || textItem == null) return;

        switch (view.getId()) {
            case R.id.font_size_out:
                // 字体缩小
                textItem.textSize -= 1;
                if (textItem.textSize < 6) {
                    textItem.textSize = 6;
                }
                textItem.paint.setTextSize(textItem.textSize * textItem.textScale);
                // 更新展示
                textSizeView.setText(String.valueOf((int) textItem.textSize));
                break;
            case R.id.font_size_in:
                // 字体放大
                textItem.textSize += 1;
                // Together with the lower clamp this keeps the size within 6..100, the same range
                // the size dialog lists.
                if (textItem.textSize > 100) {
                    textItem.textSize = 100;
                }
                textItem.paint.setTextSize(textItem.textSize * textItem.textScale);
                // 更新展示
                textSizeView.setText(String.valueOf((int) textItem.textSize));
                break;

            case R.id.fill_color:
                showColorPicker(true);
                break;
            case R.id.text_color:
                showColorPicker(false);
                break;

            case R.id.text_size:
                try {
                    if (textItem == null) {
                        break;
                    }
                    // 95 labels "6" through "100"; a chosen index maps back as 6 + which, so index
                    // 0 gives 6 and index 94 gives 100.
                    String[] textSizeArray = new String[95];
                    for (int i = 0; i < 95; i++) {
                        textSizeArray[i] = String.valueOf(6 + i);
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.navigation_label_size)
                            .setItems(textSizeArray, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (editorVisibilitySetter != null) {
                                        textItem.textSize = 6 + which;
                                        textItem.paint.setTextSize(textItem.textSize * textItem.textScale);
                                        // 应用修改内容
                                        textItem.applyChanges();
                                        // The choice arrives after onClick has finished, so this
                                        // listener applies, shows and reports the new size itself;
                                        // the shared tail of onClick already ran with the old
                                        // values when the dialog opened.
                                        textSizeView.setText(String.valueOf((int) textItem.textSize));
                                        // 更新展示内容
                                        editorVisibilitySetter.onStyleChanged();
                                    }
                                }
                            }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.text_font:
                try {
                    // One TypefaceView is reused across opens. It is detached from its previous
                    // dialog first, because Android refuses to add a view that still has a parent.
                    if (typefaceView == null) {
                        typefaceView = new TypefaceView(activity);
                    }
                    if (typefaceView.getParent() != null) {
                        ((ViewGroup) typefaceView.getParent()).removeView(typefaceView);
                    }

                    final AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.navigation_text_select_font)
                            .setView(typefaceView)
                            .create();
                    // The listener is replaced on each open so the chosen typeface dismisses the
                    // dialog created in this call.
                    typefaceView.setOnItemClick(new TypefaceView.OnTypefaceClickListener() {
                        @Override
                        public void onTypefaceClick(Typeface typeface) {
                            try {
                                if (editorVisibilitySetter != null && textItem != null) {
                                    textItem.paint.setTypeface(typeface);
                                    textItem.applyChanges();
                                    editorVisibilitySetter.onStyleChanged();
                                }
                                dialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    // The font list previews the sticker's own text, or "Text Sample" when that
                    // text is empty.
                    typefaceView.sampleText = TextUtils.isEmpty(textItem.getText()) ? "Text Sample" : textItem.getText();
                    if (typefaceView.internalView == null) {
                        typefaceView.internalView = typefaceView.new InternalTypefaceView(activity);
                    }
                    // The first open adds the internal list view; later opens call refreshAdapter
                    // on it instead of adding it a second time.
                    if (typefaceView.getChildCount() == 0) {
                        typefaceView.addView(typefaceView.internalView);
                    } else {
                        typefaceView.internalView.refreshAdapter();
                    }
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_bold:
                textItem.bold = !textItem.bold;
                textItem.paint.setFakeBoldText(textItem.bold);
                break;
            case R.id.text_italic:
                textItem.italic = !textItem.italic;
                // A negative horizontal skew slants glyphs to the right as a synthetic italic; 0
                // makes them upright again.
                textItem.paint.setTextSkewX(textItem.italic ? -0.3f : 0f);
                break;
            case R.id.text_underlined:
                textItem.underlined = !textItem.underlined;
                textItem.paint.setUnderlineText(textItem.underlined);
                break;
            case R.id.text_strikethrough:
                textItem.strikethrough = !textItem.strikethrough;
                textItem.paint.setStrikeThruText(textItem.strikethrough);
                break;
            case R.id.alignment_left:
                // Only the field changes here; it reaches the sticker through applyChanges in the
                // shared tail below.
                textItem.align = Paint.Align.LEFT;
                break;
            case R.id.alignment_center:
                textItem.align = Paint.Align.CENTER;
                break;
            case R.id.alignment_right:
                textItem.align = Paint.Align.RIGHT;
                break;
        }

        // Runs after every case, including the dialog cases, so the sticker is re-applied, the
        // listener notified and the icon tints refreshed from the current values.
        if (editorVisibilitySetter != null) {
            textItem.applyChanges();
            editorVisibilitySetter.onStyleChanged();
            setParameterToView(null, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set in code, as in setOpacity, is not sent back to the listener.
        if (!fromUser) {
            return;
        }

        if (seekBarListener != null) {
            seekBarListener.onOffset(R.id.seekBarSticker, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * While the editor is gone, setParameterToView skips the icon refresh, so call it again after
     * showing the editor to bring tints up to date.
     */
    public final void setEditorHidden(boolean hidden) {
        editorLayout.setVisibility(hidden ? GONE : VISIBLE);
    }

    /**
     * With styleChanged true the item argument is ignored and the current textItem is redisplayed.
     * Colour icons are tinted with the sticker's actual colours; the toggle and alignment icons
     * use the accent tint when on and white when off.
     */
    public void setParameterToView(TextSticker item, boolean styleChanged) {
        if (item != null && !styleChanged) {
            textItem = item;
        }
        if (textItem == null) {
            return;
        }

        if (editorLayout.getVisibility() == VISIBLE) {
            // 更新控件属性
            ImageViewCompat.setImageTintList(fillColorIcon, ColorStateList.valueOf(textItem.getFillColor()));
            ImageViewCompat.setImageTintList(textColorIcon, ColorStateList.valueOf(textItem.getTextColor()));
            ImageViewCompat.setImageTintList(textBoldIcon, textItem.bold ? selectedTint : unselectedTint);
            ImageViewCompat.setImageTintList(textItalicIcon, textItem.italic ? selectedTint : unselectedTint);
            ImageViewCompat.setImageTintList(textUnderlinedIcon, textItem.underlined ? selectedTint : unselectedTint);
            ImageViewCompat.setImageTintList(textStrikethroughIcon, textItem.strikethrough ? selectedTint : unselectedTint);
            textSizeView.setText(String.valueOf((int) textItem.textSize));
            if (textItem.align == Paint.Align.LEFT) {
                ImageViewCompat.setImageTintList(alignLeftIcon, selectedTint);
                ImageViewCompat.setImageTintList(alignCenterIcon, unselectedTint);
                ImageViewCompat.setImageTintList(alignRightIcon, unselectedTint);
            } else if (textItem.align == Paint.Align.RIGHT) {
                ImageViewCompat.setImageTintList(alignLeftIcon, unselectedTint);
                ImageViewCompat.setImageTintList(alignCenterIcon, unselectedTint);
                ImageViewCompat.setImageTintList(alignRightIcon, selectedTint);
            } else {
                ImageViewCompat.setImageTintList(alignLeftIcon, unselectedTint);
                ImageViewCompat.setImageTintList(alignCenterIcon, selectedTint);
                ImageViewCompat.setImageTintList(alignRightIcon, unselectedTint);
            }
        }

    }

    /**
     * Moves the bar in code, so onProgressChanged sees fromUser false and does not notify
     * seekBarListener.
     */
    public void setOpacity(int opacity) {
        opacityBar.setProgress(opacity);
    }

    public void setOnSeekBarChangeListener(OffsetListener onSeekBarChangeListener) {
        seekBarListener = onSeekBarChangeListener;
    }

    public void setOnStickerListener(StickerListener stickerListener) {
        this.editorVisibilitySetter = stickerListener;
    }

    /**
     * Fills the activity only when none was taken from the constructor context.
     */
    public void setActivity(final Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
    }


    @Override
    public final void onColorSelected(final int dialogId, final int color) {
        if (textItem != null) {
            // 8: 填充色, 9: 文字颜色
            switch (dialogId) {
                case 8:
                    textItem.fillColor = color;
                    break;
                case 9:
                    // A fully transparent text colour, whatever its RGB, is replaced by opaque
                    // white.
                    textItem.paint.setColor(Color.alpha(color) == 0 ? Color.WHITE : color);
                    break;
            }
            if (editorVisibilitySetter != null) {
                textItem.applyChanges();
                editorVisibilitySetter.onStyleChanged();
                setParameterToView(null, true);
            }
        }
    }

    /**
     * Implemented by the owner to redraw or persist the sticker after any style change made here.
     */
    public interface StickerListener {
        void onStyleChanged();
    }

    /**
     * Opens the fill picker (code 8, alpha bar shown) or the text picker (code 9), starting from
     * the sticker's current colour or white when none is bound. Failures, such as a missing
     * activity, are printed and the picker is not shown.
     */
    private void showColorPicker(boolean background) {
        try {
            int initialColor = Color.WHITE;
            if (textItem != null) {
                initialColor = background ? textItem.getFillColor() : textItem.getTextColor();
            }

            final ColorPickerDialog.Builder builder = ColorPickerDialog.builder();
            builder.dialogType = 0;
            builder.showPresets = false;
            builder.requestCode = background ? 8 : 9;
            builder.color = initialColor;
            // Only the fill picker offers an opacity bar.
            builder.showAlphaBar = background;
            builder.dialogTitle = R.string.cpv_default;
            builder.showColorShades = true;
            final ColorPickerDialog dialog = builder.build();
            dialog.listener = this;
            dialog.show(activity.getFragmentManager(), "color-picker-dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
