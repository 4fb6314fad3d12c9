package com.rendazo.photocollage.collage.tabview;

import unnamed.AdUnit;

/**
 * After the post-delete ad, closes the screen once no photos remain.
 */
final class MyPhotoTabView$2$1 extends AdUnit {
    final MyPhotoTabView$2 dialogListener;

    MyPhotoTabView$2$1(MyPhotoTabView$2 dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void load() {
        if (dialogListener.tabView.photoPaths.isEmpty()) {
            dialogListener.tabView.activity.finish();
        }
    }
}
