/*
 * Opens a full-screen black view that loads the image at the passed address with Glide, scaled to
 * fit inside the screen, and closes on any tap.
 */
package com.pelbelor.tsdvideo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows the image of a board marker full screen; a tap closes it. */
public class ImageShowActivity extends Activity {
    public static final String EXTRA_URL = "url";

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra(EXTRA_URL, imageUrl);
        // A context that is not an activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
        // needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        // Glide.with(this) ties the request to this activity, so the request is cleared when the
        // activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(imageView);
    }
}
