/*
 * Drives the filter screen under Robolectric and checks the GPUImage filter objects it builds,
 * reading their private fields by reflection because nothing is rendered. Each test takes the same
 * path: setUp makes background tasks run inline and grants storage, open writes a small red JPEG,
 * starts the screen with a filter type and waits until the view holds a bitmap, then clickRow and
 * slide drive the tab's list and slider as a user would. The lookup and effect lists come from
 * JSON files that the tests write into the cache dir before the screen opens, so each screen finds
 * them when it starts.
 */
package com.rendazo.photocollage.collage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.rendazo.photocollage.collage.activity.ActivityPhotoEditor;
import com.rendazo.photocollage.collage.activity.effectpro.GPUImageActivity;
import com.rendazo.photocollage.collage.gpuimage.GPUImageView;
import com.rendazo.photocollage.collage.tabview.GpuIndicatorTabView;
import com.rendazo.photocollage.collage.tabview.filteradvance.AdvanceFilterTabView;
import com.rendazo.photocollage.collage.tabview.filteradvance.BasicFilterTabView;
import com.rendazo.photocollage.collage.tabview.filteradvance.LookupFilterTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import unnamed.AdvanceFilterAdapter;
import unnamed.AdvanceFilterItem;
import unnamed.BeamLightFilter;
import unnamed.CacheDirs;
import unnamed.ChromaticAberrationFilter;
import unnamed.CollageUrlBuilder;
import unnamed.DrosteFilter;
import unnamed.DuotoneFilter;
import unnamed.FilterFactory;
import unnamed.LockState;
import unnamed.LookupFilter;
import unnamed.NoiseGlitchFilter;
import unnamed.PhotoType;
import unnamed.PixelColorQuantizeFilter;
import unnamed.RandomSliceGlitchFilter;
import unnamed.Strings;
import unnamed.WipeFilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter screen, opened as the editor opens it: the adjust, filter (lookup table) and effects
 * tabs, and its save and discard. GPUImage draws with OpenGL ES, which does not run here, so the
 * tests check the GPUImage filter objects the screen sets up, not pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * Set again in setUp, because Robolectric gives each test its own application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Background loads run at once on the calling thread; their results wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted before any screen is built, because a grant only affects checks made after it.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void opensThePhotoOnTheAdjustTab() throws Exception {
        // Type 1 opens the adjust tab, as the assertions below confirm.
        GPUImageActivity activity = open(1);
        Bitmap shown = ((GPUImageView) activity.findViewById(R.id.gpu_image)).getCurrentBitmap();
        // 40×30 is the size photo() writes, so the view holds the photo at full size rather than a
        // scaled copy.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertTrue(((ViewGroup) activity.findViewById(R.id.navigation_view)).getChildAt(0) instanceof BasicFilterTabView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_seek_bar).getVisibility());
        // The slider starts at 50, the neutral point for every adjust tool.
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
    }

    @Test
    public void adjustSliderSetsTheChosenToolAndResetRestoresIt() throws Exception {
        GPUImageActivity activity = open(1);
        // Row 1 is contrast, and its filter sits at index 1 of the group, so rows and group
        // indices line up.
        clickRow(activity, 1);
        slide(activity, 80);
        GPUImageFilterGroup group = (GPUImageFilterGroup) view(activity).getFilter();
        // Seven filters, one per adjust row: the six tools in adjustSliderMapsOntoEachTool plus
        // the vignette at index 6.
        assertEquals(7, group.getFilters().size());
        // Contrast spans 0.5 to 1.5, so progress 80 gives 0.5 + 0.80 × 1.0 = 1.3.
        assertEquals(1.3f, value(group.getFilters().get(1), "contrast"), 1e-5f);

        activity.findViewById(R.id.button_reset).performClick();
        GPUImageFilterGroup fresh = (GPUImageFilterGroup) view(activity).getFilter();
        // Reset puts a new group on the view rather than changing the old one in place, so a held
        // reference to the old group no longer matches what is shown.
        assertTrue(fresh != group);
        // The expected value is read from a new GPUImageContrastFilter, so the check follows the
        // library's own default instead of a fixed number.
        assertEquals(value(new GPUImageContrastFilter(), "contrast"), value(fresh.getFilters().get(1), "contrast"), 0f);
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
    }

    /**
     * Each tool's value at the slider's ends; 50 is GPUImage's neutral value for every tool.
     */
    @Test
    public void adjustSliderMapsOntoEachTool() throws Exception {
        GPUImageActivity activity = open(1);
        // Private field names inside the GPUImage filters; their order matches both the list rows
        // and the group's indices.
        String[] fields = {"brightness", "contrast", "exposure", "saturation", "sharpness", "temperature"};
        // Each tool's value at progress 0 and 100. Halfway between the ends is the value at 50,
        // e.g. brightness -0.5..0.5 gives 0 and temperature 0..10000 gives 5000.
        float[][] ends = {{-0.5f, 0.5f}, {0.5f, 1.5f}, {-1f, 1f}, {0f, 2f}, {-1f, 1f}, {0f, 10000f}};
        slide(activity, 50);
        for (int i = 0; i < fields.length; i++) {
            clickRow(activity, i);
            // Fetched once per row and read after each slide, so the slider must change this same
            // filter object rather than replace it.
            GPUImageFilter filter = ((GPUImageFilterGroup) view(activity).getFilter()).getFilters().get(i);
            slide(activity, 0);
            assertEquals(fields[i], ends[i][0], value(filter, fields[i]), 1e-4f);
            slide(activity, 100);
            assertEquals(fields[i], ends[i][1], value(filter, fields[i]), 1e-4f);
        }
        clickRow(activity, 6);
        GPUImageVignetteFilter vignette = (GPUImageVignetteFilter) ((GPUImageFilterGroup) view(activity).getFilter()).getFilters().get(6);
        slide(activity, 50);
        // At the neutral 50 the vignette ends at 0.75.
        assertEquals(0.75f, value(vignette, "vignetteEnd"), 1e-5f);
        slide(activity, 80);
        // 80 is 30 steps above 50 and gives 0.48, i.e. 0.009 per step, with a black vignette.
        assertEquals(0.48f, value(vignette, "vignetteEnd"), 1e-5f);
        assertArrayEquals(new float[]{0f, 0f, 0f}, (float[]) field(vignette, "vignetteColor"), 0f);
        slide(activity, 20);
        // 20 is 30 steps below 50 and gives the same 0.48 end but a white vignette: the distance
        // from 50 sets the strength and the side sets the colour.
        assertEquals(0.48f, value(vignette, "vignetteEnd"), 1e-5f);
        assertArrayEquals(new float[]{1f, 1f, 1f}, (float[]) field(vignette, "vignetteColor"), 0f);
    }

    @Test
    public void filterTabListsTablesFromTheCacheAndAppliesThePicked() throws Exception {
        // Cached lookup list: the "NONE" row stands for the original photo, and "adjust":true
        // marks a table the slider can tune.
        write(new File(app.getCacheDir(), "gpu_lut.json"), "{\"status\":1,\"data\":["
                + "{\"name\":\"Original\",\"path\":\"NONE\"},"
                + "{\"name\":\"Warm\",\"path\":\"https://lut.example/lut/warm.png\",\"adjust\":true}]}");
        Bitmap table = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The PNG is named after the last part of the row's path and written in the filter cache
        // dir, so picking the row finds it there.
        try (FileOutputStream out = new FileOutputStream(new File(CacheDirs.getSubDir(app, "filter"), "warm.png"))) {
            table.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GPUImageActivity activity = open(3);
        assertTrue(((ViewGroup) activity.findViewById(R.id.navigation_view)).getChildAt(0) instanceof LookupFilterTabView);
        // One row per entry in the cached JSON.
        assertEquals(2, adapter(activity).getItemCount());

        clickRow(activity, 1);
        LookupFilter lookup = (LookupFilter) view(activity).getFilter();
        // Picking the row decodes the cached PNG into the filter.
        assertNotNull(lookup.getBitmap());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_seek_bar).getVisibility());
        slide(activity, 100);
        // Intensity is progress divided by 50: 100 gives 2.0 and 25 gives 0.5.
        assertEquals(2.0f, value(lookup, "intensity"), 1e-5f);
        slide(activity, 25);
        assertEquals(0.5f, value(lookup, "intensity"), 1e-5f);
        activity.findViewById(R.id.button_reset).performClick();
        // Reset sets the intensity to 0 on the same LookupFilter object that is still held here.
        assertEquals(0f, value(lookup, "intensity"), 0f);

        clickRow(activity, 0);
        // The "NONE" row takes the lookup filter off the view.
        assertFalse(view(activity).getFilter() instanceof LookupFilter);
    }

    @Test
    public void aCachedTableThatDoesNotDecodeIsDroppedAndNotApplied() throws Exception {
        // Robolectric's BitmapFactory otherwise returns a bitmap even for bytes that are not an
        // image; turning that off makes this cached file fail to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        write(new File(app.getCacheDir(), "gpu_lut.json"), "{\"status\":1,\"data\":["
                + "{\"name\":\"Original\",\"path\":\"NONE\"},"
                + "{\"name\":\"Warm\",\"path\":\"https://lut.example/lut/warm.png\"}]}");
        File table = new File(CacheDirs.getSubDir(app, "filter"), "warm.png");
        write(table, "not a picture");
        GPUImageActivity activity = open(3);

        clickRow(activity, 1);
        assertFalse(view(activity).getFilter() instanceof LookupFilter);
        // The undecodable cached file is deleted, the filter is not applied and the error toast is
        // shown.
        assertFalse(table.exists());
        assertEquals(app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabViewsAreBuiltOnTheirScreenAndTheIndicatorTabLoads() {
        // A plain Activity hosts the tab views, so their construction is checked apart from the
        // filter screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty anonymous subclass is enough to build the abstract tab view and check it keeps
        // the screen as its context.
        assertSame(screen, new com.android.appsupport.internal.widget.AbstractTabView<Object>(screen) {
        }.getContext());
        // load() runs from an instance initializer, i.e. during construction and before
        // setContentView attaches the tab.
        GpuIndicatorTabView tab = new GpuIndicatorTabView(screen) {
            {
                load();
            }
        };
        screen.setContentView(tab);
        // Runs the load's posted results on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Offline with nothing cached, the load ends on the retry button.
        assertEquals(app.getString(R.string.label_touch_retry), ((Button) tab.getChildAt(0)).getText().toString());
    }

    @Test
    public void effectsTabMakesListedEffectsAndKeepsLockedOnesLocked() throws Exception {
        // The effects list is cached under the digest of the URL built for 1003, the file name the
        // screen reads.
        String url = CollageUrlBuilder.buildCollageUrl(app, 1003);
        // Four entries: one plain, one adjustable, one locked and one whose path no effect key
        // matches.
        write(new File(app.getCacheDir(), Strings.digest(url)), "{\"status\":1,\"data\":["
                + "{\"name\":\"Chroma\",\"path\":\"chromatic_aberration\"},"
                + "{\"name\":\"Droste\",\"path\":\"droste\",\"adjust\":true},"
                + "{\"name\":\"Duotone\",\"path\":\"duotone\",\"lock\":1},"
                + "{\"name\":\"Unknown\",\"path\":\"no_such_effect\"}]}");
        GPUImageActivity activity = openEffectsFromEditor();
        assertTrue(((ViewGroup) activity.findViewById(R.id.navigation_view)).getChildAt(0) instanceof AdvanceFilterTabView);
        // Three rows: the entry with the unknown path is dropped.
        assertEquals(3, adapter(activity).getItemCount());

        clickRow(activity, 1);
        // Clicking the adjustable row puts a DrosteFilter on the view and shows the slider.
        DrosteFilter droste = (DrosteFilter) view(activity).getFilter();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_seek_bar).getVisibility());
        slide(activity, 75);
        // Progress 75 gives the droste filter a time of 4.5.
        assertEquals(4.5f, value(droste, "time"), 1e-5f);

        clickRow(activity, 2);
        // A locked row opens an unlock dialog instead of applying its effect.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        unlock.findViewById(R.id.btn_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(unlock.isShowing());
        // In this run the watch button closes the dialog with the download-error toast, the row
        // stays locked and the droste filter stays on the view.
        assertEquals(app.getString(R.string.toast_download_error), ShadowToast.getTextOfLatestToast());
        assertEquals(LockState.LOCKED, ((AdvanceFilterAdapter) adapter(activity)).getItem(2).lockState);
        assertSame(droste, view(activity).getFilter());
    }

    @Test
    public void backOffersSaveOrDiscardAndDiscardCancels() throws Exception {
        GPUImageActivity activity = open(1);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The discard choice finishes the screen with RESULT_CANCELED, so the caller gets no
        // picture.
        dialog.findViewById(R.id.quit_layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * GPUImage renders the saved picture in an off-screen EGL surface, which does not exist here;
     * the view below hands the save its photo as that render would, and the rest of the save runs
     * as written.
     */
    @Test
    public void doneWritesThePictureAndReturnsIt() throws Exception {
        GPUImageActivity activity = open(1);
        final GPUImageView shown = view(activity);
        // The override hands back the photo already shown, taking the place of the off-screen
        // render.
        GPUImageView rendered = new GPUImageView(activity) {
            @Override
            public Bitmap getBitmapForFilters() {
                return shown.getCurrentBitmap();
            }
        };
        // The private field is swapped by reflection so the save calls the override, while the
        // view in the layout stays as it is.
        Field field = GPUImageActivity.class.getDeclaredField("gpuImageView");
        field.setAccessible(true);
        field.set(activity, rendered);

        activity.findViewById(R.id.navigation_done).performClick();
        // Runs the save's posted steps before checking the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved picture's path comes back under KEY_DATA_RESULT, the same key the screen was
        // opened with.
        String path = shadowOf(activity).getResultIntent().getStringExtra("KEY_DATA_RESULT");
        assertTrue(path.endsWith("uil-images/gpu_image.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // 40×30 shows the picture is saved at the photo's own size.
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    @Test
    public void filterFactoryMakesEachListedEffect() {
        Context context = app;
        // Parallel to keys below; both "wipe" and "wipe_vertical" make a WipeFilter.
        Class<?>[] expected = {BeamLightFilter.class, ChromaticAberrationFilter.class, DrosteFilter.class,
                DuotoneFilter.class, NoiseGlitchFilter.class, PixelColorQuantizeFilter.class,
                RandomSliceGlitchFilter.class, WipeFilter.class, WipeFilter.class};
        String[] keys = {"beam_light", "chromatic_aberration", "droste", "duotone", "noise_glitch",
                "pixel_color_quantize", "random_slice_glitch", "wipe", "wipe_vertical"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], FilterFactory.createFilter(context, keys[i]).getClass());
        }
        // An unknown key and a null key both give null rather than an exception.
        assertNull(FilterFactory.createFilter(context, "sepia"));
        assertNull(FilterFactory.createFilter(context, null));
    }

    /**
     * At 50 every effect has its own default; the droste repeat count is never a whole number,
     * where its shader divides by zero.
     */
    @Test
    public void filterFactoryMapsTheSliderOntoEachEffect() throws Exception {
        DrosteFilter droste = (DrosteFilter) FilterFactory.createFilter(app, "droste");
        ChromaticAberrationFilter chroma = (ChromaticAberrationFilter) FilterFactory.createFilter(app, "chromatic_aberration");
        // Defaults are read first, so setIntensity(0) followed by resetFilter must bring back
        // exactly these values.
        float drosteDefault = value(droste, "time");
        float chromaDefault = value(chroma, "time");
        FilterFactory.setIntensity(droste, 0);
        FilterFactory.setIntensity(chroma, 0);
        FilterFactory.resetFilter(droste);
        FilterFactory.resetFilter(chroma);
        assertEquals(drosteDefault, value(droste, "time"), 0f);
        assertEquals(chromaDefault, value(chroma, "time"), 0f);
        // Checks all 101 slider positions: the repeat count stays at least 1.5 and never a whole
        // number.
        for (int progress = 0; progress <= 100; progress++) {
            FilterFactory.setIntensity(droste, progress);
            float repeat = value(droste, "time");
            assertTrue(repeat >= 1.5f && repeat != Math.round(repeat));
        }
        WipeFilter wipe = (WipeFilter) FilterFactory.createFilter(app, "wipe");
        FilterFactory.setIntensity(wipe, 30);
        // The wipe filter takes the raw progress as its time: 30 gives 30.
        assertEquals(30f, value(wipe, "time"), 0f);
        BeamLightFilter beam = (BeamLightFilter) FilterFactory.createFilter(app, "beam_light");
        // The beam light keeps its slider value in "offset" rather than "time".
        float beamDefault = value(beam, "offset");
        FilterFactory.setIntensity(beam, 0);
        FilterFactory.resetFilter(beam);
        assertEquals(beamDefault, value(beam, "offset"), 1e-5f);
    }

    private String photo() throws Exception {
        // Overwritten on each call, so every opened screen starts from the same 40×30 red JPEG.
        File photo = new File(app.getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }

    private GPUImageActivity open(int type) throws Exception {
        // The photo path goes under KEY_DATA_RESULT and the tab type under EXTRA_TYPE_FILTER.
        return open(new Intent(app, GPUImageActivity.class)
                .putExtra("KEY_DATA_RESULT", photo())
                .putExtra("EXTRA_TYPE_FILTER", type));
    }

    /** The filter screen as the Effects tool of the editor, opened on one photo, starts it. */
    private GPUImageActivity openEffectsFromEditor() throws Exception {
        Intent intent = new Intent(app, ActivityPhotoEditor.class)
                .putExtra("KEY_TYPE_PHOTO", PhotoType.EDITOR - 1)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Collections.singletonList(photo())));
        ActivityPhotoEditor editor = Robolectric.buildActivity(ActivityPhotoEditor.class, intent).setup().get();
        // The effects tool is found by a view id equal to its drawable resource.
        View effects = editor.findViewById(R.drawable.ic_navigation_effects);
        ShadowActivity.IntentForResult started = null;
        // Up to 100 rounds 50 ms apart (about 5 s): each round runs posted work, taps the tool and
        // looks for a started activity, since the editor may not react until its photo has loaded.
        // If none starts, started stays null and the call below fails.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            long now = SystemClock.uptimeMillis();
            // A down and an up at (1, 1), 50 ms apart, make one tap inside the view.
            effects.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            effects.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            started = shadowOf(editor).getNextStartedActivityForResult();
        }
        // The editor's own intent opens the filter screen, so the screen gets exactly the extras
        // the editor sends.
        return open(started.intent);
    }

    private GPUImageActivity open(Intent intent) throws Exception {
        GPUImageActivity activity = Robolectric.buildActivity(GPUImageActivity.class, intent).setup().get();
        // Glide decodes the photo on its own threads.
        GPUImageView view = view(activity);
        // Glide delivers the bitmap from its own threads, so this polls for up to about 5 s,
        // running the main looper each time.
        for (int i = 0; i < 100 && view.getCurrentBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen must still be open once the photo has loaded.
        assertFalse(activity.isFinishing());
        return activity;
    }

    private static GPUImageView view(GPUImageActivity activity) {
        return activity.findViewById(R.id.gpu_image);
    }

    private static RecyclerView recycler(GPUImageActivity activity) {
        // The tab is the navigation view's first child, and the list is the tab's first child.
        ViewGroup tab = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation_view)).getChildAt(0);
        return (RecyclerView) tab.getChildAt(0);
    }

    private static RecyclerView.Adapter adapter(GPUImageActivity activity) {
        return recycler(activity).getAdapter();
    }

    private static void clickRow(GPUImageActivity activity, int position) {
        RecyclerView list = recycler(activity);
        // A list that has never been laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; 2000×200 gives room for the rows the
        // tests click.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag of the slider to the given position. */
    private static void slide(GPUImageActivity activity, int progress) {
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        seekBar.setProgress(progress);
        // setProgress from code reports fromUser as false to listeners, so the activity's callback
        // is called directly with true to act like a drag.
        activity.onProgressChanged(seekBar, progress, true);
    }

    private static float value(Object target, String name) throws Exception {
        return (Float) field(target, name);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only a class's own fields, so the search walks up through each
        // superclass to find inherited ones.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JSON is written as UTF-8 bytes.
            out.write(text.getBytes("UTF-8"));
        }
    }
}
