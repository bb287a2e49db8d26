// Stand-in for the ijk-style ExoPlayer wrapper (com.google.android.exoplayer.KExoMediaPlayer / IMediaPlayer), not
// served: the same player as tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer, which it extends, under the names this
// API gives the speed.
package com.google.android.exoplayer;

import android.content.Context;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class KExoMediaPlayer extends IjkExo2MediaPlayer implements IMediaPlayer {

    public KExoMediaPlayer(Context context) {
        super(context);
    }

    public float getSonicSpeed() {
        return speed;
    }

    /** Sets the playback speed, kept for later starts. */
    public void setSonicSpeed(float speed) {
        setSpeed(speed, 1f);
    }
}
