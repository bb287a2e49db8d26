// Stand-in for the ijk-style ExoPlayer wrapper (com.google.android.exoplayer.KExoMediaPlayer / IMediaPlayer), not
// served: the player is the platform MediaPlayer, with speed by PlaybackParams. Only the members the app calls.
package com.google.android.exoplayer;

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
