package com.rendazo.photocollage.collage.tabview;

import android.content.DialogInterface;

import com.android.appsupport.internal.ads.activity.AdActivity;

import java.io.File;

import unnamed.FileBroadcastHelper;

/**
 * Confirms a delete and removes the photo currently shown.
 */
final class MyPhotoTabView$2 implements DialogInterface.OnClickListener {
    final MyPhotoTabView tabView;

    MyPhotoTabView$2(MyPhotoTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            int index = tabView.pager.getCurrentItem();
            if (index < tabView.photoPaths.size()) {
                File file = new File(tabView.photoPaths.get(index));
                // The entry leaves the list whenever the file exists, even if delete fails. The
                // media scan runs only after a successful delete.
                if (file.exists()) {
                    if (file.delete()) {
                        FileBroadcastHelper.broadcastFile(tabView.activity, file);
                    }
                    tabView.photoPaths.remove(index);
                    // Together with POSITION_NONE this rebuilds every page after the removal.
                    tabView.photoAdapter.notifyDataSetChanged();
                    AdActivity adActivity = (AdActivity) tabView.activity;
                    adActivity.showAdThen(new MyPhotoTabView$2$1(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
