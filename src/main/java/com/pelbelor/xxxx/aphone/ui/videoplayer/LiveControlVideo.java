package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.pelbelor.xxxx.aphone.R;

/**
 * Player view for live streams with its own layout and a cover image loaded from a URL. Many
 * parent hooks that show dialogs, hide widgets or switch UI states are overridden with empty
 * bodies, so those parent steps do nothing here. When a network is available, showWifiDialog asks
 * the user to confirm before playback, then either starts it or passes the refusal to
 * BackCallback.
 */
public class LiveControlVideo extends StandardGSYVideoPlayer{
    public LiveControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    public LiveControlVideo(Context context) {
        super(context);
    }

    public LiveControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bound in init; loadThumb needs init to have run first.
     */
    private ImageView thumbImage;



    @Override
    public int getLayoutId() {
        return R.layout.live_video;
    }

    private void bindThumbView(){
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
    }
    public void loadThumb(String url,int placeHolderId) {
        // Glide is started with the application context, so the request follows the app's
        // lifecycle rather than the hosting screen's; placeHolderId is shown until the image
        // loads.
        RequestOptions options = new RequestOptions().placeholder(placeHolderId);
        Glide.with(getContext().getApplicationContext()).load(url).apply(options).into(thumbImage);
    }

    public GSYBaseVideoPlayer startFullscreenWithThumb(Context context, String url) {
        // The full-screen player returned by the parent is cast to this class so that its own
        // thumbnail view gets the image; the cover on this instance is left unchanged.
        LiveControlVideo sampleCoverVideo = (LiveControlVideo) super.startWindowFullscreen(context, true, true);
        sampleCoverVideo.loadThumb(url,0);
        return sampleCoverVideo;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookup follows super.init so that the views of getLayoutId exist when it runs.
        bindThumbView();
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
    }

    /**
     * 设置那些ui效果下不让亮度条显示
     */
    @Override
    protected void dismissBrightnessDialog() {
    }



    /**
     * 设置那些ui效果下不让音量条显示
     */
    @Override
    protected void dismissVolumeDialog() {
    }

    /**
     * This and the other empty overrides below stop the parent's widget hiding, UI state changes
     * and seek, volume and brightness dialogs from running, so the layout's own widgets stay as
     * they are.
     */
    @Override
    protected void hideAllWidget() {
    }


    @Override
    protected void changeUiToNormal() {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void changeUiToError() {
    }

    @Override
    protected void changeUiToCompleteShow() {


    }

    @Override
    protected void changeUiToPreparingShow() {
    }

    @Override
    protected void changeUiToPlayingShow() {
    }

    @Override
    protected void changeUiToPauseShow() {
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {

    }

    private float speed = 1;

    public interface BackCallback{
        public void onBack();
    }
    /**
     * Called only when the user declines the non-Wi-Fi prompt.
     */
    public BackCallback backCallback;

    public void setCallBack(BackCallback backCallBack){
        this.backCallback  = backCallBack;
    }
    /**
     * Enables or disables the parent's progress bar, which decides whether the bar responds to the
     * user.
     */
    public void setProgressEnableClick(boolean isEnable){
        this.mProgressBar.setEnabled(isEnable);
    }

    // 弹窗，非wifi时提醒用户
    private boolean wifiTipShown;
    @Override
    protected void showWifiDialog() {
        // With no network available, playback starts without the prompt.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // The dialog is built on the activity context, which an AlertDialog needs for its window.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming closes the dialog and starts playback.
                dialog.dismiss();
                startPlayLogic();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining starts nothing; with no callback set, the dialog just closes and
                // nothing else happens.
                dialog.dismiss();
                if (backCallback != null) {
                    backCallback.onBack();
                }
            }
        });
        builder.create().show();
    }

    private Animation animationIn;
    private Animation animationOut;
    private Animation animationShow;
    private Animation animationHide;
    private boolean paused;

}
