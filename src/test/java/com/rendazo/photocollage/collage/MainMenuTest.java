/*
 * Drives the main menu under Robolectric: each test builds it with menu(), which also runs the
 * main looper, clicks a tile and reads from the shadow activity what the menu started or asked
 * for. Results are fed back with receiveResult or onRequestPermissionsResult, as the picker or the
 * system would send them. Dialogs that come from the app config are checked by writing the config
 * JSON into the cache file the loader reads, which must happen before the menu is built.
 * Background tasks run inline on the calling thread, so their results are queued before each idle.
 */
package com.rendazo.photocollage.collage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendazo.photocollage.collage.activity.ActivityMainMenu;
import com.rendazo.photocollage.collage.activity.ActivityMyAlbum;
import com.rendazo.photocollage.collage.activity.ActivityPhotoEditor;
import com.rendazo.photocollage.collage.activity.ActivityPickImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CollageUrlBuilder;
import unnamed.PhotoType;
import unnamed.Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main menu's tiles (permission, ad gate, picker, editor, album) and the dialogs it shows from
 * the cached app config.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Set again in setUp, because Robolectric gives each test its own application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Background tasks run at once on the calling thread, and their results wait for the
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void collageTilePicksUpToNinePhotosAndOpensTheCollage() throws Exception {
        grantStorage();
        File root = Environment.getExternalStorageDirectory();
        // Two images in DCIM on external storage for the picker to list.
        File first = ScreensTest.image(new File(root, "DCIM"), "a.jpg", 2000);
        File second = ScreensTest.image(new File(root, "DCIM"), "b.png", 1000);
        ActivityMainMenu menu = menu().get();
        menu.findViewById(R.id.ll_photo_collage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        // The collage tile asks the picker for up to 9 photos with request code 1001.
        assertEquals(1001, pick.requestCode);
        assertEquals(9, pick.intent.getIntExtra("KEY_LIMIT_PHOTO", 0));

        ActivityPickImage picker = Robolectric.buildActivity(ActivityPickImage.class, pick.intent).setup().get();
        idle();
        // Opens the first album, then picks its first two photos in order.
        ScreensTest.click((RecyclerView) picker.findViewById(R.id.recycler_album), 0);
        ScreensTest.click((RecyclerView) picker.findViewById(R.id.recycler_photo), 0);
        ScreensTest.click((RecyclerView) picker.findViewById(R.id.recycler_photo), 1);
        picker.findViewById(R.id.btn_done).performClick();
        // The picker's result goes back to the menu as if the picker had finished.
        shadowOf(menu).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityPhotoEditor.class.getName(), editor.getComponent().getClassName());
        // The editor gets the paths in picked order and the collage type, one below
        // PhotoType.COLLAGE.
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), editor.getStringArrayListExtra("KEY_DATA_RESULT"));
        assertEquals(PhotoType.COLLAGE - 1, editor.getIntExtra("KEY_TYPE_PHOTO", -1));
    }

    @Test
    public void editorTileOpensTheEditorWithOnePhotoAndAnEmptyPickShowsTheToast() {
        grantStorage();
        ActivityMainMenu menu = menu().get();
        menu.findViewById(R.id.ll_editor).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        // The editor tile limits the pick to 1 photo.
        assertEquals(1, pick.intent.getIntExtra("KEY_LIMIT_PHOTO", 0));

        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<String>()));
        // An empty list of paths shows the minimum-photo toast instead of opening the editor.
        assertEquals(app.getString(R.string.toast_min_photo), ShadowToast.getTextOfLatestToast());

        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_DATA_RESULT", "/sdcard/p.jpg"));
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(Arrays.asList("/sdcard/p.jpg"), editor.getStringArrayListExtra("KEY_DATA_RESULT"));
        assertEquals(PhotoType.EDITOR - 1, editor.getIntExtra("KEY_TYPE_PHOTO", -1));
    }

    @Test
    public void myPhotosTileOpensTheAlbum() {
        grantStorage();
        ActivityMainMenu menu = menu().get();
        menu.findViewById(R.id.ll_my_photo).performClick();
        assertEquals(ActivityMyAlbum.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedStorageOffersTheAppSettings() {
        // Storage is not granted here, so the tile shows a dialog whose positive button requests
        // permissions with code 1003.
        ActivityMainMenu menu = menu().get();
        menu.findViewById(R.id.ll_photo_collage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertEquals(1003, request.requestCode);
        // Cleared so the check below sees only what the denial starts.
        shadowOf(menu).clearNextStartedActivities();

        // Both permissions denied brings up a second dialog whose positive button opens the app's
        // details settings.
        menu.onRequestPermissionsResult(1003, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(menu).getNextStartedActivity().getAction());
        // Exactly one activity is started by the denial path.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateFromTheCachedConfigHasNoLater() throws Exception {
        grantStorage();
        // The cached config offers version 9 as a forced update.
        cacheConfig("\"app\":{\"version_code\":9,\"force_update\":true,\"title\":\"New\",\"message\":\"Update now\","
                + "\"url\":\"market://details?id=x\",\"pkg\":\"com.rendazo.photocollage.collage\"}");
        ActivityMainMenu menu = menu().get();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The negative button is hidden, so a forced update has no "later" choice.
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The update tile is shown as well.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_update_app).getVisibility());
    }

    @Test
    public void promoDialogShowsOncePerInterval() throws Exception {
        grantStorage();
        // promo_ttl is 3600000 ms, one hour, between promo dialogs.
        cacheConfig("\"app\":{\"version_code\":1,\"promo_ttl\":3600000},"
                + "\"promo_launch\":{\"title\":\"Promo\",\"pkg\":\"com.example.promo\",\"url\":\"market://details?id=com.example.promo\"}");
        ActivityController<ActivityMainMenu> controller = menu();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Reset so that any new dialog would become the latest; a pause and resume within the hour
        // shows none.
        ShadowDialog.reset();
        controller.pause().resume();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOffersTheExitPromoThenExits() throws Exception {
        grantStorage();
        cacheConfig("\"promo_exit\":{\"title\":\"Exit promo\",\"pkg\":\"com.example.exit\"}");
        ActivityMainMenu menu = menu().get();
        menu.onBackPressed();
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exit promo keeps its cancel button; its exit button dismisses the dialog and
        // finishes the menu.
        assertEquals(View.VISIBLE, promo.findViewById(R.id.promo_button_cancel).getVisibility());
        promo.findViewById(R.id.promo_button_exit).performClick();
        assertTrue(menu.isFinishing());
        assertFalse(promo.isShowing());
    }

    private ActivityController<ActivityMainMenu> menu() {
        // setup runs the activity up to resumed; the idle then runs the work it posted.
        ActivityController<ActivityMainMenu> controller = Robolectric.buildActivity(ActivityMainMenu.class).setup();
        idle();
        return controller;
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app config as the loader caches it under the digest of its URL. */
    private void cacheConfig(String data) throws Exception {
        // The loader keeps the config under the digest of the URL built for 1001, wrapped here in
        // the same status and data envelope it caches.
        String url = CollageUrlBuilder.buildCollageUrl(app, 1001);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), Strings.digest(url)))) {
            out.write(("{\"status\":1,\"data\":{" + data + "}}").getBytes("UTF-8"));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
