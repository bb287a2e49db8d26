// Stand-in for the maker's fork of JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served 5.5.4 lacks the
// fork's API and needs the support library. A plain video player over the platform MediaPlayer; the project's
// own players in this package extend it.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/** The standard player: the base player with its own views. */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing. */
    public void startVideo() {
        prepareMediaPlayer();
    }
}
