// Stand-in for the ijkplayer sample's AndroidMediaController (never published): an empty view.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.widget.FrameLayout;

public class AndroidMediaController extends FrameLayout {
    /**
     * Shows no controls and ignores useFastForward, unlike the ijkplayer sample's controller,
     * which is a MediaController.
     */
    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context);
    }
}
