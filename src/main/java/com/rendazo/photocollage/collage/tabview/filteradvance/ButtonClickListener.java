/*
 * Handles both buttons of the filter unlock dialog, dismissing the dialog first in every case.
 * Cancel calls load() on the tab's pending ReloadableAdUnit and clears it, so a later tap starts
 * fresh; watch checks connectivity and shows a download-error toast when there is no network.
 */
package com.rendazo.photocollage.collage.tabview.filteradvance;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rendazo.photocollage.collage.R;

import unnamed.ConnectivityUtils;
import unnamed.ToastUtils;

final class ButtonClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final AbstractFilterTabView tab;

    ButtonClickListener(AbstractFilterTabView abstractFilterTabView, AlertDialog dialog) {
        this.tab = abstractFilterTabView;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // dialog may be null, in which case only the button action runs.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (this.tab.pendingCallback != null) {
                    this.tab.pendingCallback.load();
                    this.tab.pendingCallback = null;
                    return;
                }
                return;
            case R.id.btn_watch:
                if (!ConnectivityUtils.isNetworkConnected(this.tab.activity)) {
                    ToastUtils.showToast(this.tab.activity, R.string.toast_download_error);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
