/*
 * Builds Google ad requests for the AdMob and DFP banner loaders. When a stored consent check says
 * personalized ads are not allowed, it adds the AdMob adapter extra "npa" = "1", which asks for
 * non-personalized ads. Both builders share that check. A null context skips the check and yields
 * a plain request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public final class AdRequestFactory
{
  public static AdRequest buildAdRequest(Context context)
  {
    boolean personalized = isPersonalizedAllowed(context);
    if(context != null && !personalized)
    {
      Bundle bundle = new Bundle();
      bundle.putString("npa", "1");
      return AdMobBannerLoader.createAdRequestBuilder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
    }
    else
      return AdMobBannerLoader.createAdRequestBuilder().build();
  }

  public static PublisherAdRequest buildPublisherAdRequest(Context context)
  {
    boolean personalized = isPersonalizedAllowed(context);
    if(context != null && !personalized)
    {
      Bundle bundle = new Bundle();
      bundle.putString("npa", "1");
      return DfpBannerLoader.createRequestBuilder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
    }
    else
      return DfpBannerLoader.createRequestBuilder().build();
  }

  private static boolean isPersonalizedAllowed(Context context)
  {
    boolean eligible = true;
    if(context != null)
    {
      try
      {
        if(AdPreferences.hasLocationConsent(context))
        {
          ConsentStatus[] values = ConsentStatus.values();
          int savedStatus = AdPreferences.getPersonalizedConsent(context);
          // The stored value is used as an index into ConsentStatus.values(). An out-of-range
          // value such as -1 is ignored, so the result stays true. It also stays true when
          // location consent is absent or any call throws.
          if(savedStatus >= 0 && savedStatus < values.length && values[savedStatus] != ConsentStatus.PERSONALIZED)
          {
            eligible = false;
          }
        }
      }
      catch(Throwable ignored)
      {
      }
    }
    return eligible;
  }
}
