/*
 * Shows the signed-in student's homework for one subject as a pull-to-refresh list with a summary
 * header, or a state page when there is no class, no teacher, no homework, a failed load or no
 * network. Each refresh starts in onEventMainThread, which reads the user's class info. It either
 * fills the empty view with a state page or sends a request of type 452 whose result comes back
 * through onRequestSuccess or onRequestFailed. Both callbacks lead into showHomework, which
 * refills the shared homeworkList in place and builds or reuses the header.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeWorkEvaluationActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkEntity;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkWithCountEntity;
import com.pelbelor.xxxx.aphone.personal.activity.MyClassActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.common.util.ShareListenerAdapter;
import zhl.common.utils.UrlUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.Response;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import zhl.common.utils.EncodeUtils;
import zhl.common.utils.NetworkUtils;
import zhl.common.utils.TimeUtils;

public class FrameHomeworkFragment extends BaseVpFragment implements SwipeRefreshLayout.OnRefreshListener, RequestCallback {

    /**
     * State codes used in two places: createStateView picks its texts by them, and the state
     * page's button stores one as its tag to choose the click action.
     */
    public static final int STATE_LOAD_FAILED = -1;
    public static final int STATE_NO_CLASS = 1;
    public static final int STATE_NO_TEACHER = 2;
    public static final int STATE_NO_HOMEWORK = 3;

    /**
     * Holds the most recent successful result of request 452; it is only written, in
     * onRequestSuccess.
     */
    private SimpleHomeworkWithCountEntity homeworkData;
    /**
     * Backing list handed to homeworkAdapter in bindViews; showHomework clears and refills this
     * same instance, so it must never be reassigned.
     */
    private List<SimpleHomeworkEntity> homeworkList = new ArrayList<>();
    /**
     * Renders one homework row: reward gold, a summary, up to three item-type tags plus a total
     * tag, the teacher tip and comment counters with their "new" badges, and the deadline.
     */
    private BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder> homeworkAdapter = new BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder>(R.layout.item_frame_homework_fragment, new ArrayList()) {
        @Override
        protected void convert(BaseViewHolder helper, SimpleHomeworkEntity item) {

            // Integer division truncates: a gold of 250 shows as "x2", and anything below 100
            // shows as "x0".
            helper.setText(R.id.tv_homework_gold, String.format(Locale.CHINA, "x%d", item.gold / 100));
            helper.setText(R.id.tv_homework_summary, item.bouns_gold);
            //设置标签流式标签
            final FlowLayout tagView = (FlowLayout) helper.getView(R.id.fl_tag);
            tagView.removeAllViews();
            if (item.simple_items != null) {
                for (int i = 0; i < item.simple_items.size(); i++) {
                    // Tags are inflated into the FlowLayout, which was emptied first, because a
                    // recycled holder still carries the previous row's tags.
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(FrameHomeworkFragment.this.getContext()).inflate(R.layout.homework_recycle_flow_item, tagView, false);
                    TextView textView = (TextView) layout.findViewById(R.id.tv_item);
                    SimpleHomeworkEntity.SimpleItem simpleItem = item.simple_items.get(i);
                    // Only the first three items get their own tag; the fourth becomes a
                    // borderless "共N项" total, and setting i to the size ends the loop. With 5
                    // items this gives tags for items 0, 1 and 2, then "共5项", four tags in all;
                    // with exactly 3 items no total tag appears.
                    if (i > 2) {
                        textView.setText("共" + item.simple_items.size() + "项");
                        textView.setBackground(null);
                        i = item.simple_items.size();
                    } else {
                        textView.setText(simpleItem.item_type_name);
                    }
                    tagView.addView(layout);
                }
            }

            // The message counter only reports whether a teacher tip exists: it shows "1" for a
            // non-empty tip and "0" otherwise, never the tip's length.
            TextView tvMessageNum = (TextView) helper.getView(R.id.tv_message_num);
            TextView tvCommentNum = (TextView) helper.getView(R.id.tv_comment_num);

            //老师提示
            if (TextUtils.isEmpty(item.teacher_tips)) {
                tvMessageNum.setText("0");
            } else {
                tvMessageNum.setText("1");
            }
            // The badge is shown only while the status equals 0; the comment badge below follows
            // the same rule with teacher_comment_status.
            helper.setVisible(R.id.iv_message_new, item.tips_status == 0);
            //老师评价数
            tvCommentNum.setText(String.valueOf(item.teacher_comment_count));
            helper.setVisible(R.id.iv_comment_new, item.teacher_comment_status == 0);
            // end_time is in seconds and is scaled to milliseconds for TimeUtils; the long literal
            // makes the multiplication run in long, so large values don't overflow int.
            long deathTime = item.end_time * 1000L;
            helper.setText(R.id.tv_homework_die_time, String.format(Locale.CHINA, "作业截止日期: 星期%s %s", TimeUtils.getWeekDay(deathTime), TimeUtils.format(deathTime, "yyyy-MM-dd HH:mm")));
        }
    };
    private BaseQuickAdapter<SimpleHomeworkEntity.SimpleItem, BaseViewHolder> itemAdapter = new BaseQuickAdapter<SimpleHomeworkEntity.SimpleItem, BaseViewHolder>(R.layout.homework_recycle_flow_item, new ArrayList()) {
        @Override
        protected void convert(BaseViewHolder helper, SimpleHomeworkEntity.SimpleItem item) {
            helper.setText(R.id.tv_item, item.item_type_name);
        }
    };
    private int subjectId;

    @BindView(R.id.sl_homework_list)
    ShadowListLayout slHomeworkList;

    /**
     * Sets no arguments, so initData's getArguments() call has no bundle to read a subject from.
     */
    public static FrameHomeworkFragment newInstance() {

        return new FrameHomeworkFragment();
    }

    /**
     * Stores the subject under "subjectId", the key initData reads back.
     */
    public static FrameHomeworkFragment createForSubject(int subjectId) {
        FrameHomeworkFragment fragment = new FrameHomeworkFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the page shown in place of an empty list. Title, summary and button are each hidden
     * when their text is empty or null, so an unknown state code ends up with all three hidden.
     * STATE_NO_TEACHER reads the cached user's class_info, so the caller must have confirmed it is
     * non-null. The click handler casts the activity to BaseActivity to show toasts, so callers
     * must pass one.
     */
    public static View createStateView(final int state, final FragmentActivity activity) {
        String title = null;
        String content = null;
        String buttonText = null;
        switch (state) {
            case STATE_NO_CLASS:
                title = "还没有加入班级？";
                content = "加入班级，同步获得老师留下的作业。\n班级内校区排位赛，让你的成绩飞速提升。\n还在等什么！现在加入班级吧！";
                buttonText = "加入班级";
                break;
            case STATE_NO_TEACHER:
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                title = userInfo.city_name + userInfo.class_info.school_name + userInfo.class_info.class_name + "\n还没有老师加入";
                content = "老师加入后布置作业，完成作业会有奖品哦~\n马上邀请老师加入吧~";
                buttonText = "邀请老师加入班级";
                break;
            case STATE_NO_HOMEWORK:
                title = "暂无作业内容";
                content = "";
                buttonText = "";
                break;
            case STATE_LOAD_FAILED:
                title = "数据请求失败，下拉页面重试";
                content = "";
                buttonText = "";
                break;
        }
        // Lack of network overrides whatever the state chose, and it also removes the button, so
        // no class or invite action is offered offline.
        if (!NetworkUtils.isConnected(OwnApplicationLike.getOauthApplicationContext())) {
            title = "内容加载失败\n请检查您的网络后，下拉刷新页面";
            content = "";
            buttonText = "";
        }
        View view = View.inflate(activity, R.layout.view_homework_no_class, null);
        TextView tvEmptyStatus = (TextView) view.findViewById(R.id.tv_empty_status);
        if (TextUtils.isEmpty(title)) {
            tvEmptyStatus.setVisibility(View.GONE);
        } else {
            tvEmptyStatus.setVisibility(View.VISIBLE);
            tvEmptyStatus.setText(title);
        }
        TextView tvEmptySummary = (TextView) view.findViewById(R.id.tv_empty_summary);
        if (TextUtils.isEmpty(content)) {
            tvEmptySummary.setVisibility(View.GONE);
        } else {
            tvEmptySummary.setVisibility(View.VISIBLE);
            tvEmptySummary.setText(content);
        }
        TextView tvEmptyButton = (TextView) view.findViewById(R.id.tv_empty_button);
        // The state rides on the view's tag so the shared click listener can branch on it; only
        // the no-class and no-teacher cases do anything when clicked.
        tvEmptyButton.setTag(state);
        if (TextUtils.isEmpty(buttonText)) {
            tvEmptyButton.setVisibility(View.GONE);
        } else {
            tvEmptyButton.setVisibility(View.VISIBLE);
            tvEmptyButton.setText(buttonText);
            tvEmptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null) {
                        return;
                    }
                    switch ((int) v.getTag()) {
                        case STATE_NO_CLASS:
                            MyClassActivity.start(activity);
                            break;
                        case STATE_NO_TEACHER:
                            // Fetches share content for inviting a teacher. An unsuccessful
                            // response or a failed request both toast the same invite failure,
                            // while a successful response with an empty or null list toasts a
                            // different message.
                            zhl.common.request.RequestExecutor.execute(RequestBuilder.build(27, 21), new RequestCallback() {
                                @Override
                                public void onRequestSuccess(Request request, Response response) {
                                    if (!response.isSuccess()) {
                                        ((BaseActivity) activity).toast("邀请失败");
                                        return;
                                    }
                                    // The response data is assumed to be a list of
                                    // SocializeShareEntity; any other type would fail when
                                    // iterated.
                                    final List<SocializeShareEntity> shareEntities = (List<SocializeShareEntity>) response.getData();
                                    if (shareEntities != null && shareEntities.size() > 0) {
                                        ShareListenerAdapter callback = new ShareListenerAdapter() {
                                            @Override
                                            public void onStart(SHARE_MEDIA platform) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA platform) {
                                                // A share reward is requested whenever a share
                                                // reports a result.
                                                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.APP_SHARE, 0, 0);
                                            }
                                        };
                                        UserEntity userInfo = OwnApplicationLike.getUserInfo();
                                        try {
                                            EncodeUtils.encode(userInfo.class_info.class_id + "&ACME_GET_SHARE_CLASS");
                                        } catch (Exception e) {
                                        }

                                        // Every share link gets the English subject id attached,
                                        // whatever subject this fragment was created for.
                                        for (SocializeShareEntity shareEntity : shareEntities) {
                                            shareEntity.share_url = UrlUtils.addSubjectId(shareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
                                        }
                                        // A single entity is shared directly, and two or more are
                                        // offered as a list.
                                        if (shareEntities.size() == 1) {
                                            zhl.common.share.ShareHelper.share(shareEntities.get(0), activity, callback);
                                        } else {
                                            zhl.common.share.ShareHelper.shareList(shareEntities, activity, callback);
                                        }
                                    } else {
                                        ((BaseActivity) activity).toast("分享内容获取失败，请重试！");
                                    }
                                }

                                @Override
                                public void onRequestFailed(Request request, String error) {
                                    ((BaseActivity) activity).toast("邀请失败");
                                }
                            });
                            break;
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets UserEntity events reach onEventMainThread; onDestroy unregisters so a
        // destroyed fragment gets no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Falls back to the English subject id when no "subjectId" was stored.
        subjectId = getArguments().getInt("subjectId", SubjectEnum.ENGLISH.getSubjectId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frame_homework;
    }

    @Override
    public void bindViews() {
        // Wires the list once the views are bound: a vertical layout, the shared backing list, and
        // a click handler that opens the tapped homework for this fragment's subject.
        unbinder = ButterKnife.bind(this, rootView);
        RecyclerView homeworkList = slHomeworkList.getRecyclerView();
        homeworkList.setLayoutManager(new LinearLayoutManager(getContext()));
        homeworkAdapter.bindToRecyclerView(homeworkList);
        homeworkAdapter.setNewData(this.homeworkList);
        homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleHomeworkEntity homeworkEntity = (SimpleHomeworkEntity) adapter.getData().get(position);
                // The id comes from the adapter's data at the clicked position; for lists with a
                // header, BaseQuickAdapter reports positions relative to the data.
                HomeworkActivity.startHomeworkWithSubject(getActivity(), homeworkEntity.homework_id, subjectId);
            }
        });
    }


    /**
     * Decides the page from the user's class info and is called both by EventBus and directly by
     * refreshUserInfo. Null user or class info returns early and leaves the current page as it is.
     * A class_id of 0 means no class, and a null teachers field means no teacher; these two
     * disable pull-to-refresh and clear the list without any request. Any other case re-enables
     * refresh and requests homework.
     */
    public void onEventMainThread(UserEntity userEntity) {
        if (userEntity == null || userEntity.class_info == null) {
            return;
        }
        int state = STATE_NO_HOMEWORK;
        //用户无班
        if (userEntity.class_info.class_id == 0) {
            homeworkAdapter.setEmptyView(createStateView(STATE_NO_CLASS, getActivity()));
            // The header is kept off the empty page here, so the state page stands alone.
            homeworkAdapter.setHeaderAndEmpty(false);
            slHomeworkList.getSwipeRefreshLayout().setEnabled(false);
            state = STATE_NO_CLASS;
        }
        //无老师
        else if (userEntity.class_info.teachers == null) {
            homeworkAdapter.setEmptyView(createStateView(STATE_NO_TEACHER, getActivity()));
            homeworkAdapter.setHeaderAndEmpty(false);
            slHomeworkList.getSwipeRefreshLayout().setEnabled(false);
            state = STATE_NO_TEACHER;
        }
        //有老师
        else {
            // With a teacher, the header stays above the no-homework page so the make-up and
            // evaluation counts remain visible.
            homeworkAdapter.setHeaderAndEmpty(true);
            homeworkAdapter.setEmptyView(createStateView(STATE_NO_HOMEWORK, getActivity()));
            slHomeworkList.getSwipeRefreshLayout().setEnabled(true);
            state = STATE_NO_HOMEWORK;
        }

        // Sends page 0 with a page size of 1 for the current subject; the answer arrives in
        // onRequestSuccess or onRequestFailed.
        if (state == STATE_NO_HOMEWORK) {
            int page_no = 0;
            int page_size = 1;
            executeRequest(RequestBuilder.build(452, page_no, page_size, 1, subjectId), this);
        } else {
            // Passing null makes showHomework build an empty entity, so the list is cleared and
            // the chosen state page shows.
            showHomework((SimpleHomeworkWithCountEntity) null);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with refresh on and this fragment as listener; onEventMainThread may turn refresh
        // off again for the no-class and no-teacher states.
        slHomeworkList.getSwipeRefreshLayout().setEnabled(true);
        slHomeworkList.getSwipeRefreshLayout().setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-runs the state check with the cached user, so a class or teacher change
        // made on another screen shows up on return.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Reads the application's cached user rather than fetching a new one.
        onEventMainThread(OwnApplicationLike.getUserInfo());
    }


    /**
     * Shows a result, or clears everything when given null. The empty view is enabled only when
     * hasContent finds nothing.
     */
    private void showHomework(SimpleHomeworkWithCountEntity homeworkWithCountEntity) {
        if (homeworkWithCountEntity == null) {
            homeworkWithCountEntity = new SimpleHomeworkWithCountEntity();
        }
        // Must run on the non-null entity; hasContent reads its fields directly.
        homeworkAdapter.isUseEmpty(!hasContent(homeworkWithCountEntity));
        List<SimpleHomeworkEntity> simpleHomeworkEntityList = homeworkWithCountEntity.homework_list;
        // Cleared before refilling, so an empty or null homework_list leaves the list empty
        // instead of keeping rows from the last load.
        homeworkList.clear();
        if (simpleHomeworkEntityList != null && !simpleHomeworkEntityList.isEmpty()) {
            homeworkList.addAll(simpleHomeworkEntityList);
        }
        // Refills the view returned by getHeaderLayout() when getHeaderLayoutCount() is positive; otherwise a header is inflated
        // and filled.
        if (homeworkAdapter.getHeaderLayoutCount() > 0) {
            fillHeader(homeworkWithCountEntity, homeworkAdapter.getHeaderLayout());
            // A full notify is needed because the backing list was changed in place rather than
            // handed to the adapter again.
            homeworkAdapter.notifyDataSetChanged();
        } else {
            View headView = View.inflate(getContext(), R.layout.head_frame_homework, null);
            fillHeader(homeworkWithCountEntity, headView);
            homeworkAdapter.addHeaderView(headView);
            homeworkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the make-up count (overtime_count) and evaluation count (unread_count) into the
     * header, with each number colored through an HTML font tag, and hides either entry while its
     * count is 0.
     */
    private void fillHeader(final SimpleHomeworkWithCountEntity homeworkWithCountEntity, View headView) {
        final int pre_count = homeworkWithCountEntity.overtime_count;  //待补做
        final int post_count = homeworkWithCountEntity.unread_count;  //待评价

        TextView tvUndoHomeworkSummary = (TextView) headView.findViewById(R.id.tv_undo_homework_summary);
        TextView tvCommentSummary = (TextView) headView.findViewById(R.id.tv_comment_summary);
        tvUndoHomeworkSummary.setText(Html.fromHtml("还有<font color='#333333'>" + pre_count + "</font>个作业待补做"));
        tvCommentSummary.setText(Html.fromHtml("有<font color='#333333'>" + post_count + "</font>个作业评价"));

        // Visibility and clicks are set on each text's parent FrameLayout, so the header layout
        // must keep these TextViews as direct children of a FrameLayout or the casts fail.
        FrameLayout unReadHomeworkView = (FrameLayout) tvCommentSummary.getParent();
        FrameLayout overTimeHomeworkView = (FrameLayout) tvUndoHomeworkSummary.getParent();

        //隐藏作业评价入口
        if (post_count == 0) {
            unReadHomeworkView.setVisibility(View.GONE);
        } else {
            unReadHomeworkView.setVisibility(View.VISIBLE);
        }

        //隐藏未做作业入口
        if (pre_count == 0) {
            overTimeHomeworkView.setVisibility(View.GONE);
        } else {
            overTimeHomeworkView.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every fill; each call replaces the previous one, so a reused
        // header never stacks handlers. Both screens open with this fragment's subject.
        overTimeHomeworkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FillHomeworkActivity.startFillHomework(getActivity(), subjectId);
            }
        });
        unReadHomeworkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWorkEvaluationActivity.startEvaluation(getActivity(), subjectId);
            }
        });
    }

    private boolean hasContent(SimpleHomeworkWithCountEntity entity) {
        // && binds tighter than ||, so any positive count alone counts as content. For example,
        // unread 0, overtime 2 and a null list gives true, and the header shows with no rows.
        return entity.unread_count > 0 || entity.overtime_count > 0 || entity.homework_list != null && entity.homework_list.size() > 0;
    }

    @Override
    public void onRequestSuccess(Request request, Response response) {
        // The spinner is stopped for every response type before dispatching, so a pull-to-refresh
        // never stays spinning.
        slHomeworkList.getSwipeRefreshLayout().setRefreshing(false);
        switch (request.getType()) {
            // Only request 452 is handled; the data is cast to SimpleHomeworkWithCountEntity, and
            // a null result leads to the cleared view through showHomework.
            case 452:
                homeworkData = (SimpleHomeworkWithCountEntity) response.getData();
                showHomework(homeworkData);
                break;
        }
    }

    @Override
    public void onRequestFailed(Request request, String message) {
        slHomeworkList.getSwipeRefreshLayout().setRefreshing(false);
        // A failure swaps in the load-failed page without the header, empties the list, and shows
        // the message; pull-to-refresh stays as it was and can retry.
        homeworkAdapter.setEmptyView(createStateView(STATE_LOAD_FAILED, getActivity()));
        homeworkAdapter.setHeaderAndEmpty(false);
        showHomework((SimpleHomeworkWithCountEntity) null);
        showMessage(message);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-runs the full state check instead of only the homework request, so
        // class or teacher changes are picked up too.
        refreshUserInfo();
    }

}
