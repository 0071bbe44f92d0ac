// Stand-in for the ijkplayer sample's IjkVideoView (never published) and its native renderer: it takes the URL,
// reports prepared/info (or error for a URL it cannot open) to the listeners as the player does, draws nothing,
// and stamps lastUpdateTime as frames would while it plays.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {
    /** Time of the last frame the player put out. */
    public volatile Date lastUpdateTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri uri;
    private Timer frames;
    private IMediaPlayer.OnPreparedListener onPrepared;
    private IMediaPlayer.OnInfoListener onInfo;
    private IMediaPlayer.OnErrorListener onError;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the controller, unlike the ijkplayer sample view, which attaches it to the player to
     * show playback controls.
     */
    public void setMediaController(AndroidMediaController controller) {
    }

    /**
     * Ignores the table, where the sample view fills it with the player's statistics.
     */
    public void setHudView(TableLayout hudView) {
    }

    /**
     * Drops the listener, so completion is never reported, unlike the sample view, which calls it
     * when playback ends.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfo = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    /** The URL last given to the player. */
    public Uri getVideoURI() {
        return uri;
    }

    public synchronized void start() {
        if (frames != null || uri == null) {
            return;
        }
        final IjkMediaPlayer mp = new IjkMediaPlayer(uri.toString());
        final String scheme = uri.getScheme();
        if (scheme == null || !scheme.matches("rtsp|rtmp|http|https|file") || uri.getHost() == null && !scheme.equals("file")) {
            handler.post(() -> { if (onError != null) onError.onError(mp, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0); });
            return;
        }
        frames = new Timer(true);
        frames.schedule(new TimerTask() {
            @Override
            public void run() {
                lastUpdateTime = new Date(System.currentTimeMillis());
            }
        }, 0, 200);
        handler.post(() -> {
            if (onPrepared != null) onPrepared.onPrepared(mp);
            if (onInfo != null) {
                onInfo.onInfo(mp, IMediaPlayer.MEDIA_INFO_VIDEO_DECODED_START, 0);
                onInfo.onInfo(mp, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    public synchronized void pause() {
        if (frames != null) {
            frames.cancel();
            frames = null;
        }
    }

    public void stopPlayback() {
        pause();
    }

    public void release(boolean clearTargetState) {
        pause();
    }

    public void stopBackgroundPlay() {
    }

    public synchronized boolean isPlaying() {
        return frames != null;
    }

    /** The current frame at w x h: blank, as this player draws nothing. */
    public Bitmap getShortcut(int w, int h) {
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }
}
