// Stand-in for the ijk-style ExoPlayer wrapper (com.google.android.exoplayer.KExoMediaPlayer / IMediaPlayer), not
// served: ijkplayer's player interface (tv.danmaku.ijk.media.player.IMediaPlayer) under this package's name; its
// listeners hear this interface's player.
package com.google.android.exoplayer;

/** A media player, as its listeners see it. */
public interface IMediaPlayer extends tv.danmaku.ijk.media.player.IMediaPlayer {

    interface OnPreparedListener extends tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener {
        void onPrepared(IMediaPlayer mp);

        @Override
        default void onPrepared(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
            onPrepared((IMediaPlayer) mp);
        }
    }

    interface OnCompletionListener extends tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener {
        void onCompletion(IMediaPlayer mp);

        @Override
        default void onCompletion(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
            onCompletion((IMediaPlayer) mp);
        }
    }

    interface OnErrorListener extends tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);

        @Override
        default boolean onError(tv.danmaku.ijk.media.player.IMediaPlayer mp, int what, int extra) {
            return onError((IMediaPlayer) mp, what, extra);
        }
    }

    interface OnSeekCompleteListener extends tv.danmaku.ijk.media.player.IMediaPlayer.OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);

        @Override
        default void onSeekComplete(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
            onSeekComplete((IMediaPlayer) mp);
        }
    }
}
