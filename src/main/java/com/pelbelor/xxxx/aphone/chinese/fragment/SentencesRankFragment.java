/*
 * Shows one ranking of sentence works for a module as a list, with the user's own entry as an
 * optional header row. bindViews reads the rank type and module id from the arguments, initData
 * sets up the adapter and loading view and sends request 493, and onSuccess turns the returned
 * CNRankEntity into adapter rows. Taps on a row play its audio through the shared
 * MediaPlayerController, send a like (request 498), open the author's creations, or open a detail
 * dialog. clickedPosition and agreedPosition record which row a later player callback or like
 * response applies to, and the player is paused, resumed and released with the fragment's
 * lifecycle.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesCreationActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesRankActivity;
import com.pelbelor.xxxx.aphone.chinese.adapter.SentencesRankAdapter;
import com.pelbelor.xxxx.aphone.chinese.dialog.SentenceSingleDetailDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.CNRankEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.sentence.SentenceGifHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 作品排行fragment
 */
public class SentencesRankFragment extends BaseVpFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RequestCallback {

    /**
     * Bundle keys written by newInstance and read back in bindViews.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_MODULE = "key_module";
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALT = 1;
    //排行榜类型
    private int rankType = 0;
    //模块id
    private int moduleId = 0;
    //点击排行的item
    private int clickedPosition = 0;
    //点赞排行的item
    private int agreedPosition = 0;
    //排行adapter
    private SentencesRankAdapter rankAdapter;
    /**
     * Obtained through getInstance, not created here; this fragment sets its playback listener
     * before each play and pauses, resumes and releases it in its lifecycle callbacks.
     */
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    /**
     * URL last passed to playUrl; playAudio compares each new non-empty URL with it to choose
     * between toggling the current track and starting another one.
     */
    String playingUrl = "";

    @BindView(R.id.rv_rank_fragment)
    RecyclerView rvRankFragment;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;

