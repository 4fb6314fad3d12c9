/*
 * Variant of MultiNetworkRewardedAd whose AdMob load and request steps do nothing, so an AdMob
 * turn in the rotation starts no load.
 */
package unnamed;

import android.content.Context;

@Deprecated
final class LegacyRewardedVideo extends MultiNetworkRewardedAd {
    LegacyRewardedVideo(Context context) {
        super(context);
    }

    @Override
    final void loadAdm() {
        // nothing to do.
    }

    @Override
    final void showAdm() {
        // nothing to do.
    }
}
