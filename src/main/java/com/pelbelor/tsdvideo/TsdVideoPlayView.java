/*
 * A FrameLayout that plays a recorded handwriting track over a printed page image, with skins,
 * corner watermarks and timed anchors. bindVideo stores the entity and skin, sizes the content
 * area, passes points and audio to ZHLVideoPlayer and starts SkinBitmapTask to render the current
 * page image. While playing, the player's point callbacks drive switchPage, which changes page,
 * reloads the image and rebuilds anchors. The controller's time callbacks drive onPlayTimeChanged
 * and onPlaySeek, which add anchor views keyed by second in shownAnchorViews. For template 2
 * outside audio full screen, setVideoPlayerController must run before bindVideo, and
 * setImageLoader must run before it for background and watermark images to load.
 */
package com.pelbelor.tsdvideo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.image.loader.ImageViewLoader;

import com.pelbelor.tsdvideo.activity.ImageShowActivity;
import com.pelbelor.tsdvideo.activity.VideoShowActivity;
import com.pelbelor.tsdvideo.entity.AnchorEntity;
import com.pelbelor.tsdvideo.entity.RspSkin;
import com.pelbelor.tsdvideo.entity.TsdBezierPointEntity;
import com.pelbelor.tsdvideo.entity.TsdImageInfo;
import com.pelbelor.tsdvideo.entity.TsdVideoEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import com.pelbelor.xxxx.aphone.util.BitmapUtils;

import com.pelbelor.xxxx.aphone.util.DensityUtil;

import zhl.common.utils.DensityUtils;

public class TsdVideoPlayView extends FrameLayout{

    /**
     * Values of contentType; anchors are matched against them through AnchorEntity.content_answer.
     */
    public static final int CONTENT_SUBJECT = 0;
    public static final int CONTENT_ANSWER = 1;
    private Context context;
    private FrameLayout contentLayout;
    private FrameLayout containerLayout;
    private ZHLVideoPlayer player;
    private ImageView contentImage;
    private ImageView backgroundImage;
    private TsdVideoEntity videoEntity;
    private RspSkin skin;
    private int contentType = CONTENT_SUBJECT;
    /**
     * Current page index of each content type; -1 means no page of that type is showing, and
     * switchPage keeps at most one of the two at a value other than -1.
     */
    private int subjectPage = -1;
    private int answerPage = -1;
    /**
     * Task of the latest loadSkinImage call, kept so a running one can be cancelled before a new
     * one starts or on release.
     */
    SkinBitmapTask skinTask;
    /**
     * Path read by SkinBitmapTask on its background thread when it runs, so it must be set before
     * the task is executed.
     */
    private String currentImagePath;
    private ImageViewLoader imageLoader;
    /**
     * View size saved by bindVideo in portrait, used by exitFullScreen to size the content again;
     * both stay 0 if bindVideo ran before layout.
     */
    private int originalWidth, originalHeight;
    private ImageView watermarkTopLeft,watermarkTopRight,watermarkBottomLeft,watermarkBottomRight;
    /**
     * Play second of the most recently created timed anchor view, or -1 after a completed seek
     * removes views.
     */
    private int pendingPlaySecond = -1;
    private ZHLVideoPlayerController playerController;
    private SparseArray<List<AnchorEntity>> subjectAnchors;
    private SparseArray<List<AnchorEntity>> answerAnchors;
    /**
     * Anchor views already shown, keyed by their play second, so a second's anchor is created once
     * however many time updates fall within it.
     */
    private SparseArray<View> shownAnchorViews;

    /**
     * Unsplit list from setAnchor; anchorViews holds every anchor view currently added to
     * containerLayout so refreshAnchorViews can remove them.
     */
    private List<AnchorEntity> anchorList;
    private List<View> anchorViews;

    private PopupWindow anchorPopup;
    private AnchorClickListener anchorPopupListener;

    /**
     * Where the scaled content starts inside this view and its scale factor, set by
     * computeLayoutOffsets and used to place anchor views.
     */
    private int offsetX;
    private int offsetY;
    private float scale;
    private float fitScale;

    private int displayHeight;

    public static final int MODE_PORTRAIT = 10;
    public static final int MODE_FULL_SCREEN = 11;
    private int playMode = MODE_PORTRAIT;

    public TsdVideoPlayView(Context context) {
        this(context, null);
    }

