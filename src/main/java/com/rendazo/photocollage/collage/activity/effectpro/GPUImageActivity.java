/*
 * Opens one image for GPU filter editing and hands the filtered result back to the caller as the
 * path of a JPEG. onCreate finds the input path in one of three places: a string extra, a
 * string-list extra, or the intent's data or shared-stream URI. It then builds the single filter
 * tab chosen by the type extra and loads the image once storage permission is granted. The loaded
 * bitmap is fitted into the bounds layout and passed to the GPU view, and the seek bar and reset
 * button forward to whichever tab was built. Done, or Save in the exit dialog, runs SaveTask,
 * which renders the filtered bitmap off the main thread, writes it and returns its path under
 * KEY_DATA_RESULT.
 */
package com.rendazo.photocollage.collage.activity.effectpro;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.ActivityPermission;
import com.rendazo.photocollage.collage.activity.SuperActivity;
import com.rendazo.photocollage.collage.gpuimage.GPUImageView;
import com.rendazo.photocollage.collage.tabview.filteradvance.AbstractFilterTabView;
import com.rendazo.photocollage.collage.tabview.filteradvance.AdvanceFilterTabView;
import com.rendazo.photocollage.collage.tabview.filteradvance.BasicFilterTabView;
import com.rendazo.photocollage.collage.tabview.filteradvance.LookupFilterTabView;
import com.rendazo.photocollage.collage.ui.NavigationBottomView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import unnamed.AdPolicy;
import unnamed.AdProvider;
import unnamed.AdUnit;
import unnamed.AsyncTaskUtils;
import com.bumptech.glide.Glide;
import unnamed.CustomAlertDialog;
import unnamed.DebugFlags;
import unnamed.GlBitmapRenderer;
import com.bumptech.glide.request.transition.Transition;
import unnamed.LoadingIndicator;
import com.bumptech.glide.RequestManager;
import unnamed.SharedOptions;
import unnamed.StorageHelper;
import unnamed.StreamUtils;
import unnamed.Strings;
import unnamed.ToastUtils;

