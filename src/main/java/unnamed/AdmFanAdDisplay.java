/*
 * Overrides only clear: when an adManager exists it sets the network order to ADM then FAN and
 * reloads, otherwise CleverAdDisplay's clear runs.
 */
package unnamed;

import android.app.Activity;

import java.util.Arrays;

@Deprecated
public final class AdmFanAdDisplay extends CleverAdDisplay {

    public AdmFanAdDisplay(Activity activity) {
        super(activity);
    }

    @Override
    public final void clear() {
        if (adManager != null) {
            adManager.setNetworkOrder(Arrays.asList(new AdNetwork[]{AdNetwork.ADM, AdNetwork.FAN}));
            adManager.load();
        } else {
            super.clear();
        }
    }
}
