package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class RewardedAdFactory {
    /**
     * Held weakly, as is the context it was built for: the screen holds its controller, and a
     * closed screen is not kept.
     */
    private static WeakReference<RewardedAdController> instance = new WeakReference<>(null);
    private static WeakReference<Context> instanceContext = new WeakReference<>(null);

    public static RewardedAdController getInstance(Context context, AdViewListener config) {
        synchronized (RewardedAdFactory.class) {
            // Only the first call from a context chooses the variant. Later config from the same
            // context is ignored and the same instance is returned; another context gets its own.
            RewardedAdController controller = instance.get();
            if (controller == null || instanceContext.get() != context) {
                if (config instanceof DfpAdDisplay) {
                    controller = new LegacyRewardedVideo(context);
                } else {
                    controller = new StandardRewardedVideo(context);
                }
                instance = new WeakReference<>(controller);
                instanceContext = new WeakReference<>(context);
            }
            return controller;
        }
    }
}
