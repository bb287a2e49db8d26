/*
 * Shows one user's sentence works as a paged list and lets the viewer play each work's audio, like
 * it, or open its detail dialog. onCreate binds the views, reads the user id from the intent and
 * sends request 494 with the current page index. onSuccess appends each page to worksList, which
 * is the same list the adapter shows, recomputes which rows show a date, and then either advances
 * pageIndex or ends load-more. Audio goes through the player from MediaPlayerController, whose
 * listener callbacks call refreshPlayState to mark only the tapped row as playing. A like sends
 * request 498, and the row's stored praise count is raised when that request succeeds.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.SentencesCreationAdapter;
import com.pelbelor.xxxx.aphone.chinese.dialog.SentenceSingleDetailDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceWorkListEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.WorksListBean;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.sentence.SentenceGifHelper;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * Description : 创作作品列表
 */
public class SentencesCreationActivity extends BaseSentencesActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, RequestCallback {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_number)
    TextView tvTitleNumber;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rv_creation)
    RecyclerView rvCreation;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    /**
     * Intent extra key that start writes and initComponentEvent reads; a missing extra leaves
     * userId at 0.
     */
    public static final String UID = "user_id";
    private SentencesCreationAdapter adapter;
    /**
     * Zero-based page sent by loadData; onSuccess raises it only after a page that leaves more to
     * load, and retry resets it to 0.
     */
    private int pageIndex = 0;
    private int userId = 0;
    /**
     * Row whose audio was last tapped; refreshPlayState marks this row, so it is set before
     * togglePlay runs.
     */
    private int clickPosition = 0;
    /**
     * Row last liked, read only when request 498 succeeds; a second like before the first reply
     * moves the count bump to the newer row.
     */
    private int praisePosition = 0;
    /**
     * Handed to the adapter as its data, so clear and addAll here change what it shows once
     * notifyDataSetChanged runs.
     */
    private List<WorksListBean> worksList = new ArrayList<>();
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    /**
     * URL that togglePlay last started; an equal URL toggles the current clip instead of
     * switching.
     */
    String currentAudioUrl = "";

    private void loadData() {
        // Sends the request for page pageIndex of userId's works, with this activity receiving
        // onSuccess or onFailure.
        execute(RequestFactory.create(494, pageIndex, userId), this);
    }

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, SentencesCreationActivity.class);
        // Any context that isn't a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when startActivity is called from a non-activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(UID, userId);
        context.startActivity(intent);
    }

    /**
     *  显示日期
     *
     */
    private void markDayVisible(List<WorksListBean> workList) {
        // An item shows its date when its day in the device's time zone differs from the previous
        // item's, so day breaks fall at local midnight, as in the date the header shows. The whole
        // list is rescanned so the flags stay right where pages join.
        for (int i = 0; i < workList.size(); i++) {
            // The first row always shows its date, even when a later page is joined on.
            if (i == 0){
                workList.get(i).isDayVisble = true;
            } else {
                // time holds seconds; multiplying by 1000L makes the product long milliseconds, so
                // large second counts cannot overflow int.
                if (TimeUtil.localDay(workList.get(i).time * 1000L) != TimeUtil.localDay(workList.get(i - 1).time * 1000L)){
                    workList.get(i).isDayVisble = true;
                } else {
                    workList.get(i).isDayVisble = false;
                }
            }
        }
    }

    ZHLMediaPlayer.PlaybackListener playerListener;
    /**
     * Builds the listener lazily and registers it once, before the first playUrl, so player events
     * reach refreshPlayState; start marks a row playing and finish, pause and stop clear it.
     */
    private void ensurePlayerListener() {
        if (playerListener == null) {
            playerListener = new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void finish() {
                    refreshPlayState(false);
                }

                @Override
                public void pause() {
                    refreshPlayState(false);
                }

                @Override
                public void start() {
                    refreshPlayState(true);
                }

                @Override
                public void stop() {
                    refreshPlayState(false);
                }
            };
            mediaPlayer.setListener(playerListener);
        }
    }

    @Override
    public void initComponentEvent() {
        // Must run before initComponentValue, whose first request sends userId.
        if (getIntent() != null)
            userId = getIntent().getIntExtra(UID, 0);
    }

    @Override
    public void initComponentValue() {
        worksList.clear();
        // Retry resets to page 0, so the reply replaces the list instead of appending to it.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                pageIndex = 0;
                rlLoading.showLoadingWithText("正在加载，请稍候...");
                loadData();
            }
        });
        rlLoading.showLoadingWithText("正在加载，请稍候...");
        loadData();
        rvCreation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SentencesCreationAdapter(R.layout.sentence_creation_item, worksList);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Called when the list is scrolled near its end; loads the page at the current pageIndex,
        // which onSuccess has already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rvCreation);
        rvCreation.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the bind must come before the two
        // init calls, which use the bound views.
        setContentView(R.layout.activity_sentences_creation_list);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // super.onDestroy has already released the sound pool in BaseSentencesActivity; this
            // also releases the audio player.
            mediaPlayer.release();
        }
    }

    @Override
    public void onFailure(Request2 request2, String errinfo) {
        // Only a failed list request swaps the loading view to its error state; a failed like just
        // shows a toast.
        if (request2.getRequestId() == 494)
            rlLoading.showError(errinfo);
        toast(errinfo);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_agree) {//点赞
            praisePosition = position;
            // The key sound plays even for a tap that isFastClick then drops within its 500 ms
            // window.
            playKeySound();
            if (AbcGuideUtils.isFastClick(id, 500)) return;
            // The position check skips rows that no longer exist in the adapter's data.
            if (this.adapter.getData().size() > position) {
                // The like animation starts before the request is sent, so it plays whatever the
                // reply turns out to be.
                SentenceGifHelper.showGifThenToggle(this,
                        (ImageView) ((ViewGroup) view.getParent()).findViewById(R.id.iv_agree_gif), view);
                WorksListBean bean = this.adapter.getItem(position);
                if (bean != null) {
                    execute(RequestFactory.create(498, bean.works_id), this);
                }
            }
        } else if (id == R.id.rl_voice_bg) { //播放
            clickPosition = position;
            playKeySound();
            if (AbcGuideUtils.isFastClick(id, 500)) return;
            if (this.adapter.getData().size() > position) {
                WorksListBean bean = this.adapter.getItem(position);
                togglePlay(bean.audio_url);
            } else {
                toast("暂无音频资源");
            }
        }
    }

    /**
     * Clears is_play on every row, then sets it only on clickPosition when isPlay is true. For
     * example, start with clickPosition 3 leaves only row 3 playing, while pause or stop leaves
     * none; the full notify redraws every row.
     */
    private void refreshPlayState(boolean isPlay) {
        for (int i = 0; i < adapter.getData().size(); ++i) {
            WorksListBean bean = adapter.getItem(i);
            if (bean != null && bean.is_play)
                bean.is_play = false;
        }
        Logger2.debug("yy-----data size:" + adapter.getData().size() + "\tclick_pos:" + clickPosition);
        if (adapter.getData().size() > clickPosition && isPlay) {
            WorksListBean bean = adapter.getItem(clickPosition);
            if (bean != null)
                bean.is_play = true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty or null URL shows a toast and leaves currentAudioUrl unchanged. The same URL stops
     * the clip if it is playing or replays it if not, and a new URL is recorded and played; two
     * rows that share a URL count as the same clip.
     */
    private void togglePlay(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            toast("暂无音频资源");
            return;
        }
        // 上一个音频是否和现在点击的一样
        if (currentAudioUrl.equals(audioUrl)) {
            // 是否播放中
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                ensurePlayerListener();
                mediaPlayer.playUrl(audioUrl, null, 0);
            }
        } else {
            currentAudioUrl = audioUrl;
            ensurePlayerListener();
            mediaPlayer.playUrl(audioUrl, null, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playKeySound();
        if (this.adapter.getData().size() > position) {
            WorksListBean bean = this.adapter.getItem(position);
            if (bean != null) {
                // The dialog gets the work's id and the id of the user whose list this is.
                SentenceSingleDetailDialog.newInstance(bean.works_id, userId).show(getSupportFragmentManager());
            }
        } else {
            toast("暂无作品详情");
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // Only tv_back acts; a tv_title click, also routed here, falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the activity and resuming in onResume keeps audio from playing while the
        // screen is hidden.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.resume();
        }
    }


    @Override
    public void onSuccess(Request2 request, AbsResult result) {

        // When getR() is false, the else branch treats the reply like a failure.
        if (result.getR()) {
            switch (request.getRequestId()) {
                case 494:
                    SentenceWorkListEntity worksListEntity = (SentenceWorkListEntity) result.getT();
                    if (worksListEntity != null) {
                        // Compares the logged-in user's id, cast to int, with the viewed userId to
                        // choose between the own-works title and the other user's name.
                        if ((int) OwnApplicationLike.getUserInfo().user_id == userId) {
                            tvTitleNumber.setText("我的创作(" + worksListEntity.total_num + "个)");
                        } else {
                            tvTitle.setText(worksListEntity.real_name);
                            tvTitleNumber.setText("的创作(" + worksListEntity.total_num + "个)");
                        }
                        // Any exception from the analytics call is caught, so it cannot stop the
                        // list update below.
                        try {
                            AnalyticsEvents.logChnReadWriteResultPage(worksListEntity.real_name
                                    , String.valueOf(userId), worksListEntity.works_list.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Example with total_num 25 and pages of 10: after page 0 the list holds
                        // 10, fewer than 25, so load-more completes and pageIndex becomes 1; after
                        // page 2 it holds 25, so loadMoreEnd stops further loads and pageIndex
                        // stays 2.
                        if (worksListEntity.works_list.size() > 0) {
                            rlLoading.hideAll();
                            // Page 0, from the first load or a retry, replaces the list; later
                            // pages append to it.
                            if (pageIndex == 0) { // 第一页
                                worksList.clear();
                                worksList.addAll(worksListEntity.works_list);
                            } else {
                                worksList.addAll(worksListEntity.works_list);
                            }
                            // 显示日期分离
                            markDayVisible(worksList);
                            adapter.notifyDataSetChanged();
                            if (worksList.size() >= worksListEntity.total_num) {
                                // 没有更多了
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                                pageIndex++; // 加载下一页
                            }
                        } else {
                            // The empty view appears only for an empty first page; an empty later
                            // page just ends load-more.
                            if (pageIndex == 0)
                                rlLoading.showEmptyList(worksListEntity.works_list, "暂无作品");
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        rlLoading.showEmpty(worksListEntity, "暂无作品");
                    }
                    break;
                case 498:
                    toast("点赞成功");
                    // Uses praisePosition from the last like tap, since the reply carries no row.
                    WorksListBean bean = adapter.getItem(praisePosition);
                    if (bean != null) {
                        // The count is raised locally, not reloaded; posting on tvTitle runs the
                        // redraw on the UI thread 1000 ms later.
                        bean.praise_num++;
                        tvTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        }, 1000);
                    }
                    break;
                default:
            }
        } else {
            // A rejected list request shows the error view, and every rejected request shows the
            // message as a toast.
            if (request.getRequestId() == 494)
                rlLoading.showError(result.getMsg());
            toast(result.getMsg());
        }
    }
}