    public TsdVideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TsdVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 50 dp at density 2.75 gives
     * 137.5 + 0.5 = 138.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void loadImageInto(TsdImageInfo info, ImageView container) {
        if (imageLoader != null) {
            imageLoader.bindImage(getContext(), info, container);
        }
    }

    /**
     * All four corners get the same image; nothing loads until setupWatermarks has created the
     * views and an image loader is set.
     */
    private void loadWatermarks(TsdImageInfo imageInfo) {
        loadImageInto(imageInfo, watermarkTopLeft);
        loadImageInto(imageInfo, watermarkTopRight);
        loadImageInto(imageInfo, watermarkBottomLeft);
        loadImageInto(imageInfo, watermarkBottomRight);
    }

    /**
     * Message 1 is posted 200 ms after each size change so anchors are rebuilt with the new
     * offsets and scale.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                refreshAnchorViews();
            }
        }
    };

    /**
     * Builds the layer stack: this view holds containerLayout, which holds contentLayout with the
     * background, then the page image, then the player on top. Anchor views and the controller are
     * later added to containerLayout above contentLayout, and watermarks to contentLayout above
     * the player.
     */
    private void initViews(Context context) {
        containerLayout = new FrameLayout(context);
        this.addView(containerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout = new FrameLayout(context);
        LayoutParams parprms = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,Gravity.CENTER);
        containerLayout.addView(contentLayout, parprms);
        this.context = context;
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams paramsBack = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(backgroundImage, paramsBack);
        contentImage = new ImageView(context);
        contentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(contentImage, params);
        player = new ZHLVideoPlayer(context);
        // Full-screen requests from the player are routed to this view, which moves
        // containerLayout between itself and the activity content.
        player.setScreenChange(new ZHLVideoPlayer.ScreenChangeListener() {
            @Override
            public void onEnterFullScreen() {
               enterFullScreen();
            }

            @Override
            public void onExitFullScreen() {
                exitFullScreen();
            }
        });
        contentLayout.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindPointListener();
        subjectAnchors = new SparseArray<>();
        shownAnchorViews = new SparseArray<>();
        answerAnchors = new SparseArray<>();
    }

    /**
     * Connects the player's track events to page switching; reset rewinds to the first subject
     * page and needs videoEntity to be bound already.
     */
    private void bindPointListener(){
        player.setPointActionListener(new ZHLTrackView.PointActionListener() {
            @Override
            public void onPointPlayed(TsdBezierPointEntity point) {
               onPointStart(point);
            }

            @Override
            public void onPageTurn(TsdBezierPointEntity point) {
               switchPage(point);
            }

            @Override
            public void onSwitchAnswer(TsdBezierPointEntity point) {
               onPointEnd(point);

            }

            @Override
            public void reset() {
                if (videoEntity.subjectList != null && videoEntity.subjectList.size() > 0) {
                    contentType = CONTENT_SUBJECT;
                    // Both pages go to -1 so the next page-turn point is seen as a change even if
                    // it names page 0.
                    subjectPage = -1;
                    answerPage = -1;
                    currentImagePath = videoEntity.subjectList.get(0);
                    loadSkinImage();
                }
            }
        });
    }

