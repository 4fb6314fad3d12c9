package unnamed;

import android.content.Context;

public class RewardedAdFactory {
    private static RewardedAdController instance;

    public static RewardedAdController getInstance(Context context, AdViewListener config) {
        synchronized (RewardedAdFactory.class) {
            // Only the first call chooses the variant. Later context and config are ignored and
            // the same instance is returned.
            if (instance == null) {
                if (config instanceof DfpAdDisplay) {
                    instance = new LegacyRewardedVideo(context);
                } else {
                    instance = new StandardRewardedVideo(context);
                }
            }
        }
        return instance;
    }
}
