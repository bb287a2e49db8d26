/*
 * Shows a spoken-lesson leaderboard: a header row for the signed-in user, built from the board's
 * own fields, above a ListView of ranked entries, all drawn by one shared bindItemView. setData
 * must run before the view shows anything useful, because it stores the lesson and board, builds
 * the header item, binds the header and refreshes the adapter. Each row's circular icon plays that
 * entry's recorded answer as a chain of audio segments on MediaPlayerController. playingIndex,
 * playingIcon, playedOffset and totalDuration are shared by the click handler, the playback
 * listener and row binding, so the progress arc follows the playing row across view recycling.
 * Praise and PK taps update the item in place and hand off to the hosting activity, and request
 * results return through onSuccess and onFailure.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonBillboardEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonBillobardItemEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;

/**
 * 口语闯关排行列表
 */
public class SpokenRankListView extends LinearLayout implements View.OnClickListener, RequestCallback {

    /**
     * Tag value for the header row's icon. It cannot clash with list rows, whose icon tags are
     * adapter positions counted from 0.
     */
    private static final int SELF_INDEX = -1;

    /**
     * Backs the ranked rows with rankList, which setData may replace, so the count and items are
     * read from the field on every call. The header is added by the ListView, so positions here
     * index rankList directly.
     */
    class SpokenRankAdapter extends BaseAdapter {

        @Override
        public LessonBillobardItemEntity getItem(int position) {
            return rankList.get(position);
        }

        @Override
        public int getCount() {
            return rankList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: the holder is injected once per inflated view and kept in its
            // tag, and bindItemView then rewrites the row's contents for the new item.
            ItemHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SpokenRankListView.this.getContext()).inflate(R.layout.spoken_rank_list_view_item, parent, false);
                holder = new ItemHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();

            }

            LessonBillobardItemEntity item = getItem(position);
            bindItemView(holder, item, position);

