/*
 * Lists folders with pictures, then one folder's pictures, and collects the picks across folders.
 * onCreate starts a ScanTask, which runs FolderScanner.scan on the storage root off the main
 * thread; its onPostExecute fills the folder list through onAlbumsLoaded. Tapping a folder calls
 * openAlbum, which lists that folder again with listImages and marks each item from picked. Photo
 * taps go through onPhotoClick, which keeps each item's selected flag and picked in step, and
 * returnPicked ends the screen. Whether photoGrid is visible is the only record of which of the
 * two lists is showing.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.AdRecyclerAdapter;
import unnamed.AlbumAdapter;
import unnamed.AlbumItem;
import unnamed.AsyncTaskUtils;
import unnamed.DimensionUtils;
import unnamed.PhotoAdapter;
import unnamed.ToastUtils;

/**
 * Photo picker. It lists the device's folders that hold pictures, then a folder's pictures, newest
 * first. Up to KEY_LIMIT_PHOTO pictures may be picked (1 when absent); with one, a tap returns it at
 * once, with more, Done returns them. The result is RESULT_OK with "KEY_DATA_RESULT", the absolute
 * paths in the order they were picked. Back from a folder returns to the folder list; back from
 * the list returns nothing.
 */
public class ActivityPickImage extends SuperActivity {
    /**
     * At least 1 after onCreate; 1 switches the screen into tap-to-return mode.
     */
    private int maxCount;
    /**
     * Absolute paths in pick order, kept across folders. A path is added only while its item is
     * unselected, so it appears at most once.
     */
    private final ArrayList<String> picked = new ArrayList<>();

    private RecyclerView albumList;
    private RecyclerView photoGrid;
    private View bottomBar;
    private TextView countText;
    private AlbumAdapter albumAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Kept so onDestroy can cancel a scan still running.
     */
    private ScanTask scanTask;

