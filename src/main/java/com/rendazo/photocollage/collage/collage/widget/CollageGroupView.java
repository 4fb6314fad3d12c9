/*
 * Hosts a photo collage. Given a layout type and index, it builds one CollageLayoutView per
 * TemplateDispatcher shape, or, in single-photo collage mode, one view clipped by an
 * IconPathBuilder path. It loads each photo with Glide and places the views inside collageLayout.
 * Size, padding, corner and background values live in fields and are re-applied to every child and
 * to the shared BorderView whenever they change or the container is resized. applyLayout needs
 * collageWidth, collageHeight and the four container fields set first, because every path reads
 * them. A touch selection comes back through onLayoutViewReady, which tracks selectedView for the
 * flip, rotate, zoom and image-replacement calls.
 */
package com.rendazo.photocollage.collage.collage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.BitmapListener;
import unnamed.BitmapUtils;
import unnamed.BlurTransformation;
import unnamed.CollageLayoutHelper;
import unnamed.PhotoType;
import com.bumptech.glide.Glide;
import unnamed.IconPathBuilder;
import unnamed.ImageTarget;
import unnamed.LayoutViewListener;
import com.bumptech.glide.request.transition.Transition;
import unnamed.LoadedListener;
import unnamed.SharedOptions;
import unnamed.ShapeParams;
import unnamed.TemplateDispatcher;

/**
 * Each child this view creates gets this view as its LayoutViewListener, so a tap on any cell
 * arrives in onLayoutViewReady here before it is forwarded to collageListener.
 */
public class CollageGroupView extends RelativeLayout implements LayoutViewListener {

    private LayoutViewListener collageListener;
    public RelativeLayout backgroundLayout;
    public RelativeLayout scaledLayout;
    public RelativeLayout collageLayout;
    public BorderView borderView;

    public CollageLayoutView selectedView;
    public ArrayList<CollageLayoutView> collageViews;

    /**
     * Must be set before applyLayout. These are the pixel sizes used for templates, Glide
     * overrides, edge tests and background bitmaps, and drawBackground does nothing while either
     * is 0.
     */
    public int collageWidth;  // 容器的宽度
    public int collageHeight;// 容器的高度

    public int maxSize;
    public int maxPadding;
    public int maxCorner;

    /**
     * currentSize is a percentage that applyScale divides by 100, so 80 scales scaledLayout to
     * 0.8.
     */
    public int currentSize;
    public int currentPadding;
    public int currentCorner;
    /**
     * The last solid color set. resizeLayout falls back to it when the current background cannot
     * be turned into a bitmap.
     */
    private int backgroundColor;

    public TemplateDispatcher layoutGenerator; // 布局生成器
    private int loadedCount; // 已加载的图片数量
    private int layoutType; // 布局类型
    private int layoutIndex; // 布局索引
    private boolean typeChanged; // 布局类型是否有变化
    private boolean countChanged; // 布局索引是否有变化

    public Context context;
    /**
     * Indexed by layoutIndex and rebuilt from the container size only when null or empty.
     */
    public ArrayList<Path> boundPaths;// 单照片布局模式下可供选择的组合布局
    public int viewMode = PhotoType.COLLAGE; // 控制View的行为模式
    public LoadedListener loadedListener; // 拼图片加载监听器
    private boolean photoEffectApplied; // 图片特效生效标记，避免重复布局

    public CollageGroupView( Context context) {
        this(context, (AttributeSet) null);
    }

