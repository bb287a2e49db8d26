/*
 * Shows the detail page for one sentence module. `start` packs the module bean into an intent.
 * `onCreate` reads it back, slides away a loading cover tinted by the item index, and sends
 * request type 492. `onSuccess` fills the WebView with the remark HTML, autoplays the audio when a
 * URL exists, and either runs the barrage of works or hides the background. Audio goes through the
 * shared `MediaPlayerController`, and a `Timer` copies its position to the seek bar and time text
 * until playback stops. `bgColor` is chosen in `showLoadingAnimation` before the request is sent;
 * `onSuccess` and `onOffsetChanged` read it later.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.dialog.SentenceCreateDialog;
import com.pelbelor.xxxx.aphone.chinese.dialog.SentenceSingleDetailDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseSentenceItemEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceQuestionEntity;
import com.pelbelor.xxxx.aphone.ui.barrage.BarrageView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.ColorBlendUtil;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import events.FinishEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * Acts as its own request callback, app-bar scroll listener and seek-bar listener, so all three
 * kinds of events land in this one class.
 */
public class SentencesDetailActivity extends BaseSentencesActivity implements RequestCallback, AppBarLayout.OnOffsetChangedListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.barrage_view) BarrageView barrageView;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_top_rank) TextView tvTopRank;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_prine) ImageView ivPrine;
    @BindView(R.id.iv_play) ImageView ivPlay;
    @BindView(R.id.seekBar) SeekBar seekBar;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.ll_voice) LinearLayout llVoice;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.web_html) WebView webHtml;
    @BindView(R.id.tv_go_create) TextView tvGoCreate;
    @BindView(R.id.iv_detail_bg) ImageView ivDetailBg;
    @BindView(R.id.ll_detail_bg) LinearLayout llDetailBg;
    @BindView(R.id.rl_voice_progress) RelativeLayout rlVoiceProgress;

    /**
     * The progress timer currently running, if any. `startProgressTimer` replaces it, and
     * `stopProgressTimer` and `onDestroy` clear it.
     */
    private Timer timer;
    private TimerTask timerTask;
    public static final String SENTENCE_DETAIL_KEY = "SENTENCE_DETAIL_KEY";
    /**
     * Hex color picked from `itemIndex` in `showLoadingAnimation`. It stays empty until that runs.
     */
    private String bgColor = "";
    private SentenceCreateDialog sentenceCreateDialog;
    private SentenceQuestionEntity sentenceQuestion;
    /**
     * Shared player instance. `initComponentValue` installs this page's playback listener on it.
     */
    private MediaPlayerController player = MediaPlayerController.getInstance();
    private ChineseSentenceItemEntity.ModuleListBean moduleBean;
    public RelativeLayout rlQuesLoad;
    public ViewPropertyAnimatorCompat loadAnim;
    /**
     * True while the user drags the seek bar, so timer ticks don't move the thumb under the
     * finger. It is cleared 200 ms after the drag ends.
     */
    private boolean isSeeking;
    /**
     * Set by `onSuccess` when there are no works. While true, `onOffsetChanged` leaves the toolbar
     * at its solid color.
     */
    private boolean hasNoWorks = false;


    /**
     * A non-`BaseActivity` context gets `FLAG_ACTIVITY_NEW_TASK`, which Android needs when
     * starting an activity from outside an activity. The bean is serialized under
     * `SENTENCE_DETAIL_KEY` inside a nested "bundle" extra, the same path `initComponentEvent`
     * reads back.
     */
    public static void start(Context context, ChineseSentenceItemEntity.ModuleListBean bean){
        Intent intent = new Intent(context, SentencesDetailActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SENTENCE_DETAIL_KEY, bean);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        fitsSystemWindows= false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cn_sentence_detail);
        // Binding must come before the two init calls, since both touch bound views.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(null);
        // Registers for `FinishEvent`, which is delivered to `onEventMainThread`. `onDestroy`
        // unregisters it.
        EventBus.getDefault().register(this);
        // Order matters: `initComponentEvent` sets `moduleBean` and `bgColor`, which
        // `initComponentValue` and the later response depend on.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        // The loading cover only runs when a bean was passed, because `showLoadingAnimation` reads
        // `moduleBean.itemIndex` and `resId`.
        if(getIntent() != null && getIntent().hasExtra("bundle")){
            moduleBean = (ChineseSentenceItemEntity.ModuleListBean)getIntent().getBundleExtra("bundle").getSerializable(SENTENCE_DETAIL_KEY);
            if(moduleBean != null){
                showLoadingAnimation();
            }
        }
        appBarLayout.addOnOffsetChangedListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        configureWebView();
    }

    @Override
    public void initComponentValue() {
        if(moduleBean != null){
            // Sends request type 492 for this module. The result comes back to `onSuccess` or
            // `onFailure` through this activity as the callback.
            execute(RequestFactory.create(492, moduleBean.module_id), this);
            tvTitle.setText(moduleBean.name);
            // Keeps the play/pause icon and seek bar in step with the player. On start, the seek
            // bar max is set to the duration so that the positions pushed by the timer map
            // directly onto the bar.
            player.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.cn_rank_pause);
                    }
                    if (seekBar != null) {
                        seekBar.setMax(player.getDuration());
                    }
                    final String timeStr = TimeUtil.formatMinutesSeconds(player.getDuration());
                    if (tvTime != null) {
                        tvTime.setText(timeStr);
                    }
                }

                @Override
                public void stop() {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.cn_rank_play);
                    }
                }

                // On completion, the icon returns to play and the bar rewinds to 0.
                @Override
                public void finish() {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.cn_rank_play);
                    }
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                }

                @Override
                public void pause() {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.cn_rank_play);
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result shows its message. Only request type 492 is handled.
        if(result.getR()){
            if(request.getType() == 492){
                sentenceQuestion = (SentenceQuestionEntity) result.getT();
                if(sentenceQuestion != null){
                    // Analytics is wrapped so a failure there cannot stop the page from filling
                    // in. The works count is 0 when the list is null.
                    try {
                        AnalyticsEvents.logChnReadWriteInfoPage(moduleBean.groupName,moduleBean.name,sentenceQuestion.works_list != null?
                                sentenceQuestion.works_list.size():0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    webHtml.loadDataWithBaseURL(null, sentenceQuestion.remark, "text/html", "UTF-8", null);
                    // With no audio URL the whole voice row is hidden. Otherwise playback starts
                    // at once.
                    if (TextUtils.isEmpty(sentenceQuestion.audio_url)) {
                        rlVoiceProgress.setVisibility(View.GONE);
                    } else {
                        rlVoiceProgress.setVisibility(View.VISIBLE);
                        playAudio();
                    }
                    // Works present: the background shows and the barrage runs. Tapping an item
                    // plays the key sound and opens a single-work dialog for that item type and
                    // position.
                    if(sentenceQuestion.works_list != null && sentenceQuestion.works_list.size() > 0){
                        ivDetailBg.setVisibility(View.VISIBLE);
                        llDetailBg.setVisibility(View.VISIBLE);
                        hasNoWorks = false;
                        barrageView.setData(sentenceQuestion.works_list);
                        barrageView.start();
                        barrageView.setOnItemClick(new BarrageView.ItemClickListener() {
                            @Override
                            public void onItemClick(int itemType, int position) {
                                playKeySound();
                                SentenceSingleDetailDialog
                                        .newInstance(itemType, position)
                                        .showDialog(getSupportFragmentManager());
                            }
                        });
                    } else {
                        // No works: the toolbar takes the solid page color, and `hasNoWorks` stops
                        // scrolling from fading it.
                        toolbar.setBackgroundColor(Color.parseColor(bgColor));
                        hasNoWorks = true;
                        ivDetailBg.setVisibility(View.GONE);
                        llDetailBg.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            toast(result.getMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_go_create,R.id.tv_top_rank,R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                playKeySound();
                finish();
                break;
            case R.id.tv_go_create://我也来创作
                playKeySound();
                if (!CommonUtil.isFastClick(R.id.tv_go_create, 500)) {
                    // Copies grade, volume and module id from the bean onto every question, or
                    // zeros when there is no bean, before handing the questions to the create
                    // dialog. Audio is paused first.
                    if(sentenceQuestion != null && sentenceQuestion.question_list != null && sentenceQuestion.question_list.size() > 0){
                        for (int i = 0; i <sentenceQuestion.question_list.size() ; i++) {
                            if(moduleBean != null){
                                sentenceQuestion.question_list.get(i).grade_id = moduleBean.grade_id;
                                sentenceQuestion.question_list.get(i).volumn = moduleBean.volumn;
                                sentenceQuestion.question_list.get(i).module_id = moduleBean.module_id;
                            }else {
                                sentenceQuestion.question_list.get(i).grade_id = 0;
                                sentenceQuestion.question_list.get(i).volumn = 0;
                                sentenceQuestion.question_list.get(i).module_id = 0;
                            }
                        }
                        if(player != null){//暂停音频播放
                            player.pause();
                        }
                        sentenceCreateDialog = SentenceCreateDialog.newInstance(sentenceQuestion);
                        sentenceCreateDialog.showDialog(getSupportFragmentManager());
                    }else {
                        toast("没有可创作的句子哦!");
                    }
                }
                break;
            case R.id.tv_top_rank://排行榜
                playKeySound();
                if (!CommonUtil.isFastClick(R.id.tv_top_rank, 500)) {
                    if(moduleBean != null){
                        // Opening the rank screen releases the player, whereas opening the create
                        // dialog only pauses it.
                        SentencesRankActivity.start(this, moduleBean.module_id);
                        if(player != null){//关闭音频播放资源
                            player.release();
                        }
                    }else {
                        toast("暂无排行榜数据");
                    }
                }
                break;
            case R.id.iv_play://播放暂停
                playKeySound();
                if (!CommonUtil.isFastClick(R.id.iv_play, 500)) {
                    playAudio();
                }
                break;
        }
    }

    /**
     * Toggles playback. If playing, it pauses. If paused, it resumes. In any other state, it plays
     * the URL. Pausing needs no timer stop, because the timer task cancels itself once the player
     * is no longer playing.
     */
    private void playAudio() {
        if (sentenceQuestion == null || TextUtils.isEmpty(sentenceQuestion.audio_url)) {
            toast("暂无音频资源");
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            if (ivPlay != null) {
                ivPlay.setImageResource(R.drawable.cn_rank_play);
            }
        } else {
            if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                player.resume();
                startProgressTimer();
            } else {
                player.playUrl(sentenceQuestion.audio_url, null, 0);
                startProgressTimer();
            }
            if (ivPlay != null) {
                ivPlay.setImageResource(R.drawable.cn_rank_pause);
            }
        }
    }

    /**
     * Tears down the loading animation, player, progress timer and barrage, then unregisters from
     * EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadAnim != null) {
            loadAnim.cancel();
        }
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (barrageView != null) {
            barrageView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes a visible create dialog, allowing state loss since the event may arrive after state
     * is saved, then closes this page.
     */
    public void onEventMainThread(final FinishEvent event) {
        if (sentenceCreateDialog != null && sentenceCreateDialog.isVisible()) {
            sentenceCreateDialog.dismissAllowingStateLoss();
        }
        finish();
    }

    @Override
    public void onFailure(Request2 request, String info) {
        toast(info);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Turns the scroll offset into a fade fraction. For example, offset -150 with a total
        // range of 300 gives 0.5, so the toolbar color is drawn at half alpha; fully expanded
        // gives 0 and fully collapsed gives 1.
        float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        // 根据滚动距离改变颜色
        if(!hasNoWorks){
            toolbar.setBackgroundColor(ColorBlendUtil.applyAlpha(Color.parseColor(bgColor),percent));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in the player's position units, since the bar max was set to the duration.
        // `isSeeking` is cleared 200 ms later on the UI thread, so a tick carrying the old
        // position doesn't snap the thumb back.
        player.seekTo(seekBar.getProgress());
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSeeking = false;
            }
        }, 200);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the barrage and audio while hidden; `onResume` resumes both and restarts the
        // progress timer.
        if (barrageView != null) {
            barrageView.pause();
        }
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to `permissionRequester` only when a subclass or caller has set it;
        // this class never assigns it.
        if (permissionRequester != null) {
            permissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    protected PermissionRequester permissionRequester;

    @Override
    protected void onResume() {
        super.onResume();
        if (barrageView != null) {
            barrageView.resume();
        }
        if (player != null) {
            player.resume();
            startProgressTimer();
        }
    }



    /**
     * Any earlier timer is stopped first, so only one ever runs.
     */
    private void startProgressTimer() {
        stopProgressTimer();//先停止已有的计时器
        // The task cancels `ownTimer`, the timer it was scheduled on, rather than the `timer`
        // field, which a later call may already have replaced.
        final Timer ownTimer = new Timer();
        timer = ownTimer;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if(!player.isPlaying()){
                    ownTimer.cancel();
                    return;
                }
                //更新播放进度
                tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        String time = TimeUtil.formatMinutesSeconds(player.getCurrentPosition());
                        tvTime.setText(time);
                        if (!isSeeking) {
                            seekBar.setProgress(player.getCurrentPosition());
                        }
                    }
                });
            }
        };
        // First tick at 100 ms, then one every 200 ms.
        timer.schedule(timerTask,100,200);
    }

    private void stopProgressTimer() {
        if (timer != null){
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Covers the page with a loading layout and picks the page background and color from
     * `itemIndex % 3`. For example, `itemIndex` 4 gives 1, so bg2 and #74A24A.
     */
    private void showLoadingAnimation() {
        LayoutInflater inflater = LayoutInflater.from(this);
        rlQuesLoad = (RelativeLayout) inflater.inflate(R.layout.sentence_loading_layout, null);
        ImageView ivQuesLoad = (ImageView) rlQuesLoad.findViewById(R.id.iv_ques_load);

        switch (moduleBean.itemIndex % 3) {
            case 0:
                ivDetailBg.setImageResource(R.drawable.sentence_detail_bg1);
                bgColor = "#4E7343";
                break;
            case 1:
                ivDetailBg.setImageResource(R.drawable.sentence_detail_bg2);
                bgColor = "#74A24A";
                break;
            case 2:
                ivDetailBg.setImageResource(R.drawable.sentence_detail_bg3);
                bgColor = "#62924D";
                break;
            // Reached only for a negative index, since Java's `%` keeps the sign. For example, -1
            // % 3 is -1.
            default:
                ivDetailBg.setImageResource(R.drawable.sentence_detail_bg1);
                bgColor = "#4E7343";
                break;
        }

        rlQuesLoad.setBackgroundColor(Color.parseColor(bgColor));
        // A `resId` of 0 keeps whatever image the layout already has.
        if (moduleBean.resId != 0) {
            ivQuesLoad.setImageResource(moduleBean.resId);
        }
        contentContainer.addView(rlQuesLoad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // After a 300 ms delay, the cover slides up by a full screen height over 700 ms, speeding
        // up, and is removed from the container when the slide ends. A cancelled animation leaves
        // it in place.
        loadAnim = ViewCompat.animate(rlQuesLoad).translationY(-CommonUtil.getScreenHeight(this)).setInterpolator(new AccelerateInterpolator()).setDuration(700).setStartDelay(300)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        contentContainer.removeView(rlQuesLoad);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
        loadAnim.start();
    }

    /**
     * Sets up the WebView that shows the remark HTML. It runs once from `initComponentEvent`,
     * before any content is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // 不使用缓存
        webHtml.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Enables JavaScript, DOM storage and database storage for the loaded content.
        webHtml.getSettings().setJavaScriptEnabled(true);
        webHtml.getSettings().setDomStorageEnabled(true);
        webHtml.getSettings().setDatabaseEnabled(true);
        // 要读取你自己的资源文件(例如：JavaScript文件)
        webHtml.getSettings().setAllowFileAccess(true);
        // 是否保存密码
        webHtml.getSettings().setSavePassword(false);
        /**
         * MIXED_CONTENT_ALWAYS_ALLOW=0;表示允许https里面加载http
         */
        webHtml.getSettings().setMixedContentMode(0);
        // 缩小内容以适应屏幕宽度
        webHtml.getSettings().setLoadWithOverviewMode(true);
        // SINGLE_COLUMN:把内容放到一列中
        webHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Lets media in the page start without a user tap.
        webHtml.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
