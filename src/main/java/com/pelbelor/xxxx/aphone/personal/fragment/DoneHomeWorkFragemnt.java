/*
 * Shows the signed-in user's homework for one subject in a pull-to-refresh list, or an explanatory
 * empty view when there is nothing to list. initData reads the subject from the arguments and
 * calls loadHomework, which checks the cached user's class info. With no class or no teachers it
 * shows a matching empty view and disables refreshing; otherwise it sends a request whose result
 * reaches onSuccess or onFailure. Both paths end in showHomework, which refills the homeworkList
 * backing the adapter. The static createEmptyView builds that empty view and wires its button
 * either to joining a class or to fetching and sharing an invitation.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkEntity;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkWithCountEntity;
import com.pelbelor.xxxx.aphone.personal.activity.MyClassActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.common.util.ShareListenerAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import zhl.common.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;
import zhl.common.request.Response;
import zhl.common.share.ShareUtils;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import zhl.common.utils.HashUtils;
import zhl.common.utils.NetworkUtils;
import zhl.common.utils.TimeUtils;

public class DoneHomeWorkFragemnt extends BaseVpFragment implements SwipeRefreshLayout.OnRefreshListener, RequestCallback {

    /**
     * Last successful response body; it is only stored and passed on to showHomework.
     */
    private SimpleHomeworkWithCountEntity homeworkData;

    /**
     * Subject sent with the homework request and with item clicks; set in initData from the
     * fragment arguments.
     */
    private int subjectId;
    //状态
    public static final int STATE_NO_CLASS = 1;
    public static final int STATE_NO_TEACHER = 2;
    public static final int STATE_HAS_HOMEWORK = 3;
    /**
     * Used only by onFailure; its empty view shows a retry hint and no button.
     */
    public static final int STATE_ERROR = -1;

    @BindView(R.id.sl_homework_list)
    ShadowListLayout slHomeworkList;
    /**
     * The same list instance is passed to the adapter in bindViews, and showHomework edits it in
     * place before notifying the adapter.
     */
    private List<SimpleHomeworkEntity> homeworkList = new ArrayList<>();
    /**
     * Binds one homework row: reward amount, bonus text, up to four tags, message and comment
     * counters with their new-markers, and the deadline.
     */
    private BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder> adapter = new BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder>(R.layout.item_frame_homework_fragment, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder holder, SimpleHomeworkEntity item) {
            // gold is divided by 100 with integer division, so a gold of 250 shows as x2.
            holder.setText(R.id.tv_homework_gold, String.format(Locale.CHINA, "x%d", item.gold / 100));
            holder.setText(R.id.tv_homework_summary, item.bouns_gold);
            //tag
            FlowLayout fl_tag = holder.getView(R.id.fl_tag);
            // Rows are recycled, so tags left from a previously bound item are removed before new
            // ones are added.
            fl_tag.removeAllViews();
            if (item.simple_items != null) {
                for (int i = 0; i < item.simple_items.size(); i++) {
                    LinearLayout flowItem = (LinearLayout) LayoutInflater.from(DoneHomeWorkFragemnt.this.getContext()).inflate(R.layout.homework_recycle_flow_item, fl_tag, false);
                    TextView tv_tag_item = flowItem.findViewById(R.id.tv_item);
                    SimpleHomeworkEntity.SimpleItem data = item.simple_items.get(i);
                    // Indices 0 to 2 show type names; at index 3 the tag shows the total and i
                    // jumps to the size to leave the loop. With 5 items the row shows three names
                    // and then 共5项; with 3 items no count tag appears.
                    if (i > 2) {
                        // the fourth tag shows the total count and ends the loop
                        tv_tag_item.setText("共" + item.simple_items.size() + "项");
                        tv_tag_item.setBackground(null);
                        i = item.simple_items.size();
                    } else {
                        tv_tag_item.setText(data.item_type_name);
                    }
                    fl_tag.addView(flowItem);
                }
            }

            TextView tv_message_num = holder.getView(R.id.tv_message_num);
            TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
            // Teacher tips count as at most one message, so this counter is only ever 0 or 1.
            if (TextUtils.isEmpty(item.teacher_tips)) {
                tv_message_num.setText("0");
            } else {
                tv_message_num.setText("1");
            }
            // A status of 0 shows the new-marker; any other value hides it, and the comment marker
            // below follows the same rule.
            holder.setVisible(R.id.iv_message_new, item.tips_status == 0);
            tv_comment_num.setText(String.valueOf(item.teacher_comment_count));
            holder.setVisible(R.id.iv_comment_new, item.teacher_comment_status == 0);
            // end_time is in seconds; multiplying by 1000L makes the product a long, so large
            // second values do not overflow int when converted to milliseconds.
            long endTime = item.end_time * 1000L;
            holder.setText(R.id.tv_homework_die_time, String.format(Locale.CHINA, "作业截止日期: 星期%s %s", TimeUtils.getWeekDay(endTime), TimeUtils.format(endTime, "yyyy-MM-dd HH:mm")));
        }
    };

    /**
     * Stores the subject in the arguments bundle; initData reads it back under the same key.
     */
    public static DoneHomeWorkFragemnt newInstance(int subjectId) {
        DoneHomeWorkFragemnt vpFragment = new DoneHomeWorkFragemnt();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        vpFragment.setArguments(bundle);
        return vpFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_done_homework;
    }

    /**
     * Builds the empty view for a given state. Each known state sets the status text, but only the
     * no-class and no-teacher states add a summary and a button. An unknown state leaves all three
     * texts null, so every text view is hidden.
     */
    public static View createEmptyView(int warn, FragmentActivity activity) {
        int state = warn;
        String msg = null;
        String warn_msg = null;
        String btn_msg = null;
        switch (state) {
            case STATE_NO_CLASS:
                msg = "还没有加入班级？";
                warn_msg = "加入班级，同步获得老师留下的作业。\n" + "班级内校区排位赛，让你的成绩飞速提升。\n" + "还在等什么！现在加入班级吧！";
                btn_msg = "加入班级";
                break;
            case STATE_NO_TEACHER:
                // Reads city, school and class names from the cached user, so class_info must be
                // non-null whenever this state is requested.
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                msg = userInfo.city_name + userInfo.class_info.school_name + userInfo.class_info.class_name + "\n" + "还没有老师加入";
                warn_msg = "老师加入后布置作业，完成作业会有奖品哦~\n" + "马上邀请老师加入吧~";
                btn_msg = "邀请老师加入班级";
                break;
            case STATE_ERROR:
                msg = "数据请求失败，下拉页面重试";
                break;
            case STATE_HAS_HOMEWORK:
                msg = "暂无作业内容";
                break;
        }
        // Without a network connection the state texts are replaced by a network hint, and the
        // summary and button are hidden whatever the state.
        if (!NetworkUtils.isNetworkAvailable(OwnApplicationLike.getOauthApplicationContext())) {
            msg = "内容加载失败\n请检查您的网络后，下拉刷新页面";
            warn_msg = "";
            btn_msg = "";
        }
        View inflate = View.inflate(activity, R.layout.view_homework_no_class, null);
        TextView tv_empty = (TextView) inflate.findViewById(R.id.tv_empty_status);
        if (TextUtils.isEmpty(msg)) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(msg);
        }
        TextView tv_warn = (TextView) inflate.findViewById(R.id.tv_empty_summary);
        if (TextUtils.isEmpty(warn_msg)) {
            tv_warn.setVisibility(View.GONE);
        } else {
            tv_warn.setVisibility(View.VISIBLE);
            tv_warn.setText(warn_msg);
        }
        TextView tv_button = (TextView) inflate.findViewById(R.id.tv_empty_button);
        // The state is stored on the button so the click handler can pick the action from the tag
        // rather than from the captured variable.
        tv_button.setTag(state);
        if (TextUtils.isEmpty(btn_msg)) {
            tv_button.setVisibility(View.GONE);
        } else {
            tv_button.setVisibility(View.VISIBLE);
            tv_button.setText(btn_msg);
            tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null) {
                        switch ((Integer) view.getTag()) {
                            case STATE_NO_CLASS:
                                MyClassActivity.start(activity);
                                break;
                            case STATE_NO_TEACHER:
                                // Fetches share content for an invitation; the result goes to this
                                // anonymous callback, not to the fragment's own onSuccess.
                                RequestExecutor.execute(RequestBuilder.build(27, 21), new RequestCallback() {
                                    @Override
                                    public void onSuccess(Request request, Response response) {
                                        if (response.isSuccess()) {
                                            List<SocializeShareEntity> shareEntities = (List<SocializeShareEntity>) response.getData();
                                            // A null or empty share list counts as failure and is
                                            // reported with a toast instead of opening a share.
                                            if (shareEntities != null && shareEntities.size() > 0) {
                                                ShareListenerAdapter callback = new ShareListenerAdapter() {


                                                    @Override
                                                    public void onStart(SHARE_MEDIA platform) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA platform) {
                                                        // A completed share triggers the share reward;
                                                        // starting a share does nothing.
                                                        GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.APP_SHARE, 0, 0);
                                                    }
                                                };
                                                UserEntity userEntity = OwnApplicationLike.getUserInfo();
                                                try {
                                                    HashUtils.hash(userEntity.class_info.class_id+"&ZHL_GET_SHARE_CLASS");
                                                } catch (Exception e) {
                                                }
                                                // Each share URL gets the English subject id
                                                // appended before sharing, whichever subject this
                                                // fragment shows.
                                                for (SocializeShareEntity socializeShareEntity : shareEntities) {
                                                    socializeShareEntity.share_url =
                                                            UrlUtils.appendSubjectId(socializeShareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
                                                }
                                                // A single entry is shared directly; several entries
                                                // go to the list variant of ShareUtils.share.
                                                if (shareEntities.size() == 1) {
                                                    ShareUtils.share(shareEntities.get(0), activity,
                                                            callback);
                                                } else {
                                                    ShareUtils.share(shareEntities, activity, callback);
                                                }
                                            } else {
                                                ((BaseActivity) activity).toast("分享内容获取失败，请重试！");
                                            }
                                        } else {
                                            ((BaseActivity) activity).toast("邀请失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request request, String error) {
                                        ((BaseActivity) activity).toast("邀请失败");
                                    }
                                });
                                break;
                        }
                    }
                }
            });
        }
        return inflate;
    }

    @Override
    public void bindViews() {
        // loadHomework and the callbacks use slHomeworkList, so these bindings must exist before
        // loadHomework runs.
        unbinder = ButterKnife.bind(this, rootView);
        RecyclerView recycleView = slHomeworkList.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(linearLayoutManager);
        slHomeworkList.getSwipeRefreshLayout().setEnabled(true);
        slHomeworkList.getSwipeRefreshLayout().setOnRefreshListener(this);
        adapter.bindToRecyclerView(recycleView);
        adapter.setNewData(homeworkList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped homework by its id, passing this fragment's subjectId along.
                HomeworkActivity.startHomeworkWithSubject(getActivity(), ((SimpleHomeworkEntity) adapter.getData().get(position)).homework_id,subjectId);
            }
        });
    }

    @Override
    public void initData() {
        // Falls back to the English subject id when no subjectId argument was set.
        subjectId = getArguments().getInt("subjectId", SubjectEnum.ENGLISH.getSubjectId());
        loadHomework();
    }

    private void loadHomework() {
        int state;
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        // A class_id of 0 means no class and a null teachers list means no teacher. Both cases
        // disable pull-to-refresh, so a swipe cannot call loadHomework again from these states.
        if (userInfo.class_info.class_id == 0) {
            adapter.setEmptyView(createEmptyView(STATE_NO_CLASS, getActivity()));
            adapter.setHeaderAndEmpty(false);
            slHomeworkList.getSwipeRefreshLayout().setEnabled(false);
            state = STATE_NO_CLASS;

        } else if (userInfo.class_info.teachers == null) {
            adapter.setEmptyView(createEmptyView(STATE_NO_TEACHER, getActivity()));
            adapter.setHeaderAndEmpty(false);
            slHomeworkList.getSwipeRefreshLayout().setEnabled(false);
            state = STATE_NO_TEACHER;

        } else {
            // Only this branch keeps the header shown together with the empty view and enables
            // refreshing.
            adapter.setHeaderAndEmpty(true);
            adapter.setEmptyView(createEmptyView(STATE_HAS_HOMEWORK, getActivity()));
            slHomeworkList.getSwipeRefreshLayout().setEnabled(true);
            state = STATE_HAS_HOMEWORK;
        }
        if (state == STATE_HAS_HOMEWORK) {
            // The response arrives in this fragment's onSuccess or onFailure, which stop the
            // refresh spinner.
            execute(RequestBuilder.build(452, 1, 1, 1, subjectId), this);
        } else {
            // Passing null ends in an empty entity, so the empty view is shown and no request is
            // made.
            showHomework((SimpleHomeworkWithCountEntity) null);
        }
    }

    private void showHomework(SimpleHomeworkWithCountEntity data) {
        // A null body is replaced with a fresh entity, so the checks below only need to handle a
        // null homework_list.
        if (data == null) {
            data = new SimpleHomeworkWithCountEntity();
        }
        // The empty view is used only when the new data has no homework; hasHomework treats a null
        // list like an empty one.
        adapter.isUseEmpty(!hasHomework(data));
        List<SimpleHomeworkEntity> homeworkList = data.homework_list;
        // A null or empty list leaves earlier items in homeworkList untouched; only a non-empty
        // list replaces them.
        if (homeworkList != null && !homeworkList.isEmpty()) {
            this.homeworkList.clear();
            this.homeworkList.addAll(homeworkList);
        }
        adapter.notifyDataSetChanged();
    }


    private boolean hasHomework(SimpleHomeworkWithCountEntity data) {
        return data.homework_list != null && data.homework_list.size() > 0;
    }

    @Override
    public void onRefresh() {
        loadHomework();
    }

    @Override
    public void onSuccess(Request request, Response response) {
        // The spinner is stopped first for every response, whatever its api type.
        slHomeworkList.getSwipeRefreshLayout().setRefreshing(false);
        // Only api type 452, the type this fragment requests in loadHomework, is handled; other
        // types are ignored.
        switch (request.getApiType()) {
            case 452:
                homeworkData = (SimpleHomeworkWithCountEntity) response.getData();
                showHomework(homeworkData);
                break;
        }
    }

    @Override
    public void onFailure(Request request, String error) {
        slHomeworkList.getSwipeRefreshLayout().setRefreshing(false);
        // Replaces the empty view with the retry message and hides the header, then shows the
        // empty state and the error text as a toast.
        adapter.setEmptyView(createEmptyView(STATE_ERROR, getActivity()));
        adapter.setHeaderAndEmpty(false);
        showHomework((SimpleHomeworkWithCountEntity) null);
        showToast(error);
    }

}