    /**
     * Builds the page bitmap off the main thread from currentImagePath and recolours it unless the
     * skin id is -1. A null result from an empty path clears the page image in onPostExecute.
     */
    private class SkinBitmapTask extends AsyncTask<RspSkin, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(RspSkin... skins) {
            if (TextUtils.isEmpty(currentImagePath)) {
                return null;
            }
            if (skins[0].id != -1) {
                return BitmapUtils.applySkin(createSubjectBitmap(currentImagePath),skins[0]);
            } else {
                return createSubjectBitmap(currentImagePath);
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
           contentImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Note colours are mapped only when all three strings are present; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse. This task is held only in a local
     * variable, so the cancel checks in loadSkinImage and release apply only to tasks started
     * through loadSkinImage.
     */
    private void applySkin(){
        if(!TextUtils.isEmpty(skin.notes1_color_rgb) && !TextUtils.isEmpty(skin.notes2_color_rgb) && !TextUtils.isEmpty(skin.notes3_color_rgb)){
            player.setColorMapping(Color.parseColor(skin.notes1_color_rgb),
                    Color.parseColor(skin.notes2_color_rgb),
                    Color.parseColor(skin.notes3_color_rgb));
        }
        setBackgroundSkin(skin);
        SkinBitmapTask skinTask = new SkinBitmapTask();
        skinTask.execute(skin);
    }

    /**
     * A colour skin fills the background directly; an image skin is loaded through imageLoader,
     * with template 2 taking the landscape image and local path and other templates the default
     * pair.
     */
    private void setBackgroundSkin(RspSkin skin){
        if(skin == null || backgroundImage == null){
            return;
        }
        if(skin.type == RspSkin.SKIN_TYPE_COLOR){ //颜色皮肤
            backgroundImage.setImageDrawable(new ColorDrawable(Color.parseColor(skin.back_img_color)));
        }else { //图片皮肤
            if(imageLoader != null){
                if (videoEntity.template == 2) {
                    imageLoader.bindImage(getContext(),new TsdImageInfo(skin.back3_img_url, skin.back_img_local_path_landspace), backgroundImage);
                }else {
                    imageLoader.bindImage(getContext(),new TsdImageInfo(skin.back_img_url, skin.back_img_local_path), backgroundImage);
                }
            }
        }
    }

    private void onPointStart(TsdBezierPointEntity entity){
    }

    private void onPointEnd(TsdBezierPointEntity entity){

    }

    /**
     * Only anchors of the current page and content type are checked. Time comes in milliseconds
     * and is truncated to whole seconds: at 12750 ms an anchor with play_second 12 fires, and
     * later updates within second 12 skip it because key 12 is then in shownAnchorViews. Anchors
     * with play_second 0 are left to refreshAnchorViews.
     */
    private void onPlayTimeChanged(long time){
        List<AnchorEntity> anchorList = null;
        if (contentType == CONTENT_SUBJECT && subjectAnchors != null && subjectPage != -1) {
            anchorList = subjectAnchors.get(subjectPage);
        } else if (contentType == CONTENT_ANSWER &&  answerAnchors != null && answerPage != -1){
            anchorList = answerAnchors.get(answerPage);
        }
        if(anchorList == null){
            return;
        }
        for (AnchorEntity anchor : anchorList) {
            if(anchor.play_second == 0){
                continue;
            }
            int second = (int) (time / 1000);
            if (second == anchor.play_second && shownAnchorViews.get(second) == null) {
                // view_type 2 shows the marker and runs the action at once; view_type 1 shows the
                // marker and opens its confirmation popup; the break lets at most one anchor fire
                // per update.
                if (anchor.view_type == 2) {
                    //显示点闪并直接执行
                    playerController.onPlayerAttached();
                    shownAnchorViews.put(second, createAnchorView(anchor));
                    handleAnchorAction(anchor);
                    break;
                }else if(anchor.view_type == 1){
                    playerController.onPlayerAttached();
                    //显示点闪并弹出提示
                    shownAnchorViews.put(second, createAnchorViewWithPopup(anchor, true));
                    break;
                }
            }
        }
    }

    /**
     * After a completed seek, markers whose play second lies after the new position are removed so
     * they can fire again; seeking to 30 s removes a marker for second 40 but keeps one for 20.
     * While dragging, markers for anchors strictly before the position are shown without running
     * their actions.
     */
    private void onPlaySeek(long time, boolean completed){
        if (pendingPlaySecond == 0) {
            return;
        }
        int second = (int) time / 1000;
        if (completed) {
            if (shownAnchorViews == null || shownAnchorViews.size() == 0) {
                return;
            }
            List<View> tempViews = new ArrayList<>();
            for (int i = 0; i < shownAnchorViews.size(); i++) {
                View v = shownAnchorViews.valueAt(i);
                // The tag holds the anchor's play second and is set only for timed anchors, so
                // instant markers are never removed here.
                if (v.getTag() != null && ((Integer) v.getTag()) > second) {
                    tempViews.add(v);
                }
            }
            for (View v : tempViews) {
                shownAnchorViews.remove((Integer) v.getTag());
                containerLayout.removeView(v);
                pendingPlaySecond = -1;
            }
        } else {    //拖动时，点闪即时
            List<AnchorEntity> anchorList = null;
            if (contentType == CONTENT_SUBJECT && subjectAnchors != null) {
                anchorList = subjectAnchors.get(subjectPage);
            } else if (contentType == CONTENT_ANSWER && answerAnchors != null) {
                anchorList = answerAnchors.get(answerPage);
            }
            if (anchorList == null) {
                return;
            }
            for (AnchorEntity ae : anchorList) {
                if (ae.play_second == 0) {
                    continue;
                }
                if (second > ae.play_second && shownAnchorViews.get(ae.play_second) == null) {
                    shownAnchorViews.put(ae.play_second, createAnchorView(ae));
                }
            }
        }
    }

    /**
     * The content is sized at twice the print size and scaled to fit inside the view. Print
     * 300x400 gives 600x800; in a 1080x1920 view the scale is min(1.8, 2.4) = 1.8 and the returned
     * height is 1440. Returns 0 with no video bound, and also overwrites scale and fitScale.
     */
    private int computeFitScale(int viewW,int viewH) {
        if(videoEntity == null){
            return 0;
        }
        float contentWidth = videoEntity.print_content_width * 2f;
        float contentHeight = videoEntity.print_content_height * 2f;
        float scale = Math.min(viewW / contentWidth, viewH / contentHeight);
        fitScale = scale;
        this.scale = scale;
       return (int) (contentHeight*scale);
    }

    /**
     * Anchor type 2 opens the image viewer, type 3 the video viewer, and any other type goes to
     * the listener if one is set.
     */
    private void handleAnchorAction(AnchorEntity anchor) {
        if (anchor.type == 2) {
            openImage(anchor.image_url);
        } else if (anchor.type == 3) {
            openVideo(anchor.video_url);
        } else if (anchorPopupListener != null) {
            anchorPopupListener.onAnchorClick(anchor);
        }
    }

    private void openImage(String imgUrl) {
        ImageShowActivity.start(context, imgUrl);
    }

    private void openVideo(String videoUrl) {
        VideoShowActivity.start(context, videoUrl);
    }

    public interface AnchorClickListener{
        void onAnchorClick(AnchorEntity anchor);
    }

    /**
     * Removes every marker and clears shownAnchorViews, then re-adds only the instant anchors
     * (play_second 0) of the current content type and page; timed anchors come back through the
     * time callbacks. anchorViews is created here, so a marker can only be created after this has
     * run once.
     */
    private void refreshAnchorViews(){
        if (anchorViews == null) {
            anchorViews = new LinkedList<>();
        }
        if(anchorList == null){
            return;
        }
        int count = anchorViews.size();
        for (int i = 0; i < count; i++) {
            containerLayout.removeView(anchorViews.get(i));
        }
        anchorViews.clear();
        shownAnchorViews.clear();
        for(AnchorEntity anchor : anchorList){
            if(contentType == anchor.content_answer) {
                if (contentType == CONTENT_SUBJECT && subjectPage == anchor.page) {
                    showInstantAnchor(anchor);
                } else if (contentType == CONTENT_ANSWER && answerPage == anchor.page) {
                    showInstantAnchor(anchor);
                }
            }
        }
    }

    /**
     * Chooses the page path from the current content type; a page index beyond the list clears the
     * image instead of loading.
     */
    private void updateCurrentImage(){
        if (contentType == CONTENT_SUBJECT && videoEntity.subjectList != null) {
            if (videoEntity.subjectList.size() > subjectPage) {
                currentImagePath = videoEntity.subjectList.get(subjectPage);
                loadSkinImage();
            } else {
                currentImagePath = null;
                contentImage.setImageBitmap(null);
            }
        } else if (contentType == CONTENT_ANSWER) {
            if (videoEntity.answerList.size() > answerPage) {
                currentImagePath = videoEntity.answerList.get(answerPage);
                loadSkinImage();
            } else {
                currentImagePath = null;
                contentImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Frees the bitmap and removes the view only when it shows a BitmapDrawable; other drawables
     * are left alone.
     */
    private void recycleImage(ImageView iv) {
        if (iv == null) {
            return;
        }
        Drawable d = iv.getDrawable();
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            if (bd != null) {
                Bitmap bp = bd.getBitmap();
                if (bp != null && !bp.isRecycled()) {
                    bp.recycle();
                }
            }
            removeView(iv);
        }
    }

    private void showInstantAnchor(AnchorEntity anchor) {
        if (anchor.play_second == 0) {
            createAnchorView(anchor);
        }
    }

    private View createAnchorView(AnchorEntity anchor) {
        return createAnchorViewWithPopup(anchor, false);
    }

    private int getScreenHeight() {
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    private int getScreenWidth() {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    /**
     * The calibration origin and the print content size of the bound video are passed so the
     * bitmap matches the track's coordinate space.
     */
    private Bitmap createSubjectBitmap(String path) {
        return BitmapUtils.createContentBitmap(path,
                videoEntity.calibrate_coor_x,
                videoEntity.calibrate_coor_y,
                videoEntity.print_content_width,
                videoEntity.print_content_height);
    }

    /**
     * Every watermark is 53 by 78 dp; its position comes from the margins and gravity set in
     * setupWatermarks.
     */
    private ImageView getWatermarkImageView() {
        ImageView watermarkImageView = new ImageView(getContext());
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(dpToPx(getContext(),53f), dpToPx(getContext(),78f));
        watermarkImageView.setLayoutParams(mParams);
        return watermarkImageView;
    }

    /**
     * A running task is cancelled so it cannot overwrite the newer page; AsyncTask skips
     * onPostExecute for a cancelled task.
     */
    private void loadSkinImage(){
        if (skinTask != null && skinTask.getStatus() == AsyncTask.Status.RUNNING) {
            skinTask.cancel(true);
        }
        skinTask = new SkinBitmapTask();
        skinTask.execute(skin);
    }

    /**
     * Margins are in dp. Top-left keeps the default gravity, while the others use RIGHT, BOTTOM or
     * both so each margin is measured from its own edges. Each call adds four new views without
     * removing earlier ones.
     */
    private void setupWatermarks(int markLeft,int markTop,int markRight, int markBottom){

        int leftMargin = dpToPx(getContext(), markLeft);
        int topMargin = dpToPx(getContext(), markTop);
        int rightMargin = dpToPx(getContext(), markRight);
        int bottomMargin = dpToPx(getContext(), markBottom);

        watermarkTopLeft = getWatermarkImageView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) watermarkTopLeft.getLayoutParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        watermarkTopLeft.setLayoutParams(params);
        this.contentLayout.addView(watermarkTopLeft);


        watermarkTopRight = getWatermarkImageView();
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) watermarkTopRight.getLayoutParams();
        params1.rightMargin = rightMargin;
        params1.topMargin = topMargin;
        params1.gravity = Gravity.RIGHT;
        watermarkTopRight.setLayoutParams(params1);
        this.contentLayout.addView(watermarkTopRight);

        watermarkBottomLeft = getWatermarkImageView();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) watermarkBottomLeft.getLayoutParams();
        params2.leftMargin = leftMargin;
        params2.bottomMargin = bottomMargin;
        params2.gravity = Gravity.BOTTOM;
        watermarkBottomLeft.setLayoutParams(params2);
        this.contentLayout.addView(watermarkBottomLeft);

        watermarkBottomRight = getWatermarkImageView();
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) watermarkBottomRight.getLayoutParams();
        params3.rightMargin = rightMargin;
        params3.bottomMargin = bottomMargin;
        params3.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        watermarkBottomRight.setLayoutParams(params3);
        this.contentLayout.addView(watermarkBottomRight);
    }

    /**
     * The popup is built once and reused; the message TextView is kept in the content view's tag.
     * The button listeners are set again on each show so they act on the anchor just tapped.
     */
    private void showAnchorPopup(View anchorImage, AnchorEntity anchor, boolean containsImage) {
        if (anchorPopup == null) {
            View contentView = View.inflate(getContext(), R.layout.tsd_pop_anchor_play_video, null);
            TextView contentTv = contentView.findViewById(R.id.tv_content);
            contentView.findViewById(R.id.bt_cancel);
            contentView.setTag(contentTv);
            anchorPopup = new PopupWindow(contentView,
                    DensityUtils.dpToPx(getContext(), 240f),
                    DensityUtils.dpToPx(getContext(), 100f),
                    true);
            anchorPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            anchorPopup.setContentView(contentView);
            anchorPopup.setOutsideTouchable(true);
        }

        if (anchorPopup.isShowing()) {
            anchorPopup.dismiss();
        }
        View contentView = anchorPopup.getContentView();
        TextView contentTv = (TextView) anchorPopup.getContentView().getTag();
        contentTv.setText(String.format(Locale.CHINA, "您是否要观看“%s”视频?", anchor.name));

        View cancelBtn = contentView.findViewById(R.id.bt_cancel);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                anchorPopup.dismiss();
                // Only popups opened automatically by a timed anchor resume playback on cancel.
                if (containsImage) {
                    player.resumePlayback();
                }
            }
        });

