// Stand-in for the Android Image Cropper library (not served): only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the Android Image Cropper library's CropImageView (not served). It shows a bitmap
 * fitted to the view with a crop window (rectangle or oval) that the user moves by dragging inside
 * it and resizes by dragging its edges or corners, optionally held to a fixed aspect ratio, and it
 * crops the bitmap to that window.
 */
public class CropImageView extends View {
    /**
     * Crop shape.
     */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /**
     * The crop window, kept in bitmap pixels.
     */
    public final CropWindow cropWindow = new CropWindow();

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final RectF viewWindow = new RectF();
    private final Path dimPath = new Path();
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    /**
     * Which window sides the current drag moves; all four means the whole window moves.
     */
    private boolean dragLeft, dragTop, dragRight, dragBottom;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * density);
        borderPaint.setColor(Color.WHITE);
        dimPaint.setColor(0xaa000000);
        dimPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        cropWindow.setInitialCropWindowRect(null);
    }

    /**
     * Clears the image and the crop window.
     */
    public void clearImage() {
        bitmap = null;
        cropWindow.window.setEmpty();
        invalidate();
    }

    /**
     * Rotates the image clockwise by the given degrees and resets the crop window.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        cropWindow.setInitialCropWindowRect(null);
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    /**
     * With a fixed ratio the crop window is reset to the largest centred window of that ratio.
     */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        cropWindow.setInitialCropWindowRect(null);
    }

    /**
     * Sets the ratio (width to height) and fixes it.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        setFixedAspectRatio(true);
    }

    /**
     * Returns a new bitmap with the pixels under the crop window; for the oval shape the pixels
     * outside the oval are transparent. Null when there is no image.
     */
    public Bitmap getCroppedImage() {
        Bitmap source = bitmap;
        if (source == null || cropWindow.window.isEmpty()) {
            return null;
        }
        Rect crop = new Rect();
        cropWindow.window.round(crop);
        if (!crop.intersect(0, 0, source.getWidth(), source.getHeight())) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Rect target = new Rect(0, 0, crop.width(), crop.height());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(new RectF(target), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, crop, target, paint);
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit the image to the view, centred.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);

        imageMatrix.mapRect(viewWindow, cropWindow.window);
        // Dim everything outside the window.
        dimPath.reset();
        dimPath.addRect(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            dimPath.addOval(viewWindow, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawOval(viewWindow, borderPaint);
        } else {
            dimPath.addRect(viewWindow, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawRect(viewWindow, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropWindow.window.isEmpty()) {
            return false;
        }
        // Touch points in bitmap pixels.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF w = cropWindow.window;
                float slop = 24f * getResources().getDisplayMetrics().density / scale;
                boolean nearX = x > w.left - slop && x < w.right + slop;
                boolean nearY = y > w.top - slop && y < w.bottom + slop;
                dragLeft = nearY && Math.abs(x - w.left) < slop;
                dragRight = nearY && !dragLeft && Math.abs(x - w.right) < slop;
                dragTop = nearX && Math.abs(y - w.top) < slop;
                dragBottom = nearX && !dragTop && Math.abs(y - w.bottom) < slop;
                if (!dragLeft && !dragRight && !dragTop && !dragBottom) {
                    if (!w.contains(x, y)) {
                        return false;
                    }
                    dragLeft = dragTop = dragRight = dragBottom = true;
                }
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragLeft && dragTop && dragRight && dragBottom) {
                    cropWindow.move(x - lastX, y - lastY);
                } else {
                    cropWindow.resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLeft = dragTop = dragRight = dragBottom = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * The crop window over the image, in bitmap pixels.
     */
    public final class CropWindow {
        final RectF window = new RectF();

        CropWindow() {
        }

        /**
         * Places the window on the given bitmap rectangle, clipped to the image (and, with a fixed
         * ratio, shrunk to that ratio about its centre). Null resets it to the whole image, or to
         * the largest centred window of the fixed ratio.
         */
        public void setInitialCropWindowRect(Rect rect) {
            if (bitmap == null) {
                window.setEmpty();
            } else {
                window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (rect != null && !window.intersect(rect.left, rect.top, rect.right, rect.bottom)) {
                    window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                if (fixedAspectRatio) {
                    float ratio = ratio();
                    float width = Math.min(window.width(), window.height() * ratio);
                    float height = width / ratio;
                    float centerX = window.centerX();
                    float centerY = window.centerY();
                    window.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
                }
            }
            invalidate();
        }

        private float ratio() {
            return (float) aspectRatioX / aspectRatioY;
        }

        /**
         * The smallest side, about 40 dp on screen, never more than the image.
         */
        private float minSize() {
            float min = 40f * getResources().getDisplayMetrics().density / scale;
            return Math.min(min, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        }

        void move(float dx, float dy) {
            dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
            dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
            window.offset(dx, dy);
        }

        /**
         * Moves the dragged sides to the touch point, inside the image, keeping the fixed ratio if
         * one is set (the opposite side stays; a lone side keeps the window centred across it).
         */
        void resize(float x, float y) {
            float min = minSize();
            float imageWidth = bitmap.getWidth();
            float imageHeight = bitmap.getHeight();
            if (!fixedAspectRatio) {
                if (dragLeft) window.left = Math.max(0, Math.min(x, window.right - min));
                if (dragRight) window.right = Math.min(imageWidth, Math.max(x, window.left + min));
                if (dragTop) window.top = Math.max(0, Math.min(y, window.bottom - min));
                if (dragBottom) window.bottom = Math.min(imageHeight, Math.max(y, window.top + min));
                return;
            }
            float ratio = ratio();
            float minWidth = Math.max(min, min * ratio);
            boolean horizontal = dragLeft || dragRight;
            boolean vertical = dragTop || dragBottom;
            float anchorX = dragLeft ? window.right : window.left;
            float anchorY = dragTop ? window.bottom : window.top;
            float centerX = window.centerX();
            float centerY = window.centerY();
            float roomX = dragLeft ? anchorX : imageWidth - anchorX;
            float roomY = dragTop ? anchorY : imageHeight - anchorY;
            float width;
            float maxWidth;
            if (horizontal && vertical) {
                width = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio);
                maxWidth = Math.min(roomX, roomY * ratio);
            } else if (horizontal) {
                width = Math.abs(x - anchorX);
                maxWidth = Math.min(roomX, 2f * Math.min(centerY, imageHeight - centerY) * ratio);
            } else {
                width = Math.abs(y - anchorY) * ratio;
                maxWidth = Math.min(roomY * ratio, 2f * Math.min(centerX, imageWidth - centerX));
            }
            if (maxWidth < minWidth) {
                return;
            }
            width = Math.max(minWidth, Math.min(width, maxWidth));
            float height = width / ratio;
            if (horizontal) {
                window.left = dragLeft ? anchorX - width : anchorX;
                window.right = window.left + width;
            } else {
                window.left = centerX - width / 2f;
                window.right = centerX + width / 2f;
            }
            if (vertical) {
                window.top = dragTop ? anchorY - height : anchorY;
                window.bottom = window.top + height;
            } else {
                window.top = centerY - height / 2f;
                window.bottom = centerY + height / 2f;
            }
        }
    }
}
