/*
 * Crop screen that loads the image at the path passed in KEY_DATA_RESULT into a CropImageView. The
 * user can pick a rectangle or oval shape, choose an aspect ratio from a horizontal list and
 * rotate the image in 90 degree steps. On done, CropSaveTask writes the crop to a cache file off
 * the main thread and returns the file's path and whether it was oval through setResult before
 * finishing. Done, the toolbar arrow and the close button all go through showAdThen from the base
 * activity, whose AdUnit callback performs the actual save or finish; the system back key instead
 * calls closeAdAt. A loading indicator covers both the image load and the save.
 */
package com.rendazo.photocollage.collage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActivityUtils;
import unnamed.AdRecyclerAdapter;
import unnamed.AdUnit;
import unnamed.AsyncTaskUtils;
import com.bumptech.glide.Glide;
import unnamed.CropAdapter;
import unnamed.LoadingIndicator;
import unnamed.ParseUtils;
import unnamed.SharedOptions;
import unnamed.StreamUtils;
import unnamed.Strings;
import unnamed.ToastUtils;
import unnamed.CacheDirs;

public class ActivityCrop extends SuperActivity
        implements View.OnClickListener, AdRecyclerAdapter.ItemClickListener
{
    private TextView cropRectButton;
    private TextView cropOvalButton;
    private CropImageView cropImageView;

    /**
     * Starts empty rather than null; onCreate replaces it from the intent.
     */
    private String imagePath = "";
    private CropAdapter aspectRatioAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if(intent == null)
        {
            finish();
            return;
        }

        intent.getIntExtra("KEY_ACTIVITY_INDEX", 7);

        // The image path arrives under KEY_DATA_RESULT, the same key the save result uses. A
        // missing or blank value finishes the activity before setContentView, so the view fields
        // then stay null.
        imagePath = intent.getStringExtra("KEY_DATA_RESULT");
        if(Strings.isBlank(imagePath))
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_crop);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
        }

        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationOnClickListener(backClickListener);

        cropRectButton = (TextView) findViewById(R.id.navigation_crop_rect);
        cropOvalButton = (TextView) findViewById(R.id.navigation_crop_oval);
        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);

        cropRectButton.setOnClickListener(this);
        cropOvalButton.setOnClickListener(this);
        findViewById(R.id.navigation_close).setOnClickListener(this);
        findViewById(R.id.navigation_rotate).setOnClickListener(this);

        // Each label is W:H except "Original". That label has no colon, so onItemClick uses it to
        // turn the fixed ratio off.
        String[] items = new String[]{"1:1", "4:3", "Original", "16:9",
                "3:2", "5:4","7:5","3:4","9:16","2:3","4:5","5:7"};
        ArrayList asList = new ArrayList<>(Arrays.asList(items));
        aspectRatioAdapter = new CropAdapter(this, asList);
        // Clicks on the list come back to onItemClick below.
        aspectRatioAdapter.itemClickListener = this;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(aspectRatioAdapter);

        // bitmapTarget hides the indicator again, on success or failure.
        LoadingIndicator.get(this).show();
        
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Requests the bitmap at the screen width for both dimensions, since the single-size
        // override applies to width and height. The disk cache is skipped, so a changed file at
        // the same path is read fresh.
        Glide.with(this)
                .asBitmap().load(imagePath)
                .apply(SharedOptions.getHighQualityOptions())
                .override(displayMetrics.widthPixels).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(bitmapTarget);

        loadAdIntoViewWithListener(R.id.parent_ad_view, sharedTracker, null);
    }

    /**
     * Field initializers run during construction, so this target and backClickListener exist
     * before onCreate uses them, even though they are declared later.
     */
    private final SimpleTarget<Bitmap> bitmapTarget = new SimpleTarget<Bitmap>()
    {
        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
        {
            // Glide delivers this callback on the main thread, so the crop view can be updated
            // directly.
            cropImageView.setImageBitmap(resource);
            LoadingIndicator.get(ActivityCrop.this).hide();
        }

        @Override
        public final void onLoadFailed(Drawable value)
        {
            super.onLoadFailed(value);
            LoadingIndicator.get(ActivityCrop.this).hide();
            ToastUtils.showToast(ActivityCrop.this, R.string.toast_error);
        }
    };

    @Override
    public void onBackPressed()
    {
        closeAdAt(0);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Release the cropper's image and its initial crop window
        if(cropImageView != null)
        {
            // cropImageView stays null when onCreate finished early. Failures while clearing are
            // only logged, because the activity is already going away.
            try
            {
                cropImageView.clearImage();
                cropImageView.cropWindow.setInitialCropWindowRect(null);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_done, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_action_done);
        // The done item may use a custom action view. Clicks on such a view do not reach
        // onOptionsItemSelected, so it gets its own listener with the same save path.
        View doneView = menuItem != null ? menuItem.getActionView() : null;
        if(doneView != null)
        {
            doneView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    showAdThen(new AdUnit()
                    {
                        @Override
                        public void load()
                        {
                            ActivityCrop activity = ActivityCrop.this;
                            LoadingIndicator.get(activity).show();
                            // The indicator shown here is hidden in onPostExecute, unless the
                            // activity has become unusable by then.
                            AsyncTaskUtils.executeTask(new CropSaveTask(activity), new Void[0]);
                        }
                    });
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // Reached when the done item is a plain menu item; starts the same save as the action view
        // above.
        if(itemId == R.id.menu_action_done)
        {
            showAdThen(new AdUnit()
            {
                @Override
                public void load()
                {
                    ActivityCrop activity = ActivityCrop.this;
                    LoadingIndicator.get(activity).show();
                    AsyncTaskUtils.executeTask(new CropSaveTask(activity), new Void[0]);
                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    private final View.OnClickListener backClickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick(View v)
        {
            // Both back and close finish only through showAdThen.
            showAdThen(new AdUnit()
            {
                @Override
                public void load()
                {
                    finish();
                }
            });
        }
    };

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.navigation_close:
                // Close shares the toolbar arrow's path, so it too finishes only through
                // showAdThen.
                backClickListener.onClick(v);
                break;
            case R.id.navigation_crop_rect:
                // Choosing a shape also recolors both buttons so that only the chosen one shows
                // the accent color.
                cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                cropRectButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                cropOvalButton.setTextColor(Color.GRAY);
                break;
            case R.id.navigation_crop_oval:
                cropImageView.setCropShape(CropImageView.CropShape.OVAL);
                cropOvalButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                cropRectButton.setTextColor(Color.GRAY);
                break;
            case R.id.navigation_rotate:
                // Each press turns the image another 90 degrees.
                cropImageView.rotateImage(90);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onItemClick(int position)
    {
        if(aspectRatioAdapter != null)
        {
            String name = aspectRatioAdapter.getItem(position);
            if(!TextUtils.isEmpty(name))
            {
                // The selection is marked before parsing, so even an entry that fails to parse is
                // highlighted.
                aspectRatioAdapter.setSelectedPosition(position);

                String[] scaleValues = name.split(":");
                // Only "Original" has no colon here, giving one part and freeing the crop window's
                // ratio.
                if(scaleValues.length == 1)
                {
                    cropImageView.setFixedAspectRatio(false);
                }
                else
                {
                    // Non-numeric parts parse to 0, which the check below rejects, leaving the
                    // current ratio unchanged. For example, "16:9" gives 16 and 9 and fixes the
                    // window to that shape.
                    int scaleX = ParseUtils.parseIntOr(scaleValues[0], 0);
                    int scaleY = ParseUtils.parseIntOr(scaleValues[1], 0);

                    if(scaleX > 0 && scaleY > 0)
                        cropImageView.setAspectRatio(scaleX, scaleY);
                }
            }
        }
    }

    /**
     * Static, with a weak reference, so a pending save does not keep a finished activity alive.
     * Both phases return early when the reference is cleared or ActivityUtils reports the
     * activity unusable.
     */
    static final class CropSaveTask extends AsyncTask
    {
        /**
         * Set in the background phase and read in onPostExecute to report the crop type.
         */
        private boolean oval;
        private WeakReference<ActivityCrop> activityRef;

        CropSaveTask(ActivityCrop activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        @SuppressLint("WrongThread")
        protected final Object doInBackground(Object[] params)
        {
            return cropInBackground();
        }

        @SuppressLint("WrongThread")
        private File cropInBackground()
        {
            ActivityCrop savedActivity = activityRef.get();
            // A cleared reference or unusable activity means nobody will receive the result, so no
            // file is written.
            if(ActivityUtils.isUnusable(savedActivity))
                return null;

            FileOutputStream fos = null;
            try
            {
                // A null crop falls through to return null, which onPostExecute reports as a
                // cancel.
                Bitmap croppedBitmap = savedActivity.cropImageView.getCroppedImage();
                if(croppedBitmap != null)
                {
                    oval = savedActivity.cropImageView.getCropShape() == CropImageView.CropShape.OVAL;
                    // For an oval, the rectangular crop is masked. An opaque oval filling the
                    // bitmap is drawn first, then the crop is drawn with SRC_IN, which keeps crop
                    // pixels only where the oval was drawn. For example, a 300x200 crop keeps a
                    // 300x200 ellipse and leaves the four corners transparent.
                    if(oval)
                    {
                        int width = croppedBitmap.getWidth();
                        int height = croppedBitmap.getHeight();

                        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(output);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        // Starts fully transparent so everything outside the oval stays
                        // see-through.
                        canvas.drawARGB(0, 0, 0, 0);
                        paint.setColor(0xff424242);
                        canvas.drawOval(new RectF(0, 0, width, height), paint);

                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(croppedBitmap, 0, 0, paint);
                        // The unmasked crop is released as soon as it has been copied into the
                        // masked bitmap.
                        croppedBitmap.recycle();
                        croppedBitmap = output;
                    }

                    // Oval crops go to PNG so the transparent corners survive, while rectangles go
                    // to JPEG, which has no alpha. The names are fixed, so each save replaces the
                    // previous file of the same shape.
                    File croppedFile = new File(CacheDirs.getSubDir(savedActivity, ""),
                            oval ? "croped.png" : "croped.jpg");
                    if(croppedFile.exists())
                        croppedFile.delete();

                    fos = new FileOutputStream(croppedFile);
                    // Quality 100 gives the least JPEG compression loss; PNG ignores the value.
                    croppedBitmap.compress(oval ? Bitmap.CompressFormat.PNG
                                    : Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();

                    return croppedFile;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Closed on every path, including after an exception.
                StreamUtils.closeQuietly(fos);
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            File croppedFile = (File) result;
            ActivityCrop savedActivity = activityRef.get();
            // Checked again because the activity may have gone away while the file was written.
            if(ActivityUtils.isUnusable(savedActivity))
                return;

            LoadingIndicator.get(savedActivity).hide();
            // A missing file, from a failed or skipped save, leads to RESULT_CANCELED; either way
            // the screen finishes.
            if(croppedFile != null && croppedFile.exists())
            {
                Intent intent = new Intent();
                // The saved path goes back under KEY_DATA_RESULT and the shape under
                // KEY_CROP_TYPE, which is true for an oval.
                intent.putExtra("KEY_DATA_RESULT", croppedFile.getAbsolutePath());
                intent.putExtra("KEY_CROP_TYPE", oval);
                savedActivity.setResult(Activity.RESULT_OK, intent);
            }
            else
            {
                savedActivity.setResult(Activity.RESULT_CANCELED);
            }
            savedActivity.finish();
        }
    }
}
