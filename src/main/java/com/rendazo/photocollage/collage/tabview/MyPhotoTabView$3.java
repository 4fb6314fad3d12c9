package com.rendazo.photocollage.collage.tabview;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog; it only dismisses.
 */
final class MyPhotoTabView$3 implements DialogInterface.OnClickListener {
    final MyPhotoTabView tabView;

    MyPhotoTabView$3(MyPhotoTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