            return convertView;
        }

    }

    private class ItemHolder {
        @ViewInject(R.id.iv_billboard_medal)
        private ImageView medalView;// 金银铜牌
        @ViewInject(R.id.tv_billboard_ranking)
        private TextView rankingText;
        @ViewInject(R.id.sdv_billboard_icon)
        private SimpleDraweeView iconView;
        @ViewInject(R.id.ib_billboard_icon)
        private ProgressArc iconArc;
        @ViewInject(R.id.tv_billboard_name)
        private TextView nameText;
        @ViewInject(R.id.tv_billboard_school)
        private TextView schoolText;
        @ViewInject(R.id.tv_billboard_date)
        private TextView dateText;
        @ViewInject(R.id.tv_billboard_score)
        private TextView scoreText;
        @ViewInject(R.id.tv_billboard_prise)
        private TextView praiseText;
        @ViewInject(R.id.tv_billboard_pk)
        private TextView pkText;
        @ViewInject(R.id.tv_billboard_coin)
        private TextView coinText;
    }

    /**
     * Set only in the single-argument constructor, by casting the context to the hosting activity.
     * onClick, canPk and the request callbacks use it.
     */
    private SpokenRankListActivity activity;
    @ViewInject(R.id.lv_list_view)
    private ListView listView;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    private View headerView;
    private SpokenRankAdapter adapter;
    /**
     * Entries shown below the header; setData swaps in the board's own list.
     */
    private List<LessonBillobardItemEntity> rankList = new ArrayList<LessonBillobardItemEntity>();
    private LessonBillboardEntity billboard;
    private LessonEntity lesson;
    /**
     * Chooses the praise request's category: a value of 1 sends 3, and anything else sends 4.
     */
    private int pkType;

    /**
     * Starts at a value that matches no row tag and not SELF_INDEX, and goes back to it when
     * playback stops or ends, so no icon counts as playing before the first startPlay or after.
     */
    private int playingIndex = -9999;
    /**
     * playedOffset is the summed length of the segments before the current one, and totalDuration
     * is the sum over all segments of the playing item, both in audio_span_time units. Together
     * with the player's position they give the arc's fraction.
     */
    private int playedOffset = 0, totalDuration = 0;
    /**
     * Segment to restart from when a non-final segment ended while paused. togglePlay reads it
     * once the player reports MEDIA_FINISHED.
     */
    private int resumeSegment = 0;
    /**
     * Arc of the item currently playing. Rebinding a row re-points it, and the stop callback
     * clears it.
     */
    private ProgressArc playingIcon;
    private MediaPlayerController player;
    private ZHLMediaPlayer.PlaybackListener playbackListener;
    /**
     * Background loop that pushes progress to playingIcon every 50 ms; the finish callback
     * interrupts it.
     */
    private Thread playThread;

    /**
     * The signed-in user's own entry, built in setData and shown in the header.
     */
    private LessonBillobardItemEntity selfItem;

    /**
     * Only this constructor records the hosting activity. All three inflate the layout first and
     * then set up the player.
     */
    public SpokenRankListView(Context context) {
        super(context);
        activity = (SpokenRankListActivity) context;
        initViews();
        initPlayer();
    }

    public SpokenRankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initPlayer();
    }

    @TargetApi(11)
    public SpokenRankListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initPlayer();
    }

    /**
     * Handles a tap on the icon of the item already playing. If audio is playing, it pauses.
     * Otherwise it either resumes, or, when the chain stopped at a segment boundary while paused
     * (state MEDIA_FINISHED), restarts at resumeSegment with the current playingIcon.
     */
    private void togglePlay(ProgressArc startButton) {
        if (player.isPlaying()) {// 播放中就暂停
            player.pause();
        } else {
            LessonBillobardItemEntity item = null;
            int playIndex = (Integer) startButton.getTag();
            if (playIndex == SELF_INDEX) {
                item = selfItem;
            } else {
                item = rankList.get(playIndex);
            }
            if (player.getState().equals(ZHLMediaPlayer.MediaState.MEDIA_FINISHED)) {
                playSegments(playingIcon, item.audio_url, item.audio_span_time, resumeSegment);
            } else {
                player.resume();
            }
        }
    }

    // 依次播放分段音频，从第index段开始
    private void playSegments(final ProgressArc currentIcon, final List<String> urlList, final List<Integer> durList, final int index) {
        // Re-attaches this view's listener before each segment so that start, pause and stop
        // callbacks reach this list.
        player.setListener(playbackListener);
        playingIcon = currentIcon;
        // The icon switches to pause only when it belongs to the item named by playingIndex, which
        // startPlay sets before the first segment.
        if (((Integer) currentIcon.getTag()).equals(playingIndex)) {
            playingIcon.setForegroundResource(R.drawable.forum_btn_pause);
        }
        // playedOffset is rebuilt from scratch on each call. For durations [3000, 2000, 4000] and
        // index 2 it becomes 3000 + 2000 = 5000, so the arc continues from where the earlier
        // segments ended.
        playedOffset = 0;
        if (index > 0) {
            for (int i = 0; i < index; i++) {
                playedOffset += durList.get(i);
            }
        }
        // Every segment but the last chains to the next one from its finish callback. If the
        // player is paused at that moment, the chain stops and resumeSegment records index + 1 for
        // togglePlay. Each playUrl also receives that segment's duration from durList.
        if (index < urlList.size() - 1) {
            player.playUrl(urlList.get(index), new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {
                    if (!player.getState().equals(ZHLMediaPlayer.MediaState.MEDIA_PAUSED)) {
                        playSegments(currentIcon, urlList, durList, index + 1);
                    } else {
                        resumeSegment = index + 1;
                    }
                }
            }, durList.get(index));
        } else {
            // The last segment ends the whole answer, so its callback returns the icon to the idle
            // play state with empty progress.
            player.playUrl(urlList.get(index), new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {
                    if (playingIcon != null) {
                        playingIcon.setStyle(-1);
                        playingIcon.setForegroundResource(R.drawable.forum_btn_play);
                        playingIcon.setProgress(0, false);
                    }
                    // No row is playing now, not even the header (SELF_INDEX).
                    playingIndex = -9999;
                }
            }, durList.get(index));
        }
    }

    /**
     * Counts above 1000 are shortened to one decimal place plus K, so 1500 gives 1.5K, while 1000
     * itself stays 1000.
     */
    private String formatCount(int num) {
        String countTv = "";
        if (num > 1000) {
            countTv = String.format("%.1fK", (num / 1000f));
        } else {
            countTv = String.valueOf(num);
        }
        return countTv;
    }

    /**
     * Builds the single playback listener that playSegments attaches, then takes the controller
     * from MediaPlayerController.getInstance.
     */
    private void initPlayer() {
        playbackListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                // Interrupting cuts the progress loop's sleep short, and the loop breaks out
                // instead of polling again.
                if (playThread != null) {
                    playThread.interrupt();
                }
            }

            @Override
            public void pause() {
                if (playingIcon != null)
                    playingIcon.setForegroundResource(R.drawable.forum_btn_play);
            }

            @Override
            public void start() {
                if (playingIcon != null) {
                    // playingIcon may point at a recycled view that is now tagged with another
                    // position, so its tag is checked before it shows pause.
                    if (((Integer) SpokenRankListView.this.playingIcon.getTag()).equals(playingIndex)) {
                        playingIcon.setForegroundResource(R.drawable.forum_btn_pause);
                        playingIcon.setStyle(0);
                    }
                }
                // 播放期间每50ms刷新一次进度
                playThread = new Thread() {
                    @Override
                    public void run() {
                        while (player.isPlaying()) {
                            if (playingIcon != null) {
                                // The loop ends once the player stops reporting isPlaying, or on
                                // interrupt. With totalDuration 9000, playedOffset 5000 and
                                // position 1000, the fraction is 6000 / 9000, about 0.67.
                                playingIcon.setProgress(1f * (playedOffset + player.getCurrentPosition()) / totalDuration, false);
                            }
                            try {
                                sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                };
                playThread.start();
            }

            @Override
            public void stop() {
                // Also clears playingIcon, so a later bind or callback does not touch the arc of
                // the stopped item.
                if (playingIcon != null) {
                    playingIcon.setStyle(-1);
                    playingIcon.setProgress(0, false);
                    playingIcon.setForegroundResource(R.drawable.forum_btn_play);
                    playingIcon = null;
                }
                // No row is playing now, not even the header (SELF_INDEX).
                playingIndex = -9999;
            }
        };
        player = MediaPlayerController.getInstance();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.spoken_rank_list_view, this, true);
        ViewUtils.inject(SpokenRankListView.this);

        loadingView.initViews(null);
        loadingView.setBackgroundColor(getResources().getColor(R.color.white_xx));

        // The header is added before setAdapter, since older Android releases reject addHeaderView
        // once an adapter is set. It takes ListView position 0.
        listView.addHeaderView(createHeaderView());

        adapter = new SpokenRankAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到学生主页面
                if (position != 0) {
                    LessonBillobardItemEntity contactEntity = rankList.get(position - 1);
                    StudentInfoFragmentActivity.start(getContext(), contactEntity.uid);
                } else {
                    StudentInfoFragmentActivity.start(getContext(), selfItem.uid);
                }
            }
        });
    }

    /**
     * Binds the header with the shared row binder under SELF_INDEX, then overrides what differs
     * for the user's own entry. A new holder is injected into headerView on every call.
     */
    private void bindSelfHeader() {
        ItemHolder holder = new ItemHolder();
        ViewUtils.inject(holder, headerView);
        bindItemView(holder, selfItem, SELF_INDEX);

        // Praising oneself is disabled by removing the listener that bindItemView just set.
        holder.praiseText.setOnClickListener(null);
        holder.praiseText.setClickable(false);

        holder.pkText.setOnClickListener(this);
        holder.pkText.setClickable(true);

        // A sort of 0 hides the rank, and ranks above 10000 show 9999+. These lines run after
        // bindItemView, which has already set a medal or number for the sort.
        if (selfItem.sort == 0) {
            holder.medalView.setVisibility(View.INVISIBLE);
            holder.rankingText.setVisibility(View.INVISIBLE);
        } else if (selfItem.sort > 10000) {
            holder.rankingText.setText("9999+");
        }

        // With a star on the lesson and a test id on the board, the header shows the operator bar
        // and play icon. Tapping the header then requests type 185 for the lesson, and a
        // successful result opens the PK result detail in onSuccess. Otherwise rank, date,
        // operator bar and icon are hidden, and the start button is shown instead.
        if (lesson.star != 0 && (billboard.oral_test_id != 0)) {
            headerView.findViewById(R.id.ll_operator).setVisibility(View.VISIBLE);
            holder.iconArc.setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.bt_billboard_start).setVisibility(View.GONE);
            headerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                        activity.executeLoadingCanStop(RequestFactory.create(185, lesson.lesson_id),
                                SpokenRankListView.this);
                }
            });
        } else {
            holder.medalView.setVisibility(View.INVISIBLE);
            holder.rankingText.setVisibility(View.INVISIBLE);
            holder.dateText.setVisibility(View.GONE);
            headerView.findViewById(R.id.ll_operator).setVisibility(View.GONE);
            holder.iconArc.setVisibility(View.GONE);
            headerView.findViewById(R.id.bt_billboard_start).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.bt_billboard_start).setOnClickListener(this);
        }
    }

    /**
     * Plays a different item's answer from segment 0. playingIndex is set before playSegments so
     * that its tag check turns the icon to pause. totalDuration is summed over all spans, so
     * [3000, 2000, 4000] gives 9000.
     */
    private void startPlay(ProgressArc currentIcon) {
        stopPlayer();

        int playIndex = (Integer) currentIcon.getTag();

        LessonBillobardItemEntity item = null;
        if (playIndex == SELF_INDEX) {
            item = selfItem;
        } else {
            item = rankList.get(playIndex);
        }

        // A null entry, such as selfItem before setData, plays nothing and leaves playingIndex
        // unchanged.
        if (item != null) {
            playingIndex = playIndex;
            totalDuration = 0;
            List<Integer> durList = item.audio_span_time;
            for (int i = 0; i < durList.size(); i++) {
                totalDuration += durList.get(i);
            }

            playSegments(currentIcon, item.audio_url, item.audio_span_time, 0);
        }
    }

    public void stopPlayer() {
        player.stop();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The praise and PK buttons carry their item as the tag, and icons
        // carry their position.
        switch (v.getId()) {
            case R.id.tv_billboard_prise:
                AnalyticsEvents.logSpokenRankingsLikeClick();
                LessonBillobardItemEntity praiseItem = (LessonBillobardItemEntity) v.getTag();
                // The praise is toggled locally first (count, flag and selected state), then
                // request 156 is sent with 1 to add or 2 to remove. Failures of that request show
                // no toast.
                if (praiseItem.if_has_praise == 1) {
                    praiseItem.praise_count--;
                    praiseItem.if_has_praise = 0;
                    v.setSelected(false);
                    activity.execute(RequestFactory.create(156, praiseItem.uid, 2, pkType == 1 ? 3 : 4, praiseItem.lesson_id), this);
                } else {
                    praiseItem.praise_count++;
                    praiseItem.if_has_praise = 1;
                    v.setSelected(true);
                    activity.execute(RequestFactory.create(156, praiseItem.uid, 1, pkType == 1 ? 3 : 4, praiseItem.lesson_id), this);
                }
                ((TextView) v).setText(formatCount(praiseItem.praise_count));
                break;

            case R.id.tv_billboard_pk:
                AnalyticsEvents.logSpokenRankingsPkClick();
                // Playback stops before leaving for the lesson. The user's own entry starts the
                // lesson with 4; anyone else's starts a PK with 3 against that uid.
                player.stop();
                LessonBillobardItemEntity pkItem = (LessonBillobardItemEntity) v.getTag();
                if (canPk(pkItem)) {
                    if (pkItem.uid == OauthApplicationLike.getUserId()) {
                        activity.mSpokenDataUtil.startLesson(lesson, 4);
                    } else {
                        activity.mSpokenDataUtil.startLessonPk(lesson, 3, pkItem.uid);
                    }
                }
                break;
            case R.id.ib_billboard_icon:
                Integer currentIndex = (Integer) v.getTag();
                // Tapping the icon of the playing item toggles pause, and any other icon starts
                // that item instead.
                if (playingIndex == currentIndex) {
                    togglePlay((ProgressArc) v);
                } else {
                    startPlay((ProgressArc) v);
                }
                break;
            case R.id.bt_billboard_start:
                AnalyticsEvents.logSpokenRankingsTotalClick();
                player.stop();
                // A locked lesson only shows a toast; otherwise the lesson starts with 2.
                if (lesson.isLock) {
                    DensityUtils.showToast(activity, "还没有闯关到这里哦，你必须先解锁之前的关卡！");
                } else {
                    activity.mSpokenDataUtil.startLesson(lesson, 2);
                }
                break;
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        activity.hideLoadingDialog();
        if (request.getRequestType() != 156) {
            DensityUtils.showToast(activity, msg);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        activity.hideLoadingDialog();
        if (result.getR()) {
            if (request.getRequestType() == 185) {
                LessonPKResultEntity resultEntity = (LessonPKResultEntity) result.getT();
                SpokenPkResultDetailActivity.start(activity, resultEntity, false);
            }
        } else {
            activity.hideLoadingDialog();
            if (request.getRequestType() != 156) {
                DensityUtils.showToast(activity, result.getMsg());
            }
        }
    }

    /**
     * Refuses with a toast when the lesson has no star yet, or when the other user is marked as
     * unable to PK. The user's own entry passes the second check regardless of if_can_pk.
     */
    public boolean canPk(LessonBillobardItemEntity billboardItem) {
        if (lesson.star == 0) {
            DensityUtils.showToast(activity, "你必须先解锁本关卡，解锁后再来和他PK吧！");
            return false;
        }

        if (billboardItem.if_can_pk == 0 && billboardItem.uid != OauthApplicationLike.getUserId()) {
            DensityUtils.showToast(activity, "对方今天已经输了10场，今天需要休战，找别人PK吧");
            return false;
        }
        return true;
    }

    /**
     * Inflated with listView as the parent but not attached, so the ListView can add it as a
     * header with matching layout params. The view is kept for bindSelfHeader.
     */
    public View createHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.spoken_rank_list_header, listView, false);
        return headerView;
    }

    /**
     * Encodes userId_page through CryptoUtils, so page 2 for user 7 encodes the text 7_2. If
     * encoding throws, the trace is printed and the initial value is returned.
     */
    public String cacheKey(int page) {
        String key = "";
        try {
            key = CryptoUtils.encode(OauthApplicationLike.getUserId() + "_" + page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Shared by list rows and the header. The icon is tagged with position (SELF_INDEX for the
     * header), and the PK and praise buttons are tagged with the item itself, which onClick reads
     * back.
     */
    public void bindItemView(ItemHolder holder, LessonBillobardItemEntity item, int position) {
        // Ranks 1 to 3 show a medal in place of the number, and any other sort shows the number.
        if (item.sort == 1) {
            holder.medalView.setVisibility(View.VISIBLE);
            holder.medalView.setImageResource(R.drawable.spoken_gold_medal);
            holder.rankingText.setVisibility(View.GONE);
        } else if (item.sort == 2) {
            holder.medalView.setVisibility(View.VISIBLE);
            holder.medalView.setImageResource(R.drawable.spoken_silver_medal);
            holder.rankingText.setVisibility(View.GONE);
        } else if (item.sort == 3) {
            holder.medalView.setVisibility(View.VISIBLE);
            holder.medalView.setImageResource(R.drawable.spoken_bronze_medal);
            holder.rankingText.setVisibility(View.GONE);
        } else {
            holder.medalView.setVisibility(View.GONE);
            holder.rankingText.setVisibility(View.VISIBLE);
            holder.rankingText.setText(String.valueOf(item.sort));
        }

        holder.iconArc.setOnClickListener(this);
        holder.praiseText.setOnClickListener(this);
        holder.pkText.setOnClickListener(this);

        holder.iconArc.setTag(position);
        holder.pkText.setTag(item);
        holder.praiseText.setTag(item);

        // An entry without image_url falls back to the default head image.
        if (DensityUtils.isEmpty(item.image_url)) {
            holder.iconView.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
        } else {
            holder.iconView.setImageURI(FrescoHelper.parseUriOrEmpty(item.image_url));
        }
        holder.iconArc.setForegroundResource(R.drawable.forum_btn_play);
        holder.iconArc.setIntervalDP(0);
        holder.iconArc.setLineWidthDP(2);
        holder.nameText.setText(item.user_name);
        holder.dateText.setText(item.test_time_str);
        holder.schoolText.setText(item.school_name);
        if (TextUtils.isEmpty(item.school_name)) {
            holder.schoolText.setVisibility(View.GONE);
        } else {
            holder.schoolText.setVisibility(View.VISIBLE);
        }
        // coinText may be absent from a layout, so it is set only when injected. Coins and score
        // are divided by 100 with integer division, so a score of 8650 shows 86分.
        if (holder.coinText != null) {
            holder.coinText.setText(String.valueOf(item.gold_value / 100));
        }
        holder.scoreText.setText((item.score / 100) + "分");
        holder.pkText.setText(formatCount(item.pk_count));
        holder.praiseText.setText(formatCount(item.praise_count));
        holder.praiseText.setSelected((item.if_has_praise == 1));

        holder.iconArc.setTag(position);
        // Recycled views can hold the playing item's arc. If this position is the playing one,
        // playingIcon is re-pointed here and the progress restored; otherwise the arc is reset to
        // idle so a reused view shows no stale progress.
        if (position == playingIndex) {
            playingIcon = holder.iconArc;
            holder.iconArc.setStyle(0);
            playingIcon.setProgress(1f * (playedOffset + player.getCurrentPosition()) / totalDuration, false);
            if (player.isPlaying()) {
                holder.iconArc.setForegroundResource(R.drawable.forum_btn_pause);
            }
        } else {
            holder.iconArc.setStyle(-1);
            holder.iconArc.setForegroundResource(R.drawable.forum_btn_play);
        }
    }

    /**
     * Must run before anything reads lesson, billboard or selfItem. Each call rebuilds the header
     * and refreshes the rows.
     */
    public void setData(LessonBillboardEntity billboard, LessonEntity lesson, int pkType) {
        this.lesson = lesson;
        this.billboard = billboard;
        this.pkType = pkType;
        // The adapter reads rankList directly. The list held by billboard is used as is, and a
        // board without one shows no rows.
        this.rankList = billboard.rank_list != null ? billboard.rank_list : new ArrayList<LessonBillobardItemEntity>();

        // The header entry mixes board fields with the signed-in user's info: school name and gold
        // come from OwnApplicationLike.getUserInfo.
        selfItem = new LessonBillobardItemEntity(); // 第一个是自己
        selfItem.id = 0;
        selfItem.uid = billboard.uid;
        selfItem.lesson_id = lesson.lesson_id;
        selfItem.uid = billboard.uid;
        selfItem.user_name = billboard.user_name;
        selfItem.school_name = OwnApplicationLike.getUserInfo().class_info.school_name;
        selfItem.image_url = billboard.avatar_url;
        selfItem.audio_url = billboard.audio_url;
        selfItem.audio_span_time = billboard.audio_span_time;
        selfItem.test_time_str = billboard.test_time_str;
        selfItem.praise_count = billboard.praise_count;
        selfItem.pk_count = billboard.pk_count;
        selfItem.gold_value = OwnApplicationLike.getUserInfo().memberInfo.gold;
        selfItem.score = billboard.score;
        selfItem.sort = billboard.sort;

        bindSelfHeader();
        adapter.notifyDataSetChanged();
        // Passes rankList to the loading view together with the empty-list message.
        loadingView.showEmptyList(rankList, "暂无排行榜信息");
    }

    /**
     * Stops and then releases the controller; call this when the host is finished with this view.
     */
    public void release() {
        player.stop();
        player.release();
    }
}
