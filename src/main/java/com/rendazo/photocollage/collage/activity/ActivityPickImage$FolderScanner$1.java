package com.rendazo.photocollage.collage.activity;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts a file on its name alone through ActivityPickImage.isImageFile; the directory is never
 * checked.
 */
final class ActivityPickImage$FolderScanner$1 implements FilenameFilter {
    final ActivityPickImage.FolderScanner owner;

    ActivityPickImage$FolderScanner$1(ActivityPickImage.FolderScanner scanner) {
        this.owner = scanner;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return ActivityPickImage.isImageFile(filename);
    }
}
