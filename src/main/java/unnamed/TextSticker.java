package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A text sticker (also the text item NavigationTextView styles): the lines of text drawn with
 * paint over a fillColor box. Style fields are applied to paint and the box is measured again
 * by applyChanges().
 */
public final class TextSticker extends Sticker {
    private static final float PADDING = 8f;

    public String text = "";
    /** Size in dp, 6..100 in the text panel. */
    public float textSize = 24f;
    /** Pixels per textSize unit (the screen density). */
    public float textScale;
    public boolean bold;
    public boolean italic;
    public boolean underlined;
    public boolean strikethrough;
    public Paint.Align align = Paint.Align.CENTER;
    public int fillColor = Color.TRANSPARENT;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;

    public TextSticker(Context context) {
        textScale = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize * textScale);
    }

    public String getText() {
        return text;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    /**
     * Applies the style fields to paint and measures the box for the current text.
     */
    public TextSticker applyChanges() {
        paint.setTextSize(textSize * textScale);
        paint.setFakeBoldText(bold);
        paint.setTextSkewX(italic ? -0.3f : 0f);
        paint.setUnderlineText(underlined);
        paint.setStrikeThruText(strikethrough);
        paint.setTextAlign(align);
        String[] lines = lines();
        float maxWidth = 0f;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        width = (int) Math.ceil(maxWidth + 2 * PADDING);
        height = (int) Math.ceil(lines.length * lineHeight + 2 * PADDING);
        return this;
    }

    private String[] lines() {
        return (text == null ? "" : text).split("\n", -1);
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final void draw(Canvas canvas) {
        fillPaint.setColor(fillColor);
        fillPaint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        canvas.drawRect(0, 0, width, height, fillPaint);
        int textColor = paint.getColor();
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float x = align == Paint.Align.LEFT ? PADDING
                : align == Paint.Align.RIGHT ? width - PADDING : width / 2f;
        float y = PADDING - metrics.ascent;
        for (String line : lines()) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        paint.setColor(textColor);
    }
}
