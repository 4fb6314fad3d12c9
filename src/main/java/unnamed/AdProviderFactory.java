package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class AdProviderFactory {
    /**
     * Held weakly, as is the context it was built for: the displays hold their provider, and a
     * closed screen is not kept.
     */
    private static WeakReference<InterstitialManager> instance = new WeakReference<>(null);
    private static WeakReference<Context> instanceContext = new WeakReference<>(null);

    public static InterstitialManager getInstance(Context context, AdViewListener config) {
        synchronized (AdProviderFactory.class) {
            // Providers 1 and 2 need an Activity. With any other context they fall through to the
            // default provider, which keeps the casts below from failing.
            boolean isFromActivity = context instanceof Activity;
            // Only the first call from a context picks the provider. Later config arguments from
            // the same context are ignored; another context gets a provider of its own.
            InterstitialManager manager = instance.get();
            if (manager == null || instanceContext.get() != context){
                int contextType = 0; // default context type
                if (config instanceof CleverAdView) {
                    if (isFromActivity) contextType = 1;
                } else if (config instanceof CleverAdDisplay) {
                    if (isFromActivity) contextType = 2;
                } else if (config instanceof DfpAdDisplay) {
                    contextType = 3;
                }

                // Any construction error falls back to DefaultAdProvider, so the returned value is
                // never null.
                try {
                    switch (contextType) {
                        case 1: // CleverAdView
                            manager = new ActivityAdLoader((Activity) context); break;

                        case 2: // CleverAdDisplay
                            manager = new ActivityAdProviderAlt((Activity) context); break;

                        case 3: // DfpAdDisplay
                            manager = new ContextAdProvider(context); break;

                        default: // default
                            manager = new DefaultAdProvider(context); break;
                    }
                } catch (Throwable th) {
                    manager = new DefaultAdProvider(context);
                }
                instance = new WeakReference<>(manager);
                instanceContext = new WeakReference<>(context);
            }
            return manager;
        }
    }
}
