package unnamed;

import android.app.Activity;
import android.content.Context;

public class AdProviderFactory {
    private static InterstitialManager instance;

    public static InterstitialManager getInstance(Context context, AdViewListener config) {
        synchronized (AdProviderFactory.class) {
            // Providers 1 and 2 need an Activity. With any other context they fall through to the
            // default provider, which keeps the casts below from failing.
            boolean isFromActivity = context instanceof Activity;
            // Only the first call picks the provider. Later context and config arguments are
            // ignored.
            if (instance == null){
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
                            instance = new ActivityAdLoader((Activity) context); break;

                        case 2: // CleverAdDisplay
                            instance = new ActivityAdProviderAlt((Activity) context); break;

                        case 3: // DfpAdDisplay
                            instance = new ContextAdProvider(context); break;

                        default: // default
                            instance = new DefaultAdProvider(context); break;
                    }
                } catch (Throwable th) {
                    instance = new DefaultAdProvider(context);
                }
            }
        }
        return instance;
    }
}
