/*
 * Implemented by list items that draw themselves into a container view; NativeAdAdapter.bindAd
 * calls bind with an ad row's root layout.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewBinder {
    void bind(ViewGroup container);
}
