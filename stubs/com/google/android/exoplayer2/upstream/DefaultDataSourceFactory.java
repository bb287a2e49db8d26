// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served at the version the code uses: a player
// over the platform MediaPlayer with ExoPlayer's states and listener. Only the members the app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Reads media from files, content and http(s) addresses, sending the given user agent. */
public class DefaultDataSourceFactory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

}
