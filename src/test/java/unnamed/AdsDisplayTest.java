/*
 * Robolectric tests of banner and native ads placed into containers: the fixed display chains, the
 * priority-driven Clever view, screen lifecycle forwarding, rounded ad images and ad rows in a
 * RecyclerView adapter. Because no network fills, every chain runs to its last step, and the final
 * failure reaches the slot's AdProvider as a message naming that network and format. The tests
 * read the outcome from the failures list that slotProvider fills. setUp saves the release flag
 * and unit ids, sets fixed ids and clears the slot-0 counters, and tearDown restores the saved
 * ids.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.appsupport.internal.ads.widget.ApIconView;
import com.android.appsupport.internal.ads.widget.ApImageView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banner and native ads in containers (the display chains and the Clever waterfall), their
 * teardown, rounded ad icons and ad rows in lists, against the stand-in SDKs that never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsDisplayTest {
    private Activity activity;
    private FrameLayout container;
    /**
     * One entry per message the slot provider receives. A chain that runs to its end adds exactly
     * one.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * The listener of every slot built by slot(). It is how the tests see where a chain ended.
     */
    private final AdProvider slotProvider = new AdProvider() {
        @Override
        public void loadAd(String message) {
            failures.add(message);
        }
    };

    /**
     * Saved value of the static release flag, put back in tearDown.
     */
    private boolean adRelease;
    /**
     * Saved unit ids. Index i in setUp is restored to the same field in tearDown, so the two
     * orders must match.
     */
    private String[] ids;

    @Before
    public void setUp() {
        adRelease = AdUnitIds.adRelease;
        ids = new String[]{AdUnitIds.fbBannerId, AdUnitIds.fbRectBannerId, AdUnitIds.fbNativeAdId, AdUnitIds.fbNativeBannerId,
                AdUnitIds.admobSmartBannerId, AdUnitIds.admobNativeId, AdUnitIds.pubBannerId, AdUnitIds.pubSmartBannerId, AdUnitIds.pubNativeId};
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Fixed ids for every network, so the chains do not depend on values written by config
        // tests run earlier in the same process.
        AdUnitIds.fbBannerId = AdUnitIds.fbRectBannerId = "fan-banner";
        AdUnitIds.fbNativeAdId = AdUnitIds.fbNativeBannerId = "fan-native";
        AdUnitIds.admobSmartBannerId = AdUnitIds.admobNativeId = "adm-unit";
        AdUnitIds.pubBannerId = AdUnitIds.pubSmartBannerId = AdUnitIds.pubNativeId = "dfp-unit";
        // Clears the slot-0 counter of every network. The Clever tests count from zero, and
        // counters are static state in the AdPriorityManager singleton.
        for (AdNetwork network : AdNetwork.values()) {
            AdPriorityManager.getInstance().removeCounter(0, network);
        }
    }

    @After
    public void tearDown() {
        AdUnitIds.adRelease = adRelease;
        AdUnitIds.fbBannerId = ids[0];
        AdUnitIds.fbRectBannerId = ids[1];
        AdUnitIds.fbNativeAdId = ids[2];
        AdUnitIds.fbNativeBannerId = ids[3];
        AdUnitIds.admobSmartBannerId = ids[4];
        AdUnitIds.admobNativeId = ids[5];
        AdUnitIds.pubBannerId = ids[6];
        AdUnitIds.pubSmartBannerId = ids[7];
        AdUnitIds.pubNativeId = ids[8];
    }

    /**
     * Builds a new config each call, always with slotProvider as the listener.
     */
    private AdSlotConfig slot() {
        return new AdSlotConfig.Builder().setListener(slotProvider).build();
    }

    @Test
    public void showChainTriesEveryStepThenReportsToTheSlot() {
        // With FAN on and AdMob off, the chain walks its FAN and DFP steps.
        AdPolicy.setFanEnabled(activity, true);
        AdPolicy.setAdmobEnabled(activity, false);
        new SimpleAdDisplay(activity).show(container, slot());
        // The first request waits for the stand-in's answer; the slot hears nothing yet.
        assertTrue(failures.isEmpty());
        shadowOf(getMainLooper()).idle();
        // FAN native banner, AdMob native, FAN banner, then the DFP banner ends the chain.
        assertEquals(1, failures.size());
        assertTrue(failures.get(0), failures.get(0).startsWith("DFP (Banner): "));
        // A failed chain leaves no ad view in the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void dfpLargeChainEndsWithTheFanRectangle() {
        AdPolicy.setFanEnabled(activity, true);
        AdPolicy.setAdmobEnabled(activity, false);
        // On this display, hide() starts the large chain, which ends with the FAN rectangle banner
        // rather than a DFP step.
        new DfpAdDisplay(activity).hide(container, slot());
        shadowOf(getMainLooper()).idle();
        // FAN custom native, DFP large native, then the FAN 250 rectangle.
        assertEquals(1, failures.size());
        assertTrue(failures.get(0), failures.get(0).startsWith("FAN (Banner): "));
    }

    @Test
    public void bothNetworksOffFailsAtOnce() {
        AdPolicy.setFanEnabled(activity, false);
        AdPolicy.setAdmobEnabled(activity, false);
        // With both networks off, prepare reports to the slot synchronously, before any looper
        // idle.
        new SimpleAdDisplay(activity).prepare(container, slot());
        assertEquals(1, failures.size());
        assertTrue(failures.get(0).endsWith("AdUtil.isFanEnable() and AdUtil.isAdMobEnable() is false."));
    }

    @Test
    public void cleverDisplayWalksThePriorityAndCountsEachNetwork() {
        AdPreferences.putString(activity, "NATIVE_AD_PRIORITY", "FAN,DFP");
        CleverAdView display = new CleverAdView(activity);
        AdSlotConfig slot = slot();
        display.show(container, slot);
        shadowOf(getMainLooper()).idle();
        // FAN first, DFP last: the slot hears the DFP native failure once.
        assertEquals(Arrays.asList(failures.get(0)), failures);
        assertTrue(failures.get(0), failures.get(0).startsWith("DFP (NativeUnified): "));
        // Each network tried in a walk raises its slot-0 counter by one: FAN then DFP, one each.
        assertEquals(1, AdPriorityManager.getInstance().getCounter(0, AdNetwork.FAN));
        assertEquals(1, AdPriorityManager.getInstance().getCounter(0, AdNetwork.DFP));
    }

    @Test
    public void cleverDisplaySwitchesFormatOnTheThirdTry() {
        AdPreferences.putString(activity, "NATIVE_AD_PRIORITY", "FAN,DFP");
        CleverAdView display = new CleverAdView(activity);
        AdSlotConfig slot = slot();
        // Each pass idles the looper so that walk finishes before the next starts. The second walk
        // still asks for a native ad, and the third switches to a banner.
        for (int i = 0; i < 3; i++) {
            display.show(container, slot);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(3, failures.size());
        // The third walk asks DFP for a banner instead of a native ad and drops the counters.
        assertTrue(failures.get(1).startsWith("DFP (NativeUnified): "));
        assertTrue(failures.get(2), failures.get(2).startsWith("DFP (Banner): "));
        // The format switch resets the counters, so after three walks both read zero.
        assertEquals(0, AdPriorityManager.getInstance().getCounter(0, AdNetwork.FAN));
        assertEquals(0, AdPriorityManager.getInstance().getCounter(0, AdNetwork.DFP));
    }

    @Test
    public void screenLifecycleReachesTheAdInItsContainer() {
        AdUnitIds.adRelease = true;
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        ViewGroup adContainer = controller.get().findViewById(R.id.parent_ad_view);
        // Lets the screen's own ad request fail before the test adds its view, so that request
        // cannot touch it.
        shadowOf(getMainLooper()).idle();
        final List<String> calls = new ArrayList<>();
        // Stands where a filled banner would be.
        adContainer.addView(new AdView(controller.get()) {
            @Override
            public void resume() {
                calls.add("resume");
            }

            @Override
            public void pause() {
                calls.add("pause");
            }

            @Override
            public void destroy() {
                calls.add("destroy");
            }
        }, 0);
        // Expected mapping: each pause and resume is forwarded, stop forwards nothing, and destroy
        // calls destroy on the ad. After destroy, the screen's map of ad views is empty.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), calls);
        assertTrue(controller.get().adViews.isEmpty());
    }

    @Test
    public void screenAdWaterfallEndsInTheSlotProvider() {
        AdUnitIds.adRelease = true;
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The container is registered in adViews before loading, so the map already holds it. The
        // failure only reaches the provider after the next idle.
        screen.loadAdIntoGroup(container, null, slotProvider);
        assertTrue(screen.adViews.containsValue(container));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, failures.size());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void adIconIsRoundedOnceItHasAnImage() {
        ApIconView icon = new ApIconView(activity);
        ImageView image = new ImageView(activity);
        icon.addView(image);
        icon.setCircular(true);
        // Styling before the ImageView has a drawable changes nothing. The second applyStyle,
        // after a bitmap drawable is set, replaces it with a circular RoundedBitmapDrawable.
        icon.applyStyle();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        icon.applyStyle();
        assertTrue(image.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) image.getDrawable()).isCircular());
    }

    @Test
    public void imageStyledBeforeItHasABitmapIsRoundedLater() {
        ApImageView image = new ApImageView(activity);
        image.setCornerRadius(4f);
        // Styling happens before any bitmap. setImageBitmap applies the stored 4-pixel corner
        // radius when the bitmap arrives.
        image.applyStyle();
        image.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(image.getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(4f, ((RoundedBitmapDrawable) image.getDrawable()).getCornerRadius(), 0f);
    }

    @Test
    public void adRowOfAListBindsItsAdIntoANativeAdLayout() {
        final List<ViewGroup> bound = new ArrayList<>();
        // An ad item in the list. bind receives the container the adapter made for it, and the
        // test records that container.
        ViewBinder adItem = new ViewBinder() {
            @Override
            public void bind(ViewGroup adContainer) {
                bound.add(adContainer);
            }
        };
        // Position 0 is a plain row and position 1 is the ad, so the two view types must differ.
        ListAdapter adapter = new ListAdapter(new ArrayList<Object>(Arrays.asList("row", adItem)));
        FrameLayout parent = new FrameLayout(activity);
        // For the ad type the adapter itself creates a NativeAdLayout, and onBindViewHolder passes
        // that same view to bind.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        assertTrue(holder.itemView instanceof NativeAdLayout);
        assertEquals(Arrays.asList(holder.itemView), bound);
        assertFalse(adapter.getItemViewType(0) == adapter.getItemViewType(1));
    }

    @Test
    public void clearEmptiesAOneItemList() {
        ListAdapter adapter = new ListAdapter(new ArrayList<Object>(Arrays.asList("row")));
        // Clearing a list with one row leaves zero items.
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }

    /**
     * The smallest list over NativeAdAdapter: plain rows are empty frames.
     */
    private final class ListAdapter extends NativeAdAdapter<Object> {
        ListAdapter(ArrayList<Object> items) {
            super(activity, items);
        }

        @Override
        public ItemHolder createViewHolder(ViewGroup parent) {
            return new ItemHolder(new FrameLayout(parent.getContext()));
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