public class GPUImageActivity extends ActivityPermission implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the activity only through a weak reference so a pending save does not keep a destroyed
     * activity alive; each phase re-reads the reference and stops when it is gone or finishing.
     */
    static final class SaveTask extends AsyncTask<Void, Void, File> {
        private WeakReference<GPUImageActivity> activityRef;

        SaveTask(GPUImageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            GPUImageActivity activity = activityRef.get();
            // onPostExecute makes the same check before hiding, so the loading indicator is only
            // shown and hidden while the activity is still active.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingIndicator.get(activity).show();
        }

        @Override
        protected File doInBackground(Void... params) {
            GPUImageActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.gpuImageView == null) {
                return null;
            }
            FileOutputStream fos = null;
            try {
                // This bitmap carries the filters currently applied in the GPU view; a null bitmap
                // falls through to return null, which onPostExecute reports with an error toast.
                Bitmap bmp = activity.gpuImageView.getBitmapForFilters();
                if (bmp != null) {
                    File outDir = StorageHelper.getAppDir(activity);
                    File imgDir = new File(outDir, "uil-images");
                    // Writes into the uil-images subfolder when it exists or can be created, and
                    // otherwise straight into the app directory.
                    if (imgDir.exists() || imgDir.mkdir()) {
                        outDir = imgDir;
                    }
                    File file = new File(outDir, "gpu_image.jpg");
                    // The output name is fixed, so each save replaces the file from the previous
                    // save.
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    // 100 is the top of JPEG's 0–100 quality scale.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    return file;
                }
            } catch (Exception e1) {
                // Any failure ends in null, and the finally block still closes the stream whether
                // or not it was opened.
                e1.printStackTrace();
            } finally {
                StreamUtils.closeQuietly(fos);
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            final GPUImageActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingIndicator.get(activity).hide();

            // A null result and a file that no longer exists are both treated as a failed save.
            if (file == null || !file.exists()) {
                ToastUtils.showToast(activity, R.string.toast_error);
                return;
            }

            // The result intent and finish run only inside the ad unit's load callback, so the
            // caller receives the path only once showAdWithCallback invokes load.
            activity.showAdWithCallback(new AdUnit() {
                @Override
                public void load() {
                    Intent intent = new Intent();
                    // The same key carries the input path in onCreate and the returned path in
                    // onActivityResult.
                    intent.putExtra("KEY_DATA_RESULT", file.getAbsolutePath());
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }
            }, activity.hasAdAt(100, 3));
        }
    }

    /**
     * Used by loadImage to cap the decode size relative to the screen.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Shown only while the user drags the seek bar, then faded out.
     */
    TextView percentText;
    private SeekBar seekBar;
    private View seekBarLayout;
    private RelativeLayout navigationView;
    private View watermarkButton;
    private View panelView;
    View boundLayout;
    View captureView;
    /**
     * Package-visible so SaveTask can read the filtered bitmap directly.
     */
    GPUImageView gpuImageView;
    private NavigationBottomView navigationBottomView;
    private BasicFilterTabView basicFilterTabView;
    private AdvanceFilterTabView advanceFilterTabView;
    private LookupFilterTabView lookupFilterTabView;
    private View headerView;

    /**
     * Set by readIntentData from the photo_editor extra.
     */
    private boolean isPhotoEditor;
    private String dataPath;
    private Uri dataUri;
    /**
     * 1 selects the basic tab, 2 the advance tab and 3 the lookup tab; it defaults to 1, and any
     * other value builds no tab, so seek and reset then do nothing.
     */
    private int filterType;

    /**
     * Hides the header while an ad loads and shows it again once one is rendered; any Throwable
     * from the visibility change is swallowed.
     */
    private final AdProvider adCallback = new AdProvider() {
        @Override
        public void loadAd(String sourceId) {
            if (headerView != null) {
                try {
                    headerView.setVisibility(View.GONE);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void render(ViewGroup container, Object ad) {
            if (headerView != null) {
                try {
                    headerView.setVisibility(View.VISIBLE);
                } catch (Throwable ignored) {
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // With no intent there is nothing to edit, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }
        dataPath = intent.getStringExtra("KEY_DATA_RESULT");
        filterType = intent.getIntExtra("EXTRA_TYPE_FILTER", 1);
        // Lookup order is the single string extra, then the first entry of a string-list extra
        // under the same key, then the intent's URI.
        if (Strings.isBlank(dataPath)) {
            ArrayList<String> dataPaths = intent.getStringArrayListExtra("KEY_DATA_RESULT");
            if (dataPaths != null && !dataPaths.isEmpty() && !Strings.isBlank(dataPaths.get(0))) {
                dataPath = dataPaths.get(0);
            } else if (readIntentData()) {
                // readIntentData returning true guarantees dataUri is set here.
                String mPath = dataUri.getPath();
                // Without the prefix, the path is first looked up in MediaStore's data column and
                // then, failing that, copied into the cache; if both return empty, the raw URI
                // path is kept.
                if (!Strings.startsWith(mPath, "file://")) {
                    String result = getPathFromUri(dataUri);
                    if (TextUtils.isEmpty(result)) result = copyUriToCache(dataUri);
                    mPath = TextUtils.isEmpty(result) ? mPath : result;
                }
                dataPath = mPath;
            }
        }
        // If no usable path was found, the activity finishes before any layout is inflated.
        if (Strings.isBlank(dataPath)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_gpu_image_pro);
        percentText = (TextView) findViewById(R.id.tv_percent);
        seekBarLayout = findViewById(R.id.layout_seek_bar);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        boundLayout = findViewById(R.id.bound_layout);
        panelView = findViewById(R.id.panel_view);
        captureView = findViewById(R.id.capture_view);
        gpuImageView = (GPUImageView) findViewById(R.id.gpu_image);
        watermarkButton = findViewById(R.id.button_watermark);

        navigationBottomView = (NavigationBottomView) findViewById(R.id.navigation_bottom_view);
        navigationBottomView.setOnNavigationDone(this);
        navigationBottomView.setOnNavigationClose(this);
        navigationView = (RelativeLayout) findViewById(R.id.navigation_view);
        seekBar.setOnSeekBarChangeListener(this);
        View resetButton = findViewById(R.id.button_reset);
        resetButton.setOnClickListener(this);

        watermarkButton.setVisibility(DebugFlags.watermarkVisibility);
        watermarkButton.setOnClickListener(this);

        displayMetrics = getResources().getDisplayMetrics();
        // Falls back to measuring the default display when the resources give no metrics.
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        // Image loading goes through onPermissionGranted, either right away or after the
        // permission dialog.
        if (hasPermissions()) {
            onPermissionGranted();
        } else {
            showPermissionDialog();
        }
        // Only the tab for filterType is created and added; the other two fields stay null. The
        // basic tab starts the seek bar at its midpoint, e.g. max 100 gives progress 50, with the
        // bar shown, while the other tabs hide it.
        switch (filterType) {
            case 1:
                if (basicFilterTabView == null)
                    basicFilterTabView = new BasicFilterTabView(this, gpuImageView, seekBar);
                if (seekBar != null) seekBar.setProgress(seekBar.getMax() / 2);
                setSeekBarVisible(true);
                navigationView.addView(basicFilterTabView);
                break;
            case 2:
                if (advanceFilterTabView == null)
                    advanceFilterTabView = new AdvanceFilterTabView(this, gpuImageView, seekBar);
                setSeekBarVisible(false);
                navigationView.addView(advanceFilterTabView);
                break;
            case 3:
                if (lookupFilterTabView == null)
                    lookupFilterTabView = new LookupFilterTabView(this, gpuImageView, seekBar);
                setSeekBarVisible(false);
                navigationView.addView(lookupFilterTabView);
                break;
        }
        headerView = findViewById(R.id.header_view);
        // With ads disabled the header is hidden; otherwise the ad goes into parent_ad_view and
        // adCallback toggles the header.
        if (AdPolicy.isAdsDisabled(this)) {
            headerView.setVisibility(View.GONE);
        } else {
            displayAdIntoView(R.id.parent_ad_view, null, adCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys every filter in a filter group, or the single filter, then releases the
        // renderer; any Throwable during teardown is ignored.
        try {
            if (navigationBottomView != null) navigationBottomView.releaseViews();
            if (gpuImageView != null) {
                GlBitmapRenderer renderer = gpuImageView.renderer;
                GPUImageFilter shaderFilter = renderer.filter;
                if (shaderFilter instanceof GPUImageFilterGroup) {
                    List<GPUImageFilter> filters =
                            ((GPUImageFilterGroup) shaderFilter).getFilters();
                    for (GPUImageFilter filter : filters) {
                        if (filter instanceof GPUImageFilter) {
                            filter.destroy();
                        }
                    }
                } else if (shaderFilter instanceof GPUImageFilter) {
                    shaderFilter.destroy();
                }
                renderer.release();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks whether to save or discard instead of closing directly.
        showSaveDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK with data, an existing returned file is loaded for request codes 1100 and
        // 1101; with no data, request code 1102 finishes the activity.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String from = data.getStringExtra("KEY_DATA_RESULT");
                if (!Strings.isBlank(from)) {
                    File file = new File(from);
                    if (file.exists()) {
                        switch (requestCode) {
                            case 1100:
                                // The file is renamed with a .tmp suffix first, e.g. /x/a.jpg
                                // becomes /x/a.jpg.tmp; if the rename fails the original path is
                                // kept. There is no break, so control falls through into the 1101
                                // case and loads that path.
                                File newFile = new File(from + ".tmp");
                                if (file.renameTo(newFile)) {
                                    from = newFile.getAbsolutePath();
                                }
                            case 1101:
                                loadImage(from);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                if (requestCode == 1102) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the filter, so the programmatic setProgress in onCreate does not
        // push an intensity.
        if (fromUser) {
            if (percentText.getVisibility() == View.GONE) {
                percentText.setVisibility(View.VISIBLE);
                // Sets alpha to 1 at once and clears the fade-out listener from
                // onStopTrackingTouch, so a fade still running from the last drag cannot hide the
                // label after it reappears.
                percentText.animate().alpha(1).setDuration(0).setListener(null);
            }
            // For example, progress 75 shows "75 %".
            percentText.setText(progress + " %");
            // The active tab stores the new progress and then recomputes its filter intensity from
            // it.
            switch (filterType) {
                case 1:
                    if (basicFilterTabView != null) {
                        basicFilterTabView.setProgress(progress);
                        basicFilterTabView.updateIntensity();
                    }
                    break;
                case 2:
                    if (advanceFilterTabView != null) {
                        advanceFilterTabView.setProgress(progress);
                        advanceFilterTabView.updateIntensity();
                    }
                    break;
                case 3:
                    if (lookupFilterTabView != null) {
                        lookupFilterTabView.setProgress(progress);
                        lookupFilterTabView.updateIntensity();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset goes only to the tab that matches filterType.
        if (id == R.id.button_reset) {
            switch (filterType) {
                case 1:
                    if (basicFilterTabView != null) basicFilterTabView.reset();
                    break;
                case 2:
                    if (advanceFilterTabView != null) advanceFilterTabView.reset();
                    break;
                case 3:
                    if (lookupFilterTabView != null) lookupFilterTabView.reset();
                    break;
                default:
                    break;
            }
        } else if (id != R.id.button_watermark) {
            if (id == R.id.navigation_close) {
                showSaveDialog();
            } else if (id == R.id.navigation_done) {
                // Done saves right away, without the confirmation dialog that close and back show.
                AsyncTaskUtils.executeTask(new SaveTask(this), new Void[0]);
            }
        }
    }

    public void setSeekBarVisible(boolean visible) {
        if (seekBarLayout != null) {
            seekBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPermissionGranted() {
        loadImage(dataPath);
    }

    // -----------------------------------------------------------
    //                      Helpers
    // -----------------------------------------------------------

    private void loadImage(final String filePath) {
        // Decoding only the bounds reads the image's width and height without allocating its
        // pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // cap the decode size at 1.5x the screen size
        int pW = (int) Math.min(displayMetrics.widthPixels * 1.5f, options.outWidth);
        int pH = (int) Math.min(displayMetrics.heightPixels * 1.5f, options.outHeight);
        RequestManager bitmapManager = Glide.with(GPUImageActivity.this);
        // Disk caching is off, so each load decodes the file as it currently is on disk rather
        // than a cached copy from an earlier load of the same path.
        bitmapManager.asBitmap()
                .load(filePath)
                .apply(SharedOptions.getHighQualityOptions())
                .override(pW, pH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(bitmapCallback);
    }

    /**
     * Takes the intent's data URI, replaces it with EXTRA_STREAM for ACTION_SEND, and records the
     * photo_editor flag. It returns whether a URI was found; exceptions are swallowed, leaving
     * whatever had already been set.
     */
    private boolean readIntentData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                dataUri = intent.getData();
                isPhotoEditor = intent.getBooleanExtra("photo_editor", false);

                String action = intent.getAction();
                if (action != null && Intent.ACTION_SEND.equals(action)) {
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
                        try {
                            dataUri = (Uri) extras.get(Intent.EXTRA_STREAM);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return dataUri != null;
    }

    /**
     * Reads MediaStore's data column from the first row of the query; it returns "" when there is
     * no cursor, no such column or an exception, and the cursor is always closed in finally.
     */
    private String getPathFromUri(final Uri contentUri) {
        Cursor cursor = null;
        String path = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index != -1) {
                    cursor.moveToFirst();
                    path = cursor.getString(column_index);
                }
            }
        } catch (Exception ex) {
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * Copies the content behind the URI into the cache directory and returns that file's path, or
     * "" when it cannot be read.
     */
    private String copyUriToCache(final Uri uri) {
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) return "";
            // Fixed name, so each call overwrites the previous cached copy.
            File file = new File(getCacheDir(), "gpu_input.jpg");
            fos = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) fos.write(buf, 0, n);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception ex) {
            return "";
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(fos);
        }
    }

    /**
     * Discard returns RESULT_CANCELED and finishes; Save runs SaveTask, which finishes with the
     * path on success. Errors while building the dialog are only logged.
     */
    private void showSaveDialog() {
        try {
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
            builder.title = getString(R.string.dialog_title_warning);
            builder.message = getString(R.string.dialog_message_save);
            builder.imageResId = R.drawable.ic_surprised;
            builder.setNegativeButton(getString(R.string.dialog_button_discard),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            })
                    .setPositiveButton(getString(R.string.dialog_button_save),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AsyncTaskUtils.executeTask(new SaveTask(GPUImageActivity.this), new Void[0]);
                                }
                            })
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -----------------------------------------------------------
    //                       Base Methods
    // -----------------------------------------------------------

    @Override
    public int getPermissionMessage() {
        return R.string.dialog_message_storage_permission;
    }

    @Override
    public String[] getPermissions() {
        // Both storage permissions are requested together; hasPermissions in onCreate decides
        // whether loading can start at once.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    /**
     * Scales the bitmap to fit inside boundLayout while keeping its aspect ratio. With bounds of
     * 1000×800 and a 2000×1000 bitmap, scale is min(0.5, 0.8) = 0.5, so captureView becomes
     * 1000×500.
     */
    private final ImageTarget<Bitmap> bitmapCallback = new SuperActivity.ImageTarget() {
        @Override
        public void onResourceReady(final Object resource, final Transition from) {
            final Bitmap bitmap = (Bitmap) resource;
            if (boundLayout.isLaidOut()) {
                float scale = Math.min((float) boundLayout.getMeasuredWidth() / bitmap.getWidth(),
                        (float) boundLayout.getMeasuredHeight() / bitmap.getHeight());
                int w = (int) (bitmap.getWidth() * scale);
                int h = (int) (bitmap.getHeight() * scale);
                // A zero measured bound gives a zero size, and the capture view then keeps its
                // current size.
                if (w > 0 && h > 0) {
                    captureView.getLayoutParams().width = w;
                    captureView.getLayoutParams().height = h;
                    captureView.requestLayout();
                }

                gpuImageView.setImage(bitmap);
            } else {
                boundLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        float scale = Math.min((float) boundLayout.getMeasuredWidth() / bitmap.getWidth(),
                                (float) boundLayout.getMeasuredHeight() / bitmap.getHeight());
                        int w = (int) (bitmap.getWidth() * scale);
                        int h = (int) (bitmap.getHeight() * scale);
                        if (w > 0 && h > 0) {
                            captureView.getLayoutParams().width = w;
                            captureView.getLayoutParams().height = h;
                            captureView.requestLayout();
                        }

                        gpuImageView.setImage(bitmap);
                    }
                });
            }
            // The base target is still notified with the bitmap, immediately, even when fitting
            // was deferred.
            super.onResourceReady(bitmap, from);
        }
    };

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fades the label out over 600 ms and then sets it GONE, which is what onProgressChanged
        // checks to show it again on the next drag.
        percentText.animate().alpha(0).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        percentText.clearAnimation();
                        percentText.setVisibility(View.GONE);
                    }
                });
    }

    private final AbstractFilterTabView.FilterCallback tabListener = new AbstractFilterTabView.FilterCallback() {};
}
