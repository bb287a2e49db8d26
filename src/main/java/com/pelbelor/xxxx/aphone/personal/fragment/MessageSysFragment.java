/*
 * Shows the user's system messages in a pull-to-refresh list, with cached rows from MessageDao
 * shown first and then replaced by a server fetch. Request type 10 reloads the list from the start
 * and saves it to the DAO, and type 11 appends older pages using the last row's add_time as a
 * cursor; both answers arrive in onSuccess or onFailure. Rows whose remark parses as an audio
 * entity get a play button driven by the shared MediaPlayerController, whose listener starts and
 * stops the row icon's frame animation. A ReadMessageEvent marks matching rows read and writes the
 * whole list back to the DAO.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.refresh.autoload.PullToRefreshLayout;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.MessageDao;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.eventbus.ReadMessageEvent;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;
import com.pelbelor.xxxx.aphone.personal.entity.AudioRemarkEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;

/**
 * 系统消息
 */
public class MessageSysFragment extends BaseFragment implements RequestCallback, PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener {

    @ViewInject(R.id.rl_refresh_view)
    private PullToRefreshLayout rl_refresh_view; // 自定义的加载控件
    @ViewInject(R.id.pullable_list_view)
    private PullableListView listView;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView rl_loading;
    private MessageAdapter adapter;
    /**
     * Read directly by MessageAdapter, so replacing this reference and then calling
     * notifyDataSetChanged is enough to show a new list.
     */
    private List<MessageEn> messages = new ArrayList<>();
    private MessageDao messageDao;
    /**
     * Frame animation of the audio icon in the row last clicked; the player listener starts and
     * stops whichever drawable this holds.
     */
    private AnimationDrawable audioAnimation;
    private MediaPlayerController player;
    /**
     * Message whose audio was last started, used to tell a second tap on the same row (pause or
     * resume) from a tap on a new row.
     */
    private MessageEn playingMessage;
    private View rootView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_audio:
                // Stops the previous row's animation before audioAnimation is reassigned,
                // otherwise that icon would keep running with no reference left to stop it.
                stopAudioAnimation();
                LinearLayout linearLayout = (LinearLayout) v;
                ImageView iv_audio = (ImageView) linearLayout.getChildAt(0);
                audioAnimation = (AnimationDrawable) iv_audio.getDrawable();
                // The tag was set to the row's MessageEn in getView, which also cached the parsed
                // audio entity, so getAudioRemarkEntity is not null here.
                MessageEn message = (MessageEn) iv_audio.getTag();
                if (playingMessage != null && message.id == playingMessage.id) {
                    togglePlayback(message.getAudioRemarkEntity().audio_url);
                } else {
                    startPlayback(message.getAudioRemarkEntity().audio_url);
                }
                playingMessage = message;
                break;
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {
        rl_refresh_view.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
    }

