/*
 * Lists messages of one category in a pull-to-refresh list with load-more paging; the type
 * argument picks the category, where 5 reads and writes PK messages and any other value uses the
 * other messages store. Messages cached in MessageDao are shown first, and then request 10 fetches
 * the list again; its result replaces the list and is saved back to the DAO. Scrolling to the end
 * sends request 11 with the last message's add_time as the cursor and appends what comes back, and
 * an empty page stops further loading. The root view is kept and reused across onCreateView calls,
 * so view setup runs once per fragment instance.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.refresh.autoload.PullToRefreshLayout;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.MessageDao;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import analytics.PageTracker;
import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestTask;

/**
 * 我的消息-PK消息
 */
public class MessagePKFragment extends BaseFragment implements RequestCallback, PullToRefreshLayout.OnRefreshListener,
        PullableListView.OnLoadListener {

    /**
     * Inflated once; later onCreateView calls return this same view.
     */
    private View rootView;
    @ViewInject(value = R.id.rl_refresh_view)
    private PullToRefreshLayout refreshLayout;

    @ViewInject(value = R.id.pullable_list_view)
    private PullableListView listView;

    @ViewInject(value = R.id.rl_loading)
    private RequestLoadingView loadingView;

    private MessageDao messageDao;
    /**
     * Default of 5 is overwritten in onCreate with the value passed to newInstance.
     */
    private int type = 5;

    private MessageAdapter adapter;
    /**
     * Reassigned by loadMessages and refresh results and appended to by load-more; the adapter
     * reads this field on each call, so reassigning it takes effect after notifyDataSetChanged.
     */
    private List<MessageEn> messages = new ArrayList<MessageEn>();

    /**
     * Holds no list of its own; every count and item lookup goes through the outer messages field.
     */
    public class MessageAdapter extends BaseAdapter {

        @Override
        public MessageEn getItem(int position) {
            return messages.get(position);
        }

        public class ViewHolder {
            @ViewInject(value = R.id.tv_date)
            TextView dateView;
            @ViewInject(value = R.id.tv_time)
            TextView timeView;
            @ViewInject(value = R.id.tv_content)
            TextView contentView;
            @ViewInject(value = R.id.tv_detail)
            TextView actionView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MessageAdapter.ViewHolder holder;
            // A new row is inflated and injected only when there is no recycled view; otherwise
            // the holder stored in the view's tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pers_item_my_message, null);
                holder = new MessageAdapter.ViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (MessageAdapter.ViewHolder) convertView.getTag();
            }

            final MessageEn message = getItem(position);
            if (!TextUtils.isEmpty(message.add_time)) {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.VISIBLE);
                // add_time is read as seconds and multiplied by 1000L to get milliseconds as a
                // long, so a value of 90 becomes 90000; the L keeps the product from overflowing
                // int.
                holder.dateView.setText(formatDate(Integer.parseInt(message.add_time) * 1000L));
                holder.timeView.setText(formatTime(Integer.parseInt(message.add_time) * 1000L));
            } else {
                holder.dateView.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
            }
            holder.contentView.setText(message.content);
            // Only type 5 sets the action label; other types keep whatever text the row layout
            // has.
            if (5 == type) {
                holder.actionView.setText("去PK");
            }

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The cast requires the hosting activity to be MessageMainActivity.
                    MessageMainActivity messageMainActivity = (MessageMainActivity) getActivity();
                    messageMainActivity.readAnyMessage(getActivity(), message);
                }
            });
            return convertView;
        }
    }


    private String formatDate(long mSec) {
        Date date = new Date(mSec);
        // Uses the device's default locale and time zone; the pattern ends with a space, so the
        // returned date ends with a space too.
        SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy.MM.dd ");
        String dateStr = dateFormate.format(date);
        return dateStr;
    }

    private String formatTime(long mSec) {
        Date date = new Date(mSec);
        SimpleDateFormat dateFormate = new SimpleDateFormat("HH:mm");
        String timeStr = dateFormate.format(date);
        return timeStr;
    }

    /**
     * Cached messages are shown right away when the DAO returns some. Otherwise pulling is
     * disabled, a loading text is shown and messages is set to an empty list so the adapter can
     * still count it. In both cases the network request is sent afterwards.
     */
    private void loadMessages() {
        if (5 == type) {
            messages = messageDao.getPkMessages();
        } else {
            messages = messageDao.getOtherMessages();
        }

        if (messages != null && messages.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.setPullEnabled(false);
            loadingView.showLoadingWithText("消息获取中，请稍候...");
            messages = new ArrayList<MessageEn>();
        }
        // This same request, with Integer.MAX_VALUE and the type, is also sent by refresh, retry
        // and onLoad when the list is empty.
        execute(RequestFactory.getRequest(10, Integer.MAX_VALUE, type), MessagePKFragment.this);
    }

    public static MessagePKFragment newInstance(int type) {
        MessagePKFragment cardFragment = new MessagePKFragment();
        Bundle b = new Bundle();
        // Bundle key that onCreate reads back into type.
        b.putInt("argument_0", type);
        cardFragment.setArguments(b);
        return cardFragment;
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        String pageName = "";
        // Types other than 6, 12 and 5 are tracked with an empty page name.
        switch (type) {
            case 6:
                pageName = "我的消息-评论";
                break;
            case 12:
                pageName = "我的消息-赞";
                break;
            case 5:
                pageName = "我的消息-PK消息";
                break;
        }
        PageTracker.getInstance().setProperty("pageName", pageName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, as they are when the fragment is made through
        // newInstance.
        type = getArguments().getInt("argument_0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.me_message_sys_ft, null);
            ViewUtils.inject(this, rootView);

            initComponentEvent();
            initComponentValue();
        } else {
            // A view can have only one parent, so the reused root is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onFailure(RequestTask request, String msg) {
        // Both the dialog and the inline loading view are hidden before handling each request
        // type.
        hideLoadingDialog();
        loadingView.hideAll();
        int requestId = request.getRequestType();
        switch (requestId) {
            case 10:
                refreshLayout.setPullEnabled(true);
                // Refresh is finished with 1 here and with 0 in onSuccess.
                refreshLayout.finishRefresh(1);
                // The error view is shown only when nothing is on screen; a failed refresh leaves
                // an existing list visible.
                if (messages == null || messages.size() == 0) {// 第一次加载失败
                    loadingView.showError("消息列表加载失败");
                }
                break;
            case 11:
                listView.finishLoading(1);
                break;
            default:
                toast(msg);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoad(PullableListView lstView) {
        if (messages == null || messages.size() == 0) {
            // With no messages there is no last add_time to page from, so the footer is closed and
            // a full refresh is requested instead.
            listView.finishLoading(0);
            execute(RequestFactory.getRequest(10, Integer.MAX_VALUE, type), MessagePKFragment.this);
            return;
        }
        int timer = 0;
        try {
            // The cursor is the last message's add_time in seconds. If that value is null or not a
            // number, the current time in milliseconds divided by 1000 is used, which is the same
            // seconds unit.
            timer = Integer.parseInt(messages.get(messages.size() - 1).add_time);
        } catch (Exception ex) {
            timer = (int) (System.currentTimeMillis() / 1000);
        }
        execute(RequestFactory.getRequest(11, timer, type), MessagePKFragment.this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(RequestTask request, AbsResult result) {
        int requestId = request.getRequestType();
        // A result that reports failure goes through onFailure with its message, so each request
        // type's failure handling lives in one place.
        if (!result.getR()) {
            onFailure(request, result.getMsg());
            return;
        }
        ArrayList<MessageEn> resMessages;
        switch (requestId) {
            case 10:// 刷新
                resMessages = (ArrayList<MessageEn>) result.getT();
                // A null result keeps both the current list and the DAO cache as they were.
                if (resMessages != null) {
                    if (5 == type) {
                        messageDao.savePkMessages(resMessages);
                    } else {
                        messageDao.saveOtherMessages(resMessages);
                    }
                    messages = resMessages;
                }
                // A successful refresh turns load-more back on if an earlier empty page had turned
                // it off.
                listView.setCanLoadMore(true);
                refreshLayout.finishRefresh(0);

                refreshLayout.setPullEnabled(true);
                adapter.notifyDataSetChanged();
                loadingView.showEmptyList(messages, "暂无消息");
                break;
            case 11:// 加载更多
                // The list is not empty here, since onLoad sends request 11 only when messages has
                // entries.
                resMessages = (ArrayList<MessageEn>) result.getT();
                if (resMessages == null || resMessages.size() == 0) {
                    listView.setCanLoadMore(false);
                } else {
                    messages.addAll(resMessages);
                    adapter.notifyDataSetChanged();
                }
                listView.finishLoading(0);
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pulling down repeats the same request as the first load, so the result replaces the list
        // instead of being appended.
        execute(RequestFactory.getRequest(10, Integer.MAX_VALUE, type), MessagePKFragment.this);
    }

    @Override
    public void initComponentEvent() {
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
    }

    @Override
    public void initComponentValue() {
        // The DAO and the adapter must exist before loadMessages runs, because it reads from the
        // DAO and calls notifyDataSetChanged.
        messageDao = MessageDao.getInstance();

        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Pulling is disabled during the retry; a success or a failure of request 10 turns
                // it back on.
                refreshLayout.setPullEnabled(false);
                loadingView.showLoadingWithText("消息获取中，请稍候...");
                execute(RequestFactory.getRequest(10, Integer.MAX_VALUE, type), MessagePKFragment.this);
            }
        });
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        loadMessages();
    }
}
