/*
 * Robolectric tests of ActivityPhotoEditor, ActivityCrop and ActivityShare on real pixels. Native
 * graphics mode draws actual bitmaps, and the w600dp mdpi qualifier makes the square canvas 600
 * px. open() writes small coloured photos with a white left quarter to the files folder and starts
 * the editor with them. Image loading happens on other threads, so waitFor polls the main looper
 * with short sleeps until a condition holds. Toolbar tools are found by the icon resource used as
 * their view id and pressed with tap(). The last tests check TemplateDispatcher patterns,
 * LockShapeView drawing and RecentStore directly; in ShapeParams as read here, endX/endY is a
 * cell's top-left corner and startX/startY its width and height.
 */
package com.rendazo.photocollage.collage.collage.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.ActivityCrop;
import com.rendazo.photocollage.collage.activity.ActivityPhotoEditor;
import com.rendazo.photocollage.collage.activity.ActivityShare;
import com.rendazo.photocollage.collage.widget.LockShapeView;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import unnamed.CollageUrlBuilder;
import unnamed.ImageSticker;
import unnamed.LockType;
import unnamed.PhotoType;
import unnamed.RecentItem;
import unnamed.RecentStore;
import unnamed.ShapeParams;
import unnamed.Strings;
import unnamed.TemplateDispatcher;
import unnamed.Sticker;
import unnamed.TextSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collage editor, its crop and share screens, run through their activities with photos the
 * test writes; then the layout rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h960dp-mdpi")
public class EditorTest {
    /** The canvas: the short side of the w600dp mdpi screen. */
    private static final int CANVAS = 600;
    /**
     * Application for the current test, set in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks run inline, but their results still wait for idle(). Storage permissions are
        // granted so the editor can read the photos and write saved files.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Three photos make three cells. Collage mode shows the layout tool, while editor mode has the
     * edit tool but no layout tool. Ten photos are not accepted, and the editor finishes during
     * setup.
     */
    @Test
    public void collageShowsOneCellPerPhotoAndEditorModeItsOwnTools() throws Exception {
        ActivityPhotoEditor collage = open(PhotoType.COLLAGE, 3);
        CollageGroupView group = group(collage);
        assertEquals(3, group.collageViews.size());
        // Waits for the last cell's image, since each cell loads its photo asynchronously.
        waitFor(() -> group.collageViews.get(2).imageView.getDrawable() != null);
        assertNotNull(collage.findViewById(R.drawable.ic_dashboard_black_24dp));

        ActivityPhotoEditor editor = open(PhotoType.EDITOR, 1);
        assertNotNull(editor.findViewById(R.drawable.ic_navigation_edit));
        assertEquals(null, editor.findViewById(R.drawable.ic_dashboard_black_24dp));

        Intent tooMany = editorIntent(PhotoType.COLLAGE, 10);
        assertTrue(Robolectric.buildActivity(ActivityPhotoEditor.class, tooMany).setup().get().isFinishing());
    }

    @Test
    public void aPhotoThatIsGoneIsTriedOnceMoreAndThenGivenUp() throws Exception {
        Intent intent = editorIntent(PhotoType.EDITOR, 1).putStringArrayListExtra("KEY_DATA_RESULT",
                new ArrayList<>(Collections.singletonList(new File(app.getFilesDir(), "gone.jpg").getPath())));
        Robolectric.buildActivity(ActivityPhotoEditor.class, intent).setup();
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * With four photos the layout panel offers 42 patterns. Tapping thumbnail 1 applies pattern
     * index 2, because thumbnails count from zero and createPatterns from one, and it moves the
     * cells without dropping their photos.
     */
    @Test
    public void layoutPickAppliesThatPatternAndKeepsThePhotos() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 4);
        CollageGroupView group = group(editor);
        waitFor(() -> group.collageViews.get(3).imageView.getDrawable() != null);
        tap(editor.findViewById(R.drawable.ic_dashboard_black_24dp));
        RecyclerView thumbs = recycler(editor.findViewById(R.id.navigation_view));
        assertEquals(42, thumbs.getAdapter().getItemCount());

