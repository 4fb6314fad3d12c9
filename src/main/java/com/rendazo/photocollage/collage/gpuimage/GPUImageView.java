/*
 * Shows a bitmap through a GPUImage filter on an OpenGL surface. The constructor hands this view
 * to a GlBitmapRenderer, which keeps the current filter, scale type and bitmap. The setters here
 * write into that renderer and its inner GPUImage renderer, then ask for a redraw, since the
 * surface only draws on request. getBitmapForFilters and getCurrentBitmap read results back from
 * the same renderer.
 */
package com.rendazo.photocollage.collage.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import unnamed.GlBitmapRenderer;

public class GPUImageView extends GLSurfaceView {
    private GPUImageFilter filter;
    public GlBitmapRenderer renderer;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.renderer = new GlBitmapRenderer();
        GlBitmapRenderer glBitmapRenderer = this.renderer;
        glBitmapRenderer.surfaceView = this;
        // The GLES 2 context and the config of 8-bit RGBA, a 16-bit depth buffer and no stencil
        // must be chosen before setRenderer, because GLSurfaceView rejects them once a renderer is
        // set.
        glBitmapRenderer.surfaceView.setEGLContextClientVersion(2);
        glBitmapRenderer.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glBitmapRenderer.surfaceView.getHolder().setFormat(1);
        glBitmapRenderer.surfaceView.setRenderer(glBitmapRenderer.renderer);
        // Mode 0 is RENDERMODE_WHEN_DIRTY, so nothing is redrawn until requestRender is called;
        // setFilter and setImage request a render for that reason.
        glBitmapRenderer.surfaceView.setRenderMode(0);
        glBitmapRenderer.surfaceView.requestRender();
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        this.renderer.scaleType = scaleType;
        this.renderer.renderer.setScaleType(this.renderer.scaleType);
        this.renderer.release();
    }

    public GPUImage.ScaleType getScaleType() {
        return this.renderer.scaleType;
    }

    public void setFilter(GPUImageFilter filter) {
        // Kept here as well as in the renderer; getFilter reads this copy.
        this.filter = filter;
        GlBitmapRenderer glBitmapRenderer = this.renderer;
        glBitmapRenderer.filter = this.filter;
        glBitmapRenderer.renderer.setFilter(glBitmapRenderer.filter);
        glBitmapRenderer.requestRender();
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return this.filter;
    }

    public Bitmap getBitmapForFilters() {
        GlBitmapRenderer glBitmapRenderer = this.renderer;
        return glBitmapRenderer.renderBitmap();
    }

    public void setImage(Bitmap bitmap) {
        GlBitmapRenderer glBitmapRenderer = this.renderer;
        // Null or recycled bitmaps are ignored, and the previous image and bitmap stay in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            glBitmapRenderer.bitmap = bitmap;
            // Clears the old image before the new bitmap is set. The renderer must not recycle
            // the bitmap: it is kept for the save.
            glBitmapRenderer.renderer.clearImage();
            glBitmapRenderer.renderer.setImageBitmap(bitmap, false);
            glBitmapRenderer.requestRender();
        }
    }

    public Bitmap getCurrentBitmap() {
        return this.renderer.bitmap;
    }
}
