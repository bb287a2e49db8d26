// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served at the version the code uses: a player
// over the platform MediaPlayer with ExoPlayer's states and listener. Only the members the app calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** A media file (mp4, mp3 ...) read through a data source. */
public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DefaultDataSourceFactory dataSource;

    private ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSource) {
        this.uri = uri;
        this.dataSource = dataSource;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static class Factory {
        private final DefaultDataSourceFactory dataSource;

        public Factory(DefaultDataSourceFactory dataSource) {
            this.dataSource = dataSource;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSource);
        }
    }
}
