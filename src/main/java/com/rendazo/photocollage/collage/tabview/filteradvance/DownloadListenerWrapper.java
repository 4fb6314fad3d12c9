/*
 * Connects FileDownloadTask events to the activity's LoadingIndicator: it shows the indicator on
 * start, updates it with each percent, and hides it on both completion and failure, with a toast
 * on failure. Only a non-null file that exists on disk is passed on to the wrapped
 * DownloadListenerAdapter, so a null result just hides the indicator.
 */
package com.rendazo.photocollage.collage.tabview.filteradvance;

import com.rendazo.photocollage.collage.R;

import java.io.File;

import unnamed.LoadingIndicator;
import unnamed.ToastUtils;

final class DownloadListenerWrapper implements AbstractFilterTabView.DownloadListener {
    final AbstractFilterTabView.DownloadListenerAdapter listener;
    final AbstractFilterTabView tab;

    DownloadListenerWrapper(AbstractFilterTabView abstractFilterTabView, AbstractFilterTabView.DownloadListenerAdapter downloadListenerAdapter) {
        this.tab = abstractFilterTabView;
        this.listener = downloadListenerAdapter;
    }

    public final void onStart() {
        LoadingIndicator.get(this.tab.activity).show();
    }

    public final void onProgress(int i) {
        LoadingIndicator.get(this.tab.activity).setProgress(i);
    }

    public final void onFailure() {
        ToastUtils.showToast(this.tab.activity, R.string.toast_download_error);
        LoadingIndicator.get(this.tab.activity).hide();
    }

    public final void onComplete(File file) {
        if (file != null && file.exists() && this.listener != null) {
            this.listener.onComplete(file);
        }
        LoadingIndicator.get(this.tab.activity).hide();
    }
}
