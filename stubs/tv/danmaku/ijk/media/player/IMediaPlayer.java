// Stand-in for ijkplayer's player interface and GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media), not served:
// the player is the platform MediaPlayer. Only the members the app calls.
package tv.danmaku.ijk.media.player;

/** A media player, as its listeners see it. */
public interface IMediaPlayer {
    void start();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