        thumbs.getChildAt(1).performClick();
        idle();
        // Recomputes the chosen pattern for the 600 px canvas so each cell's expected origin can
        // be derived.
        ShapeParams second = new TemplateDispatcher(CANVAS, CANVAS).createPatterns(4, 2).get(1);
        CollageLayoutView cell = group.collageViews.get(1);
        int padding = group.currentPadding;
        // The cell origin is the pattern origin pushed inwards by the current padding times the
        // cell's scale factor, compared within 0.01 px.
        assertEquals(second.endX + padding * cell.getItemCollage().scaleX, cell.getX(), 0.01f);
        assertEquals(second.endY + padding * cell.getItemCollage().scaleY, cell.getY(), 0.01f);
        assertNotNull(cell.imageView.getDrawable());
    }

    /**
     * For every photo count from 2 to 9, each shaped pattern is applied right after the first
     * pattern. The test checks that the cells cover the canvas and that the border band never
     * paints over a photo deep inside its topmost cell.
     */
    @Test
    public void shapedPatternsAfterAPlainOneShowEachCellsPhotoOffTheBorderBand() throws Exception {
        // Pattern counts indexed by photo count minus one; for example, counts[3] = 42 patterns
        // for four photos.
        int[] counts = {24, 22, 42, 42, 32, 26, 22, 18, 20};
        for (int photos = 2; photos <= 9; photos++) {
            ActivityPhotoEditor editor = open(PhotoType.COLLAGE, photos);
            CollageGroupView group = group(editor);
            int last = photos - 1;
            waitFor(() -> group.collageViews.get(last).imageView.getDrawable() != null);
            // Starts at pattern 2. Plain patterns are skipped because only shaped ones are under
            // test here.
            for (int index = 2; index <= counts[last]; index++) {
                if (plain(new TemplateDispatcher(CANVAS, CANVAS).createPatterns(photos, index))) {
                    continue;
                }
                // Switches first to zero-based pattern 0, then to the pattern under test as index
                // - 1, so every shaped pattern is applied coming from a plain one.
                editor.onResize(5, 0);
                idle();
                editor.onResize(5, index - 1);
                idle();
                // Draws the same frame with and without the border view. Any difference inside a
                // cell's deep region would be the border painting over the photo.
                Bitmap shown = draw(group);
                group.borderView.setVisibility(View.INVISIBLE);
                Bitmap photosOnly = draw(group);
                group.borderView.setVisibility(View.VISIBLE);
                // Each cell widened and narrowed by 12 px: the widened cells cover the canvas (but
                // the open corners of the honeycombs 3/27 and 7/22), and deep in the topmost cell,
                // away from every later cell, the border leaves the photo.
                int n = group.collageViews.size();
                // For each cell, its outline widened by 12 px is used for coverage, and its
                // outline narrowed by 12 px stays clear of the band along its edges.
                Region[] near = new Region[n];
                Region[] deep = new Region[n];
                for (int c = 0; c < n; c++) {
                    near[c] = outline(group.collageViews.get(c), Region.Op.UNION);
                    deep[c] = outline(group.collageViews.get(c), Region.Op.DIFFERENCE);
                }
                // The two patterns whose corners are left uncovered, where a point with no photo
                // is allowed.
                boolean open = photos == 3 && index == 27 || photos == 7 && index == 22;
                // Samples every 5 px from (2, 2), about 120 by 120 points.
                for (int y = 2; y < CANVAS; y += 5) {
                    for (int x = 2; x < CANVAS; x += 5) {
                        // Later cells draw over earlier ones, so the search runs from the last
                        // cell down and stops at the first whose widened outline holds the point.
                        int top = n - 1;
                        while (top >= 0 && !near[top].contains(x, y)) {
                            top--;
                        }
                        String at = photos + "/" + index + " at " + x + "," + y;
                        assertTrue(at + ": no photo", top >= 0 || open);
                        // The pixels are compared only when the point lies deep inside its topmost
                        // cell; a point within 12 px of that cell's edge, for example, is skipped.
                        assertTrue(at + ": band", top < 0 || !deep[top].contains(x, y) || shown.getPixel(x, y) == photosOnly.getPixel(x, y));
                    }
                }
            }
        }
    }

    /**
     * Picking 16:9 keeps the canvas width at 600 and sets both the view's and the collage's height
     * to 600 * 9 / 16 = 337 by integer division. Closing the panel restores the square.
     */
    @Test
    public void ratioResizesTheCanvasAndCloseRestoresIt() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        View canvas = editor.findViewById(R.id.photo_editor_view);
        tap(editor.findViewById(R.drawable.ic_aspect_ratio_black_24dp));
        RecyclerView ratios = recycler(editor.findViewById(R.id.navigation_view));
        ratios.getChildAt(2).performClick(); // 16:9
        idle();
        assertEquals(CANVAS, canvas.getLayoutParams().width);
        assertEquals(CANVAS * 9 / 16, canvas.getLayoutParams().height);
        assertEquals(CANVAS * 9 / 16, group(editor).collageHeight);

        editor.findViewById(R.id.navigation_bottom_view).findViewById(R.id.navigation_close).performClick();
        idle();
        assertEquals(CANVAS, canvas.getLayoutParams().height);
    }

    /**
     * A border of 40 puts the first of two side-by-side cells at x = 40. Its width is 600 / 2 - 40
     * - 20 = 240, because the outer edge takes the full 40 and the shared edge half of it. Its
     * height is 600 - 80 = 520.
     */
    @Test
    public void bordersPadOuterEdgesFullAndSharedEdgesHalfAndCornersRoundTheCells() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        CollageGroupView group = group(editor);
        tap(editor.findViewById(R.drawable.ic_border_all_black_24dp));
        View panel = editor.findViewById(R.id.navigation_view);
        drag((SeekBar) panel.findViewById(R.id.seekBarBorder), 40);
        CollageLayoutView left = group.collageViews.get(0);
        assertEquals(40f, left.getX(), 0.01f);
        assertEquals((int) Math.ceil(CANVAS / 2f - 60), left.getLayoutParams().width);
        assertEquals(CANVAS - 80, left.getLayoutParams().height);

        // A plain cell is clipped to its rounded rectangle: its corner turns to the band's colour.
        waitFor(() -> left.imageView.getDrawable() != null);
        // This point is 2 px inside the cell's top-left corner; 10 px further up and left lies in
        // the border band.
        int x = (int) left.getX() + 2;
        int y = (int) left.getY() + 2;
        Bitmap square = draw(group);
        // With square corners, the inner point shows the photo, so it differs from the band.
        assertFalse(square.getPixel(x - 10, y - 10) == square.getPixel(x, y));
        drag((SeekBar) panel.findViewById(R.id.seekBarCorners), 100);
        Bitmap round = draw(group);
        // At the highest corner radius the same point is clipped away and shows the band colour.
        // The cell's middle at (150, 300) is unchanged.
        assertEquals(round.getPixel(x - 10, y - 10), round.getPixel(x, y));
        assertEquals(square.getPixel(CANVAS / 4, CANVAS / 2), round.getPixel(CANVAS / 4, CANVAS / 2));
    }

    /**
     * A preset swatch sets the group's colour from the panel's colors array, and the picker
     * dialog's third swatch sets a fixed colour. The image option starts the picker with request
     * code 100 and, on its result, draws that picture scaled to the canvas as the background.
     */
    @Test
    public void backgroundTakesAPresetColourAndAPickedImage() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        CollageGroupView group = group(editor);
        tap(editor.findViewById(R.drawable.ic_texture_black_24dp));
        View panel = editor.findViewById(R.id.navigation_view);
        RecyclerView colours = (RecyclerView) panel.findViewById(R.id.recycler_view_color);
        colours.getChildAt(4).performClick();
        idle();
        // The panel's first child holds the preset array the swatches are built from, so position
        // 4 maps to presets[4].
        int[] presets = ((com.rendazo.photocollage.collage.ui.NavigationBackgroundView) ((ViewGroup) panel).getChildAt(0)).colors;
        assertEquals(presets[4], group.getBackgroundColor());

        panel.findViewById(R.id.pick_color).performClick();
        idle();
        unnamed.ColorPickerDialog dialog = (unnamed.ColorPickerDialog) editor.getFragmentManager().findFragmentByTag("color-picker-dialog");
        // Clicks child 2 of the first GridLayout in the picker dialog, which is the swatch grid.
        clickFirst(dialog.getDialog().getWindow().getDecorView(), android.widget.GridLayout.class, 2);
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFF44336, group.getBackgroundColor());

        panel.findViewById(R.id.pick_image).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // receiveResult delivers the picked path as if the picker had returned it.
        assertEquals(100, picker.requestCode);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("bg.jpg", Color.BLUE, 90, 90).getPath());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_DATA_RESULT", picked));
        waitFor(() -> group.backgroundLayout.getBackground() instanceof BitmapDrawable);
        Bitmap background = ((BitmapDrawable) group.backgroundLayout.getBackground()).getBitmap();
        // The 90x90 picture is scaled to the 600 px canvas. Its middle lies in the blue part, away
        // from the white left quarter.
        assertEquals(CANVAS, background.getWidth());
        int middle = background.getPixel(CANVAS / 2, CANVAS / 2);
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 60);
    }

    /**
     * Save renders the canvas to a JPEG named Picture_ plus fourteen digits in the picture folder
     * and opens ActivityShare with KEY_SAVE true. The editor finishes when the share screen
     * returns RESULT_OK.
     */
    @Test
    public void saveWritesTheCanvasAsJpegAndOpensShareThenClosesOnOk() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        waitFor(() -> group(editor).collageViews.get(1).imageView.getDrawable() != null);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_save));
        // The save finishes off the main thread, so the test polls for the share launch.
        Intent share = waitForStarted(editor);
        assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("KEY_SAVE", false));
        File saved = new File(share.getStringExtra("KEY_FILE_PATH"));
        assertEquals("Pictures_PhotoCollage", saved.getParentFile().getName());
        assertTrue(saved.getName().matches("Picture_\\d{14}\\.jpg"));
        Bitmap jpeg = decode(saved);
        assertEquals(CANVAS, jpeg.getWidth());
        // The saved image keeps the canvas size of 600 by 600.
        assertEquals(CANVAS, jpeg.getHeight());

        shadowOf(editor).receiveResult(share, Activity.RESULT_OK, null);
        assertTrue(editor.isFinishing());
    }

    /**
     * The share tool writes capture.jpg and starts the share screen with KEY_SAVE false instead of
     * saving to the picture folder.
     */
    @Test
    public void shareToolWritesTheCaptureWithoutSaving() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        tap(editor.findViewById(R.drawable.ic_share_black_24dp));
        Intent share = waitForStarted(editor);
        assertFalse(share.getBooleanExtra("KEY_SAVE", true));
        assertEquals("capture.jpg", new File(share.getStringExtra("KEY_FILE_PATH")).getName());
    }

    /**
     * The share screen shows the file's path, and its more-apps button starts a chooser. Home sets
     * RESULT_OK and finishes, which is the result the editor waits for.
     */
    @Test
    public void shareScreenShowsThePathSharesToAnyAppAndHomeReturnsOk() throws Exception {
        File image = photo("shared.jpg", Color.GREEN, 60, 60);
        Intent intent = new Intent(app, ActivityShare.class).putExtra("KEY_FILE_PATH", image.getPath())
                .putExtra("KEY_SAVE", true);
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, intent).setup().get();
        idle();
        TextView path = share.findViewById(R.id.path_title);
        assertTrue(path.getText().toString().contains(image.getPath()));
        tap(share.findViewById(R.id.btn_share_more));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        share.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_home));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    /**
     * Done on the text input adds one TextSticker holding the typed text and selects it. Bold in
     * the style panel sets both the sticker flag and the paint's fake bold, and one size step up
     * ends at 25.
     */
    @Test
    public void textToolAddsATextStickerThatThePanelStyles() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        tap(editor.findViewById(R.drawable.ic_text_sticker_24dp));
        View input = editor.findViewById(R.id.layout_edit_text_sticker);
        ((EditText) input.findViewById(R.id.edt_text_sticker)).setText("Hello");
        // Adds the sticker and replaces the input with the style panel that is read next.
        input.findViewById(R.id.navigation_done).performClick();
        idle();
        StickerView stickers = stickerView(editor);
        assertEquals(1, stickers.getStickerCount());
        TextSticker text = (TextSticker) stickers.getCurrentSticker();
        assertEquals("Hello", text.getText());

        View panel = editor.findViewById(R.id.navigation_view);
        tap(panel.findViewById(R.id.text_bold));
        tap(panel.findViewById(R.id.font_size_in));
        assertTrue(text.bold);
        assertTrue(text.paint.isFakeBoldText());
        assertEquals(25f, text.textSize, 0f);

        // The fill starts fully transparent: a picked swatch still shows.
        tap(panel.findViewById(R.id.fill_color));
        unnamed.ColorPickerDialog picker = (unnamed.ColorPickerDialog) editor.getFragmentManager().findFragmentByTag("color-picker-dialog");
        clickFirst(picker.getDialog().getWindow().getDecorView(), android.widget.GridLayout.class, 14);
        ((android.app.AlertDialog) picker.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Swatch 14 of the grid ends up as the text sticker's fill colour.
        assertEquals(0xFFFFEB3B, text.getFillColor());
    }

    @Test
    public void stickerFromACachedPackIsAddedToTheCanvas() throws Exception {
        // The pack's image field is a path pattern with %d, and total_image 1 makes the pack's
        // only image s1.png, the file written here.
        File sticker = photo("s1.png", Color.MAGENTA, 40, 40);
        String pattern = sticker.getPath().replace("s1.png", "s%d.png");
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        String url = CollageUrlBuilder.buildCollageUrl(editor, 1005);
        // The pack list is read from a cache file named by Strings.digest of the URL for id 1005,
        // so writing it first supplies the list without a download.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), Strings.digest(url)))) {
            out.write(("{\"status\":1,\"data\":[{\"locked\":false,\"total_image\":1,\"name\":\"pack\",\"image\":\""
                    + pattern + "\"}]}").getBytes("UTF-8"));
        }
        tap(editor.findViewById(R.drawable.ic_face_black_24dp));
        View panel = editor.findViewById(R.id.navigation_view);
        // The sticker panel builds its pager asynchronously, so the test waits for it.
        waitFor(() -> panel.findViewById(R.id.view_pager) != null);
        android.support.v4.view.ViewPager pager = panel.findViewById(R.id.view_pager);
        // Page 1 holds the first pack from the file.
        pager.setCurrentItem(1);
        // stickerGrid picks the shown grid that has exactly one item, the pack's single image.
        waitFor(() -> stickerGrid(pager) != null && stickerGrid(pager).getChildCount() > 0);
        ViewGroup indicator = panel.findViewById(R.id.tab_indicator);
        View tab = ((ViewGroup) indicator.getChildAt(0)).getChildAt(1);
        // The shown pack's tab is underlined.
        assertEquals(Color.WHITE, draw(indicator).getPixel(tab.getLeft() + tab.getWidth() / 2 - indicator.getScrollX(), tab.getBottom() - 2));
        // Tapping that image adds it to the sticker view as an ImageSticker.
        stickerGrid(pager).getChildAt(0).performClick();
        waitFor(() -> stickerView(editor) != null && stickerView(editor).getStickerCount() == 1);
        assertTrue(stickerView(editor).getCurrentSticker() instanceof ImageSticker);

        // Selecting the image sticker opens its panel without the text style row.
        Sticker added = stickerView(editor).getCurrentSticker();
        // Maps the sticker's own centre through its matrix to view coordinates, so the touch lands
        // on the sticker wherever it was placed.
        float[] centre = {added.getWidth() / 2f, added.getHeight() / 2f};
        added.getMatrix().mapPoints(centre);
        long now = SystemClock.uptimeMillis();
        // A down event on the sticker alone is enough to select it.
        stickerView(editor).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        idle();
        assertTrue(editor.findViewById(R.id.seekBarSticker).isShown());
        assertFalse(editor.findViewById(R.id.text_bold).isShown());
    }

    /**
     * A locked pack shows a lock view over its page. Pressing unlock and then watch in the dialog,
     * with no ad loaded, leaves the lock shown.
     */
    @Test
    public void lockedPackStaysLockedWhenNoAdIsWatched() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        String url = CollageUrlBuilder.buildCollageUrl(editor, 1005);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), Strings.digest(url)))) {
            out.write("{\"status\":1,\"data\":[{\"locked\":true,\"total_image\":1,\"name\":\"gold\",\"image\":\"/x%d.png\"}]}"
                    .getBytes("UTF-8"));
        }
        tap(editor.findViewById(R.drawable.ic_face_black_24dp));
        View panel = editor.findViewById(R.id.navigation_view);
        android.support.v4.view.ViewPager pager = panel.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        idle();
        View lock = null;
        // Several pages may be kept alive, so the last one with a visible lock view is taken.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.lock_view);
            if (page != null && page.getVisibility() == View.VISIBLE) {
                lock = page;
            }
        }
        assertNotNull(lock);
        lock.findViewById(R.id.btn_unlock).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_watch).performClick();
        idle();
        assertEquals(View.VISIBLE, lock.getVisibility());
    }

    /**
     * Tapping a cell selects it. Rotate turns its bitmap a quarter turn, swapping width and
     * height, and flip mirrors it left to right.
     */
    @Test
    public void flipAndRotateChangeTheSelectedCellsBitmap() throws Exception {
        ActivityPhotoEditor editor = open(PhotoType.COLLAGE, 2);
        CollageGroupView group = group(editor);
        CollageLayoutView cell = group.collageViews.get(0);
        waitFor(() -> cell.imageView.getDrawable() != null);
        Bitmap before = ((BitmapDrawable) cell.imageView.getDrawable()).getBitmap();
        tap(cell.imageView);
        assertEquals(cell, group.selectedView);

        tap(editor.findViewById(R.drawable.ic_rotate_right_black_24dp));
        Bitmap rotated = ((BitmapDrawable) cell.imageView.getDrawable()).getBitmap();
        // Rotation exchanges the sides of the loaded bitmap.
        assertEquals(before.getHeight(), rotated.getWidth());
        assertEquals(before.getWidth(), rotated.getHeight());

        int topLeft = rotated.getPixel(2, 2);
        tap(editor.findViewById(R.drawable.ic_flip_horizontal_24dp));
        Bitmap flipped = ((BitmapDrawable) cell.imageView.getDrawable()).getBitmap();
        // A horizontal mirror maps x to width - 1 - x, so the pixel at (2, 2) moves to (width - 3,
        // 2).
        assertEquals(topLeft, flipped.getPixel(flipped.getWidth() - 3, 2));
    }

    /**
     * A 320x240 source cropped at 16:9 comes back as croped.jpg, whose width over height is within
     * 0.02 of 16/9 (about 1.78).
     */
    @Test
    public void cropReturnsTheCroppedFileWithTheChosenRatio() throws Exception {
        File source = photo("crop.jpg", Color.RED, 320, 240);
        Intent intent = new Intent(app, ActivityCrop.class).putExtra("KEY_DATA_RESULT", source.getPath());
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class, intent).setup().get();
        // A condition that is already true just idles the looper once.
        waitFor(() -> true);
        RecyclerView ratios = crop.findViewById(R.id.recycler_view);
        ratios.getChildAt(3).performClick(); // 16:9
        crop.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_done));
        waitFor(() -> shadowOf(crop).getResultIntent() != null);
        Intent result = shadowOf(crop).getResultIntent();
        File cropped = new File(result.getStringExtra("KEY_DATA_RESULT"));
        assertEquals("croped.jpg", cropped.getName());
        Bitmap bitmap = decode(cropped);
        assertEquals(16f / 9f, bitmap.getWidth() / (float) bitmap.getHeight(), 0.02f);
    }

    /**
     * Every plain pattern for 2 to 9 photos must have one cell per photo and no two cells
     * overlapping by more than 0.5 px². Its cell areas must also sum to the 1200x900 canvas within
     * 1 px². 151 patterns qualify.
     */
    @Test
    public void everyPlainPatternTilesTheCanvas() {
        int[] counts = {24, 22, 42, 42, 32, 26, 22, 18, 20};
        float w = 1200f;
        float h = 900f;
        int tiled = 0;
        for (int photos = 2; photos <= 9; photos++) {
            for (int index = 1; index <= counts[photos - 1]; index++) {
                ArrayList<ShapeParams> cells = new TemplateDispatcher(w, h).createPatterns(photos, index);
                // This check runs before the skip, so shaped patterns must also yield one cell per
                // photo.
                assertEquals(photos + "/" + index, photos, cells.size());
                // Skipped: shaped or hidden cells (an inset photo is a framed cell), the two
                // pyramids with open corners (6/20, 6/21) and the column over three wider cells (4/41).
                if (!plain(cells) || photos == 4 && index == 41
                        || (photos == 6 && (index == 20 || index == 21))) {
                    continue;
                }
                tiled++;
                float area = 0f;
                for (int i = 0; i < cells.size(); i++) {
                    ShapeParams a = cells.get(i);
                    // startX * startY is the cell's width times its height.
                    area += a.startX * a.startY;
                    for (int j = i + 1; j < cells.size(); j++) {
                        assertEquals(photos + "/" + index + " cells " + i + "," + j, 0f, overlap(a, cells.get(j)), 0.5f);
                    }
                }
                // With no overlaps, areas that add up to w * h = 1,080,000 mean the cells cover
                // the canvas.
                assertEquals(photos + "/" + index, w * h, area, 1f);
            }
        }
        // Pins the number of plain patterns checked, so a pattern that changes between shaped and
        // plain alters this count.
        assertEquals(151, tiled);
    }

    /**
     * The lock view is laid out at 40x40 and then at 60x20. Drawing must use only the current
     * size, so the circle appears at the 60x20 view's top-right and nothing of the 40x40 circle
     * remains.
     */
    @Test
    public void lockCircleIsDrawnAtTheViewsCurrentSizeOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        LockShapeView lock = new LockShapeView(activity);
        lock.setLockType(LockType.LOCKED);
        parent.addView(lock, new FrameLayout.LayoutParams(40, 40));
        parent.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 60, 40);
        lock.setLayoutParams(new FrameLayout.LayoutParams(60, 20));
        parent.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 60, 40);
        Bitmap bitmap = draw(parent);
        // The 60x20 view's circle sits on its top-right corner; the 40x40 one is gone.
        assertEquals(0xffffff00, bitmap.getPixel(57, 2));
        assertEquals(0, bitmap.getPixel(30, 5));
    }

    /**
     * Re-adding a.png puts it first without leaving a second copy, and b.png moves to second
     * place. The item's thumbUrl carries the same string as its path.
     */
    @Test
    public void recentStickersComeBackNewestFirstWithoutRepeats() {
        RecentStore store = RecentStore.getInstance(app);
        store.addRecent(new RecentItem("a.png", (byte) 0));
        store.addRecent(new RecentItem("b.png", (byte) 0));
        store.addRecent(new RecentItem("a.png", (byte) 0));
        ArrayList<RecentItem> recent = store.getRecent();
        assertEquals("a.png", recent.get(0).path);
        assertEquals("b.png", recent.get(1).thumbUrl);
        for (int i = 1; i < recent.size(); i++) {
            assertFalse("a.png".equals(recent.get(i).path));
        }
    }

    /**
     * A pattern is plain when every cell has the default style and is visible and enabled. One
     * styled, hidden or disabled cell makes it shaped.
     */
    private static boolean plain(ArrayList<ShapeParams> cells) {
        for (ShapeParams cell : cells) {
            if (cell.color != unnamed.ShapeStyle.defaultStyle || !cell.visible || !cell.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the intersection area of two axis-aligned cells, zero when they only touch. For
     * example, cells at x 0 and 600, both 600 wide, give min(600, 1200) - max(0, 600) = 0.
     */
    private static float overlap(ShapeParams a, ShapeParams b) {
        float x = Math.min(a.endX + a.startX, b.endX + b.startX) - Math.max(a.endX, b.endX);
        float y = Math.min(a.endY + a.startY, b.endY + b.startY) - Math.max(a.endY, b.endY);
        return x > 0 && y > 0 ? x * y : 0f;
    }

    private static Bitmap decode(File file) throws Exception {
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The cell's outline on the canvas, widened (UNION) or narrowed (DIFFERENCE) by 12 px. */
    private static Region outline(CollageLayoutView cell, Region.Op op) {
        // Copies the bound path so that offsetting it leaves the cell's own path untouched. A cell
        // without a bound path is treated as the rectangle of its layout size.
        Path path = cell.getBoundPath() == null ? new Path() : new Path(cell.getBoundPath());
        if (cell.getBoundPath() == null) {
            path.addRect(0, 0, cell.getLayoutParams().width, cell.getLayoutParams().height, Path.Direction.CW);
        }
        // Moves the outline from cell coordinates to canvas coordinates.
        path.offset(cell.getX(), cell.getY());
        Paint stroke = new Paint();
        stroke.setStyle(Paint.Style.STROKE);
        // A 24 px stroke reaches 12 px to each side of the outline, and its fill path is that
        // band.
        stroke.setStrokeWidth(24);
        Path edge = new Path();
        stroke.getFillPath(path, edge);
        Region canvas = new Region(0, 0, CANVAS, CANVAS);
        Region region = new Region();
        region.setPath(path, canvas);
        Region band = new Region();
        band.setPath(edge, canvas);
        // UNION adds the band to widen the region; DIFFERENCE removes it to narrow the region.
        region.op(band, op);
        return region;
    }

    /**
     * Draws the view into a bitmap of its current laid-out size. A view with zero width or height
     * makes createBitmap throw.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * The collage group is the first child of the editor canvas.
     */
    private static CollageGroupView group(ActivityPhotoEditor editor) {
        return (CollageGroupView) ((ViewGroup) editor.findViewById(R.id.photo_editor_view)).getChildAt(0);
    }

    /**
     * Looks the sticker view up among the canvas children on each call and returns null while
     * there is none.
     */
    private static StickerView stickerView(ActivityPhotoEditor editor) {
        ViewGroup canvas = editor.findViewById(R.id.photo_editor_view);
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof StickerView) {
                return (StickerView) canvas.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Only shown pages count, so a kept off-screen page is not returned.
     */
    private static RecyclerView stickerGrid(android.support.v4.view.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View grid = pager.getChildAt(i).findViewById(R.id.recycler_view);
            if (grid != null && ((RecyclerView) grid).getAdapter() != null
                    && ((RecyclerView) grid).getAdapter().getItemCount() == 1 && grid.isShown()) {
                return (RecyclerView) grid;
            }
        }
        return null;
    }

    /** Clicks child `index` of the first view of the given type under root. */
    private static boolean clickFirst(View root, Class<?> type, int index) {
        // Expects the matching view to be a ViewGroup with at least index + 1 children. Returning
        // true stops the search after the first click.
        if (type.isInstance(root)) {
            ((ViewGroup) root).getChildAt(index).performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) root).getChildAt(i), type, index)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first RecyclerView, or null if there is none.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * setProgress alone does not report fromUser as true, so the listener is then called directly,
     * as a user drag would call it.
     */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        idle();
    }

    /**
     * Sends down and up 50 ms apart at the view's centre, which views take as a click; idle then
     * runs the work the click posted.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    private File photo(String name, int color, int w, int h) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A white left edge makes mirroring and turning visible.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w / 4; x++) {
                bitmap.setPixel(x, y, Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes PNG for names ending in .png and JPEG at quality 95 for the rest.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Photo i gets the i-th colour, cycling after nine, at 80x60. The type extra is stored as type
     * - 1.
     */
    private Intent editorIntent(int type, int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.BLACK, Color.WHITE};
        for (int i = 0; i < count; i++) {
            paths.add(photo("p" + i + ".jpg", colors[i % colors.length], 80, 60).getPath());
        }
        return new Intent(app, ActivityPhotoEditor.class)
                .putExtra("KEY_TYPE_PHOTO", type - 1)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths);
    }

    /**
     * Builds and resumes the editor with fresh photos and asserts that it did not refuse them.
     */
    private ActivityPhotoEditor open(int type, int count) throws Exception {
        ActivityPhotoEditor editor = Robolectric.buildActivity(ActivityPhotoEditor.class, editorIntent(type, count)).setup().get();
        idle();
        assertFalse(editor.isFinishing());
        return editor;
    }

    /**
     * The one-element array lets the lambda hand back the intent it consumed, since
     * getNextStartedActivity removes it from the queue.
     */
    private static Intent waitForStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Glide decodes on its own threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs up to 200 rounds of idle, check and 20 ms sleep, about four seconds, then makes a
        // final check that fails with a message.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.call());
    }
}
