// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served at the version the code uses: a player
// over the platform MediaPlayer with ExoPlayer's states and listener. Only the members the app calls.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context.getApplicationContext());
    }
}
