// Stand-in for the maker's fork of JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served 5.5.4 lacks the
// fork's API and needs the support library. A plain video player over the platform MediaPlayer; the project's
// own players in this package extend it.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

/** The one media player all video views share; at most one video plays at a time. */
public class JCMediaManager {
    private static JCMediaManager instance;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /** The view playing now, or null. */
    JCVideoPlayer current;

    public static synchronized JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    /** Stops and resets the player for the next video. */
    void releaseMediaPlayer() {
        try {
            mediaPlayer.reset();
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }
    }
}
