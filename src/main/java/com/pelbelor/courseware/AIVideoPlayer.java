/*
 * Wraps the GSY standard video player with its own layout, asks the host activity for portrait
 * orientation each time the fullscreen layout is cleared, and keeps the back button of the player
 * that cloned state lands in. The public activity field must be assigned before fullscreen is
 * left, because clearFullscreenLayout calls it directly.
 */
package com.pelbelor.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.pelbelor.courseware.ai.AIAssistantHelper;

public class AIVideoPlayer extends StandardGSYVideoPlayer {

    public ImageView backButton;

    public AIAssistantHelper aiAssistantHelper;

    public Activity activity ;

    public AIVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AIVideoPlayer(Context context) {
        super(context);
    }

    public AIVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void clearFullscreenLayout() {
        // Portrait is requested before the base teardown runs; with a null activity this throws
        // and the base cleanup never happens.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.clearFullscreenLayout();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // After the base has copied state, backButton points at the destination player's button,
        // so later use goes to the player that received the state.
        this.backButton = to.getBackButton();
    }

    @Override
    public int getEnlargeImageRes() {
        return super.getEnlargeImageRes();
    }

    @Override
    public int getShrinkImageRes() {
        return super.getShrinkImageRes();
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this custom layout for the player.
        return R.layout.ai_video_layout_standard;
    }
}