    public CollageGroupView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageGroupView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both values start at -1, so the first applyLayout always sees a type change and builds
        // the views.
        this.layoutType = -1;
        this.layoutIndex = -1;
        this.initialize(context);
    }

    public CollageGroupView( Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.layoutType = -1;
        this.layoutIndex = -1;
        this.initialize(context);
    }

    private void initialize( Context context) {
        this.context = context;
        collageViews = new ArrayList();
    }

    /**
     * Only acts in EDITOR mode, and only once per instance because photoEffectApplied is never
     * cleared here. Each child is resized to the full width and height and switched to
     * CENTER_INSIDE so the whole photo shows.
     */
    public void setLayoutPramPhotoEffectView( int width,  int height) {
        // 仅在PHOTO_EFFECT模式下执行一次
        if(this.viewMode == PhotoType.EDITOR && !this.photoEffectApplied) {
            this.photoEffectApplied = true;
            this.resizeContainers( width,  height);
            int size = this.collageViews.size();
            for(int index = 0; index < size; ++index) {
                CollageLayoutView itemView = this.collageViews.get(index);
                if(itemView != null) {
                    itemView.resize(width, height);
                    itemView.getCollageImageView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
        }
    }

    /**
     * Every other child gets its overlay shown and the chosen one has its overlay hidden, so the
     * unshaded cell marks the selection. fitScreen is cleared on all children before the event is
     * passed on.
     */
    @Override
    public final void onLayoutViewReady( CollageLayoutView collageView) {
        this.selectedView = collageView;
        // 将布局中选中的视图设为编辑状态，取消布局中其它视图的编辑状态
        final int size = this.collageViews.size();
        for(int index = 0; index < size; ++index) {
            CollageLayoutView itemView = this.collageViews.get(index);
            if(itemView != null && itemView != collageView) {
                CollageImageView imageView = itemView.imageView;
                imageView.fitScreen = false;
                itemView.setOverlayVisible(true, true);
            }
        }

        collageView.imageView.fitScreen = false;
        collageView.setOverlayVisible(false, false);
        if(this.collageListener != null) {
            this.collageListener.onLayoutViewReady(collageView);
        }

    }

    /**
     * With one view or none, nothing changes, so a single-photo layout keeps its selection.
     * Otherwise selectedView is dropped and every overlay is hidden.
     */
    public final void clearSelection() {
        int size = this.collageViews.size();
        if(size > 1) {
            this.selectedView = null;
            for(int index = 0; index < size; ++index) {
                CollageLayoutView item = this.collageViews.get(index);
                item.setOverlayVisible(false, false);
            }
        }

    }

    /**
     * locked makes CollageImageView.onTouch return false, so a locked cell ignores all touches.
     */
    public final void unlockAllViews() {
        int size = this.collageViews.size();
        for(int index = 0; index < size; ++index) {
            CollageLayoutView item = this.collageViews.get(index);
            item.imageView.locked = false;
        }

    }

    public final void lockAllViews() {
        int size = this.collageViews.size();
        for(int index = 0; index < size; ++index) {
            CollageLayoutView item = this.collageViews.get(index);
            item.imageView.locked = true;
        }

    }

    /**
     * This and the next three commands forward to selectedView and do nothing when no cell has
     * been selected.
     */
    public final void scrollSelected( int rotateMode) {
        if(this.selectedView != null) {
            this.selectedView.flip(rotateMode);
        }
    }

    public final void transformSelected(int type,  BitmapListener listener) {
        if(this.selectedView != null) {
            this.selectedView.rotate(type, listener);
        }
    }

    public final void zoomSelected( int zoomMode) {
        if(this.selectedView != null) {
            this.selectedView.zoom(zoomMode);
        }

    }

    public final void resetSelected() {
        if(this.selectedView != null) {
            // In CollageImageView, release stops the zoom and rotate loops before TouchImageView's
            // own release runs.
            this.selectedView.imageView.release();
        }

    }

    public void setCurrentImageBitmap(Bitmap bitmap, String filePath) {
        if(this.selectedView != null) {
            this.selectedView.setImageFilePath(filePath);
            this.selectedView.setCollageBitmap(bitmap);
        }

    }

    /**
     * Falls back to the view at index only when nothing is selected. An out-of-range index leaves
     * selectedView null, so the bitmap is dropped, and a chosen view stays selected afterwards.
     */
    public void setCurrentImageBitmap(Bitmap bitmap, int index, String filePath) {
        if(this.selectedView == null) {
            this.selectedView = (this.collageViews == null || index < 0 || index >= this.collageViews.size()) ? null : this.collageViews.get(index);
        }

        this.setCurrentImageBitmap(bitmap, filePath);
    }

    public String getCurrentImageFilePath() {
        return this.selectedView != null?this.selectedView.getImageFilePath():null;
    }

    /**
     * Returns 1 when nothing is selected. Created views carry 100 (single photo) or 10 plus their
     * position (multi photo), so 1 never matches a real view.
     */
    public int getCurrentOrderLayout() {
        return this.selectedView != null?this.selectedView.getOrderLayout():1;
    }

    public void setOnCollageListener( LayoutViewListener collageListener) {
        this.collageListener = collageListener;
    }

    public CollageLayoutView getCollageLayoutSelected() {
        return this.selectedView;
    }

    public int getCurrentCorner() {
        return this.currentCorner;
    }

    public int getCurrentPadding() {
        return this.currentPadding;
    }

    public int getCurrentSize() {
        return this.currentSize;
    }

    public int getMaxPadding() {
        return this.maxPadding;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public int getMaxCorner() {
        return this.maxCorner;
    }

    public void setLoadedCollageListener( LoadedListener listener) {
        this.loadedListener = listener;
    }

    /** 拼图尺寸变化时按新尺寸重排当前布局 */
    public final void resizeLayout(int newWidth, int newHeight) {
        boolean backgroundApplied = false;
        // Single-photo mode: the path set rebuilt at the new size must have as many paths as the
        // current one, otherwise the resize is ignored and no field changes. The one view is then
        // resized, reset and reclipped with the path at layoutIndex.
        if (this.layoutType == 1 && this.viewMode == PhotoType.COLLAGE) { // 单照片模式
            ArrayList<Path> paths = IconPathBuilder.buildScaledPaths(newWidth, newHeight);
            if (paths.size() == this.boundPaths.size()) {
                this.boundPaths = paths;
                this.collageWidth = newWidth;
                this.collageHeight = newHeight;
                this.resizeContainers(this.collageWidth, this.collageHeight);
                CollageLayoutView itemView = this.collageViews.get(0);
                if (itemView != null) {
                    itemView.resize(this.collageWidth, this.collageHeight);
                    itemView.imageView.reset();
                    itemView.setBoundPath(this.boundPaths.get(this.layoutIndex));
                    itemView.requestLayout();
                    itemView.invalidate();
                    this.updateBorder(itemView);
                }
            }
        } else { // 多照片布局模式
            // Builds a fresh generator at the new size. If it yields no shapes, the method returns
            // before touching any field, so the old size stays in effect.
            TemplateDispatcher generator = new TemplateDispatcher(newWidth, newHeight);
            ArrayList<ShapeParams> shapes = generator.createPatterns(this.layoutType, this.layoutIndex);
            if (shapes.isEmpty()) {
                return;
            }

            this.layoutGenerator = generator;
            this.collageWidth = newWidth;
            this.collageHeight = newHeight;
            this.resizeContainers(this.collageWidth, this.collageHeight);
            this.borderView.setViewSize(this.collageWidth, this.collageHeight);
            int size = this.collageViews.size();

            int index;
            for (index = 0; index < size; ++index) {
                CollageLayoutView itemView = this.collageViews.get(index);
                if (itemView != null) {
                    // Needs at least as many shapes as there are views, which holds while
                    // layoutType and layoutIndex are unchanged since the last applyLayout.
                    ShapeParams shape = shapes.get(index);
                    // Order matters here: the edge factors must be computed before applyPadding
                    // reads them, and setX/setY place the raw cell before applyPadding shifts it
                    // inward.
                    this.computeEdgeFactors(shape);
                    itemView.resize((int) shape.startX, (int) shape.startY);
                    itemView.setItemCollage(shape);
                    itemView.imageView.reset();
                    itemView.setOverlayVisible(false, false);
                    itemView.setX(shape.endX);
                    itemView.setY(shape.endY);
                    applyPadding(itemView, shape, this.currentPadding);
                    this.applyCollageLayout(itemView, shape);
                    itemView.setCorner(this.currentCorner);
                    itemView.requestLayout();
                    itemView.invalidate();
                }
            }

            this.borderView.setCollageViewList(this.collageViews);
            // The current background, whether a blurred photo, a tile or a color, is captured as a
            // bitmap and rescaled to the new size. When that gives null, the stored color is
            // reapplied and the border is redrawn instead.
            Bitmap background = BitmapUtils.toBitmap(this.backgroundLayout.getBackground());
            if (background != null) {
                Bitmap scaled = BitmapUtils.scale(background, this.collageWidth, this.collageHeight);
                if (scaled != null) {
                    this.setBackgroundCollage(scaled, false);
                    backgroundApplied = true;
                }
            }

            if (!backgroundApplied) {
                this.setBackgroundCollage(this.backgroundColor);
                this.borderView.setPadding(this.currentPadding);
                this.borderView.postInvalidate();
            }
        }

    }

    /**
     * Mutates the existing LayoutParams of this view and the four layers in place without
     * requesting layout itself. All five must already have LayoutParams.
     */
    private void resizeContainers( int newWidth,  int newHeight) {
        this.getLayoutParams().width = newWidth;
        this.getLayoutParams().height = newHeight;
        this.backgroundLayout.getLayoutParams().width = newWidth;
        this.backgroundLayout.getLayoutParams().height = newHeight;
        this.scaledLayout.getLayoutParams().width = newWidth;
        this.scaledLayout.getLayoutParams().height = newHeight;
        this.collageLayout.getLayoutParams().width = newWidth;
        this.collageLayout.getLayoutParams().height = newHeight;
        this.borderView.getLayoutParams().width = newWidth;
        this.borderView.getLayoutParams().height = newHeight;
    }

    /** 应用布局类型和布局索引 */
    public final void applyLayout( int layoutType,  int layoutIndex, ArrayList<String> imagePaths) {
        // Changes are measured against the previous call before the new values are stored. Going
        // from type 4 index 2 to type 4 index 3, for example, sets only countChanged, which moves
        // the existing views instead of rebuilding them.
        this.typeChanged = this.layoutType != layoutType;
        this.countChanged = this.layoutIndex != layoutIndex;
        this.layoutType = layoutType;
        this.layoutIndex = layoutIndex;
        // Type 1 means a single photo only in COLLAGE mode. In other modes it goes through the
        // template path like any other type.
        if (layoutType == 1 && this.viewMode == PhotoType.COLLAGE) {
            this.applySingleLayout(layoutIndex, imagePaths);
        } else {
            this.applyMultiLayout(layoutType, layoutIndex, imagePaths);
        }

    }

    /** 单图布局，布局类型改变时重建布局内容 */
    private void applySingleLayout(int layoutIndex, ArrayList<String> imagePaths) {
        // Paths are built lazily from the current container size, and a layoutIndex past the last
        // path is ignored.
        if (this.boundPaths == null || this.boundPaths.isEmpty()) {
            this.boundPaths = IconPathBuilder.buildScaledPaths(this.collageWidth, this.collageHeight);
        }

        if (layoutIndex >= this.boundPaths.size()) {
            return;
        }

        // A type change discards all children and builds one full-size view ordered 100 and
        // clipped to the chosen path. The first photo is loaded into it and a blurred copy into
        // the background.
        if (this.typeChanged) {
            this.collageViews.clear();
            this.collageLayout.removeAllViews();
            CollageLayoutView itemView = new CollageLayoutView(this.context);
            itemView.init(this.collageWidth, this.collageHeight);
            itemView.setBoundPath(this.boundPaths.get(layoutIndex));
            itemView.setOnCollageListener(this);
            itemView.setOrderLayout(100);
            if (imagePaths != null && !imagePaths.isEmpty()) {
                itemView.setImageFilePath(imagePaths.get(0));
                this.loadPhotoIntoView(itemView, imagePaths.get(0));
            } else {
                LoadedListener listener = this.loadedListener;
            }

            this.collageLayout.addView(itemView);
            this.collageViews.add(itemView);
            this.updateBorder(itemView);
        } else if (this.countChanged) {
            CollageLayoutView itemView = this.collageViews.get(0);
            if (itemView != null) {
                itemView.setBoundPath(this.boundPaths.get(layoutIndex));
                itemView.postInvalidate();
                this.updateBorder(itemView);
            }
        }

    }

    /**
     * BorderView gets the single clip path, or null, plus the padding. refreshLayout passes null
     * instead and hands over the view list.
     */
    private void updateBorder( CollageLayoutView itemView) {
        this.borderView.setOnePath(itemView != null ? itemView.getBoundPath() : null);
        this.borderView.setPadding(this.currentPadding);
        this.borderView.postInvalidate();
    }

    /**
     * Starts two independent Glide requests for the same file: a bitmap at the collage size for
     * the cell, and a center-cropped, blurred drawable at the same size for backgroundLayout.
     */
    private void loadPhotoIntoView( final CollageLayoutView itemView,  String imagePath) {
        Glide.with(this.context).asBitmap().load(imagePath).apply(SharedOptions.getHighQualityOptions()).override(this.collageWidth, this.collageHeight).transition(SharedOptions.getTransitionOptions()).into(new ImageTarget(itemView) {
            @Override
            public final void onResourceReady(Object resource,  Transition from) {
                Bitmap bitmap = (Bitmap)resource;
                // ImageTarget keeps the view it was built with as target, and the captured
                // itemView is used if that target is null.
                CollageLayoutView targetView = this.target != null?(CollageLayoutView)this.target:itemView;

                // A missing or recycled bitmap is skipped, and any error thrown while setting it
                // is swallowed inside the callback.
                try {
                    if(targetView != null && bitmap != null && !bitmap.isRecycled()) {
                        targetView.setCollageBitmap(bitmap);
                    }
                } catch (Throwable e) {
                }

                try {
                    if(CollageGroupView.this.loadedListener != null) {
                        LoadedListener listener = CollageGroupView.this.loadedListener;
                    }
                } catch (Throwable e) {
                    ;
                }

            }

            @Override
            public final void onLoadFailed( Drawable errorDrawable) {
                if(CollageGroupView.this.loadedListener!= null) {
                    LoadedListener listener = CollageGroupView.this.loadedListener;
                }

            }
        });
        // 背景使用同一张图片的模糊效果
        Glide.with(this.context).asDrawable().load(imagePath).apply(SharedOptions.getHighQualityOptions().override(this.collageWidth, this.collageHeight).centerCrop().transform(new BlurTransformation(8, 6))).into(new ImageTarget(this.backgroundLayout) {
            @Override
            public final void onResourceReady(Object resource,  Transition from) {
                Drawable drawable = (Drawable)resource;

                try {
                    if(drawable != null) {
                        if(this.target != null) {
                            ((RelativeLayout)this.target).setBackground(drawable);
                        } else if(CollageGroupView.this.backgroundLayout != null) {
                            CollageGroupView.this.backgroundLayout.setBackground(drawable);
                        }
                    }
                } catch (Throwable e) {
                    ;
                }

            }

            @Override
            public final void onLoadFailed( Drawable errorDrawable) {
            }
        });
    }

    /** 多图布局，布局类型改变时重建布局内容，加载照片，添加布局内容到布局容器中 */
    private void applyMultiLayout( int layoutType,  int layoutIndex, ArrayList<String> imagePaths) {
        // The generator is created once at the current size and reused. resizeLayout replaces it.
        if (this.layoutGenerator == null) {
            this.layoutGenerator = new TemplateDispatcher(this.collageWidth, this.collageHeight);
        }
        // 应用布局类型和布局索引，加载照片
        ArrayList<ShapeParams> shapes = this.layoutGenerator.createPatterns(layoutType, layoutIndex);
        if (shapes.isEmpty()) {
            return;
        }

        // The count restarts so the all-loaded check in loadPhotoTracked counts only this layout's
        // requests.
        this.loadedCount = 0;
        int viewsCount = this.collageViews.size();
        if (this.typeChanged) { // 布局类型改变时重建布局内容
            this.collageViews.clear();
            this.collageLayout.removeAllViews();
            this.scaledLayout.setVisibility(View.INVISIBLE);
            // 事先将容器隐藏，布局完成后再显示
            final int shapeCount = shapes.size();
            // Builds one view per shape, ordered 10, 11, 12 and so on. imagePaths is read at the
            // same index, so when it is non-empty it needs an entry for every shape.
            for (int index = 0; index < shapeCount; index++) {
                ShapeParams shape = shapes.get(index);
                this.computeEdgeFactors(shape);
                CollageLayoutView itemView = new CollageLayoutView(this.context);
                // startX/startY serve as the cell's width and height, and endX/endY as its
                // top-left position, here and throughout this class.
                itemView.init((int) shape.startX, (int) shape.startY);
                itemView.setItemCollage(shape);
                itemView.setOrderLayout(index + 10);
                itemView.setOnCollageListener(this);
                if (imagePaths != null && !imagePaths.isEmpty()) {
                    itemView.setImageFilePath(imagePaths.get(index));
                    this.loadPhotoTracked(itemView, imagePaths.get(index));
                } else {
                    LoadedListener listener = this.loadedListener;
                }

                itemView.setX(shape.endX);
                itemView.setY(shape.endY);
                this.collageLayout.addView(itemView); // 添加布局内容到布局容器中
                this.collageViews.add(itemView);
            }
            // 设置缩放 + 显示布局
            this.refreshLayout();

        } else if (this.countChanged) {
            // An index change that keeps the same cell count reuses the views and their loaded
            // photos and only moves and resizes them. A different count leaves the layout as it
            // was.
            int shapesCount = shapes.size();
            if (shapesCount == viewsCount) { // 布局索引改变时更新布局内容
                this.scaledLayout.setVisibility(View.INVISIBLE);
                for (int i = 0; i < viewsCount; i++) {
                    CollageLayoutView itemView = this.collageViews.get(i);
                    if (itemView != null) {
                        ShapeParams shape = shapes.get(i);
                        this.computeEdgeFactors(shape);
                        itemView.resize((int) shape.startX, (int) shape.startY);
                        itemView.setItemCollage(shape);
                        itemView.imageView.reset();
                        itemView.setOverlayVisible(false, false);
                        itemView.setX(shape.endX);
                        itemView.setY(shape.endY);
                    }
                }

                this.refreshLayout();
            }
        }

    }

    /** 加载照片并计数，全部照片加载结束后重置计数 */
    private void loadPhotoTracked( final CollageLayoutView itemView,  String imagePath) {
        // Same bitmap load as loadPhotoIntoView but without the blurred background, and every
        // finished request is counted.
        Glide.with(this.context).asBitmap().load(imagePath).apply(SharedOptions.getHighQualityOptions()).override(this.collageWidth, this.collageHeight).transition(SharedOptions.getTransitionOptions()).into(new ImageTarget(itemView) {
            @Override
            public final void onResourceReady(Object resource,  Transition from) {
                Bitmap bitmap = (Bitmap)resource;
                CollageLayoutView targetView = this.target != null?(CollageLayoutView)this.target:itemView;

                try {
                    if(targetView != null && bitmap != null && !bitmap.isRecycled()) {
                        targetView.setCollageBitmap(bitmap);
                    }
                } catch (Throwable e) {
                }

                try {
                    // Counts loaded and failed requests alike. Once the count reaches the current
                    // number of views, it goes back to 0.
                    CollageGroupView.this.loadedCount++;
                    if (loadedListener != null && loadedCount >= collageViews.size()) {
                        loadedCount = 0;
                        LoadedListener listener = CollageGroupView.this.loadedListener;
                    }
                } catch (Throwable e) {
                    ;
                }
            }

            @Override
            public final void onLoadFailed( Drawable errorDrawable) {
                CollageGroupView.this.loadedCount++;
                if (loadedListener != null && loadedCount >= collageViews.size()) {
                    loadedCount = 0;
                    LoadedListener listener = CollageGroupView.this.loadedListener;
                }
            }
        });
    }

    /** 设置缩放 + 显示布局 */
    private void refreshLayout() {
        // Posted to scaledLayout's queue so it runs after the new children have been added. The
        // container stays invisible until padding, corners, border and scale are in place.
        this.scaledLayout.post(new Runnable() {
            @Override
            public final void run() {
                if (collageViews != null) {
                    int size = collageViews.size();

                    for(int index = 0; index < size; ++index) {
                        if (collageViews == null || collageViews.isEmpty()) {
                            return;
                        }

                        CollageLayoutView itemView = collageViews.get(index);
                        if (itemView != null) {
                            ShapeParams shape = itemView.getItemCollage();
                            // 应用间距 + 图片圆角
                            CollageGroupView.applyPadding(itemView, shape, currentPadding);
                            applyCollageLayout(itemView, shape);
                            itemView.setCorner(currentCorner);
                            itemView.requestLayout();
                            itemView.invalidate();
                        }
                    }

                    if (borderView != null) {
                        borderView.setViewSize(collageWidth, collageHeight);
                        borderView.setOnePath((Path)null);
                        borderView.setCollageViewList(collageViews);
                        borderView.setPadding(currentPadding);
                        borderView.setCorner(currentCorner);
                        borderView.postInvalidate();
                    }

                    if (scaledLayout != null) {
                        // At currentSize 100 or more, the existing scaleX/scaleY are left
                        // unchanged.
                        if (currentSize < 100) {
                            applyScale(); // 尺寸小于100时才需要缩放
                        }

                        scaledLayout.setVisibility(View.VISIBLE); // 布局完成后显示
                    }

                }
            }
        });
    }


    public int getBackgroundColor() {
        return this.backgroundColor;
    }
    /** 使用纯色填充背景 */
    public void setBackgroundCollage( int color) {
        // The color is stored for resizeLayout and set on both backgroundLayout and borderView.
        this.backgroundColor = color;
        this.backgroundLayout.setBackgroundColor(this.backgroundColor);
        this.borderView.setBackgroundColor(this.backgroundColor);
    }

    /** 使用图片填充背景 */
    public void setBackgroundCollage(Bitmap bitmap,  boolean stretch) {
        // A second failure is swallowed, leaving whatever drawBackground had set before it failed.
        try {
            // 图片有可能过大导致OOM以致应用崩溃
            this.drawBackground(bitmap, stretch);
        } catch (Throwable e) {
            try { // 释放内存后再次执行
                System.gc();
                this.drawBackground(bitmap, stretch);
            } catch (Throwable e1) {
                ;
            }
        }

    }

    private void drawBackground( Bitmap bitmap,  boolean stretch) {
        // Does nothing until the container has a positive size, since both branches create bitmaps
        // of that size.
        if(this.collageWidth > 0 && this.collageHeight > 0) {
            if(stretch) {
                // 将图片缩放到容器大小后作为背景
                Bitmap scaled = BitmapUtils.scale(bitmap, this.collageWidth, this.collageHeight);
                this.borderView.setBackgroundBitmap(scaled);
                this.backgroundLayout.setBackground(new BitmapDrawable(this.getResources(), scaled));
            } else {
                // 平铺图片作为背景
                BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
                drawable.setTileModeX(Shader.TileMode.REPEAT);
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                this.backgroundLayout.setBackground(drawable);
                // 将平铺效果重新绘制到一张与当前容器等大的图片
                Bitmap bm = Bitmap.createBitmap(this.collageWidth, this.collageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                drawable.setBounds(0, 0, this.collageWidth, this.collageHeight);
                drawable.draw(canvas);
                this.borderView.setBackgroundBitmap(bm);
            }
        }
    }

    /** 设置拼图尺寸 */
    public void setSizeLayout( int size) {
        // Scale is applied on every call here, unlike refreshLayout, which applies it only below
        // 100.
        this.currentSize = size;
        this.applyScale();
        this.borderView.setSize(this.currentSize);
        this.borderView.postInvalidate();
    }

    /** 设置拼图间边框 */
    public void setPaddingLayout(int padding) {
        this.currentPadding = padding;
        int size = this.collageViews.size();
        // Single-view layouts skip the per-view step, so their padding reaches only borderView.
        // Every view must already hold a ShapeParams from setItemCollage.
        if (size != 1) {
            for(int index = 0; index < size; ++index) {
                CollageLayoutView itemView = this.collageViews.get(index);
                ShapeParams shape = itemView.getItemCollage();
                // 应用间距 + 图片圆角
                applyPadding(itemView, shape, currentPadding);
                applyCollageLayout(itemView, shape);
                itemView.imageView.fitScreen = false;
                itemView.requestLayout();
                itemView.postInvalidate();
            }
        }

        this.borderView.setPadding(this.currentPadding);
        this.borderView.postInvalidate();
    }

    /** 设置拼图图片圆角 */
    public void setCornerLayout( int corner) {
        // Unlike padding, corners are applied to every view, including a single one. Padding is
        // re-applied first because applyCollageLayout takes both values.
        this.currentCorner = corner;
        int size = this.collageViews.size();
        for(int index = 0; index < size; ++index) {
            CollageLayoutView itemView = this.collageViews.get(index);
            ShapeParams shape = itemView.getItemCollage();
            applyPadding(itemView, shape, currentPadding);
            this.applyCollageLayout(itemView, shape);
            itemView.setCorner(this.currentCorner);
            itemView.imageView.fitScreen = false;
            itemView.requestLayout();
            itemView.postInvalidate();
        }

        this.borderView.setCorner(corner);
        this.borderView.postInvalidate();
    }

    /** 设置缩放 */
    private void applyScale() {
        // currentSize 50 gives 0.5. Anything under 10, such as 5 giving 0.05, is clamped to 0.1,
        // so the collage never shrinks to nothing.
        float scale = this.currentSize / 100.0F;
        if(scale < 0.1F) {
            scale = 0.1F;
        }
        this.scaledLayout.setScaleX(scale);
        this.scaledLayout.setScaleY(scale);
    }

    /** 设置边缘系数：边的中点在容器内部时取0.5，否则取1 */
    private void computeEdgeFactors(ShapeParams shape) {
        // Only visible shapes get factors, and scaleX/scaleY/skewY/skewX hold the
        // left/top/bottom/right factors. In a 1000 by 1000 container, a cell at 0,0 sized 500 by
        // 1000 has its left, top and bottom midpoints on the boundary (factor 1.0). Its right
        // midpoint at 500,500 is inside (factor 0.5), so an edge shared with a neighbour gets half
        // the padding from each side.
        if(shape.visible) {
            float x = shape.endX;
            float y = shape.endY;
            float width = shape.startX;
            float height = shape.startY;
            PointF top = new PointF(x + width / 2.0F, y);
            PointF left = new PointF(x, y + height / 2.0F);
            PointF bottom = new PointF(x + width / 2.0F, y + height);
            PointF right = new PointF(x + width, y + height / 2.0F);
            shape.scaleX = this.isInside(left) ? 0.5F : 1.0F;
            shape.scaleY = this.isInside(top) ? 0.5F : 1.0F;
            shape.skewY = this.isInside(bottom) ? 0.5F : 1.0F;
            shape.skewX = this.isInside(right) ? 0.5F : 1.0F;
        }

    }

    /** 判断该点是否处于容器内部 */
    private boolean isInside( PointF point) {
        // Uses strict comparisons, so a point lying exactly on the container edge counts as
        // outside.
        return point.x > 0.0F && point.x < this.collageWidth && point.y > 0.0F && point.y < this.collageHeight;
    }

    /** 按边缘系数给拼图加入间距 */
    private static void applyPadding( View view,  ShapeParams shape,  int padding) {
        // Continuing the edge-factor example with padding 20: left is 20, top 20, right 10 and
        // bottom 20. The view moves to 20,20 and becomes ceil(500 - 30) = 470 wide by ceil(1000 -
        // 40) = 960 high, and with the neighbour's own 10 the gap between them is 20.
        if(view != null && shape != null) {
            if (shape.visible) {
                float paddingValue = padding;
                float left = shape.scaleX * paddingValue;
                float top = shape.scaleY * paddingValue;
                float right = shape.skewX * paddingValue;
                float bottom = paddingValue * shape.skewY;
                view.setX(shape.endX + left);
                view.setY(shape.endY + top);
                int width = (int) Math.ceil(shape.startX - (right + left));
                int height = (int) Math.ceil(shape.startY - (bottom + top));
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
            } else {
                // Invisible shapes are never moved or resized. Their scale is reset to 1 only when
                // padding is 0.
                if (padding == 0) {
                    view.setScaleX(1.0F);
                    view.setScaleY(1.0F);
                }
            }
        }
    }
    /** 设置间距和圆角效果 */
    private void applyCollageLayout( CollageLayoutView itemView,  ShapeParams shape) {
        // Hands the clip shape for padding and corners to CollageLayoutHelper together with the
        // shared borderView.
        CollageLayoutHelper.applyShape(itemView, this.borderView, shape, this.currentPadding, this.currentCorner);
    }

}
