/*
 * Drives the assistant overlay of a slide-based courseware viewer: it binds the top and bottom
 * menus from a root view, routes their clicks to PPTHomeControl or its own dialogs, and reacts to
 * taps on slide shapes. Shapes are sorted by hyperlink type: audio goes to a lazily created
 * PPTAiOutPlayer, video to the embedded AIVideoPlayer, web links to the host listener's analysis
 * dialog. Shared state spans calls: the cached audio shapes of all slides, the shape now playing,
 * the answer-visibility tag and the cached menu animators. Call release() when the screen closes.
 */
package com.pelbelor.courseware.ai;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.pelbelor.courseware.AIVideoPlayer;
import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTHomeControl;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.AICurrentEntity;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Registered as the single click listener for every toolbar view found in the constructor, so
 * onClick tells them apart by view id.
 */
public class AIAssistantHelper implements View.OnClickListener {

    /**
     * Values stored as the tag of tv_ai_answer; the tag is the only record of whether answer
     * shapes are shown, and handleAnswer and isHideAnswer both read it.
     */
    private static final String AI_ANSWER_HIDE = "AI_ANSWER_HIDE";
    private static final String AI_ANSWER_SHOW = "AI_ANSWER_SHOW";
    private static final String AI_ANALYSIS_SHOW = "AI_ANALYSIS_SHOW";
    private static final String AI_ANALYSIS_HIDE = "AI_ANALYSIS_HIDE";
    public LinearLayout ll_ai_menu_top;
    public ImageView iv_ai_back;
    public TextView tv_ai_page;
    public ImageView iv_ai_feedback;
    public LinearLayout ll_ai_menu_bottom;
    public TextView tv_ai_dir;
    public TextView tv_audio_list;
    public TextView tv_ai_answer;
    public ImageView iv_ai_pre_page;
    public ImageView iv_ai_next_page;
    public LinearLayout ll_ai_audio_player;
    public AIVideoPlayer ai_video;
    public RelativeLayout rl_video;
    public ImageView iv_close_video;
    public PPTAudioListDialog audioListDialog;
    public PPTHomeControl pptHomeControl;
    /**
     * Built once by getAllAudioShapes and then reused, so shapes added to slides later are not
     * picked up unless this is set back to null.
     */
    public List<Presentation.Slide.Shape> aiAudioShapes;
    /**
     * Holds the shape whose audio was last started, so the next new audio can reset that shape's
     * audio_state to normal.
     */
    public AICurrentEntity currentEntity = new AICurrentEntity();
    public PPTAiOutPlayer audioPlayer;
    public View decorView;
    public AnimatorSet showMenuAnim;
    public AnimatorSet hideMenuAnim;
    /**
     * Time of the last accepted toggle in showOrHidePageControl, used to drop taps that come
     * within one second of it.
     */
    private long lastShowOrHideMenuTime;
    /**
     * True only between the player's onEnterFullscreen and onQuitFullscreen callbacks; the back
     * button acts only while it is set.
     */
    private boolean isFull;
    private OrientationUtils orientationUtils;

