package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Shows one bitmap through a GPUImage filter in a GLSurfaceView, and renders the same bitmap with
 * the filter off screen for saving. It does GPUImage's own work (GPUImage.setImage, setScaleType,
 * deleteImage, getBitmapWithFilterApplied) on GPUImage's renderer and pixel buffer, with the state
 * in public fields that the view sets.
 */
public final class GlBitmapRenderer {
    /**
     * GPUImage's renderer, plus the two calls the view makes on it under other names.
     */
    public static final class Renderer extends GPUImageRenderer {
        /**
         * Set once the view's GL thread has a surface; only then can it have set up the filter.
         */
        volatile boolean surfaceCreated;

        Renderer(GPUImageFilter filter) {
            super(filter);
        }

        @Override
        public void onSurfaceCreated(GL10 unused, EGLConfig config) {
            super.onSurfaceCreated(unused, config);
            surfaceCreated = true;
        }

        public void clearImage() {
            deleteImage();
        }

        void queue(Runnable runnable) {
            runOnDraw(runnable);
        }
    }

    public GLSurfaceView surfaceView;
    public GPUImageFilter filter = new GPUImageFilter();
    public final Renderer renderer = new Renderer(filter);
    /**
     * The source image, kept unfiltered for renderBitmap.
     */
    public Bitmap bitmap;
    public GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;

    public void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * Drops the image from the renderer and forgets it.
     */
    public void release() {
        renderer.deleteImage();
        bitmap = null;
        requestRender();
    }

    /**
     * The source image with the current filter applied, at the source's size; null without an
     * image. The filter is first released on the view's GL thread (when that thread has a surface,
     * it may have set the filter up), drawn in an off-screen pixel buffer on the calling thread,
     * then handed back to the view with the image. Call it off the UI thread: it waits for the
     * view's GL thread.
     */
    public Bitmap renderBitmap() {
        final Bitmap source = bitmap;
        final GPUImageFilter current = filter;
        if (source == null) {
            return null;
        }
        if (surfaceView != null && renderer.surfaceCreated) {
            renderer.deleteImage();
            final boolean[] destroyed = new boolean[1];
            renderer.queue(new Runnable() {
                @Override
                public void run() {
                    synchronized (current) {
                        current.destroy();
                        destroyed[0] = true;
                        current.notifyAll();
                    }
                }
            });
            synchronized (current) {
                requestRender();
                boolean interrupted = false;
                while (!destroyed[0]) {
                    try {
                        current.wait();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        GPUImageRenderer offscreen = new GPUImageRenderer(current);
        offscreen.setRotation(Rotation.NORMAL, renderer.isFlippedHorizontally(), renderer.isFlippedVertically());
        offscreen.setScaleType(scaleType);
        PixelBuffer buffer = new PixelBuffer(source.getWidth(), source.getHeight());
        buffer.setRenderer(offscreen);
        offscreen.setImageBitmap(source, false);
        Bitmap result = buffer.getBitmap();
        current.destroy();
        offscreen.deleteImage();
        buffer.destroy();

        renderer.setFilter(current);
        if (bitmap != null) {
            renderer.setImageBitmap(bitmap, false);
        }
        requestRender();
        return result;
    }
}
