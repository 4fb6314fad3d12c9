/*
 * Callback set for an ad view: lifecycle hooks (clear, refresh, prepare, show, hide), ad-list and
 * per-unit state updates, visibility events that carry maps of named containers, and status
 * queries.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface AdViewListener {
   void clear();

   void show(ViewGroup container, AdSlotConfig config);

   /**
    * Takes two network lists, each paired with a flag; CleverAdView hands all four to its loader
    * unchanged.
    */
   void update(List<AdNetwork> primaryAds, List<AdNetwork> secondaryAds, boolean primaryFlag, boolean secondaryFlag);

   void setItemState(AdUnit unit, int state);

   void setItems(AdUnit unit, List<AdNetwork> ads);

   void setItemFlag(AdUnit unit, boolean flag);

   void onVisibilityChanged(boolean visible, Map<String, ViewGroup> containers);

   boolean hasItem(int index);

   boolean canMove(int from, int to);

   void hide(ViewGroup container, AdSlotConfig config);

   void onAdsHidden(boolean hidden, Map<String, ViewGroup> containers);

   boolean isReady();

   void refresh();

   void prepare(ViewGroup container, AdSlotConfig config);

   void onAdsShown(boolean shown, Map<String, ViewGroup> containers);

   boolean isLoading();
}
