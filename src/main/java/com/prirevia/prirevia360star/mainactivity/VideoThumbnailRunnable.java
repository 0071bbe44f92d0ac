/*
 * Builds one cached thumbnail. It asks the activity for the cache path, decodes through the shared
 * PanoUtils only when no file exists there, saves the result through the activity and then
 * releases the bitmap.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.graphics.Bitmap;
import android.util.Log;

import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.tool.FileUtils;
import com.prirevia.prirevia360star.tool.PanoUtils;

/**
 * Pool job that caches one 192x96 thumbnail for a single video at its getCacheIMGPath path.
 */
class VideoThumbnailRunnable implements Runnable {
    /**
     * Used only to reach the activity through parent.outer.
     */
    final VideoThumbnailPoolRunnable parent;
    final FileModel tmpFileModel;
    final PanoUtils panoUtils;

    VideoThumbnailRunnable(final VideoThumbnailPoolRunnable parent, final FileModel tmpFileModel, final PanoUtils panoUtils) {
        this.parent = parent;
        this.tmpFileModel = tmpFileModel;
        this.panoUtils = panoUtils;
    }

    @Override
    public void run() {
        try {
            final String cacheIMGPath = parent.outer.activity.getCacheIMGPath(tmpFileModel);
            // An existing cache file skips decoding, so reruns only fill in missing thumbnails.
            if (!FileUtils.isFileExist(cacheIMGPath)) {
                final Bitmap thumbnailFFmpeg = panoUtils.createVideoThumbnailFFmpeg(tmpFileModel.getImageUrl(), 192, 96);
                // The returned string is used only in the log line below.
                final String bitmap = parent.outer.activity.saveBitmap(thumbnailFFmpeg, cacheIMGPath);
                // Recycled right after saving, so this bitmap must not be used afterwards.
                thumbnailFFmpeg.recycle();
                Log.d("正在获取视频预览", "run: " + bitmap);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
