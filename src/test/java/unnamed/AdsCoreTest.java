/*
 * Robolectric tests of the ad base chain's gates, priorities and remote config, driven through
 * ActivityAbout screens and the static stores AdUnitIds, AdPreferences and AdPriorityManager. No
 * ad network ever fills here, so each test checks the path taken when a request fails or nothing
 * is ready. Asynchronous steps are finished by idling the main looper, and AsyncTask work is
 * forced inline where the config read needs it. The static release flag is cleared before and
 * after each test so one test's setting does not reach the next.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.os.AsyncTask;

import com.rendazo.photocollage.collage.activity.ActivityAbout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad base chain's own jobs (release gate, interstitial gate, back press, rewarded unlock,
 * remote config) and the rules they rest on, against the stand-in SDKs that never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreTest {
    /**
     * One minute in milliseconds (60,000). It places the install time 19 or 21 minutes back, which
     * brackets the gate's cut-off.
     */
    private static final long MINUTE = 60 * 1000L;
    private Application app;
    /**
     * Callbacks recorded in the order they fire. JUnit makes a new test instance for each method,
     * so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // adRelease is static and shared by every test in the run. Tests that set it to true rely
        // on this reset to stop it leaking into later tests.
        AdUnitIds.adRelease = false;
    }

    @After
    public void tearDown() {
        AdUnitIds.adRelease = false;
    }

    /**
     * setup() drives the activity through create, start and resume, so the screen's base-class
     * hooks have run before the test uses it.
     */
    private ActivityAbout startScreen() {
        return Robolectric.buildActivity(ActivityAbout.class).setup().get();
    }

    @Test
    public void adsStayDisabledForTwentyMinutesAfterInstallUnlessReleased() {
        final long now = System.currentTimeMillis();
        // 19 minutes after install is still inside the window, so ads stay disabled; 21 minutes is
        // past it, so they are enabled.
        AdPreferences.putLong(app, "KEY_INSTALL_TIME", now - 19 * MINUTE);
        assertTrue(AdPolicy.isAdsDisabled(app));
        AdPreferences.putLong(app, "KEY_INSTALL_TIME", now - 21 * MINUTE);
        assertFalse(AdPolicy.isAdsDisabled(app));

        // The config's ads time releases a fresh install once it has passed.
        AdPreferences.putLong(app, "KEY_INSTALL_TIME", now);
        // An ads time one minute in the future has not passed yet, so the fresh install stays
        // disabled. The same call with a time one minute in the past releases it.
        AdPolicy.applyPolicy(app, now + MINUTE, false, true);
        assertTrue(AdPolicy.isAdsDisabled(app));
        AdPolicy.applyPolicy(app, now - MINUTE, false, true);
        assertFalse(AdPolicy.isAdsDisabled(app));
    }

    @Test
    public void failedNetworkWaitsBeforeReloading() {
        AdFailureTracker tracker = new AdFailureTracker();
        assertTrue(tracker.canReload("FAN"));
        tracker.recordFailure("FAN");
        // The first failure asks for a one-second wait; another network is not held back.
        assertFalse(tracker.canReload("FAN"));
        assertTrue(tracker.canReload("ADM"));
        tracker.clearFailure("FAN");
        assertTrue(tracker.canReload("FAN"));
    }

    @Test
    public void priorityListIsParsedAndExcludesTheGivenNetworks() {
        // Trace of the parse: "fan" and " adm" map to FAN and ADM despite case and spaces. NONE
        // and "unknown" are dropped, and DFP is removed by the exclusion list, which leaves a
        // count of 2.
        AdPreferences.putString(app, "INTERS_AD_PRIORITY", "fan, adm,NONE,unknown,DFP");
        AdPriorityManager priorities = AdPriorityManager.getInstance();
        priorities.loadInterstitialPriority(app, Collections.singletonList(AdNetwork.DFP));
        assertEquals(2, priorities.getAdCount(true));
        assertEquals(AdNetwork.FAN, priorities.getAdAt(0, true));
        assertEquals(AdNetwork.ADM, priorities.getAdAt(1, true));
        // The index wraps; a negative one gives DEFAULT.
        assertEquals(AdNetwork.FAN, priorities.getAdAt(2, true));
        assertEquals(AdNetwork.DEFAULT, priorities.getAdAt(-1, true));
    }

    @Test
    public void interstitialGateRunsTheCallersUnitAtOnceWhenNoAdIsReady() {
        // The release flag makes the gate take its ad path instead of skipping ads. With no ad
        // loaded, load() runs synchronously, so no looper idle is needed before the assert.
        AdUnitIds.adRelease = true;
        ActivityAbout screen = startScreen();
        screen.showAdWithCallback(new AdUnit() {
            @Override
            public void load() {
                events.add("next screen");
            }
        }, true);
        assertEquals(Collections.singletonList("next screen"), events);
    }

    @Test
    public void eachScreenGetsAdControllersBoundToItself() {
        ActivityAbout first = startScreen();
        ActivityAbout second = startScreen();
        // The display's manager keeps the context it was built with, which here is the second
        // screen.
        assertSame(second, ((BaseInterstitialManager) new SimpleAdDisplay(second).adManager).getContext());
        // The rewarded factory keeps one instance per activity: two screens get different objects,
        // and repeated calls for one screen return the same object.
        assertNotSame(RewardedAdFactory.getInstance(first, null), RewardedAdFactory.getInstance(second, null));
        assertSame(RewardedAdFactory.getInstance(second, null), RewardedAdFactory.getInstance(second, null));
    }

    @Test
    public void backPressFinishesTheScreen() {
        ActivityAbout screen = startScreen();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rewardedUnlockFailsAndStaysLocked() {
        AdUnitIds.adRelease = true;
        AdPreferences.putString(app, "INTERS_AD_PRIORITY", "FAN,ADM,DFP");
        // A null exclusion list keeps all three networks in the interstitial rotation.
        AdPriorityManager.getInstance().loadInterstitialPriority(app, null);
        ActivityAbout screen = startScreen();
        screen.loadInterstitialAd(new ReloadableAdUnit() {
            @Override
            public void reload() {
                events.add("unlocked");
            }

            @Override
            public void load() {
                events.add("loaded");
            }
        }, new AdEventListener() {
            @Override
            public void onAdFailed(AdNetwork adNetwork, String message) {
                events.add("ad not ready");
            }
        });
        // Idling runs the posted failure callbacks for each network of the rotation in turn until
        // the listener is told.
        shadowOf(getMainLooper()).idle();
        // Every network of the rotation failed: the loading page closes, the caller hears it and
        // the item stays locked (the unit is neither reloaded nor run).
        assertEquals(Collections.singletonList("ad not ready"), events);
    }

    @Test
    public void cachedRemoteConfigIsApplied() throws Exception {
        // The ad settings travel as a JSON string inside the outer object. JSONObject.quote
        // escapes them so the outer text stays valid JSON.
        String uri = "{\"FB_BANNER_ID\":\"fb-banner-from-config\",\"NATIVE_AD_PRIORITY\":\"DFP,FAN\"}";
        String config = "{\"status\":1,\"app_code\":999,\"app_url\":\"market://details?id=x\","
                + "\"title\":\"Update\",\"message\":\"New version\",\"ads_time\":0,"
                + "\"is_admob\":true,\"is_fb\":false,\"uri\":" + org.json.JSONObject.quote(uri) + "}";
        // The name the reader gives the cache file of this package's config.
        File cache = new File(app.getCacheDir(), Strings.digest(app.getPackageName()));
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(config.getBytes(StandardCharsets.UTF_8));
        }
        // This makes AsyncTask work run on the calling thread, so the cached config is read during
        // startConfigFetch. The following idle then delivers its main-thread results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityAbout screen = startScreen();
        screen.startConfigFetch();
        shadowOf(getMainLooper()).idle();

        assertEquals("fb-banner-from-config", AdUnitIds.fbBannerId);
        // The boolean selects the list: true reads the interstitial priority and false the native
        // one. The native list was set to "DFP,FAN" by the config's uri.
        assertEquals(AdNetwork.DFP, AdPriorityManager.getInstance().getAdAt(0, false));
        // These follow is_admob true and is_fb false in the cached config.
        assertTrue(AdPolicy.isAdmobEnabled(app));
        assertFalse(AdPolicy.isFanEnabled(app));
        Dialog update = ShadowDialog.getLatestDialog();
        // The config's status, app code and message fields lead to an update dialog being shown.
        assertTrue(update != null && update.isShowing());
    }
}