    /**
     * The root view must contain every id looked up here; a missing id gives a null field, and the
     * setOnClickListener calls below would then throw.
     */
    public AIAssistantHelper(PPTHomeControl pptHomeControl, View decorView) {
        this.pptHomeControl = pptHomeControl;
        this.decorView = decorView;
        ll_ai_menu_top = decorView.findViewById(R.id.ll_ai_menu_top);
        iv_ai_back = decorView.findViewById(R.id.iv_ai_back);
        tv_ai_page = decorView.findViewById(R.id.tv_ai_page);
        iv_ai_feedback = decorView.findViewById(R.id.iv_ai_feedback);
        ll_ai_menu_bottom = decorView.findViewById(R.id.ll_ai_menu_bottom);
        tv_ai_dir = decorView.findViewById(R.id.tv_ai_dir);
        tv_audio_list = decorView.findViewById(R.id.tv_audio_list);
        tv_ai_answer = decorView.findViewById(R.id.tv_ai_answer);
        iv_ai_pre_page = decorView.findViewById(R.id.iv_ai_pre_page);
        iv_ai_next_page = decorView.findViewById(R.id.iv_ai_next_page);
        ll_ai_audio_player = decorView.findViewById(R.id.ll_ai_audio_player);
        rl_video = decorView.findViewById(R.id.rl_video);
        ai_video = decorView.findViewById(R.id.ai_video);
        iv_close_video = decorView.findViewById(R.id.iv_close_video);
        iv_ai_back.setOnClickListener(this);
        iv_ai_feedback.setOnClickListener(this);
        tv_ai_dir.setOnClickListener(this);
        tv_audio_list.setOnClickListener(this);
        tv_ai_answer.setOnClickListener(this);
        iv_ai_pre_page.setOnClickListener(this);
        iv_ai_next_page.setOnClickListener(this);
        iv_close_video.setOnClickListener(this);

    }

