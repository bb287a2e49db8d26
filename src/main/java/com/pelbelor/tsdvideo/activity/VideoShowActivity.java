/*
 * Plays the video at the passed address in a VideoView centred on a black full-screen frame, with
 * a standard MediaController, and finishes when playback completes. The view is kept in a field
 * because onPause pauses it and onDestroy stops playback.
 */
package com.pelbelor.tsdvideo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays the video of a board marker full screen; closes when it ends. */
public class VideoShowActivity extends Activity {
    public static final String EXTRA_URL = "url";
    private VideoView videoView;

    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra(EXTRA_URL, videoUrl);
        // A context that is not an activity has no task to start into, so the new-task flag is
        // added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // Full width, wrap height and centre gravity keep the video vertically centred on the
        // black frame.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without an address nothing plays, and the screen stays black until the user leaves.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground; stopPlayback in onDestroy then
        // releases the player.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
