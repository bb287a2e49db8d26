/*
 * Shows the Chinese synchronized-study page: a flipping strip of homework notices, grade and
 * edition, a last-learned line and an expandable unit/section list, plus shortcut buttons to other
 * activities. Replies come through one callback keyed by request type: 456 fills the notices, and
 * 463 stores the study log and then chains 433, whose sections are laid out around the logged one.
 * onActivityCreated creates the adapter before sending 463, so the 433 reply has a list to fill.
 * EventBus registration spans onCreate to onDestroy, so events may arrive while no view exists,
 * hence the null checks on bound views.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseFamousReadingAdapter;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseGardenActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseTestPaperActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseVideoPlayActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.FamousReadingActivity;
import com.pelbelor.xxxx.aphone.chinese.event.ChineseBookUpdateEvent;
import com.pelbelor.xxxx.aphone.chinese.event.ChineseRefreshEvent;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseStudyLog;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeWorkEvaluationActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkCount;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.dialog.UnlockDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.personal.activity.CollectNewActivity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.UrlConfig;

/**
 * 语文同步学习
 */
public class ChineseSynchronizeFragment extends BaseVpFragment implements RequestCallback {

    @BindView(R.id.view_notify)
    LinearLayout viewNotify;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv_grade_and_version)
    TextView tvGradeAndVersion;
    @BindView(R.id.tv_last_learn)
    TextView tvLastLearn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView. Holds the level-1 unit rows and, while a unit is expanded, its
     * level-2 section rows.
     */
    private ChineseFamousReadingAdapter adapter;
    /*
    * 1：课内同步学习
    * 2：名家讲堂
    * 3：流利阅读
    * */
    private int studyType = 1;
    /**
     * Latest study log from request 463. buildSectionItems uses its resource_id to pick the unit
     * to expand and the section to mark as studying; a null log or an id of 0 means the first unit
     * is expanded instead.
     */
    private RspChineseStudyLog studyLog;
    /**
     * Set when the views are bound. onDestroyView calls unbind on it, and after that the bound
     * view fields are null.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers can run
        // before the view exists or after it is destroyed.
        EventBus.getDefault().register(this);
    }

    public static ChineseSynchronizeFragment newInstance() {
        return new ChineseSynchronizeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chinese_synchronize;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initData() {
        // Only the notice strip is fetched here; the study log and the section list are fetched
        // from onActivityCreated.
        requestHomeworkCount();
    }

    //---------------首页提示---------------------------------
    private void requestHomeworkCount() {
        // The reply is handled by case 456 in onRequestSuccess; onRequestFailed ignores failures
        // of this type without a message.
        execute(RequestBuilder.build(456, SubjectEnum.CHINESE.getSubjectId()), this);
    }

    private View createNotifyView(String title, String info) {
        View view = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.english_notify_item, null);
        TextView tvEnglishNotifyTip = (TextView) view.findViewById(R.id.tv_english_notify_tip);
        TextView tvEnglishNotifyInfo = (TextView) view.findViewById(R.id.tv_english_notify_info);
        // The title goes into the info view and the info text goes into the tip view, so callers
        // pass the count sentence as the title.
        tvEnglishNotifyInfo.setText(title);
        tvEnglishNotifyTip.setText(info);
        return view;
    }

    private void updateNotifyView(HomeworkCount data) {
        // Returns early when the views have been unbound, for example when a reply arrives after
        // onDestroyView.
        if (viewNotify == null) {
            return;
        }
        // A null reply, or all three counts at zero, hides the strip and builds no notices.
        if (data == null || (data.overtime_count == 0 && data.unfinished_count == 0 && data.unread_comment_count == 0)) {//无需提示
            if (viewNotify.getVisibility() != View.GONE) {
                viewNotify.setVisibility(View.GONE);
            }
            return;
        }
        if (viewNotify.getVisibility() != View.VISIBLE) {
            viewNotify.setVisibility(View.VISIBLE);
        }
        // Flipping is stopped and the old children are removed, so repeated replies, such as after
        // a book change, do not stack duplicate notices.
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        // Each nonzero count adds one notice, in a fixed order: overdue, unfinished, then unread
        // comments. Example: counts 2, 0 and 1 give two notices, and the first reads "还有2份待补做作业".
        if (data.overtime_count > 0) {
            View view = createNotifyView("还有" + data.overtime_count + "份待补做作业", "语文老师作业");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FillHomeworkActivity.startFillHomework(getContext(), SubjectEnum.CHINESE.getSubjectId());
                }
            });
            viewFlipper.addView(view);
        }

        if (data.unfinished_count > 0) {
            View view = createNotifyView("还有" + data.unfinished_count + "份待完成作业", "语文老师作业");
            // Switches the parent to tab 1 instead of opening an activity. The cast requires this
            // fragment to be hosted inside a ChineseFragment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChineseFragment) getParentFragment()).setCurrentTab(1);
                }
            });
            viewFlipper.addView(view);
        }

        if (data.unread_comment_count > 0) {
            View view = createNotifyView("还有" + data.unread_comment_count + "份未读老师评价作业", "语文老师作业");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkEvaluationActivity.startEvaluation(getContext(), SubjectEnum.CHINESE.getSubjectId());
                }
            });
            viewFlipper.addView(view);
        }

        // A single notice stays still; automatic flipping starts only when there are two or more.
        if (viewFlipper.getChildCount() > 1) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void onRequestSuccess(Request request, Response response) {
        // A reply that is not successful shows its message and closes the loading dialog, whatever
        // the request type.
        if (response.isSuccess()) {
            switch (request.getRequestType()) {
                case 456:
                    updateNotifyView((HomeworkCount) response.getData());
                    break;
                case 463:
                    // Stored before 433 is sent, so buildSectionItems reads this log when the
                    // section list arrives.
                    studyLog = (RspChineseStudyLog) response.getData();
                    // The last-learn line shows only when the log has a name and a positive
                    // resource id; otherwise it is cleared. The section list (433) is always requested.
                    if (studyLog != null && !TextUtils.isEmpty(studyLog.resource_name) && studyLog.resource_id > 0) {
                        showLastLearn(studyLog.resource_name);
                    } else if (tvLastLearn != null) {
                        tvLastLearn.setText(null);
                    }
                    requestLastStudy();
                    break;
                case 433:
                    RspFamousReading rspData = (RspFamousReading) response.getData();
                    // Replaces the whole list, so any expansion the user made is reset to what
                    // buildSectionItems sets.
                    adapter.setNewData(buildSectionItems(rspData));
                    break;
            }
        } else {
            toast(response.getMsg());
            hideLoadingDialog();
        }
    }

    @Override
    public void onRequestFailed(Request request, String errorMsg) {
        switch (request.getRequestType()) {
            // Homework-count failures are silent, so a network error leaves the previous notice
            // strip in place.
            case 456:
                break;
            default:
                toast(errorMsg);
                hideLoadingDialog();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the five bound view fields are null, which is why the reply and event
        // handlers check them before use.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. The adapter must exist before requestStudyLog, because its reply chains
        // request 433, whose handler calls adapter.setNewData.
        initRecyclerView();
        showGradeAndVersion();
        requestStudyLog();
    }

    private void showGradeAndVersion() {
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        String gradeName = null;
        if (userInfo.books != null) {
            for (NewUserBookInfoEntity book : userInfo.books) {
                // The loop keeps overwriting, so the last Chinese book in the list supplies the
                // grade; if no book matches, gradeName stays null.
                gradeName = SubjectEnum.CHINESE.getSubjectId() == book.subject_id ? book.getGradeName() : gradeName;
            }
        }
        // The edition comes from a separate OwnApplicationLike.getBook lookup, not from the book
        // the loop above matched.
        String editionName = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId()).edition_name;
        tvGradeAndVersion.setText(gradeName + "/" + editionName);
    }

    private void showLastLearn(String lastTitle) {
        if (tvLastLearn == null) {
            return;
        }
        tvLastLearn.setText("上次学到:" + lastTitle);
    }

    private void requestStudyLog() {
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
        // Sends type 463 with the literal 1, the subject id, and the current Chinese book's grade
        // and volume. The reply triggers requestLastStudy.
        execute(RequestBuilder.build(463, 1, SubjectEnum.CHINESE.getSubjectId(), book.grade_id, book.volume), this);
    }

    public void onEventMainThread(ChineseRefreshEvent event) {
        // Reloads the log and, through the 433 chain, the section list. The notice strip is not
        // refreshed here.
        requestStudyLog();
    }

    public void onEventMainThread(ChineseBookUpdateEvent event) {
        // This field is null while the view is unbound, because events can arrive outside the
        // view's lifecycle.
        if (tvGradeAndVersion != null) {
            showGradeAndVersion();
        }
        requestStudyLog();
        requestHomeworkCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        recyclerView.setFocusableInTouchMode(false);// 使RecyclerView不聚焦
        // Nested scrolling is disabled, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; buildSectionItems supplies the rows when request 433 replies.
        adapter = new ChineseFamousReadingAdapter(getActivity(), null, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = ChineseSynchronizeFragment.this.adapter.getItem(position);
                // Rows that are not a MultiItemEntity are ignored, because the type switch below
                // needs getItemType.
                if (!(object instanceof MultiItemEntity)) {
                    return;
                }
                int itemViewType = ((MultiItemEntity) object).getItemType();
                if (itemViewType == 1) {//点击展开或收起子列表
                    FamousReadingLevle1Item entity = (FamousReadingLevle1Item) object;
                    if (entity.isExpanded()) {
                        // The header count is added to the click position before collapsing or
                        // expanding. For example, with one header, a tap at position 2 toggles
                        // adapter position 3.
                        ChineseSynchronizeFragment.this.adapter.collapse(ChineseSynchronizeFragment.this.adapter.getHeaderLayoutCount() + position);
                    } else {
                        ChineseSynchronizeFragment.this.adapter.expand(ChineseSynchronizeFragment.this.adapter.getHeaderLayoutCount() + position);
                    }
                } else if (itemViewType == 2) {
                    final FamousReadingLevle2Item entity = (FamousReadingLevle2Item) object;
                    // A locked section opens only when the current period has purview for the sync
                    // class tag; otherwise an unlock dialog is shown and nothing is opened or
                    // reported. Unlocked sections skip both checks.
                    if (entity.lock == 1) {//已锁定
                        String classTag = getSyncClassTag();
                        if (TextUtils.isEmpty(classTag)) {
                            toast("数据错误,请重试");
                            return;
                        }
                        if (!MembershipUtil.hasPurview(UserPeriodHelper.getPeriod(), classTag)) {
                            UnlockDialog.show(getActivity(), false, "ZHL_EXAMINATION");
                            return;
                        }
                    }
                    openSection(entity);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private String getSyncClassTag() {
        return "ZHL_SYNC_IN_CHINESE_CLASS";
    }

    private void openSection(FamousReadingLevle2Item item) {
        Intent intent = null;
        // Garden reading receives only the section id, while every other se_type opens the video
        // player with the whole item as the extra.
        if (item.se_type == 2) {//花园阅读
            intent = new Intent(getActivity(), ChineseGardenActivity.class);
            intent.putExtra("extra_tag_first", item.se_id);
        } else {//动画
            intent = new Intent(getActivity(), ChineseVideoPlayActivity.class);
            intent.putExtra("extra_tag_first", item);
        }
        if (intent != null) {
            startActivity(intent);
            // The report and the studying marker follow the launch directly, without waiting for
            // any result from the started activity.
            reportStudyRecord(item);//上报打开该节记录
            adapter.setStudyingItem(item);
        }
    }

    //--------------上报学习记录--------------------------------
    private void reportStudyRecord(FamousReadingLevle2Item item) {
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
        // Type 464 carries studyType, the subject, the section id, and the book's grade and
        // volume. onRequestSuccess has no case for it, so success is silent, while a failure falls
        // through to the default toast.
        execute(RequestBuilder.build(464, studyType, SubjectEnum.CHINESE.getSubjectId(), item.se_id, book.grade_id, book.volume), this);
    }

    private void requestLastStudy() {//获取章节列表
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
        // The parameter order differs from 463: grade and volume come before the subject here,
        // followed by studyType.
        execute(RequestBuilder.build(433, book.grade_id, book.volume, SubjectEnum.CHINESE.getSubjectId(), studyType), this);
    }

    private List<MultiItemEntity> buildSectionItems(RspFamousReading rspData) {
        List<MultiItemEntity> sectionItems = new ArrayList<>();
        // True when there is no log or its resource_id is 0; in that case only the first unit is
        // expanded.
        boolean expandFirst = studyLog == null || studyLog.resource_id == 0;
        if (rspData != null) {
            // Each unit goes into the flat list, followed directly by its sections when it is
            // expanded, so the list matches the rows shown on screen.
            for (int i = 0; i < rspData.unit_list.size(); i++) {
                final FamousReadingLevle1Item level1Item = rspData.unit_list.get(i);
                // setSubItems lets the adapter expand or collapse this unit later when it is
                // tapped.
                level1Item.setSubItems(level1Item.section_list);
                sectionItems.add(level1Item);
                if (expandFirst) {//默认展开第一章
                    if (i == 0) {
                        level1Item.setExpanded(true);
                        sectionItems.addAll(level1Item.section_list);
                    }
                } else {
                    // Example: the log's resource_id is 12 and unit 3 holds se_id 12. Unit 3 is
                    // expanded, that section gets isStudying, and all of unit 3's sections follow
                    // it; the other units stay collapsed.
                    for (FamousReadingLevle2Item level2Item : level1Item.section_list) {
                        if (level2Item.se_id == studyLog.resource_id) {
                            level1Item.setExpanded(true);
                            level2Item.isStudying = true;
                            sectionItems.addAll(level1Item.section_list);
                        }
                    }
                }
            }
        }
        return sectionItems;
    }

    //--------------点击响应--------------------------------
    @OnClick({R.id.text_word_level, R.id.text_composition, R.id.text_flow_reading, R.id.text_famous_reading,
            R.id.text_examination, R.id.text_drop_points, R.id.text_collect, R.id.text_master_class,
            R.id.view_start_learn, R.id.btn_start_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_word_level:
                ChineseWordWriteActivity.start(getContext());
                break;
            case R.id.text_composition:
                // The composition page URL is the configured base URL plus a fixed path, shown in
                // a WebView activity.
                String url = UrlConfig.getBaseUrl() + "/app/views/cn/thesis.html";
                WebViewActivity.start(getActivity(), url);
                break;
            case R.id.text_flow_reading:
                FamousReadingActivity.start(getContext(), 3);
                break;
            case R.id.text_famous_reading:
                FamousReadingActivity.start(getContext(), 2);
                break;
            case R.id.text_examination:
                ChineseTestPaperActivity.start(getContext(), SubjectEnum.CHINESE);
                break;
            case R.id.text_drop_points:
                WrongBookActivity.start(getContext());
                break;
            case R.id.text_collect:
                CollectNewActivity.start(getContext(), SubjectEnum.CHINESE.getSubjectId());
                break;
            case R.id.text_master_class:
                FamousReadingActivity.start(getContext(), 4);
                break;
            case R.id.view_start_learn:
            // The start-learn area and its button both open FamousReadingActivity with 1.
            case R.id.btn_start_learn:
                FamousReadingActivity.start(getActivity(), 1);
                break;
            default:
                break;
        }
    }
}
