/*
 * Shows the explanation list of one assignment resource: a collapsible header with cover, title,
 * grade, video count and play count, and below it a list of explanation modules. The resource and
 * subject ids come from one of the two start overloads and are read in initComponentValue, which
 * sends a type 644 request. onSuccess binds the first returned RspExamContent to the header and
 * its modules to the adapter; failed or empty results switch to the empty page. onOffsetChanged
 * fades the header and swaps the toolbar title and back icon past 20 percent of the scroll. A
 * PlayCountChangedEvent from EventBus raises the shown play count without reloading.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.adapter.AssignmentListAdapter;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.RspExamContent;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

import event.PlayCountChangedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class AssignmentExplainListActivity extends BaseStatisticsActivity implements RequestCallback, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_tip)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip;
    @BindView(R.id.tv_retry)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_loading)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.ll_data_empty)
    LinearLayout llDataEmpty;
    @BindView(R.id.ll_empty_new_icon)
    LinearLayout ll_empty_new_icon;
    @BindView(R.id.iv_close_empty_data)
    TextView ivCloseEmptyData;

    /**
     * Total scroll range of the app bar, read on the first offset callback; zero means it has not
     * been read yet.
     */
    private int scrollRange;
    /**
     * Tracks which header state the animations last showed, so the animations run only when the
     * state flips and not on every scroll callback.
     */
    private boolean isCollapsed;
    /**
     * Built by bindContentInfo and shown in the toolbar only while the header is collapsed.
     */
    private String titleText = "";
    private AssignmentListAdapter adapter;
    /**
     * -1 when no id was passed; any value at or below zero shows the empty page without a request.
     */
    private int resourceId = -1;
    private JumpOpEntity jumpEntity;
    /**
     * First item of the last successful load, kept so play-count events can update it; null until
     * data arrives.
     */
    private RspExamContent currentContent;

    private int subjectId;

    private static final String EXTRA_LEARNING_RES_ID = "LEARNING_RES_ID_KEY";
    private static final String EXTRA_JUMP_UTIL = "JUMP_UTIL_KEY";
    private static final String EXTRA_SUBJECT_ID = "SUBJECT_ID";
    private static final int PAGE_SIZE = 20;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not a BaseActivity, because Android
     * needs a new task to start an activity from a non-activity context such as the application.
     */
    public static void start(Context context, int resId, int subjectId) {
        Intent intent = new Intent(context, AssignmentExplainListActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_LEARNING_RES_ID, resId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    /**
     * The entity's source_id and subject_id replace the plain int extras in initComponentValue.
     */
    public static void start(Context context, JumpOpEntity jumpOpEntity) {
        Intent intent = new Intent(context, AssignmentExplainListActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_JUMP_UTIL, jumpOpEntity);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // The white arrow matches the expanded header; onOffsetChanged switches it to the black
        // one when collapsed.
        toolbar.setNavigationIcon(R.drawable.white_left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivCloseEmptyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed(); //空页面点击直接返回
            }
        });

        // Drives onOffsetChanged on every scroll of the app bar.
        barLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null) {
            resourceId = getIntent().getIntExtra(EXTRA_LEARNING_RES_ID, -1);
            jumpEntity = (JumpOpEntity) getIntent().getSerializableExtra(EXTRA_JUMP_UTIL);
            subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, -1);
            // A jump entity wins over the int extras when both are present; source_id is cast to
            // int.
            if (jumpEntity != null) {
                resourceId = (int) jumpEntity.source_id;
                subjectId = jumpEntity.subject_id;
            }
        }

        // subjectId is still -1 here if neither the extra nor a jump entity supplied it.
        adapter = new AssignmentListAdapter(this, R.layout.assignment_explain_list_item, subjectId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(adapter);
        // Without a usable id the request is skipped and the same empty layout as an empty server
        // result is shown.
        if (resourceId <= 0) {
            setCollapsed(true);
            barLayout.setVisibility(View.GONE);
            llDataEmpty.setVisibility(View.VISIBLE);
            mRlLoadingView.setVisibility(View.GONE);
            ll_empty_new_icon.setVisibility(View.VISIBLE);
        } else {
            // The retry path shows the app bar again, because every failure path hides it, then
            // repeats the same type 644 request.
            mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
                @Override
                public void retry() {
                    barLayout.setVisibility(View.VISIBLE);
                    mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                    execute(RequestFactory.create(644, resourceId), AssignmentExplainListActivity.this);
                }
            });
            mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
            execute(RequestFactory.create(644, resourceId), this);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assignment_explain_list_activity);
        // Lets onEventMainThread receive play-count events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Views must be bound before initComponentValue and initComponentEvent, since both use the
        // bound fields and would meet nulls otherwise.
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //修改播放次数
    public void onEventMainThread(PlayCountChangedEvent playCountChangedEvent) {
        if (null != currentContent) {
            currentContent.play_count += 1;
            bindContentInfo(currentContent, false);
        }
    }

    /**
     * Only the first exam is used. Modules whose question list is null or empty are removed in
     * place before the list goes to the adapter; for example three modules where the second has no
     * questions give the adapter two rows.
     */
    private void bindExamContents(List<RspExamContent> exams) {
        if (exams != null && exams.size() > 0) {
            currentContent = exams.get(0);
            bindContentInfo(currentContent, true);
            List<RspExamContent.ResModuleBean> res_module = exams.get(0).res_module;
            if (res_module != null && res_module.size() > 0) {
                Iterator<RspExamContent.ResModuleBean> iterator = res_module.iterator();
                while (iterator.hasNext()){
                    List<RspExamContent.ResModuleBean.ResModuleQuesBean> res_module_ques = iterator.next().res_module_ques;
                    if (res_module_ques == null || res_module_ques.isEmpty()){
                        iterator.remove();
                    }
                }
                adapter.setNewData(res_module);
            } else {
                adapter.setNewData(null);
            }
        } else {
            adapter.setNewData(null);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange == 0) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Integer math: an offset of -30 against a range of 150 gives 20, which already counts as
        // collapsed.
        int percent = Math.abs(verticalOffset) * 100 / scrollRange;

        // setCollapsed runs on every callback, while the animations and toolbar changes below run
        // only when isCollapsed flips.
        if (percent >= 20) {
            setCollapsed(true);
            if (!isCollapsed) {
                isCollapsed = true;
                ViewCompat.animate(ivIcon).scaleY(0).scaleX(0).start();
                ViewCompat.animate(rlInfo).alpha(0).start();
                toolbar.setTitle(titleText);
                toolbar.setNavigationIcon(R.drawable.black_left_arrow_new);
            }
        }
        if (percent < 20) {
            setCollapsed(false);
            if (isCollapsed) {
                isCollapsed = false;
                ViewCompat.animate(ivIcon).scaleY(1).scaleX(1).start();
                ViewCompat.animate(rlInfo).alpha(1).start();
                toolbar.setTitle("");
                toolbar.setNavigationIcon(R.drawable.white_left_arrow);
            }
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // getR false means the server reported a failure, handled in the else branch below.
        if (((ReaderResult) result).getR()) {
            switch (request.getRequestType()) {
                case 644:
                    List<RspExamContent> exams = (List<RspExamContent>) result.getT();
                    // A non-empty list hides both the empty page and the loading view before
                    // binding.
                    if (exams != null && exams.size() != 0) {
                        llDataEmpty.setVisibility(View.GONE);
                        mRlLoadingView.hideAll();

                        bindExamContents(exams);
                    } else {
                        // An empty list falls back to the same empty layout used when no id was
                        // passed.
                        mRlLoadingView.showError("暂无信息");
                        mRlLoadingView.setRetryButtonText("点击刷新");
                        setCollapsed(true);
                        barLayout.setVisibility(View.GONE);
                        llDataEmpty.setVisibility(View.VISIBLE);
                        mRlLoadingView.setVisibility(View.GONE);
                        ll_empty_new_icon.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } else {
            // Server failure: the message is shown both as a toast and in the loading view, and
            // the app bar is hidden.
            toast(result.getMsg());
            hideLoadingDialog();
            mRlLoadingView.showError(result.getMsg());
            barLayout.setVisibility(View.GONE);
            llDataEmpty.setVisibility(View.VISIBLE);
        }
        // Runs on every path through onSuccess, so the loading dialog is closed even when no case
        // of the switch matched.
        hideLoadingDialog();

    }


    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Network failure shows the same error layout as a server failure.
        mRlLoadingView.showError(errorMsg);
        barLayout.setVisibility(View.GONE);
        llDataEmpty.setVisibility(View.VISIBLE);
        hideLoadingDialog();
        toast(errorMsg);
    }


    /**
     * With isFromInit true (first load) it also sets the adapter's explain params, logs a page
     * view and resizes the header from the cover's shape; with false it only refreshes the texts
     * and image.
     */
    private void bindContentInfo(RspExamContent info, boolean isFromInit) {
        if (isFromInit) {
            adapter.setExplainParams(resourceId, info.name);
            // The web jump flag "1" is checked first; other sources log by subject, and subjects
            // other than English, Chinese and math log nothing.
            if (null != jumpEntity && !TextUtils.isEmpty(jumpEntity.isfrom_webview) && jumpEntity.isfrom_webview.equals("1")) {//网页跳转
                AnalyticsEvents.logHomeworkCommentaryPage("网页", String.valueOf(resourceId), info.name);
            } else {
                if (info.subject == SubjectEnum.ENGLISH.getSubjectId()) {
                    AnalyticsEvents.logHomeworkCommentaryPage("英语", String.valueOf(resourceId), info.name);
                } else if (info.subject == SubjectEnum.CHINESE.getSubjectId()) {
                    AnalyticsEvents.logHomeworkCommentaryPage("语文", String.valueOf(resourceId), info.name);
                } else if (info.subject == SubjectEnum.MATH.getSubjectId()) {
                    AnalyticsEvents.logHomeworkCommentaryPage("数学", String.valueOf(resourceId), info.name);
                }
            }
            // Glide loads the cover only to read its intrinsic size; the image itself is shown by
            // Fresco below.
            Glide.with(this).load(info.cover_img_url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams();
                    ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) rlInfo.getLayoutParams();

                    // A landscape cover gets a 113 by 84 dp box with a 35 dp bottom margin and the
                    // info block 138 dp from the left; a portrait or square one gets 84 by 113 dp
                    // and 118 dp, keeping its bottom margin from the layout.
                    if (width > height) {
                        layoutParams.width = CommonUtil.dip2px(AssignmentExplainListActivity.this, 113.0F);
                        layoutParams.height = CommonUtil.dip2px(AssignmentExplainListActivity.this, 84.0F);
                        layoutParams.bottomMargin = CommonUtil.dip2px(AssignmentExplainListActivity.this, 35.0F);
                        layoutParams2.leftMargin = CommonUtil.dip2px(AssignmentExplainListActivity.this, 138.0F);
                    } else {
                        layoutParams.width = CommonUtil.dip2px(AssignmentExplainListActivity.this, 84.0F);
                        layoutParams.height = CommonUtil.dip2px(AssignmentExplainListActivity.this, 113.0F);
                        layoutParams2.leftMargin = CommonUtil.dip2px(AssignmentExplainListActivity.this, 118.0F);
                    }
                    ivIcon.setLayoutParams(layoutParams);
                    rlInfo.setLayoutParams(layoutParams2);
                }
            });
        }

        ivIcon.setImageURI(FrescoHelper.parseUriOrEmpty(info.cover_img_url));
        // Null or empty fields become empty strings so the joined text below never contains
        // "null".
        String name = TextUtils.isEmpty(info.name) ? "" : info.name;
        String gradeName = TextUtils.isEmpty(info.grade_name) ? "" : info.grade_name;
        String term_name = TextUtils.isEmpty(info.term_name) ? "" : info.term_name;
        tvTitle.setText(name);
        tvGrade.setText(gradeName + term_name);
        // For example name "A", grade "G" and term "T" give "A GT" as the collapsed toolbar title.
        titleText = name + " " + gradeName + term_name;
        tvVideoCount.setText(info.video_count + "个讲解视频");
        tvPlayCount.setText(info.play_count + "次播放");
    }
}
