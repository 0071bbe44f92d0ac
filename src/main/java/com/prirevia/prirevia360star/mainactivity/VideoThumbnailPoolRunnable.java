/*
 * Takes a snapshot of the activity's video file list and hands each entry whose getItemType() is 0
 * to a fixed pool, one VideoThumbnailRunnable per entry. Every job reaches the activity through
 * the outer reference this runnable holds, and all jobs share one PanoUtils. Submissions are paced
 * and capped. run returns right after shutdown and does not wait for the jobs to finish.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.util.Log;

import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.tool.PanoUtils;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Queues one thumbnail job per video on a pool of 5 threads.
 */
class VideoThumbnailPoolRunnable implements Runnable {
    /**
     * Every job reaches the activity through this reference: the list comes from its app state,
     * and the cache paths and bitmap saving come from its methods.
     */
    final GetLastImageRunnable outer;
    VideoThumbnailPoolRunnable(final GetLastImageRunnable outer) {this.outer = outer;}

    @Override
    public void run() {
        // Iterates a copy so changes to mVideoFileList elsewhere don't affect this loop. A null
        // copy means nothing is done.
        final List<FileModel> deepCopy = Star360Activity.deepCopy(this.outer.activity.app.Prirevia360StarPM.mVideoFileList);
        // One instance serves every job, so its thumbnail method may be called from up to 5 pool
        // threads at once.
        final PanoUtils panoUtils = new PanoUtils();
        if (deepCopy == null) {
            return;
        }
        // Core and max size are both 5 and the queue is unbounded. Every job is accepted, and at
        // most 5 decode at once.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        // Counts loop passes for the 2000 cap. The Throwable branch also increments it before it
        // decides whether to rethrow.
        int n = 0;
        for (int i = 0; i < deepCopy.size(); ++i) {
            try {
                final FileModel tmpFileModel = deepCopy.get(i);
                if (tmpFileModel.getItemType() == 0) {
                    threadPoolExecutor.execute(new VideoThumbnailRunnable(this, tmpFileModel, panoUtils));
                    // Pauses 150 ms between submissions: 100 videos take about 15 s to enqueue.
                    Thread.sleep(150L);
                }
            } catch (Exception ex) {
                // 单个文件出错时继续处理下一个
            } catch (Throwable t) {
                // Errors other than Exception are rethrown unless the 2000-entry limit or an
                // interrupt has been reached.
                n++;
                if (!Thread.currentThread().isInterrupted() && n != 2000) {
                    throw t;
                }
                break;
            }
            // n counts every entry, including skipped ones, so at most 2000 list entries are
            // looked at. An interrupt during sleep is caught above and clears the flag, so this
            // check does not see it.
            n++;
            if (Thread.currentThread().isInterrupted() || n == 2000) {
                break;
            }
        }
        // Stops new submissions while jobs already queued still run; this thread does not wait for
        // them.
        threadPoolExecutor.shutdown();
        // Logged when submission ends, not when the queued jobs finish.
        Log.d("正在获取视频预览", "run: 完成");
    }
}
