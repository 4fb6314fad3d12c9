/*
 * A CleverAdView whose clear restricts the manager's network order to FAN alone before loading.
 * Without a manager it falls back to the parent's clear.
 */
package unnamed;

import android.app.Activity;

import java.util.Collections;

public final class FanAdDisplay extends CleverAdView
{
  public FanAdDisplay(Activity activity)
  {
    super(activity);
  }

  @Override
  public final void clear()
  {
    if(this.adManager != null)
    {
      this.adManager.setNetworkOrder(Collections.singletonList(AdNetwork.FAN));
      this.adManager.load();
    }
    else
    {
      super.clear();
    }
  }
}