    /**
     * Stores type and module in the arguments Bundle so that bindViews can read them back when the
     * fragment's views are bound.
     */
    public static SentencesRankFragment newInstance(int type, int module) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_MODULE, module);
        SentencesRankFragment fragment = new SentencesRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 请求排行榜数据
     */
    private void loadRankData() {
        // Request code 493 is the code onSuccess and onFailure match to fill the list or show its
        // error; this fragment receives the callback.
        executeRequestWithListener(RequestFactory.create(493, moduleId, rankType), this);
    }

    /**
     * 播放状态回调
     */
    private void setPlayerListener() {
        // Installed again before every playUrl call. Every callback redraws the list; only start
        // marks the clicked row as playing, while finish, pause and stop clear all marks.
        mediaPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                refreshPlayingState(false);
            }

            @Override
            public void pause() {
                refreshPlayingState(false);
            }

            @Override
            public void start() {
                refreshPlayingState(true);
            }

            @Override
            public void stop() {
                refreshPlayingState(false);
            }
        });
    }

    /**
     * 刷新播放状态
     *
     * @param isPlaying 是否播放中
     */
    private void refreshPlayingState(boolean isPlaying) {
        //回复其他记录的状态
        for (int i = 0; i < rankAdapter.getData().size(); i++) {
            // Clears is_play on every row first, so at most one row shows the playing animation;
            // the clicked row is then marked only when isPlaying is true and clickedPosition is
            // still inside the data. Example: 5 rows, clickedPosition 2, a start callback leaves
            // row 2 as the only row with is_play true.
            CNRankEntity.RankListBean rankListBean = rankAdapter.getItem(i);
            if (rankListBean != null && rankListBean.is_play) {
                rankListBean.is_play = false;
            }
        }
        //更新动画
        if (rankAdapter.getData().size() > clickedPosition && isPlaying) {
            CNRankEntity.RankListBean rankListBean = rankAdapter.getItem(clickedPosition);
            if (rankListBean != null) {
                rankListBean.is_play = true;
            }
        }
        // Redraws every row, because any of them may just have lost its mark.
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * 播放作品音频
     *
     * @param audio_url 作品音频地址
     */
    private void playAudio(String audio_url) {
        // Three cases: an empty URL only shows a toast; the same URL as before toggles, stopping
        // it while it plays and otherwise calling playUrl again; a new URL is stored in playingUrl
        // and played. Tapping one row twice during playback stops it, and a third tap plays it
        // again.
        if (!TextUtils.isEmpty(audio_url)) {
            //如果是同一个地址
            if (playingUrl.equals(audio_url)) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                } else {
                    setPlayerListener();
                    mediaPlayer.playUrl(audio_url, null, 0);
                }
            } else {
                //播放新的链接
                playingUrl = audio_url;
                setPlayerListener();
                mediaPlayer.playUrl(audio_url, null, 0);
            }
        } else {
            showToast("暂无音频资源");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sentences_rank_fragment_layout;
    }

    @Override
    public void bindViews() {
        // Assigns rvRankFragment and rlLoading through the generated binding and keeps the
        // Unbinder in the inherited field.
        unbinder = ButterKnife.bind(this, rootView);
        //接收参数类型
        if (null != getArguments()) {
            // Without arguments both fields keep 0, the same value as these defaults.
            rankType = getArguments().getInt(KEY_TYPE, MODE_DEFAULT);
            moduleId = getArguments().getInt(KEY_MODULE, 0);
        }
    }

    @Override
    public void initData() {
        rvRankFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the rows come only from setNewData in onSuccess for request 493,
        // and load-more is turned off.
        rankAdapter = new SentencesRankAdapter(R.layout.sentences_rank_fragment_item, null);
        rankAdapter.setOnItemClickListener(this);
        rankAdapter.setOnItemChildClickListener(this);
        rankAdapter.setEnableLoadMore(false);
        rvRankFragment.setAdapter(rankAdapter);

        // Retry repeats the same two steps as the first load below: show the loading text, then
        // send request 493.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                rlLoading.showLoadingWithText("正在加载，请稍候...");
                loadRankData();
            }
        });
        rlLoading.showLoadingWithText("正在加载，请稍候...");
        loadRankData();
    }

    @Override
    public void onDestroyView() {
        // Releases the shared player once this fragment's view is destroyed.
        super.onDestroyView();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Only a failed rank request switches the loading view to its error state; a failed like
        // request only shows the toast.
        if (request.getRequestCode() == 493) {
            rlLoading.showError(msg);
        }
        showToast(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CNRankEntity.RankListBean rankInfo;
        // Dispatches on the id of the tapped child view: the voice area, the like button or the
        // author avatar. Each branch checks position against the data size before it reads a row.
        switch (view.getId()) {
            case R.id.rl_voice_bg:
                clickedPosition = position;
                playKeySound();
                if (rankAdapter.getData().size() > position) {
                    //记录需要播放的位置
                    clickedPosition = position;
                    rankInfo = rankAdapter.getItem(position);
                    playAudio(rankInfo.audio_url);
                } else {
                    showToast("暂无音频资源");
                }
                break;
            case R.id.iv_agree:
                //记录点赞的是哪一个
                agreedPosition = position;
                // When CommonUtil.isFastClick(R.id.iv_agree, 500) returns true, handling stops
                // here, before the sound, GIF or request; agreedPosition has already been set by
                // then.
                if (CommonUtil.isFastClick(R.id.iv_agree, 500)) {
                    return;
                }
                playKeySound();
                //数据安全性判断
                if (rankAdapter.getData().size() > position) {
                    // The GIF view is a sibling of the tapped like button, found through the
                    // button's parent.
                    ImageView ivAgreeGif = (ImageView) ((ViewGroup) view.getParent()).findViewById(R.id.iv_agree_gif);
                    SentenceGifHelper.showGifThenToggle(getContext(), ivAgreeGif, view);
                    rankInfo = rankAdapter.getItem(position);
                    if (rankInfo != null) {
                        // Request 498 carries the work id; on success, onSuccess bumps praise_num
                        // of the row at agreedPosition.
                        executeRequestWithListener(RequestFactory.create(498, rankInfo.works_id), this);
                    }
                }
                break;
            case R.id.iv_user_head:
                playKeySound();
                if (rankAdapter.getData().size() > position) {
                    rankInfo = rankAdapter.getItem(position);
                    // Opens the creations of the row's author, identified by uid.
                    SentencesCreationActivity.start(getContext(), rankInfo.uid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row itself opens SentenceSingleDetailDialog for the row's works_id and uid
        // in the child fragment manager.
        playKeySound();
        if (rankAdapter.getData().size() > position) {
            CNRankEntity.RankListBean rankInfo = rankAdapter.getItem(position);
            if (rankInfo != null) {
                SentenceSingleDetailDialog.newInstance(rankInfo.works_id, rankInfo.uid).showDialog(getChildFragmentManager());
            }
        } else {
            showToast("暂无作品详情");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mediaPlayer) {
            // Pausing here and resuming in onResume keep playback in step with the fragment being
            // in the foreground.
            mediaPlayer.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mediaPlayer) {
            mediaPlayer.resume();
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false getR is handled at the end in the same way as onFailure. For request 493 the
        // rows are built as the optional my_rank header with is_header true, followed by every
        // rank_list entry with is_header false.
        if (result.getR()) {
            CNRankEntity rankEntity;
            switch (request.getRequestCode()) {
                case 493:
                    rankEntity = (CNRankEntity) result.getT();
                    if (rankEntity != null) {
                        List<CNRankEntity.RankListBean> sortList = new ArrayList<>();
                        CNRankEntity.RankListBean myRank = rankEntity.my_rank;
                        //用于头部展示的我的排行信息
                        if (myRank != null) {
                            myRank.is_header = true;
                            sortList.add(myRank);
                        }
                        //对列表数据设置是否展示item点赞区域
                        Iterator<CNRankEntity.RankListBean> iterator;
                        if (rankEntity.rank_list.size() > 0) {
                            iterator = rankEntity.rank_list.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().is_header = false;
                            }
                            sortList.addAll(rankEntity.rank_list);
                            // Logs the top entry's praise_num as the first argument for type 0 or
                            // the second for type 1; other types log nothing, and an exception
                            // from logging is only printed, so the list update still runs.
                            try {
                                if (rankType == 0) {
                                    AnalyticsEvents.logChnReadWritingRankingPage(rankEntity.rank_list.get(0).praise_num, 0);
                                } else if (rankType == 1) {
                                    AnalyticsEvents.logChnReadWritingRankingPage(0, rankEntity.rank_list.get(0).praise_num);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (sortList.size() > 0) {
                            rlLoading.hideAll();
                            // index is the row's position in sortList: with my_rank present and
                            // three ranked entries, the header gets 0 and the entries 1 to 3;
                            // without my_rank the entries get 0 to 2.
                            for (int i = 0; i < sortList.size(); i++) {
                                sortList.get(i).index = i;
                            }
                            rankAdapter.setNewData(sortList);
                        } else {
                            // An empty result shows the empty-list state and does not call
                            // setNewData, so the adapter keeps whatever rows it held before.
                            rlLoading.showEmptyList(sortList, "暂无作品排行");
                        }
                    } else {
                        rlLoading.showError(result.getMsg());
                    }

                    //最多100条，显示底部信息
                    if (rankAdapter.getItemCount() >= 100) {
                        // Once the adapter reports 100 or more items, the footer layout is set
                        // below the list.
                        View headerView = LayoutInflater.from(context).inflate(R.layout.sentence_rank_footer, null, false);
                        rankAdapter.setFooterView(headerView);
                    }
                    break;
                case 498:
                    showToast("点赞成功");
                    // The row is looked up by agreedPosition, the position of the last tapped like
                    // button; the counter goes up at once, but the list redraws only 1000 ms
                    // later.
                    CNRankEntity.RankListBean rankListBean = rankAdapter.getItem(agreedPosition);
                    if (rankListBean != null) {
                        rankListBean.praise_num++;
                        rvRankFragment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rankAdapter.notifyDataSetChanged();

                            }
                        }, 1000);

                    }
            }
        } else {
            // Same split as onFailure: the error state only for request 493, the toast for every
            // request code.
            if (request.getRequestCode() == 493) {
                rlLoading.showError(result.getMsg());
            }
            showToast(result.getMsg());
        }
    }

    //播放按键音
    private void playKeySound() {
        // The key sound is played by the hosting activity; when getActivity returns null, nothing
        // is played.
        BaseSentencesActivity activity = (SentencesRankActivity) getActivity();
        if (activity != null) {
            activity.playKeySound();
        }
    }

}
