package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom (1x to 4x) and drag for a plain ImageView. The first touch replaces the view's fit by
 * the same fit drawn through a matrix. While zoomed, the parent (a pager) may not take the
 * gesture; at 1x a horizontal swipe still turns the page.
 */
public final class ImageTouchListener implements View.OnTouchListener,
        ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ImageView imageView;
    private float scale = 1f;

    public ImageTouchListener(Context context) {
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView) || ((ImageView) view).getDrawable() == null) {
            return false;
        }
        if (imageView != view) {
            attach((ImageView) view);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the picture only while it is zoomed and no pinch is running.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
            default:
                break;
        }
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Fits the drawable into the view, centred, as FIT_CENTER does, and starts at 1x.
     */
    private void attach(ImageView view) {
        imageView = view;
        scale = 1f;
        Drawable drawable = view.getDrawable();
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = newScale / scale;
        scale = newScale;
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepInside();
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * A side smaller than the view is centred; a larger one may not leave a gap at its edges.
     */
    private void keepInside() {
        Drawable drawable = imageView.getDrawable();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(shift(bounds.left, bounds.right, imageView.getWidth()),
                shift(bounds.top, bounds.bottom, imageView.getHeight()));
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }
}
