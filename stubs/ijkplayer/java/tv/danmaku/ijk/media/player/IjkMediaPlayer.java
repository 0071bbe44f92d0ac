// Stand-in for the ijkplayer library's IjkMediaPlayer (native decoder, not served): loads nothing, decodes nothing.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {
    private final String dataSource;

    public IjkMediaPlayer(String dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    /**
     * Loads nothing, unlike ijkplayer, which loads its native libraries here, once.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
