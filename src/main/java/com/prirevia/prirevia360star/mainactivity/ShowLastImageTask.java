/*
 * Runs on the UI thread with the preview bitmap and its FileModel that GetLastImageRunnable
 * produced. It applies both to the activity's last-image view.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.graphics.Bitmap;
import android.view.View;

import com.prirevia.prirevia360star.filelist.FileModel;

/**
 * Runs on the UI thread to show the preview and store its FileModel as the view's tag.
 */
class ShowLastImageTask implements Runnable {
    /**
     * Used only to reach the activity whose view is updated.
     */
    final GetLastImageRunnable outer;
    final FileModel tmpFileModel;
    final Bitmap outBitmap;
    /**
     * The bitmap comes before the model in the argument order.
     */
    ShowLastImageTask(final GetLastImageRunnable outer, final Bitmap outBitmap, final FileModel tmpFileModel) {
        this.outer = outer;
        this.outBitmap = outBitmap;
        this.tmpFileModel = tmpFileModel;
    }

    @Override
    public void run() {
        // Made visible here because the view may be hidden until a preview exists.
        this.outer.activity.star360MainLastImage.setVisibility(View.VISIBLE);
        this.outer.activity.star360MainLastImage.setImageBitmap(this.outBitmap);
        // Not null when posted from GetLastImageRunnable, because a preview is built only after the
        // model is set.
        this.outer.activity.star360MainLastImage.setTag(this.tmpFileModel);
    }
}