    /**
     * Routes a tapped shape by kind; audio is checked first, so a shape is treated as audio even
     * if another check would also match. Any exception is printed and swallowed, so a bad shape
     * leaves the screen as it was.
     */
    public void playAudioOrShowAnalysis(Presentation.Slide.Shape shape) {
        try {
            if (isAiAudioShape(shape)){
                // The bottom audio player is created on the first audio tap and kept for later
                // taps; release() stops it.
                if (audioPlayer == null) {
                    audioPlayer = new PPTAiOutPlayer(this, ll_ai_audio_player);
                }
                // If the audio belongs to another slide, for example one picked from the audio
                // list, the pager jumps there before playback so page and audio match.
                long currentSlideId = pptHomeControl.mCurrentSlideView.slide.id;
                long ai_slide_id = shape.Hyperlinks.ai_slide_id;
                if (currentSlideId != ai_slide_id) {
                    pptHomeControl.toWhichPage(ai_slide_id);
                }
                // Audio state works as a small switch: a selected shape toggles play or pause
                // through the player's own button, a playing shape is left alone, and any other
                // state starts fresh playback.
                if (shape.Hyperlinks.audio_state.equalsIgnoreCase(PPTConstants.AI_AUDIO_STATE_SELECTED)) {
                    audioPlayer.iv_ai_play_pause.performClick();
                } else if (!shape.Hyperlinks.audio_state.equalsIgnoreCase(PPTConstants.AI_AUDIO_STATE_PLAYING)) {
                    //把之前播放的音频状态恢复
                    if (currentEntity != null && currentEntity.currentShape != null) {
                        // Only one shape may be marked as active, so the previous one goes back to
                        // normal before the new one takes over.
                        currentEntity.currentShape.Hyperlinks.audio_state = PPTConstants.AI_AUDIO_STATE_NORMAL;
                    }
                    // The URL is resolved once and cached on the shape's hyperlink, so later taps
                    // skip getAiResourceUrl.
                    if (TextUtils.isEmpty(shape.Hyperlinks.audioUrl)) {
                        shape.Hyperlinks.audioUrl = getAiResourceUrl(shape);
                    }
                    // If no URL can be resolved, nothing plays and currentEntity keeps pointing at
                    // the old shape.
                    if (!TextUtils.isEmpty(shape.Hyperlinks.audioUrl)) {
                        currentEntity.currentShape = shape;
                        //打开底部播放器
                        audioPlayer.start(shape.Hyperlinks.audioUrl, pptHomeControl.context.getApplicationContext(), 1.0f);
                    }
                }

            }else if (isContainUrlAnalysisShape(shape)) {//必须要是一个网址才可以

                //点击查看解析
                pptHomeControl.listener.showAIAnalysisDialog(shape);
            } else if (isAiVideoShape(shape)) {
                // playVideo returns at once on an empty URL, so an unresolved video shape is a
                // silent no-op.
                playVideo(getAiResourceUrl(shape));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only refreshes the audio list when the dialog exists and is on screen; otherwise there is
     * nothing to redraw.
     */
    public void refreshItemStateChange() {
        if (audioListDialog != null && audioListDialog.isShowing()) {
            audioListDialog.refreshState();
        }
    }

    /**
     * Stops playback before releasing the audio player, then drops the orientation listener and
     * all GSY players; call it when the hosting screen is torn down.
     */
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Updates the top bar for the page shown; which is one-based, so 1 is the first slide and
     * slides.size() the last.
     */
    public void showCurrentPage(Presentation.Slide slide, int which) {
        try {
            // Long names are cut to eight characters plus an ellipsis: a ten-character name shows
            // its first eight characters followed by "...". An empty name leaves the previous
            // title in place.
            if (!TextUtils.isEmpty(slide.name)) {
                if (slide.name.length() <= 8) {
                    tv_ai_page.setText(slide.name);
                } else {
                    String substring = slide.name.substring(0, 8);
                    tv_ai_page.setText(substring + "...");
                }
            }
            // The audio list button shows only if at least one slide has an audio shape; the list
            // is gathered on the first call and cached after.
            tv_audio_list.setVisibility(View.INVISIBLE);
            getAllAudioShapes();
            if (aiAudioShapes != null && !aiAudioShapes.isEmpty()) {
                tv_audio_list.setVisibility(View.VISIBLE);
            }
            if (which == 1) {
                setPrePageAlpha(0.3f);
            } else {
                setPrePageAlpha(1f);
            }
            // The next-page button dims on the last slide, and also when the host listener reports
            // that the page numbered which is locked.
            if (which == pptHomeControl.slides.size()) {
                setNextPageAlpha(0.3f);
            } else {
                if (pptHomeControl.listener.isNeedLock(which)) {
                    setNextPageAlpha(0.3f);
                } else {
                    setNextPageAlpha(1f);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets answers to hidden with the closed-eye icon; call it before handleAnswer or
     * isHideAnswer, since both depend on the tag set here. Non-VIP users get an invisible button
     * that still keeps its space.
     */
    public void initAnswerButton(boolean isVip) {
        tv_ai_answer.setTag(AI_ANSWER_HIDE);
        tv_ai_answer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ppt_close_eye, 0, 0);
        if (isVip) {
            tv_ai_answer.setVisibility(View.VISIBLE);
        } else {
            tv_ai_answer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On the last page there is no next page, so it is never locked; otherwise the one-based index
     * which + 1 is passed to the host listener, e.g. which 3 of 10 asks about page 4.
     */
    public boolean nextPageIsNeedLock(int which) {
        int next = which + 1;
        if (which == pptHomeControl.slides.size()) {
            return false;
        } else {
            return pptHomeControl.listener.isNeedLock(next);
        }

    }

    @Override
    public void onClick(View v) {
        // Each id check is a separate if, but view ids differ, so at most one branch runs per
        // click.
        int id = v.getId();
        if (id == R.id.iv_ai_back) {
            pptHomeControl.exitDialog();
        }

        if (id == R.id.iv_ai_feedback) {
            pptHomeControl.doFeedback();
        }

        if (id == R.id.tv_ai_dir) {
            showCatalogDialog();
        }

        if (id == R.id.tv_audio_list) {
            handleAudioList();
        }

        if (id == R.id.tv_ai_answer) {
            handleAnswer();
        }

        if (id == R.id.iv_ai_pre_page) {
            pptHomeControl.doPrePage();
        }

        if (id == R.id.iv_ai_next_page) {
            pptHomeControl.doNextPage();
        }
        if (id == R.id.iv_close_video) {
            GSYVideoManager.releaseAllVideos();
            // The container is hidden only after GSYVideoManager.releaseAllVideos() has run.
            rl_video.setVisibility(View.GONE);
        }
    }

    /**
     * 更新上一页按钮的透明度，一级页面没有上一页，透明度低一些
     *
     * @param alpha
     */
    public void setPrePageAlpha(float alpha) {
        // Used with 0.3 for a disabled look and 1 for normal; only the look changes, the click
        // listener stays active.
        iv_ai_pre_page.setAlpha(alpha);
    }

    /**
     * 更新下一页按钮的透明度
     *
     * @param alpha
     */
    public void setNextPageAlpha(float alpha) {
        iv_ai_next_page.setAlpha(alpha);
    }

    /**
     * 收集所有页面的音频图形
     */
    private void getAllAudioShapes() {
        // Runs only while the cache is empty, so the walk over every slide and shape happens once.
        if (aiAudioShapes == null) {
            // A TreeSet orders and de-duplicates shapes by their natural ordering, so Shape must
            // be Comparable or add() throws.
            Set<Presentation.Slide.Shape> set = new TreeSet<>();
            if (pptHomeControl.slides != null && !pptHomeControl.slides.isEmpty()) {
                for (int i = 0; i < pptHomeControl.slides.size(); i++) {
                    Presentation.Slide slide = pptHomeControl.slides.get(i);
                    if (slide.shapes != null && !slide.shapes.isEmpty()) {
                        for (int j = 0; j < slide.shapes.size(); j++) {
                            Presentation.Slide.Shape shape = slide.shapes.get(j);
                            if (isAiAudioShape(shape)) {
                                if (TextUtils.isEmpty(shape.Hyperlinks.audioUrl)) {
                                    // Besides collecting, this fills in each shape's resolved URL
                                    // and its owning slide id, which playAudioOrShowAnalysis later
                                    // uses to jump to the right page.
                                    shape.Hyperlinks.audioUrl = getAiResourceUrl(shape);
                                }
                                shape.Hyperlinks.ai_slide_id = slide.id;
                                set.add(shape);
                            }
                        }
                    }
                }
            }
            aiAudioShapes = new ArrayList<>(set);
        }
    }

    public void onPause() {
        // Forwards the host's lifecycle to the embedded player so video pauses with the screen and
        // resumes with it.
        ai_video.onVideoPause();
    }

    public void onResume() {
        ai_video.onVideoResume();
    }


    /**
     * Hyperlink types are matched ignoring case, so "webaudio" counts the same as "WebAudio"; a
     * null shape or hyperlink gives false.
     */
    public boolean isAiAudioShape(Presentation.Slide.Shape shape) {
        if (shape != null && shape.Hyperlinks != null && (shape.Hyperlinks.HyperlinksType.equalsIgnoreCase("WebAudio") || shape.Hyperlinks.HyperlinksType.equalsIgnoreCase("InternalAudio"))) {
            return true;
        }
        return false;
    }

    public boolean isAiVideoShape(Presentation.Slide.Shape shape) {
        if (shape != null && shape.Hyperlinks != null && (shape.Hyperlinks.HyperlinksType.equalsIgnoreCase("WebVideo") || shape.Hyperlinks.HyperlinksType.equalsIgnoreCase("InternalVideo"))) {
            return true;
        }
        return false;
    }

    /**
     * Only the two web hyperlink types count here, and they open the analysis dialog rather than
     * playing media.
     */
    public boolean isContainUrlAnalysisShape(Presentation.Slide.Shape shape) {
        if (shape != null && shape.Hyperlinks != null && (shape.Hyperlinks.HyperlinksType.equalsIgnoreCase("InternalWeb") || shape.Hyperlinks.HyperlinksType.equalsIgnoreCase("OutSideWeb"))) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the type checks above, this and isAiAnswerShape match on the shape's name containing
     * a fixed text, not on its hyperlink.
     */
    public boolean isAiAnalysisShape(Presentation.Slide.Shape shape) {
        if (shape != null && !TextUtils.isEmpty(shape.name) && shape.name.contains("解析")) {
            return true;
        }
        return false;
    }

    public boolean isAiAnswerShape(Presentation.Slide.Shape shape) {
        if (shape != null && !TextUtils.isEmpty(shape.name) && shape.name.contains("答案")) {
            return true;
        }
        return false;
    }

    /**
     * Audio, answer-named, web-link and video shapes count as assistant shapes; shapes matched
     * only by isAiAnalysisShape are not included.
     */
    public boolean isAiAssistantShape(Presentation.Slide.Shape shape) {
        if (isAiAudioShape(shape) || isAiAnswerShape(shape) || isContainUrlAnalysisShape(shape) || isAiVideoShape(shape)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示或者隐藏页面上的答案
     */
    private void handleAnswer() {
        // Records a button-click event with the host before toggling; the tag then decides the
        // direction, and a tag of neither value leaves the view unchanged.
        try {
            PPTSensorsEntity sensorsEntity = new PPTSensorsEntity();
            sensorsEntity.eventName = "clickTheButtonOnThePageTeachingAssistantBooks";
            sensorsEntity.btn_name = "答案";
            pptHomeControl.listener.sensorsEvent(sensorsEntity);
            if (tv_ai_answer.getTag().equals(AI_ANSWER_HIDE)) {
                tv_ai_answer.setTag(AI_ANSWER_SHOW);
                tv_ai_answer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ppt_open_eye, 0, 0);
                // Only children the ViewPager has attached are updated, so each must be a
                // CoursewareSlideView whose slide views carry a WaitBlockEntity tag; any failed
                // cast or null is caught below.
                int childCount = pptHomeControl.viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    CoursewareSlideView coursewareSlideView = (CoursewareSlideView) pptHomeControl.viewPager.getChildAt(i);
                    if (!coursewareSlideView.slideViews.isEmpty()) {
                        for (int j = 0; j < coursewareSlideView.slideViews.size(); j++) {
                            View view = coursewareSlideView.slideViews.get(j);
                            // Answer shapes are found by name, matching isAiAnswerShape, and are
                            // toggled between visible and invisible so the slide layout does not
                            // shift.
                            if (((WaitBlockEntity) view.getTag()).shape.name.contains("答案")) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else if (tv_ai_answer.getTag().equals(AI_ANSWER_SHOW)) {
                tv_ai_answer.setTag(AI_ANSWER_HIDE);
                tv_ai_answer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ppt_close_eye, 0, 0);
                int childCount = pptHomeControl.viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    CoursewareSlideView coursewareSlideView = (CoursewareSlideView) pptHomeControl.viewPager.getChildAt(i);
                    if (!coursewareSlideView.slideViews.isEmpty()) {
                        for (int j = 0; j < coursewareSlideView.slideViews.size(); j++) {
                            View view = coursewareSlideView.slideViews.get(j);
                            if (((WaitBlockEntity) view.getTag()).shape.name.contains("答案")) {
                                view.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the click, makes sure the audio list is built, and opens the list dialog; the dialog
     * is kept in audioListDialog so refreshItemStateChange can update it.
     */
    private void handleAudioList() {
        PPTSensorsEntity sensorsEntity = new PPTSensorsEntity();
        sensorsEntity.eventName = "clickTheButtonOnThePageTeachingAssistantBooks";
        sensorsEntity.btn_name = "音频列表";
        pptHomeControl.listener.sensorsEvent(sensorsEntity);
        getAllAudioShapes();
        audioListDialog = PPTAudioListDialog.getInstance(aiAudioShapes, AIAssistantHelper.this);
        // The host context must be a FragmentActivity, since the dialog is shown through its
        // support fragment manager.
        audioListDialog.show(((FragmentActivity) pptHomeControl.context).getSupportFragmentManager());
    }

    private void playVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The video container is made visible before setup; iv_close_video hides it again after
        // releasing all players.
        rl_video.setVisibility(View.VISIBLE);
        String name = "测试视频";
        ai_video.setUp(videoUrl, true, name);
        // Each new video gets a fresh OrientationUtils, so the old one's listener is released
        // first to avoid two listening at once.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils((FragmentActivity) pptHomeControl.context, ai_video);

        ai_video.activity = (FragmentActivity) pptHomeControl.context;
        ai_video.aiAssistantHelper = this;
        // Rotation stays off until onPrepared enables it, so the screen does not turn before the
        // video is ready.
        orientationUtils.setEnable(false);
        // The custom play/pause view forwards taps to the library's start button, which handles
        // starting, pausing and resuming.
        ai_video.findViewById(R.id.iv_ai_play_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ai_video.getStartButton().performClick();
            }
        });

        // In the small window the back button is transparent but still clickable; its listener
        // acts only while isFull is true.
        ai_video.getBackButton().setAlpha(0f);
        ai_video.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PPTUtils.eLog("点击了的");
                if (isFull) {
                    iv_close_video.performClick();
                }
            }
        });
        ai_video.getTitleTextView().setVisibility(View.GONE);

        //设置横屏的全屏
        ai_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full screen is always entered in landscape: the landscape flag is reset and
                // resolveByClick rotates before the player switches to its full-screen window.
                orientationUtils.setIsLand(0);
                orientationUtils.resolveByClick();
                ai_video.startWindowFullscreen(pptHomeControl.context, true, true);
            }
        });

        ai_video.setIsTouchWiget(false);
        ai_video.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                PPTUtils.eLog("执行onPrepared");
                orientationUtils.setEnable(true);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                PPTUtils.eLog("执行onClickStartIcon");

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // On stop the custom button switches to the play icon, and on resume to the pause
                // icon, keeping it in step with playback.
                PPTUtils.eLog("执行onClickStop");
                ((ImageView) ai_video.findViewById(R.id.iv_ai_play_pause)).setImageResource(R.drawable.ai_video_to_paly);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                PPTUtils.eLog("执行onClickStopFullscreen");

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                PPTUtils.eLog("执行onClickResume");
                ((ImageView) ai_video.findViewById(R.id.iv_ai_play_pause)).setImageResource(R.drawable.ai_video_to_pause);

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                PPTUtils.eLog("执行onClickResumeFullscreen");

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                PPTUtils.eLog("执行onClickSeekbarFullscreen");

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                PPTUtils.eLog("执行onAutoComplete");

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                PPTUtils.eLog("执行onEnterFullscreen");
                // In full screen the back button becomes visible and, on tap, leaves full screen
                // and then closes the video through the close button.
                isFull = true;
                ai_video.getBackButton().setAlpha(1f);
                ai_video.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PPTUtils.eLog("可以点击了");
                        ai_video.clearFullscreenLayout();
                        iv_close_video.performClick();
                    }
                });
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                PPTUtils.eLog("执行onQuitFullscreen");
                // Leaving full screen hides the back button again and turns off its guarded
                // action.
                isFull = false;
                ai_video.getBackButton().setAlpha(0f);
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
                PPTUtils.eLog("执行onEnterSmallWidget");

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                PPTUtils.eLog("执行onQuitSmallWidget");

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                PPTUtils.eLog("执行onClickBlankFullscreen");

            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                PPTUtils.eLog("执行onClickBlank");

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }
        });
        // Playback starts only after every listener and callback above is registered, so none of
        // the early events are missed.
        ai_video.startPlayLogic();
    }

    /**
     * Returns the id of the last slide before the first locked one, but only when the page after
     * the current one is locked; otherwise it returns an empty string.
     */
    public String getLastFreePageSlideId() {
        try {
            if (pptHomeControl.infoEntity != null && pptHomeControl.infoEntity.slides != null) {
                //如果下一页是要锁的，那么就是要限制到当前了
                if (pptHomeControl.listener.isNeedLock(pptHomeControl.mCurrentIndex + 1)) {
                    // Slides are scanned with one-based indexes. With ids 10, 20, 30 and page 3
                    // locked, index 3 is hit at i = 2 and "20" comes back; if page 1 is locked
                    // there is no previous slide, so "" is returned.
                    for (int i = 0; i < pptHomeControl.infoEntity.slides.size(); i++) {
                        Presentation.Slide slide = pptHomeControl.infoEntity.slides.get(i);
                        int index = i + 1;
                        if (slide != null && pptHomeControl.listener.isNeedLock(index)) {
                            if (i > 0) {
                                Presentation.Slide slide_pre = pptHomeControl.infoEntity.slides.get(i - 1);
                                return String.valueOf(slide_pre.id);
                            } else {
                                return "";
                            }
                        }
                    }
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports the click, finds the catalog entry holding the current page and opens the catalog
     * dialog with that entry marked; nothing opens when there are no catalogs.
     */
    private void showCatalogDialog() {
        try {
            PPTSensorsEntity sensorsEntity = new PPTSensorsEntity();
            sensorsEntity.eventName = "clickTheButtonOnThePageTeachingAssistantBooks";
            sensorsEntity.btn_name = "目录";
            pptHomeControl.listener.sensorsEvent(sensorsEntity);

            if (pptHomeControl.infoEntity.catalogs != null && !pptHomeControl.infoEntity.catalogs.isEmpty()) {
                //找出当前页面所在目录的index
                int page = pptHomeControl.viewPager.getCurrentItem() + 1;
                int inte = -1;

                // An entry matches when the page lies between its natural_code and the next
                // entry's. With codes 1, 5, 9: page 6 gives index 1, page 12 falls to the last
                // entry and gives 2. A page before the first code keeps -1.
                for (int i = 0; i < pptHomeControl.infoEntity.catalogs.size(); i++) {
                    Presentation.AICatalog currentCatalog = pptHomeControl.infoEntity.catalogs.get(i);
                    Presentation.AICatalog nextCatalog = null;
                    if (i != pptHomeControl.infoEntity.catalogs.size() - 1) {
                        nextCatalog = pptHomeControl.infoEntity.catalogs.get(i + 1);
                    }
                    if (nextCatalog == null) {
                        if (page >= currentCatalog.natural_code) {
                            inte = i;
                        }
                    } else {
                        if (page >= currentCatalog.natural_code && page < nextCatalog.natural_code) {
                            inte = i;
                            break;
                        }
                    }

                }
                PPTAIDirDialog aiDirDialog = PPTAIDirDialog.getInstance(pptHomeControl.infoEntity.catalogs, inte, AIAssistantHelper.this);
                aiDirDialog.show(((FragmentActivity) pptHomeControl.context).getSupportFragmentManager());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Answers count as hidden unless the tag says they are shown; a missing tag throws inside the
     * try, and the method still returns true.
     */
    public boolean isHideAnswer() {
        try {
            if (tv_ai_answer.getTag().equals(AI_ANSWER_HIDE)) {
                return true;
            } else if (tv_ai_answer.getTag().equals(AI_ANSWER_SHOW)) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Taps within 1000 ms of the last accepted one are ignored, so a running 300 ms animation is
     * not restarted midway.
     */
    public void showOrHidePageControl() {
        long l = System.currentTimeMillis();
        if (l - lastShowOrHideMenuTime <= 1000) {
            return;
        } else {
            lastShowOrHideMenuTime = l;
        }
        if (ll_ai_menu_top.getVisibility() == View.VISIBLE) {
            if (hideMenuAnim == null) {
                // The hide animation slides the top bar up and the bottom bar down by their
                // measured heights; these are read only when the animator is first built, and
                // later starts reuse them.
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_ai_menu_top, "translationY", new float[]{0, -ll_ai_menu_top.getMeasuredHeight()});
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(ll_ai_menu_bottom, "translationY", new float[]{0, ll_ai_menu_bottom.getMeasuredHeight()});
                hideMenuAnim = new AnimatorSet();
                hideMenuAnim.playTogether(anim1, anim2);
                hideMenuAnim.setDuration(300);
                hideMenuAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The bars become GONE only once the slide-out has ended, so they stay on
                        // screen while moving.
                        ll_ai_menu_top.setVisibility(View.GONE);
                        ll_ai_menu_bottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                    }
                });
            }
            hideMenuAnim.start();
        } else {
            if (showMenuAnim == null) {
                // The show animation starts from the bars' translation when it was first built and
                // ends at zero; the bars are made visible at its start so they can be seen sliding
                // in.
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_ai_menu_top, "translationY", new float[]{ll_ai_menu_top.getTranslationY(), 0F});
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(ll_ai_menu_bottom, "translationY", new float[]{ll_ai_menu_bottom.getTranslationY(), 0F});
                showMenuAnim = new AnimatorSet();
                showMenuAnim.playTogether(anim1, anim2);
                showMenuAnim.setDuration(300);
                showMenuAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        ll_ai_menu_top.setVisibility(View.VISIBLE);
                        ll_ai_menu_bottom.setVisibility(View.VISIBLE);
                    }
                });
            }
            showMenuAnim.start();
        }
    }

    /**
     * Unlike showOrHidePageControl, this is not throttled and only shows the bars; it reuses the
     * same cached show animator.
     */
    public void showPageControl() {
        if (ll_ai_menu_top.getVisibility() != View.VISIBLE) {
            if (showMenuAnim == null) {
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_ai_menu_top, "translationY", new float[]{ll_ai_menu_top.getTranslationY(), 0F});
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(ll_ai_menu_bottom, "translationY", new float[]{ll_ai_menu_bottom.getTranslationY(), 0F});
                showMenuAnim = new AnimatorSet();
                showMenuAnim.playTogether(anim1, anim2);
                showMenuAnim.setDuration(300);
                showMenuAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        ll_ai_menu_top.setVisibility(View.VISIBLE);
                        ll_ai_menu_bottom.setVisibility(View.VISIBLE);
                    }
                });
            }
            showMenuAnim.start();
        }
    }

