package com.rendazo.photocollage.collage.tabview;

import android.content.Intent;

import com.rendazo.photocollage.collage.activity.ActivityPhotoEditor;

import java.util.ArrayList;

import unnamed.AdUnit;
import unnamed.PhotoType;

/**
 * Opens the editor with only the photo currently shown.
 */
final class MyPhotoTabView$1 extends AdUnit {
    final MyPhotoTabView tabView;

    MyPhotoTabView$1(MyPhotoTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void load() {
        int index = tabView.pager.getCurrentItem();
        // Guards against the list having shrunk after a delete.
        if (index < tabView.photoPaths.size()) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(tabView.photoPaths.get(index));
            Intent intent = new Intent(tabView.activity, ActivityPhotoEditor.class);
            intent.putExtra("KEY_ACTIVITY_INDEX", 7);
            intent.putExtra("KEY_TYPE_PHOTO", PhotoType.SAVED_PHOTO - 1);
            intent.putStringArrayListExtra("KEY_DATA_RESULT", photos);
            tabView.activity.startActivity(intent);
        }
    }
}