        View okBtn = contentView.findViewById(R.id.bt_ok);
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAnchorAction(anchor);
                anchorPopup.dismiss();
            }
        });

        anchorPopup.showAsDropDown(anchorImage);
    }

    /**
     * Creates a 50 dp animated marker centred on the anchor's scaled position: position_x 100,
     * scale 1.8, offsetX 0 and size 138 px give a left margin of 180 - 69 = 111. Timed anchors are
     * tagged with their second for onPlaySeek. When containsImage is true the popup opens by
     * itself 200 ms later, after the new view has had a layout pass to anchor against.
     */
    private View createAnchorViewWithPopup(AnchorEntity anchor, boolean containsImage) {
        ImageView anchorImage = new ImageView(getContext());
        anchorViews.add(anchorImage);
        anchorImage.setImageResource(R.drawable.tsd_qk_anchor);
        ((AnimationDrawable) anchorImage.getDrawable()).start();
        int anchorSize = dpToPx(getContext(), 50f);
        LayoutParams params = new LayoutParams(anchorSize, anchorSize);
        params.leftMargin = (int) (anchor.position_x * scale + offsetX - anchorSize / 2);
        params.topMargin = (int) (anchor.position_y * scale +  offsetY - anchorSize / 2);
        anchorImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnchorPopup(anchorImage, anchor, containsImage);
            }
        });
        containerLayout.addView(anchorImage, params);
        if (anchor.play_second > 0) {
            anchorImage.setTag(anchor.play_second);
            pendingPlaySecond = anchor.play_second;
        }
        if (containsImage) {
            containerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAnchorPopup(anchorImage, anchor, containsImage);
                }
            }, 200L);
        }
        return anchorImage;
    }

    /**
     * A point flagged showAnswerOrQuestion selects an answer page, otherwise a subject page;
     * nothing changes if the page is already showing. The other type's page goes to -1, then
     * anchors are rebuilt before the new image loads.
     */
    private void switchPage(TsdBezierPointEntity point){
        if(point.showAnswerOrQuestion){
            if(answerPage != point.pNO) {
                answerPage = point.pNO;
                contentType = CONTENT_ANSWER;
                subjectPage = -1;
                if (shownAnchorViews != null) {
                    shownAnchorViews.clear();
                }
                refreshAnchorViews();
                updateCurrentImage();
            }
        }else {
            if(subjectPage != point.pNO){
                subjectPage = point.pNO;
                contentType = CONTENT_SUBJECT;
                answerPage = -1;
                if (shownAnchorViews != null) {
                    shownAnchorViews.clear();
                }
                refreshAnchorViews();
                updateCurrentImage();
            }
        }
    }

    /**
     * Width takes the screen height and height the screen width, since this runs right after
     * landscape is requested, when the metrics read here may still be the portrait ones.
     */
    private void resizeContentToScreen() {
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        lp.width = getScreenHeight();
        lp.height = getScreenWidth();
        contentLayout.setLayoutParams(lp);
    }

    /**
     * Uses the same fit as computeFitScale but resizes contentLayout instead of storing the scale;
     * 600x800 content in 1080x1920 becomes 1080x1440.
     */
    private void fitContentToSize(int viewW, int viewH) {
        if (videoEntity == null) {
            return;
        }
        float contentW = videoEntity.print_content_width * 2f;
        float contentH = videoEntity.print_content_height * 2f;
        float scale = Math.min(viewW / contentW, viewH / contentH);
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        lp.width = (int) (contentW * scale);
        lp.height = (int) (contentH * scale);
        contentLayout.setLayoutParams(lp);
    }

    /**
     * The guard makes repeated requests harmless. Playback pauses while containerLayout is moved
     * from this view into the activity's content view, then restarts from the same position, and
     * the controller is told the new mode.
     */
    private void enterFullScreen(){
        if (playMode == MODE_FULL_SCREEN) return;
        player.pausePlayback();
        DensityUtil.getActivity(context).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup decorView = (ViewGroup) DensityUtil.getActivity(context)
                .findViewById(android.R.id.content);
        this.removeView(containerLayout);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        decorView.addView(containerLayout, fl);
        resizeContentToScreen();
        player.playFrom(player.getCurrentPosition());
        playMode = MODE_FULL_SCREEN;
        if (playerController != null) {
            playerController.onStateChanged(MODE_FULL_SCREEN);
        }
        setBackgroundSkin(skin);
        Log.d("width","enterFullScreen");
    }

    private void exitFullScreen(){
        if (playMode != MODE_FULL_SCREEN) return;
        player.pausePlayback();
        DensityUtil.getActivity(context).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup decorView = (ViewGroup) DensityUtil.getActivity(context)
                .findViewById(android.R.id.content);
        decorView.removeView(containerLayout);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so it stays behind any other children of this view. The size
        // restored here is the one saved by bindVideo in portrait, or the full size if none was
        // saved.
        addView(containerLayout, 0, lp);
        if (originalWidth > 0 && originalHeight > 0) {
            fitContentToSize(originalWidth, originalHeight);
        } else {
            ViewGroup.LayoutParams clp = contentLayout.getLayoutParams();
            clp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            clp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.setLayoutParams(clp);
        }
        // Playback resumes from where it paused before the move.
        player.playFrom(player.getCurrentPosition());
        playMode = MODE_PORTRAIT;
        if (playerController != null) {
            playerController.onStateChanged(MODE_PORTRAIT);
        }
        setBackgroundSkin(skin);
    }

    /**
     * Same move to landscape as enterFullScreen, used for audio-only full screen, without pausing,
     * restarting playback or reloading the background.
     */
    private void enterFullScreenAudio(){
        if (playMode == MODE_FULL_SCREEN) return;
        DensityUtil.getActivity(context).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup decorView = (ViewGroup) DensityUtil.getActivity(context)
                .findViewById(android.R.id.content);
        this.removeView(containerLayout);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        decorView.addView(containerLayout, fl);
        resizeContentToScreen();
        playMode = MODE_FULL_SCREEN;
        if (playerController != null) {
            playerController.onStateChanged(MODE_FULL_SCREEN);
        }
    }

    /**
     * Centres the scaled content: a 1080x1440 drawing in a 1080x1920 view gives offsetX 0 and
     * offsetY (1920 - 1440) / 2 = 240.
     */
    private void computeLayoutOffsets(int viewW, int viewH) {
        if (videoEntity == null) {
            return;
        }
        float contentW = videoEntity.print_content_width * 2f;
        float contentH = videoEntity.print_content_height * 2f;
        float scale = Math.min(viewW / contentW, viewH / contentH);
        this.fitScale = scale;
        this.scale = scale;
        int drawW = (int) (contentW * scale);
        int drawH = (int) (contentH * scale);
        offsetX = (viewW - drawW) / 2;
        offsetY = (viewH - drawH) / 2;
    }

    /**
     * Playback pauses while the new colours and page bitmap are applied, then the track is placed
     * again at the current position.
     */
    public void setSkin(RspSkin skin){
        this.skin = skin;
        player.pausePlayback();
        applySkin();
        player.seekTrackTo(player.getCurrentPosition());
    }

    /**
     * Pending anchor refreshes and a running page task are stopped before the page bitmap is
     * recycled and the player destroyed; all children are removed, so the view cannot be used
     * again.
     */
    public void release(){
        if(handler !=null){
            handler.removeMessages(1);
        }
        if (skinTask != null && skinTask.getStatus() == AsyncTask.Status.RUNNING) {
            skinTask.cancel(true);
        }
        recycleImage(contentImage);
        player.destroy();
        removeAllViews();
        Runtime.getRuntime().gc();
    }

    public void setContainerBackgroundColor(int color){
        containerLayout.setBackgroundColor(color);
    }

    /**
     * Template 2 sizes the content for the current orientation or, for audio, goes straight to
     * full screen; other templates use a white background and wider watermark margins. getWidth
     * and getHeight are 0 before layout, in which case the saved size stays 0.
     */
    public void bindVideo(TsdVideoEntity videoEntity,RspSkin selSkin){
        this.skin = selSkin;
       this.videoEntity = videoEntity;
       if (videoEntity.template == 2) {
           if (videoEntity.audioFullScreen) {
               enterFullScreenAudio();
           } else {
               int orientation = getResources().getConfiguration().orientation;
               if (orientation == Configuration.ORIENTATION_LANDSCAPE) {    //横屏
                   setContainerBackgroundColor(Color.WHITE);
                   ViewGroup.LayoutParams lps = contentLayout.getLayoutParams();
                   lps.width = getWidth();
                   lps.height = getHeight();
                   contentLayout.setLayoutParams(lps);
               } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {    //竖屏
                   setContainerBackgroundColor(Color.BLACK);
                   originalWidth = getWidth();
                   originalHeight = getHeight();
                   fitContentToSize(originalWidth, originalHeight);
               }
               // The bottom margin is the gap below vertically centred content: screen height 1920
               // and display height 1440 give 960 - 720 = 240.
               displayHeight = computeFitScale(getWidth(), getHeight());
               playerController.setFullScreenMarginBottom(getScreenHeight() / 2 - displayHeight / 2);
           }
           setupWatermarks(10, 10, 10, 10);
       }else{
           containerLayout.setBackgroundColor(Color.WHITE);
           setupWatermarks(25,50,25,80);
       }
        this.player.setDesignSize(videoEntity.print_content_width, videoEntity.print_content_height);
        computeLayoutOffsets(getWidth(), getHeight());
        this.player.setData(videoEntity.points,videoEntity.audioPath);
       // The first subject page becomes the image rendered by applySkin; with no subject pages the
       // path is left as it was.
       if(videoEntity.subjectList != null && videoEntity.subjectList.size() >0){
           currentImagePath = videoEntity.subjectList.get(0);
       }
       applySkin();
        //加载水印
        loadWatermarks(new TsdImageInfo(2, videoEntity.waterMarkPath));
    }

    public int getCurrentPlayMode(){
        return playMode;
    }

    public void bindLifecycle(LifecycleOwner lifecycleOwner) {

    }

    public ZHLVideoPlayer getZhlVideoPlayer() {
        return player;
    }

    /**
     * Offsets are recomputed at once, while anchors are rebuilt 200 ms later through the handler.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayoutOffsets(w, h);
        handler.sendEmptyMessageDelayed(1,200);
    }

    /**
     * Groups anchors by page into the subject and answer maps; content_answer values other than 0
     * and 1 stay in anchorList only. play_second is divided by 1000 in place (12500 ms becomes
     * 12), so each entity must be passed to this method only once.
     */
    public void setAnchor(ArrayList<AnchorEntity> list){
        anchorList = list;
        if(subjectAnchors == null){
            subjectAnchors = new SparseArray<>();
        }
        if(answerAnchors == null){
            answerAnchors = new SparseArray<>();
        }
        subjectAnchors.clear();
        answerAnchors.clear();
        for(AnchorEntity anchor : list){
            anchor.play_second /=1000;
            if(anchor.content_answer == CONTENT_SUBJECT) {
                if(subjectAnchors.get(anchor.page) == null){
                    List<AnchorEntity> listTemp = new ArrayList<>();
                    listTemp.add(anchor);
                    subjectAnchors.put(anchor.page,listTemp);
                }else{
                   subjectAnchors.get(anchor.page).add(anchor);
                }
            } else if(anchor.content_answer == CONTENT_ANSWER) {
                  if(answerAnchors.get(anchor.page) == null){
                    List<AnchorEntity> listTemp = new ArrayList<>();
                    listTemp.add(anchor);
                    answerAnchors.put(anchor.page,listTemp);
                }else{
                      answerAnchors.get(anchor.page).add(anchor);
                }
            }
        }
        refreshAnchorViews();
    }

    public void setAnchorPopupWindowListener(AnchorClickListener anchorPopupListener){
        this.anchorPopupListener = anchorPopupListener;
    }

    public void setImageLoader(ImageViewLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * A previous controller view is removed first so only one overlays the content; the new one
     * receives play-time callbacks, sits in containerLayout above the content and is attached to
     * the player.
     */
    public void setVideoPlayerController(ZHLVideoPlayerController controller){
        if(playerController != null){
            containerLayout.removeView(playerController);
        }
        playerController = controller;
        playerController.setPlayTimeListener(new ZHLVideoPlayerController.PlayTimeListener() {
            @Override
            public void onPlayTimeUpdate(long time) {
                onPlayTimeChanged(time);
            }

            @Override
            public void onPlayTimeSet(long time, boolean completed) {
                onPlaySeek(time,completed);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        containerLayout.addView(playerController, lp);
        player.setController(playerController);
    }
}
