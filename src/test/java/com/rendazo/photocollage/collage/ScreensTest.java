/*
 * Robolectric tests that drive the picker, album, photo viewer, settings, about, promo and
 * push-notification code through real activity and service lifecycles. They check views, started
 * intents and results. Test images go to the emulated external storage or the app's picture folder
 * with chosen last-modified times, so ordering by time can be checked. setUp makes AsyncTask work
 * run inline, but the posted results still wait until idle() drains the main looper, so most tests
 * build an activity, call idle(), and only then read adapters. row() measures and lays out a
 * RecyclerView so its view holders exist before click() taps one.
 */
package com.rendazo.photocollage.collage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.rendazo.photocollage.collage.activity.ActivityAbout;
import com.rendazo.photocollage.collage.activity.ActivityMyAlbum;
import com.rendazo.photocollage.collage.activity.ActivityMyPhoto;
import com.rendazo.photocollage.collage.activity.ActivityPickImage;
import com.rendazo.photocollage.collage.activity.ActivityPromoApp;
import com.rendazo.photocollage.collage.activity.MyFirebaseMessagingService;
import com.rendazo.photocollage.collage.activity.SettingActivity;
import com.rendazo.photocollage.collage.activity.SplashActivity;
import com.rendazo.photocollage.collage.activity.WatchAdClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AlbumItem;
import unnamed.CacheDirs;
import unnamed.CollageUrlBuilder;
import unnamed.DebugFlags;
import unnamed.PhotoAdapter;
import unnamed.Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker, my album, the photo viewer, settings and about, the promo list and the push
 * notification, run through their own activities and service.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Application for the current test, assigned in setUp and used for string resources,
     * directories and system services.
     */
    private Application app;

    /**
     * Runs before every test. The executor override is global, so every AsyncTask started during
     * the test executes synchronously at its execute call.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Background loads run at once on the calling thread; their results wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Seeds DCIM with three images at 1000, 3000 and 2000 seconds plus a text file, and adds one
     * image under a dot-named folder and one under Pictures/Saved. The picker is expected to list
     * two albums with DCIM at position 0, leaving out the text file and the dot-named folder.
     */
    @Test
    public void pickerListsImageFoldersAndReturnsPicksUpToTheLimit() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File oldest = image(new File(root, "DCIM"), "a.jpeg", 1000);
        File newest = image(new File(root, "DCIM"), "c.jpg", 3000);
        File middle = image(new File(root, "DCIM"), "b.PNG", 2000);
        new File(root, "DCIM/notes.txt").createNewFile();
        image(new File(root, ".thumbnails"), "t.jpg", 1);
        image(new File(root, "Pictures/Saved"), "s.jpg", 500);

        // The collage tile's launch: up to 2 photos here.
        ActivityAbout host = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        // showAd is expected to start the picker for a result with a limit of 2; the request code
        // 1001 goes along with that launch.
        host.showAd(2, 1001);
        // getNextStartedActivityForResult consumes the recorded launch, and its intent carries the
        // limit extra the picker reads when it is built from that intent.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityPickImage picker = Robolectric.buildActivity(ActivityPickImage.class, pick).setup().get();
        // Lets the folder scan's posted result reach the adapter; before this the album list is
        // still empty.
        idle();

        RecyclerView albums = picker.findViewById(R.id.recycler_album);
        assertEquals(2, albums.getAdapter().getItemCount());
        click(albums, 0);
        RecyclerView photos = picker.findViewById(R.id.recycler_photo);
        // Photos are listed newest first by last-modified time: c.jpg (3000 s), b.PNG (2000 s),
        // a.jpeg (1000 s). The uppercase extension still counts as an image.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()),
                paths(((PhotoAdapter) photos.getAdapter()).items));

        // Taps the newest, then the oldest, then the middle photo. The third tap exceeds the limit
        // of 2, so it is refused with the max-photo toast and the counter stays at 2 / 2.
        click(photos, 0);
        click(photos, 2);
        click(photos, 1);
        assertEquals(app.getString(R.string.toast_max_photo, 2), ShadowToast.getTextOfLatestToast());
        assertEquals("2 / 2", ((TextView) picker.findViewById(R.id.text_count)).getText().toString());
        picker.findViewById(R.id.btn_done).performClick();

        // The result keeps tap order rather than list order: newest, then oldest, and the refused
        // middle photo is absent.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(newest.getPath(), oldest.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT"));
    }

    /**
     * With a limit of 1, the first photo tap finishes the picker at once with that path, without
     * pressing done.
     */
    @Test
    public void pickerWithOnePhotoReturnsTheFirstTap() throws Exception {
        File photo = image(new File(Environment.getExternalStorageDirectory(), "Camera"), "p.jpg", 1000);
        ActivityAbout host = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        host.showAd(1, 1002);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityPickImage picker = Robolectric.buildActivity(ActivityPickImage.class, pick).setup().get();
        idle();
        click((RecyclerView) picker.findViewById(R.id.recycler_album), 0);
        click((RecyclerView) picker.findViewById(R.id.recycler_photo), 0);
        assertTrue(picker.isFinishing());
        assertEquals(Collections.singletonList(photo.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT"));
    }

    @Test
    public void imageFilesAreKnownByName() {
        assertTrue(ActivityPickImage.isImageFile("Picture_1700000000000.jpg"));
        assertTrue(ActivityPickImage.isImageFile("crop.PNG"));
        assertFalse(ActivityPickImage.isImageFile("notes.txt"));
        assertFalse(ActivityPickImage.isImageFile("jpg"));
        assertFalse(ActivityPickImage.isImageFile(null));
    }

    /**
     * Pictures in the app's own picture folder are listed newest first by last-modified time (3,
     * 2, 1), and the .png one is included. Tapping position 1 opens the viewer with the whole list
     * and that index.
     */
    @Test
    public void albumShowsSavedPicturesNewestFirstAndOpensTheViewer() throws Exception {
        // This is the same subfolder name the viewer and settings tests use, so the album reads
        // what this test writes.
        File dir = CacheDirs.getSubDir(app, "Pictures_PhotoCollage");
        File first = image(dir, "Picture_1.jpg", 1000);
        File last = image(dir, "Picture_3.jpg", 3000);
        File second = image(dir, "Picture_2.png", 2000);
        ActivityMyAlbum album = Robolectric.buildActivity(ActivityMyAlbum.class).setup().get();
        idle();

        RecyclerView grid = find(album.findViewById(R.id.content_view), RecyclerView.class);
        List<String> expected = Arrays.asList(last.getPath(), second.getPath(), first.getPath());
        assertEquals(expected, paths(((PhotoAdapter) grid.getAdapter()).items));
        click(grid, 1);
        idle();

        Intent viewer = shadowOf(album).getNextStartedActivity();
        assertEquals(ActivityMyPhoto.class.getName(), viewer.getComponent().getClassName());
        assertEquals(expected, viewer.getStringArrayListExtra("KEY_DATA_RESULT"));
        assertEquals(1, viewer.getIntExtra("KEY_INDEX", -1));

        // Back on the album after every picture was deleted, the grid is empty.
        for (File file : Arrays.asList(first, second, last)) {
            assertTrue(file.delete());
        }
        // The album rescans when its window regains focus. Dispatching the focus change and idling
        // delivers the now-empty list to the same adapter.
        album.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        idle();
        assertTrue(((PhotoAdapter) grid.getAdapter()).items.isEmpty());
    }

    /**
     * With no saved pictures, the content area holds a retry button instead of the grid; find
     * walks the view tree to reach it.
     */
    @Test
    public void emptyAlbumOffersRetry() {
        ActivityMyAlbum album = Robolectric.buildActivity(ActivityMyAlbum.class).setup().get();
        idle();
        Button retry = find(album.findViewById(R.id.content_view), Button.class);
        assertEquals(app.getString(R.string.label_touch_retry), retry.getText().toString());
    }

    /**
     * Starts on index 1, so b is shown and titled by its file name, and sharing wraps a send
     * intent whose stream is b's file Uri. Deleting b leaves a, so the viewer stays open; deleting
     * a as well leaves nothing and the viewer finishes.
     */
    @Test
    public void viewerSharesAndClosesOnceTheLastPhotoIsDeleted() throws Exception {
        File dir = CacheDirs.getSubDir(app, "Pictures_PhotoCollage");
        File a = image(dir, "Picture_a.jpg", 1000);
        File b = image(dir, "Picture_b.jpg", 2000);
        Intent intent = new Intent(app, ActivityMyPhoto.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList(a.getPath(), b.getPath())))
                .putExtra("KEY_INDEX", 1);
        ActivityMyPhoto viewer = Robolectric.buildActivity(ActivityMyPhoto.class, intent).setup().get();
        idle();
        assertEquals(b.getName(), viewer.getSupportActionBar().getTitle());

        viewer.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(b), share.getParcelableExtra(Intent.EXTRA_STREAM));

        deleteShownPhoto(viewer);
        assertFalse(b.exists());
        assertFalse(viewer.isFinishing());
        deleteShownPhoto(viewer);
        assertFalse(a.exists());
        assertTrue(viewer.isFinishing());
    }

    /**
     * Index 1 is out of range in a one-element list, so the viewer finishes already in onCreate;
     * only create() is run.
     */
    @Test
    public void viewerWithoutAValidIndexCloses() {
        Intent intent = new Intent(app, ActivityMyPhoto.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Collections.singletonList("/x.jpg")))
                .putExtra("KEY_INDEX", 1);
        assertTrue(Robolectric.buildActivity(ActivityMyPhoto.class, intent).create().get().isFinishing());
    }

    /**
     * The path row names the picture subfolder, and the share row sends the share-link prefix
     * followed by the package name. The fan-page row opens a fixed page, and the about row starts
     * ActivityAbout, whose version label and feedback mail subject are checked next.
     */
    @Test
    public void settingsRowsShareOpenPagesAndAbout() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(app.getString(R.string.setting_text_desc_path, "Pictures_PhotoCollage"),
                ((TextView) settings.findViewById(R.id.tv_path)).getText().toString());

        settings.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(DebugFlags.SHARE_LINK_PREFIX + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findViewById(R.id.ll_fan_page).performClick();
        assertEquals(Uri.parse("https://www.facebook.com/SampleFanPage/"), shadowOf(settings).getNextStartedActivity().getData());
        settings.findViewById(R.id.ll_about_us).performClick();
        Intent aboutIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityAbout.class.getName(), aboutIntent.getComponent().getClassName());

        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, aboutIntent).setup().get();
        assertEquals("v1.0.2", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        about.findViewById(R.id.btnFeedback).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());
        // The subject begins with the app name run straight into the version, then ": ["; the rest
        // is left unchecked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.app_name) + "1.0.2: ["));
    }

    /**
     * The promo list is read from a cache file named by Strings.digest of the URL built for id
     * 1002, so writing that file beforehand supplies the list without a download.
     */
    @Test
    public void promoListComesFromTheCacheFile() throws Exception {
        String url = CollageUrlBuilder.buildCollageUrl(app, 1002);
        write(new File(app.getCacheDir(), Strings.digest(url)), "{\"status\":1,\"data\":["
                + "{\"title\":\"Installed\",\"pkg\":\"com.example.installed\",\"url\":\"market://details?id=com.example.installed\"},"
                + "{\"title\":\"Other\",\"pkg\":\"com.example.other\",\"url\":\"https://example.com/other\"}]}");
        // Registering a launcher ResolveInfo for this package makes the package manager resolve
        // it. The adapter reads that as installed, so this row's label becomes open instead of
        // install.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.installed");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.installed";
        info.activityInfo.name = "com.example.installed.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, info);

        ActivityPromoApp promo = Robolectric.buildActivity(ActivityPromoApp.class).setup().get();
        idle();
        RecyclerView list = find(promo.findViewById(R.id.layout_promo), RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView installed = row(list, 0).findViewById(R.id.text_install);
        assertEquals(app.getString(R.string.label_open_app), installed.getText().toString());
        assertEquals(app.getString(R.string.label_install_app),
                ((TextView) row(list, 1).findViewById(R.id.text_install)).getText().toString());

        // The label launches an installed app.
        installed.performClick();
        // The open label starts the installed package's launcher activity.
        assertEquals("com.example.installed", shadowOf(promo).getNextStartedActivity().getComponent().getPackageName());
        // A row with a web link goes to PackageUtils.openStoreLink, whose intent action sits in the
        // hidden table: the link is started with that empty action.
        row(list, 1).performClick();
        Intent store = shadowOf(promo).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/other"), store.getData());
        // Either a null or an empty action is accepted, since the started intent's action comes
        // from the store-link helper.
        assertTrue(store.getAction() == null || store.getAction().isEmpty());
    }

    /**
     * A web link opens through ACTION_VIEW on that link, and any other link falls back to
     * SplashActivity. Both messages post under id 1001, so the second replaces the first; a
     * message with a null body posts nothing.
     */
    @Test
    public void pushShowsANotificationThatOpensWebLinksElseTheApp() {
        // setupService runs onCreate so the service can post; onMessageReceived is then called
        // directly instead of through message delivery.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("link", "https://example.com/news"), "Title", "Body"));
        Notification web = shadowOf(manager).getNotification(1001);
        assertEquals("Title", shadowOf(web).getContentTitle().toString());
        Intent open = shadowOf(web.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.com/news"), open.getData());
        // Posting also creates the default notification channel, named after the app.
        assertEquals("PhotoCollage", manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id)).getName().toString());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("link", "myapp://news"), "Other", "Body"));
        Intent splash = shadowOf(shadowOf(manager).getNotification(1001).contentIntent).getSavedIntent();
        // The custom scheme is not taken as a web link, so the content intent targets
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // Without a body nothing is posted: the last notification stays.
        service.onMessageReceived(new RemoteMessage(null, "No body", null));
        assertEquals("Other", shadowOf(shadowOf(manager).getNotification(1001)).getContentTitle().toString());
        // There is one notification in all, which confirms both the replacement and the skipped
        // null-body message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void watchAdOfflineOnlyTellsTheUser() {
        ActivityAbout host = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(host).setMessage("unlock").show();
        View watch = new View(host);
        // The listener branches on the clicked view's id, so a bare view carrying btn_watch is
        // enough to take the watch path.
        watch.setId(R.id.btn_watch);
        new WatchAdClickListener(host, dialog).onClick(watch);
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.toast_download_error), ShadowToast.getTextOfLatestToast());
    }

    /** Delete, then the dialog's Delete button. */
    private static void deleteShownPhoto(Activity viewer) {
        // Opens the confirm dialog, which getLatestDialog then returns.
        viewer.findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // sure_layout confirms the delete. idle lets the deletion take effect, along with either
        // the move to the remaining photo or the finish.
        dialog.findViewById(R.id.sure_layout).performClick();
        idle();
    }

    /**
     * Runs every task queued on the paused main looper, including the AsyncTask completions that
     * the inline executor has posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture whose last-modified time orders it among the others. */
    static File image(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes PNG bytes whatever the extension, so a.jpeg holds a PNG; the picker and album
            // judge files by name. The 4x4 size keeps each file tiny.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The argument is in seconds and setLastModified takes milliseconds, so 3000 becomes
        // 3,000,000 ms. Only the order between images matters.
        file.setLastModified(modified * 1000);
        return file;
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    private static List<String> paths(List<AlbumItem> items) {
        List<String> paths = new ArrayList<>();
        for (AlbumItem item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is measured at an exact
     * 1080x1920 and laid out before a position is requested. A position that does not fit in that
     * height yields null, and the itemView access then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the row's item view, where the adapters attach their click listeners.
     */
    static void click(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
