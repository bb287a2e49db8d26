// Stand-in for the maker's fork of JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served 5.5.4 lacks the
// fork's API and needs the support library. A plain video player over the platform MediaPlayer; the project's
// own players in this package extend it.
package fm.jiecao.jcvideoplayer_lib;

/** Player-wide settings. */
public class JCVideoPlayerManager {
    private static boolean soundOff;

    /** Whether videos start muted. */
    public static void setIsSoundOff(boolean off) {
        soundOff = off;
    }

    public static boolean isSoundOff() {
        return soundOff;
    }
}