    @Override
    public void initData() {
        // The adapter must be created before loadMessages runs, because loadMessages calls
        // adapter.notifyDataSetChanged when the cache has rows.
        messageDao = MessageDao.getInstance();
        rl_loading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Pulling is disabled while the full-screen loader is visible; onSuccess or
                // onFailure for type 10 enables it again.
                rl_refresh_view.setPullEnabled(false);
                rl_loading.showLoadingWithText("消息获取中，请稍候...");
                execute(RequestFactory.create(10,Integer.MAX_VALUE,1), MessageSysFragment.this);
            }
        });
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        loadMessages();
        player = MediaPlayerController.getInstance();
        player.setListener(playerListener);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        execute(RequestFactory.create(10,Integer.MAX_VALUE,1),  MessageSysFragment.this);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        int task = request2.getType();
        if (result.getR()) {
            switch (task) {
                case 10:
                    // A null list leaves the current rows in place, but the pull and loading state
                    // is still reset below.
                    ArrayList<MessageEn> tempList = (ArrayList<MessageEn>) result.getT();
                    if (tempList != null) {
                        messageDao.saveOtherMessages(tempList);
                        messages = tempList;
                    }
                    // Paging is enabled again after every reload, since an earlier empty type 11
                    // page may have switched it off.
                    listView.setCanLoadMore(true);
                    rl_refresh_view.finishRefresh(0);
                    rl_refresh_view.setPullEnabled(true);
                    rl_loading.showEmptyList(messages, "暂无消息");
                    adapter.notifyDataSetChanged();
                    break;
                case 11:
                    ArrayList<MessageEn> tempList2 = (ArrayList<MessageEn>) result.getT();
                    if (tempList2 != null) {
                        // Rows with an empty add_time are dropped because onLoad parses the last
                        // row's add_time as the next cursor. For example, a page of 3 with one
                        // empty add_time appends 2 rows.
                        Iterator<MessageEn> iterator = tempList2.iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.isEmpty(iterator.next().add_time)) {
                                iterator.remove();
                            }
                        }
                    }
                    // An empty page after filtering turns further paging off; otherwise rows are
                    // appended to the list as it stands.
                    if (tempList2 == null || tempList2.size() == 0) {
                        listView.setCanLoadMore(false);
                    } else {
                        messages.addAll(tempList2);
                        adapter.notifyDataSetChanged();
                    }
                    listView.finishLoad(0);
                    break;
            }
        } else {
            // A reply the server marks unsuccessful goes down the same path as a transport
            // failure, passing the server's message text.
            onFailure(request2, result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request2, String s) {
        hideLoadingDialog();
        rl_loading.hideAll();
        switch (request2.getType()) {
            case 10:
                rl_refresh_view.setPullEnabled(true);
                rl_refresh_view.finishRefresh(1);
                // The error view replaces the list only when there is nothing cached to show;
                // otherwise the old rows stay visible.
                if (messages == null || messages.size() == 0) {
                    rl_loading.showError("消息列表加载失败");
                }
                break;
            case 11:
                listView.finishLoad(1);
                break;
            default:
                toast(s);
                break;
        }
    }

    @Override
    public void onLoad(PullableListView pullableListView) {
        int time;
        // With no rows there is no cursor, so the load is ended at once and a full type 10 reload
        // is issued instead.
        if (messages == null || messages.size() == 0) {
            listView.finishLoad(0);
            execute(RequestFactory.create(10,Integer.MAX_VALUE,1), this);
            return;
        }
        try {
            // If add_time is not an integer string, for example "abc", parsing throws and the
            // current time in seconds is used as the cursor.
            time = Integer.parseInt(messages.get(messages.size() - 1).add_time);
        } catch (Exception e) {
            time = (int) (System.currentTimeMillis() / 1000);
        }
        execute(RequestFactory.create(11,time,1), this);
    }

    /**
     * 获取消息
     */
    private void loadMessages() {
        // Cached rows are shown first, and the type 10 request below still runs in every case to
        // replace them.
        messages = messageDao.getOtherMessages();
        if (messages == null || messages.size() <= 0) {
            rl_refresh_view.setPullEnabled(false);
            rl_loading.showLoadingWithText("消息获取中，请稍候...");
            // An empty list replaces a null result so that the adapter's getCount never
            // dereferences null.
            messages = new ArrayList<>();
        } else {
            adapter.notifyDataSetChanged();
        }
        execute(RequestFactory.create(10,Integer.MAX_VALUE,1), this);
    }

    /**
     * True when Gson parses the remark without a JsonSyntaxException; any other exception from
     * Gson is not caught here.
     */
    private boolean isAudioRemark(String remark) {
        try {
            JsonHp.getGson().fromJson(remark, AudioRemarkEntity.class);
        } catch (JsonSyntaxException e) {
            return false;
        }
        return true;
    }

    public class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public MessageEn getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: each inflated row gets its views injected once, and recycled rows
            // reuse the holder stored in the tag.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.me_message_sys_ft_item, null);
                holder = new ViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MessageEn message = getItem(position);
            if (message.is_read == 0) {
                holder.redDot.setVisibility(View.VISIBLE);
            } else {
                holder.redDot.setVisibility(View.GONE);
            }
            holder.titleView.setText(message.title);
            holder.timeView.setText(message.add_time_str);
            holder.contentView.setText(message.content);
            if (!CommonUtil.isEmptyObject(message.image_url)) {
                holder.imageView.setVisibility(View.VISIBLE);
                FrescoHelper.loadImageKeepAspect(holder.imageView, FrescoHelper.parseUriOrEmpty(message.image_url));
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            // Content shows every line when the message has a redirect URL or needGoPage is true;
            // otherwise it is cut to 2 lines.
            if (!CommonUtil.isEmptyObject(message.redirect_url)) {
                holder.contentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                holder.contentView.setMaxLines(message.needGoPage() ? Integer.MAX_VALUE : 2);
            }
            // Only type 11 messages whose remark parses as AudioRemarkEntity get the audio button.
            // The parsed entity is stored on the message so later binds skip parsing.
            if (message.type == 11 && !TextUtils.isEmpty(message.remark) && isAudioRemark(message.remark)) {
                AudioRemarkEntity audioRemarkEntity = message.getAudioRemarkEntity();
                if (audioRemarkEntity == null) {
                    audioRemarkEntity = JsonHp.getGson().fromJson(message.remark, AudioRemarkEntity.class);
                    message.setAudioRemarkEntity(audioRemarkEntity);
                }
                holder.audioLayout.setVisibility(View.VISIBLE);
                if (audioRemarkEntity.audio_duration > 0) {
                    holder.audioTimeView.setText(audioRemarkEntity.audio_duration + "”");
                } else {
                    holder.audioTimeView.setText("");
                }
                AnimationDrawable ad = (AnimationDrawable) holder.audioIcon.getDrawable();
                // A recycled row may hold an icon that was animating for a different message, so
                // every row except the one playing is stopped and reset to frame 2.
                if (playingMessage == null || playingMessage.id != message.id) {
                    ad.stop();
                    ad.selectDrawable(2);
                }
                // onClick reads this tag to learn which message the tapped audio layout belongs
                // to.
                holder.audioIcon.setTag(message);
                holder.audioLayout.setOnClickListener(MessageSysFragment.this);
            } else {
                holder.audioLayout.setVisibility(View.GONE);
            }
            if (!CommonUtil.isEmptyObject(message.tip_title)) {
                holder.tipTitleView.setText(message.tip_title);
            } else {
                holder.tipTitleView.setText("");
            }
            // Captured so the click listener hides the red dot of the row as it was bound, without
            // calling getView again.
            final ViewHolder capturedHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message.is_read == 0) {
                        // The read state is saved and the dot hidden locally before the host
                        // handles the message; the cast requires this fragment to be hosted in
                        // MessageMainActivity.
                        messageDao.markAsRead(message);
                        capturedHolder.redDot.setVisibility(View.GONE);
                    }
                    // 消息跳转
                    ((MessageMainActivity) getActivity()).readAnyMessage(getActivity(), message);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @ViewInject(R.id.txt_msg_title)
            TextView titleView;
            @ViewInject(R.id.txt_msg_time)
            TextView timeView;
            @ViewInject(R.id.tv_tip_title)
            TextView tipTitleView;
            @ViewInject(R.id.red_dot)
            ImageView redDot;
            @ViewInject(R.id.iv_image)
            SimpleDraweeView imageView;
            @ViewInject(R.id.message)
            TextView contentView;
            @ViewInject(R.id.linear)
            View lineView;
            @ViewInject(R.id.ll_audio)
            LinearLayout audioLayout;
            @ViewInject(R.id.iv_audio)
            ImageView audioIcon;
            @ViewInject(R.id.tv_audio_time)
            TextView audioTimeView;
        }
    }

    private void startPlayback(String url) {
        // Any current playback is stopped first, even when the URL is empty and nothing new is
        // started.
        player.stop();
        if (!TextUtils.isEmpty(url)) {
            // The listener is set again before each play so that the shared player's callbacks
            // drive this fragment's icon animation.
            player.setListener(playerListener);
            player.playUrl(url, null, 0);
        }
    }

    private void togglePlayback(String url) {
        // A repeated tap pauses while playing and resumes from the paused state. In any other
        // state, such as after playback has finished, it plays the URL again from the start.
        if (player.isPlaying()) {
            player.pause();
        } else if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            player.resume();
        } else {
            startPlayback(url);
        }
    }

    private ZHLMediaPlayer.PlaybackListener playerListener = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void start() {
            if (audioAnimation != null) {
                audioAnimation.start();
            }
        }

        @Override
        public void stop() {
            stopAudioAnimation();
        }

        @Override
        public void pause() {
            stopAudioAnimation();
        }

        @Override
        public void finish() {
            stopAudioAnimation();
        }
    };

    private void stopAudioAnimation() {
        if (audioAnimation != null && audioAnimation.isRunning()) {
            audioAnimation.stop();
            // Frame 2 is the resting frame used everywhere in this class after an animation stops.
            audioAnimation.selectDrawable(2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view, while onStop only pauses it so that audio stops
        // when the screen is no longer visible.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        rl_refresh_view.destroy();
    }

    public static MessageSysFragment newInstance() {
        return new MessageSysFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rl_refresh_view.destroy();
    }

    public void onEventMainThread(ReadMessageEvent event) {
        switch (event.type) {
            case Read_All_Type_Msg:
                if (messages == null) {
                    return;
                }
                for (MessageEn message : messages) { // 标记为已读
                    // Every row whose type equals the event's messageId is marked read, and then
                    // the whole list, not only the changed rows, is saved.
                    if (message.type == event.messageId) {
                        message.is_read = 1;
                    }
                }
                // 刷新列表
                adapter.notifyDataSetChanged();
                try {
                    MessageDao.getInstance().saveOrUpdateAll(messages);
                } catch (DbException e) {
                    // A failed database write is only logged, so the rows stay marked read in
                    // memory but may not be stored.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so injection, listeners and initData,
        // which includes the first fetch, run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.me_message_sys_ft, null);
            ViewUtils.inject(this, rootView);
            initListeners();
            initData();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A cached view still attached to its old container must be detached before it is
                // returned, or adding it again throws because it already has a parent.
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
