/*
 * One shared player is moved between the row containers of a scrolling list. attachTo pulls the
 * player out of wherever it sits, adds it to fill the new container and starts the url. The scroll
 * callbacks check whether that container can still be seen, and stop and detach the player once it
 * cannot. The container field is the only state the methods share: while it is null, pause, resume
 * and the scroll checks do nothing.
 */
package com.pelbelor.xxxx.aphone.util.video;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays the video of one row of a feed list in a single shared player: the player moves into the
 * row's container and starts; it stops and leaves the row once the row has scrolled out of the
 * list.
 */
public class FeedVideoHelper {
    private final StandardGSYVideoPlayer player;
    /**
     * The row view that holds the player now; null means the player is not attached to any row.
     */
    private ViewGroup container;

    public FeedVideoHelper(StandardGSYVideoPlayer player) {
        this.player = player;
    }

    public void attachTo(ViewGroup newContainer, String url) {
        if (newContainer == null) {
            return;
        }
        // A View can have only one parent, and addView throws IllegalStateException for a child
        // that still has one, so the player must leave its old row first.
        detach();
        container = newContainer;
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        player.setUp(url, true, "");
        player.startPlayLogic();
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // onScrolled already checks on every scroll step; this extra check when the list settles
        // covers a fling that ends with no further scroll steps.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            stopIfOutOf(recyclerView);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        stopIfOutOf(recyclerView);
    }

    public void pausePlayback() {
        if (container != null) {
            player.onVideoPause();
        }
    }

    public void resumePlayback() {
        if (container != null) {
            player.onVideoResume();
        }
    }

    public void stopPlayback() {
        // releaseAllVideos stops playback in the library's global manager, which covers every
        // player and not only this one; detach then takes the player out of the row.
        GSYVideoManager.releaseAllVideos();
        detach();
    }

    /**
     * The player stays inside its parent view here; only the container is forgotten, so later
     * scroll checks and pause or resume calls do nothing.
     */
    public void releasePlayer() {
        GSYVideoManager.releaseAllVideos();
        container = null;
    }

    private void stopIfOutOf(RecyclerView recyclerView) {
        if (container == null) {
            return;
        }
        Rect visible = new Rect();
        // The row counts as shown only if it is still in a window and part of it is on screen. A
        // recycled row that is off the window, or a row that is clipped away completely
        // (getLocalVisibleRect false or height 0), stops playback.
        boolean shown = container.isAttachedToWindow() && container.getLocalVisibleRect(visible)
                && visible.height() > 0;
        if (!shown) {
            stopPlayback();
        }
    }

    private void detach() {
        // This goes by the player's real parent rather than the container field, so it still
        // removes the player after releasePlayer has set the field to null.
        ViewParent parent = player.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(player);
        }
        container = null;
    }
}