    /**
     * Only hides and uses the same cached hide animator as the toggle, leaving the throttle time
     * untouched.
     */
    public void hidePageControl(){
        if (ll_ai_menu_top.getVisibility() == View.VISIBLE) {
            if (hideMenuAnim == null) {
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_ai_menu_top, "translationY", new float[]{0, -ll_ai_menu_top.getMeasuredHeight()});
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(ll_ai_menu_bottom, "translationY", new float[]{0, ll_ai_menu_bottom.getMeasuredHeight()});
                hideMenuAnim = new AnimatorSet();
                hideMenuAnim.playTogether(anim1, anim2);
                hideMenuAnim.setDuration(300);
                hideMenuAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ll_ai_menu_top.setVisibility(View.GONE);
                        ll_ai_menu_bottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                    }
                });
            }
            hideMenuAnim.start();
        }
    }
    /**
     * 获得AI资源的真实下载地址
     *
     * @param audioShape
     */
    public String getAiResourceUrl(Presentation.Slide.Shape audioShape) {
        String audioUrl="";
        try {
            // The resource address is resolved by PPTHomeControl first; only for WebVideo shapes
            // does the raw Content text serve as a fallback URL.
            audioUrl = pptHomeControl.getResourceUrl(audioShape.Hyperlinks.ResourcesAddress);
            if (TextUtils.isEmpty(audioUrl)) {
                if (!TextUtils.isEmpty(audioShape.Hyperlinks.Content) && audioShape.Hyperlinks.HyperlinksType.equalsIgnoreCase("WebVideo")) {
                    // Content这个是视频资源的url
                    audioUrl = audioShape.Hyperlinks.Content;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string when nothing resolves or an exception occurs, so callers test
        // with TextUtils.isEmpty rather than for null.
        return audioUrl;
    }
}
