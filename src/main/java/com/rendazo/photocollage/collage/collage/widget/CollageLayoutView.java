/*
 * A collage cell that stacks a CollageImageView and a half-transparent black overlay inside a
 * RelativeLayout. It clips its own drawing either to a supplied bound path or to a rounded
 * rectangle the size of the view. It also carries per-cell data: shape params, image file path and
 * order. init must run before anything else, because it creates both children and the path and
 * rect that onDraw reuses. Image operations are passed to the child, requestLayout and invalidate
 * also reach both children, and readiness callbacks from the child are re-sent with this container
 * as the argument.
 */
package com.rendazo.photocollage.collage.collage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rendazo.photocollage.collage.R;

import java.util.ArrayList;

import unnamed.BitmapListener;
import unnamed.LayoutViewListener;
import unnamed.ShapeParams;

public final class CollageLayoutView extends RelativeLayout {

    /**
     * Stored and returned by getPadding only; this class never passes it on to the View's own
     * padding.
     */
    private int padding;
    /**
     * Radius in pixels, used for both the x and y radii of the default rounded clip in onDraw.
     */
    private int corner;

    /**
     * Created GONE in init; setOverlayVisible toggles it over the image.
     */
    private ImageView overlayView;

    private Context context;
    /**
     * Last values passed to setX and setY, kept so callers can read them back through getRealPx
     * and getRealPy.
     */
    private float realPx;
    private float realPy;
    /**
     * Filled in by onLayout and used by onDraw as the clip rectangle size when no bound path is
     * set.
     */
    private int width, height;

    private ShapeParams itemCollage;
    private String imageFilePath;
    private int orderLayout;

    /**
     * Scratch objects created in init and rebuilt on every draw, so onDraw needs no allocation.
     */
    private RectF bounds;
    private Path path;

    /**
     * When non-null, onDraw clips to this path instead of the rounded rectangle.
     */
    private Path boundPath;
    /**
     * Only stored and returned here; nothing in this class draws with it.
     */
    private Path cornerPath;

    CollageImageView imageView;

    private LayoutViewListener collageListener;
    /**
     * Registered on the child image view by setOnCollageListener. It ignores the view the child
     * passes in and hands this container to the outer listener, and does nothing while no outer
     * listener is set.
     */
    private final LayoutViewListener innerListener = new LayoutViewListener() {
        @Override
        public void onLayoutViewReady(CollageLayoutView view) {
            if (collageListener != null) {
                collageListener.onLayoutViewReady(CollageLayoutView.this);
            }
        }
    };


    public CollageLayoutView(Context context) {
        this(context, null);
    }

