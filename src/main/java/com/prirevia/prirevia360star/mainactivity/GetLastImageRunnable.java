/*
 * Runs on a worker thread. After a pause it reloads the camera's file list, starts a thumbnail
 * thread if none is stored yet, and then decodes entry 1: a video through FFmpeg and any other
 * file through Glide. It hands the little-planet version of that image to ShowLastImageTask on the
 * UI thread. The list and the thread field are shared with Star360Activity.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.tool.PanoUtils;

import java.util.concurrent.Future;

/**
 * Waits, reloads the file list from the current camera, starts the video-thumbnail thread, then
 * builds a preview of list entry 1.
 */
class GetLastImageRunnable implements Runnable {
    /**
     * Back-reference that the thumbnail runnables and ShowLastImageTask reach through their outer
     * field.
     */
    final Star360Activity activity;
    GetLastImageRunnable(final Star360Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Fixed 2000 ms wait before the camera is queried.
            Thread.sleep(2000L);
            // Refreshes mAllFileList, which the code below reads, from the current camera's ip and
            // http port.
            activity.app.Prirevia360StarPM.getAllFileList(activity.app.CurrentCam.getIp(), activity.app.CurrentCam.getWs_http_port());
            // The thread field is static and not cleared here, so the thumbnail thread starts only
            // once while the field holds it.
            if (Star360Activity.doGetVideoPrevIMGThread == null) {
                (Star360Activity.doGetVideoPrevIMGThread = new Thread(new VideoThumbnailPoolRunnable(this))).start();
            }
            if (Star360Activity.doGetVideoPrevIMGThread == null) {
                (Star360Activity.doGetVideoPrevIMGThread = new Thread(new VideoThumbnailLoopRunnable(this))).start();
            }
            // An empty string marks "no preview" for the check below.
            String s = "";
            FileModel fileModel = null;
            // Entry 1 needs at least two entries. With 0 or 1 the path stays empty and no preview
            // is shown.
            if (activity.app.Prirevia360StarPM.mAllFileList.size() > 1) {
                s = activity.app.Prirevia360StarPM.mAllFileList.get(1).getImageUrl();
                fileModel = activity.app.Prirevia360StarPM.mAllFileList.get(1);
            }
            final PanoUtils panoUtils = new PanoUtils();
            if (!s.isEmpty()) {
                Bitmap bitmap;
                // URLs containing "VIDEO" are decoded at 1024x512. Others load through Glide,
                // where get() blocks this thread until the image arrives.
                if (s.contains("VIDEO")) {
                    bitmap = panoUtils.createVideoThumbnailFFmpeg(s, 1024, 512);
                } else {
                    final Future<Bitmap> submit = Glide.with(activity.getApplicationContext()).asBitmap().load(s).submit();

                    bitmap = submit.get();
                }
                // A null decode shows nothing, so whatever image was on screen before stays.
                if (bitmap != null) {
                    final Bitmap star = panoUtils.ToStar(bitmap, 120.0f, 1.0f,198);
                    // Views may only be changed on the UI thread, so the result is handed over.
                    activity.runOnUiThread(new ShowLastImageTask(this, star, fileModel));
                }
            }
        } catch (Exception ex) {
            // Any failure, including an interrupted wait, is only printed. No preview is shown and
            // nothing is retried.
            ex.printStackTrace();
        }
    }
}
