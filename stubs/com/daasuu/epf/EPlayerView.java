// Stand-in for ExoPlayerFilter (com.daasuu.epf), not served: a view showing a SimpleExoPlayer's picture. The
// GL filter is kept but not applied (there is no GL pipeline here): the picture shows unfiltered.
package com.daasuu.epf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.daasuu.epf.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** Shows the player's picture in a texture view. */
public class EPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView texture;
    private SimpleExoPlayer player;
    private Surface surface;
    private GlFilter filter;

    public EPlayerView(Context context) {
        super(context);
        texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSimpleExoPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (surface != null) {
            player.setVideoSurface(surface);
        }
    }

    public void setGlFilter(GlFilter filter) {
        this.filter = filter;
    }

    /** @return the frame shown now */
    public Bitmap getBitmap() {
        return texture.getBitmap();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (player != null) {
            player.setVideoSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
