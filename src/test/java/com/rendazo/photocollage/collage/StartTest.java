/*
 * Tests the start path: the application class, and SplashActivity choosing between its ad step and
 * an immediate jump to ActivityMainMenu based on the key_splash_ad preference. They then check the
 * main menu's entry rows, its promo strip and the rate dialog shown on back. The splash step
 * advances the paused looper's clock so the delayed hand-off runs. The promo strip is polled with
 * real sleeps because its load does not finish through looper idling alone.
 */
package com.rendazo.photocollage.collage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.rendazo.photocollage.collage.activity.ActivityMainMenu;
import com.rendazo.photocollage.collage.activity.MyApplication;
import com.rendazo.photocollage.collage.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdUnitIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path: application, splash, main menu, and the rate dialog on back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * First launch, with no key_splash_ad preference set: the splash waits, opens the menu and
     * finishes.
     */
    @Test
    public void splashLeadsToMainMenuWhoseBackShowsRateDialog() throws Exception {
        // Robolectric builds the application class named in the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Ads released, so the first launch goes through the splash-ad step (no ad ever fills).
        AdUnitIds.adRelease = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock five seconds fires the splash's delayed tasks, so the menu
        // launch appears without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityMainMenu menu = Robolectric.buildActivity(ActivityMainMenu.class, next).setup().get();
        for (int id : new int[]{R.id.ll_photo_collage, R.id.ll_editor, R.id.ll_my_photo, R.id.ll_promo_app, R.id.ll_setting}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // The promo strip's spinner gives way to the retry label: there is no cached promo list.
        ViewGroup promo = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.layout_promo)).getChildAt(0);
        // Up to 100 rounds of a 20 ms sleep plus idle, about two seconds in all, until the spinner
        // is replaced by a Button.
        for (int i = 0; i < 100 && !(promo.getChildAt(0) instanceof Button); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(menu.getString(R.string.label_touch_retry), ((Button) promo.getChildAt(0)).getText().toString());
        // Back on the menu opens the rate dialog instead of closing; its quit row then finishes
        // the activity.
        menu.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.sure_layout).isShown());
        assertTrue(rate.findViewById(R.id.quit_layout).isShown());
        rate.findViewById(R.id.quit_layout).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void splashSeenBeforeOpensMenuAtOnce() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_splash_ad", true).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(ActivityMainMenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