    public CollageLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @TargetApi(21)
    public CollageLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The view's own size becomes the fallback clip extent used by onDraw.
        width = r - l;
        height = b - t;
    }

    @Override
    public final void requestLayout() {
        // Layout requests also reach both children, so size changes from resize are laid out for
        // the image and the overlay too.
        super.requestLayout();
        if (imageView != null) {
            imageView.requestLayout();
        }
        if (overlayView != null) {
            overlayView.requestLayout();
        }
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        if (imageView != null) {
            imageView.invalidate();
        }
        if (overlayView != null) {
            overlayView.invalidate();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The clip runs before super.onDraw, so the default drawing is cut to the cell shape.
        if (boundPath != null) {
            canvas.clipPath(boundPath);
        } else {

            // The reset is needed because addRoundRect appends to the path; without it every frame
            // would add another rectangle. For a 200x100 view with corner 12, the clip is the rect
            // (0,0,200,100) with 12px rounded corners.
            path.reset();
            bounds.set(0, 0, width, height);
            path.addRoundRect(bounds, corner, corner, Path.Direction.CW);
            path.close();
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void setX(float x) {
        super.setX(x);
        realPx = x;
    }

    @Override
    public final void setY(float y) {
        super.setY(y);
        realPy = y;
    }

    public final void init(final int width, final int height) {
        path = new Path();
        bounds = new RectF();

        // Builds the child views at the given size. It must be called once before resize,
        // setOnCollageListener, or any image or overlay method, since those use imageView and
        // overlayView without null checks.
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(width, height));
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(true);

        imageView = new CollageImageView(context);
        imageView.viewWidth = width;
        imageView.viewHeight = height;
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setVisibility(View.VISIBLE);

        overlayView = new ImageView(context);
        overlayView.setLayoutParams(new LayoutParams(width, height));
        // The overlay is added after the image, so it draws on top as a 50% black dimming layer,
        // hidden until setOverlayVisible(true, ...).
        overlayView.setAlpha(0.50f);
        overlayView.setBackgroundColor(Color.BLACK);
        overlayView.setVisibility(GONE);

        addView(imageView);
        addView(overlayView);
    }

    public final void resize(final int newWidth, final int newHeight) {
        // Edits the existing layout params of this view and both children in place. Nothing here
        // triggers a new layout, so the new size applies on the next layout pass, such as after
        // requestLayout.
        final ViewGroup.LayoutParams params = getLayoutParams();
        final ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        final ViewGroup.LayoutParams overlayParams = overlayView.getLayoutParams();

        params.width = newWidth;
        params.height = newHeight;

        imageParams.width = newWidth;
        imageParams.height = newHeight;

        overlayParams.width = newWidth;
        overlayParams.height = newHeight;
    }

    public final float getRealPx() {
        return realPx;
    }

    public final float getRealPy() {
        return realPy;
    }

    public final void setPadding(float padding) {
        // The float is truncated toward zero, so 3.7 is stored as 3.
        setPadding((int) padding);
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final int getPadding() {
        return padding;
    }

    public final void setBoundPath(Path boundPath) {
        this.boundPath = boundPath;
    }

    public final Path getBoundPath() {
        return boundPath;
    }

    public final void setCornerPath(Path cornerPath) {
        this.cornerPath = cornerPath;
    }

    public final Path getCornerPath() {
        return cornerPath;
    }

    public final void setCorner(final int corner) {
        this.corner = corner;
    }

    public final void setPointPathList(ArrayList<PointF> pointPathList) {
        this.imageView.setPointPathList(pointPathList);
    }

    public final void setItemCollage(ShapeParams item) {
        itemCollage = item;
    }

    public final ShapeParams getItemCollage() {
        return itemCollage;
    }

    public final void setImageFilePath(String path) {
        imageFilePath = path;
    }

    public final String getImageFilePath() {
        return imageFilePath;
    }

    public final void setOrderLayout(final int order) {
        orderLayout = order;
    }

    public final int getOrderLayout() {
        return orderLayout;
    }

    public final void setOnCollageListener(LayoutViewListener collageListener) {
        // imageView must already exist, so this can only follow init.
        imageView.setOnCollageListener(innerListener);
        this.collageListener = collageListener;
    }

    public final CollageImageView getCollageImageView() {
        return imageView;
    }

    public final void setCollageBitmap(Bitmap bitmap) {
        // The child is reset before the new bitmap is set.
        imageView.setBitmapDisplayed(true);
        imageView.reset();
        imageView.setImageBitmap(bitmap);
    }

    public final void setCollageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public final void setOverlayVisible(final boolean visible, final boolean animate) {
        if (visible) {
            // Each branch acts only when visibility actually changes, so repeated calls with the
            // same value don't restart the fade animation.
            if (overlayView.getVisibility() != VISIBLE) {
                overlayView.setVisibility(View.VISIBLE);
                if (animate) {
                    overlayView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                            R.anim.collage_fade_in));
                }
            }
        } else {
            if (overlayView.getVisibility() != GONE) {
                overlayView.setVisibility(View.GONE);
                if (animate) {
                    overlayView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                            R.anim.collage_fade_out));
                }
            }
        }
    }
    
    public final void flip(int FlipOp) {
        imageView.flip(FlipOp);
    }

    public final void rotate(int rotateOp, BitmapListener bitmapListener) {
        // The child's reset runs before rotation; bitmapListener is passed straight through to the
        // child.
        imageView.reset();
        imageView.rotate(rotateOp, bitmapListener);
    }
    
    public final void zoom(int zoomOp) {
        imageView.zoom(zoomOp);
    }
}
