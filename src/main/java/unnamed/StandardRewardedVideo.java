/*
 * Uses MultiNetworkRewardedAd unchanged, with the load paths of all three networks active.
 */
package unnamed;

import android.content.Context;

final class StandardRewardedVideo extends MultiNetworkRewardedAd {
    StandardRewardedVideo(Context context) {
        super(context);
    }
}
