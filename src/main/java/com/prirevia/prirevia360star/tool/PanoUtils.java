/*
 * Two independent methods with no shared state. createVideoThumbnailFFmpeg pulls one frame with
 * MediaMetadataRetriever and stretches it to the requested size. ToStar remaps every output pixel
 * to one pixel of the panorama by stereographic projection.
 */
package com.prirevia.prirevia360star.tool;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Pictures for the camera's equirectangular (2:1) files: a video frame and the little-planet view.
 */
public class PanoUtils {
    /**
     * A frame of the video at url, scaled to width x height; null when the video can't be read.
     */
    public Bitmap createVideoThumbnailFFmpeg(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The headers map is empty; this overload also accepts network URLs.
            retriever.setDataSource(url, new HashMap<String, String>());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            // Scaled to the exact size without keeping the frame's aspect ratio.
            return Bitmap.createScaledBitmap(frame, width, height, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Release failures are ignored so they can't replace the result.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Little planet: a size x size stereographic view of the equirectangular picture seen from above the nadir,
     * which lies at the centre. fov (degrees) is the view angle from the nadir out to the edge of the square, so
     * with 120 the horizon sits at 58% of the radius; zoom > 1 brings the edge in.
     */
    public Bitmap ToStar(Bitmap pano, float fov, float zoom, int size) {
        int w = pano.getWidth();
        int h = pano.getHeight();
        // Copies the whole panorama into memory, w * h ints, before sampling.
        int[] src = new int[w * h];
        pano.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[size * size];
        // fov 120 with zoom 2 gives edge 0.866, and 2·atan(0.866) ≈ 82° at the middle of each
        // edge, so the horizon moves outside the square.
        double edge = Math.tan(Math.toRadians(fov) / 2) / zoom;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // u and v map the pixel grid to -1..1 with (0, 0) at the square's centre; size
                // must be above 1.
                double u = 2.0 * x / (size - 1) - 1;
                double v = 2.0 * y / (size - 1) - 1;
                // angle from the nadir, and longitude
                double theta = 2 * Math.atan(Math.sqrt(u * u + v * v) * edge);
                double phi = Math.atan2(v, u);
                // Nearest-neighbour lookup: longitude -π..π spans the columns, theta 0 (the nadir)
                // is the bottom row and theta π the top. For a 2000x1000 panorama with fov 120 and
                // zoom 1, the middle of the right edge (u 1, v 0) gives phi 0 and theta 120°, so
                // sx 999 and sy 333.
                int sx = (int) ((phi + Math.PI) / (2 * Math.PI) * (w - 1));
                int sy = (int) ((1 - theta / Math.PI) * (h - 1));
                // Only the row is clamped; phi can't leave -π..π, so sx always stays within the
                // columns.
                out[y * size + x] = src[Math.max(0, Math.min(h - 1, sy)) * w + sx];
            }
        }
        return Bitmap.createBitmap(out, size, size, Bitmap.Config.ARGB_8888);
    }
}
