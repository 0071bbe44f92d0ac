/*
 * Fills the video thumbnail cache. For each file row of a copy of the video list that has no
 * cached image yet, it decodes a small frame with FFmpeg and saves it at the path the activity
 * assigns. It reaches the activity through the GetLastImageRunnable that created it. The loop ends
 * at the list's end, on interrupt, or after 2000 entries.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.graphics.Bitmap;
import android.util.Log;

import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.tool.FileUtils;
import com.prirevia.prirevia360star.tool.PanoUtils;

import java.util.List;

/**
 * Same work as VideoThumbnailPoolRunnable, but each thumbnail is decoded in turn on the running thread,
 * with no pool and no pause.
 */
class VideoThumbnailLoopRunnable implements Runnable {
    /**
     * Used only to reach the activity: its app, its cache paths and saveBitmap.
     */
    final GetLastImageRunnable outer;
    VideoThumbnailLoopRunnable(final GetLastImageRunnable outer) {this.outer = outer;}

    @Override
    public void run() {
        // Works on a copy of the video list. A null copy means nothing is done.
        final List<FileModel> deepCopy = Star360Activity.deepCopy(this.outer.activity.app.Prirevia360StarPM.mVideoFileList);
        final PanoUtils panoUtils = new PanoUtils();
        if (deepCopy == null) {
            return;
        }
        int n = 0;
        for (int i = 0; i < deepCopy.size(); ++i) {
            try {
                final FileModel fileModel = deepCopy.get(i);
                // Only entries of item type 0 get thumbnails.
                if (fileModel.getItemType() == 0) {
                    // The activity derives the cache path from the row, and the existence check
                    // below reads the same path.
                    final String cacheIMGPath = this.outer.activity.getCacheIMGPath(fileModel);
                    // An existing cache file is skipped, so only missing thumbnails are decoded.
                    if (!FileUtils.isFileExist(cacheIMGPath)) {
                        // Decoded at 192x96, smaller than the 1024x512 preview frames, because
                        // these are list thumbnails.
                        final Bitmap thumbnailFFmpeg = panoUtils.createVideoThumbnailFFmpeg(fileModel.getImageUrl(), 192, 96);
                        // The string that saveBitmap returns is only logged.
                        final String bitmap = this.outer.activity.saveBitmap(thumbnailFFmpeg, cacheIMGPath);
                        thumbnailFFmpeg.recycle();
                        Log.d("正在获取视频预览", "run: " + bitmap);
                    }
                }
            } catch (Exception ex) {
                // 单个文件出错时继续处理下一个
            } catch (Throwable t) {
                // Errors other than Exception are rethrown unless the limit or an interrupt has
                // been reached.
                n++;
                if (!Thread.currentThread().isInterrupted() && n != 2000) {
                    throw t;
                }
                break;
            }
            // Every entry counts toward the 2000-entry cap, including skipped ones.
            n++;
            if (Thread.currentThread().isInterrupted() || n == 2000) {
                break;
            }
        }
    }
}