    /**
     * Decides by name alone whether a file is a picture the app can open.
     */
    public static boolean isImageFile(String name) {
        if (name == null) {
            return false;
        }
        // Locale.US keeps the lower-casing independent of the device language. For example,
        // "IMG_01.JPEG" becomes "img_01.jpeg" and matches; a name with no extension matches none.
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image);
        // A missing extra, 0 or a negative value all give 1; for example, -3 becomes max(1, -3) =
        // 1.
        maxCount = Math.max(1, getIntent().getIntExtra("KEY_LIMIT_PHOTO", 1));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.label_pick_photo);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
        }
        // The up arrow runs the same path as Back, so inside a folder it returns to the folder
        // list.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        albumList = (RecyclerView) findViewById(R.id.recycler_album);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new AlbumAdapter(this);
        albumAdapter.itemClickListener = new AdRecyclerAdapter.ItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                AlbumItem album = albumAdapter.getItem(position);
                if (album != null) {
                    openAlbum(album);
                }
            }
        };
        albumList.setAdapter(albumAdapter);

        int thumbSize = DimensionUtils.getThumbnailSize(this);
        // A non-positive thumbnail size falls back to 3 columns; otherwise the width division is
        // floored at 1 column.
        int columns = thumbSize > 0 ? Math.max(1, getScreenWidthDiv(thumbSize)) : 3;
        photoGrid = (RecyclerView) findViewById(R.id.recycler_photo);
        photoGrid.setLayoutManager(new GridLayoutManager(this, columns));
        photoAdapter = new PhotoAdapter(this, thumbSize, maxCount == 1);
        photoAdapter.itemClickListener = new AdRecyclerAdapter.ItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                onPhotoClick(position);
            }
        };
        photoGrid.setAdapter(photoAdapter);

        bottomBar = findViewById(R.id.layout_pick_bar);
        countText = (TextView) findViewById(R.id.text_count);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                returnPicked();
            }
        });
        // With one picture to pick, a tap returns it, so the count and Done are not shown.
        bottomBar.setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        // Sets the "0 of max" text at start, even while the bar is hidden.
        updateCount();

        scanTask = new ScanTask(this);
        // Only external storage is scanned; the result reaches onAlbumsLoaded through the task's
        // onPostExecute.
        AsyncTaskUtils.executeTask(scanTask, Environment.getExternalStorageDirectory());
    }

    @Override
    public void onDestroy() {
        if (scanTask != null) {
            // Once an AsyncTask is cancelled, onPostExecute is not called, so no result reaches a
            // destroyed screen.
            scanTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A visible grid means a folder is open. Back then only swaps the lists and resets the
        // title, and picked is kept.
        if (photoGrid.getVisibility() == View.VISIBLE) {
            photoGrid.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.label_pick_photo);
            }
            return;
        }
        super.onBackPressed();
    }

    private void openAlbum(AlbumItem album) {
        // The folder is listed again on each open, so the grid shows its files as they are now,
        // not as they were at scan time.
        ArrayList<AlbumItem> photos = new FolderScanner().listImages(new File(album.path));
        for (AlbumItem photo : photos) {
            // Items picked on an earlier visit show as selected again. Paths from other folders
            // stay in picked untouched.
            photo.selected = picked.contains(photo.path);
        }
        // The adapter's contents are replaced, not appended to, so only the opened folder's
        // pictures show.
        photoAdapter.items.clear();
        photoAdapter.addAll(photos);
        photoAdapter.notifyDataSetChanged();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(album.title);
        }
        albumList.setVisibility(View.GONE);
        photoGrid.setVisibility(View.VISIBLE);
    }

    private void onPhotoClick(int position) {
        AlbumItem photo = photoAdapter.getItem(position);
        if (photo == null) {
            return;
        }
        // Single mode replaces any earlier pick and returns at once.
        if (maxCount == 1) {
            picked.clear();
            picked.add(photo.path);
            returnPicked();
            return;
        }
        // The limit is checked only when adding, so deselecting always works. With maxCount 3 and
        // 3 picked, tapping an unpicked photo shows the toast and changes nothing, while tapping a
        // picked one drops the count to 2.
        if (photo.selected) {
            photo.selected = false;
            picked.remove(photo.path);
        } else if (picked.size() >= maxCount) {
            ToastUtils.showToast(this, getString(R.string.toast_max_photo, maxCount));
            return;
        } else {
            photo.selected = true;
            picked.add(photo.path);
        }
        // Only the tapped cell is redrawn.
        photoAdapter.notifyItemChanged(position);
        updateCount();
    }

    private void updateCount() {
        countText.setText(getString(R.string.label_pick_count, picked.size(), maxCount));
    }

    /**
     * Done with nothing picked still returns RESULT_OK, with an empty list; the caller then tells
     * the user to pick a photo.
     */
    private void returnPicked() {
        Intent data = new Intent();
        // The extra gets a copy of picked, in pick order.
        data.putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(picked));
        setResult(RESULT_OK, data);
        finish();
    }

    void onAlbumsLoaded(ArrayList<AlbumItem> albums) {
        albumAdapter.items.clear();
        albumAdapter.addAll(albums);
        albumAdapter.notifyDataSetChanged();
        // The empty text shows only when the scan found no folder with pictures.
        findViewById(R.id.text_empty).setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Walks a folder tree and reports each folder that holds pictures. Hidden files and folders
     * (name starting with a dot) are skipped. The picture filter is ImageNameFilter.
     */
    static final class FolderScanner {

        /**
         * One row per folder with pictures, sorted by folder name: title = folder name,
         * description = picture count, thumbnail = its newest picture.
         */
        ArrayList<AlbumItem> scan(File root) {
            ArrayList<AlbumItem> albums = new ArrayList<>();
            collect(root, albums);
            // Collections.sort is stable, so two folders with the same name in different places
            // both stay, in the order they were found.
            Collections.sort(albums, new AlbumTitleOrder());
            return albums;
        }

        private void collect(File dir, ArrayList<AlbumItem> albums) {
            // Stopping here also skips everything below, so a hidden folder hides all of its
            // subfolders.
            if (dir == null || !dir.isDirectory() || dir.getName().startsWith(".")) {
                return;
            }
            // Only pictures directly inside count; subfolders become rows of their own. For
            // example, DCIM with no pictures and DCIM/Camera with 12 give one row, "Camera",
            // described as "12".
            ArrayList<AlbumItem> images = listImages(dir);
            if (!images.isEmpty()) {
                AlbumItem album = new AlbumItem(dir.getName(), dir.getAbsolutePath(),
                        String.valueOf(images.size()));
                // The first entry is the newest, because listImages sorts newest first.
                album.thumbUrl = images.get(0).path;
                albums.add(album);
            }
            // listFiles gives null for a folder that can't be read, and then its children are
            // skipped.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        collect(child, albums);
                    }
                }
            }
        }

        /**
         * The pictures directly inside dir, newest first.
         */
        ArrayList<AlbumItem> listImages(File dir) {
            ArrayList<AlbumItem> images = new ArrayList<>();
            // The filter looks only at the name, so a folder named "x.jpg" gets through here. The
            // isFile check below drops it, together with hidden files.
            File[] files = dir.listFiles(new ImageNameFilter(this));
            if (files == null) {
                return images;
            }
            Arrays.sort(files, new NewestFirst());
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith(".")) {
                    images.add(new AlbumItem(file.getName(), file.getAbsolutePath(), null));
                }
            }
            return images;
        }

        /**
         * Accepts a file on its name alone through ActivityPickImage.isImageFile; the directory is never
         * checked.
         */
        static final class ImageNameFilter implements FilenameFilter {
            final FolderScanner owner;

            ImageNameFilter(FolderScanner scanner) {
                this.owner = scanner;
            }

            @Override
            public final boolean accept(File dir, String filename) {
                return ActivityPickImage.isImageFile(filename);
            }
        }
    }

    static final class NewestFirst implements Comparator<File> {
        @Override
        public final int compare(File lhs, File rhs) {
            // Swapping the operands gives descending order. With lhs changed at 100 and rhs at
            // 200, the result is positive, so lhs sorts after rhs. compareTo avoids the overflow
            // that subtracting the two longs could cause.
            return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
        }
    }

    static final class AlbumTitleOrder implements Comparator<AlbumItem> {
        @Override
        public final int compare(AlbumItem lhs, AlbumItem rhs) {
            return lhs.title.compareToIgnoreCase(rhs.title);
        }
    }

    /**
     * Scans off the main thread; holds the activity weakly, and drops the result once the activity
     * can no longer be used.
     */
    static final class ScanTask extends AsyncTask<File, Void, ArrayList<AlbumItem>> {
        private final WeakReference<ActivityPickImage> activityRef;

        ScanTask(ActivityPickImage activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected final ArrayList<AlbumItem> doInBackground(File... roots) {
            // Only the first root passed to execute is scanned.
            return new FolderScanner().scan(roots[0]);
        }

        @Override
        protected final void onPostExecute(ArrayList<AlbumItem> albums) {
            // get() returns null once the activity has been collected; that null also goes to
            // isUnusable.
            ActivityPickImage activity = activityRef.get();
            if (!ActivityUtils.isUnusable(activity)) {
                activity.onAlbumsLoaded(albums);
            }
        }
    }
}
