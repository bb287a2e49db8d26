/*
 * Paged list of videos collected for one learning resource and subject, loaded with request type
 * 620 and shown in a pull-to-load list. The launch intent supplies the resource id, subject id and
 * title; without a resource id the page shows an error and never sends a request. Each successful
 * response appends to videoList, advances pageIndex and records whether more pages exist. A
 * RefreshAssignmentEvent clears the list and reloads from page 0.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.adapter.AssignmentCollectVideoAdapter;
import com.pelbelor.xxxx.aphone.entity.RspAssignmentCollectVideoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.RefreshAssignmentEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 描述：作业收藏的视频
 */
public class AssignmentCollectVideoActivity extends BaseStatisticsActivity implements RequestCallback, PullableListView.OnLoadListener {
    private static final String KEY_TITLE = "TITLE_KEY";
    private static final String KEY_SUBJECT_ID = "SUBJECT_ID_KEY";
    private static final String KEY_LEARNING_RES_ID = "learning_res_id";
    /**
     * Page size sent with every request; a full page of 200 items means another page may follow.
     */
    public static final int PAGE_SIZE = 200;

    @BindView(R.id.ib_back)
    TextView ibBack;
    @BindView(R.id.plv_videos)
    PullableListView plvVideos;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AssignmentCollectVideoAdapter adapter;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;


    /**
     * -1 means the intent carried no id; initComponentValue treats that as unusable.
     */
    private int learningResId = -1;
    private int subjectId = -1;
    /**
     * Zero-based page to request next; it is incremented only after a successful response.
     */
    private int pageIndex = 0;
    private boolean hasMoreData;
    private String title;
    private List<RspAssignmentCollectVideoEntity> videoList;

    public static void start(Context context, int learningResId, int subjectId, String title) {
        Intent intent = new Intent(context, AssignmentCollectVideoActivity.class);
        // Contexts that are not a BaseActivity get FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when starting an activity from outside an activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_LEARNING_RES_ID, learningResId);
        intent.putExtra(KEY_SUBJECT_ID, subjectId);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_collect_video);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread (RefreshAssignmentEvent refreshAssignmentEvent){
        // videoList is null only when setup stopped early for a missing id, so no reload happens
        // then.
        if (videoList == null) {
            return;
        }
        // Clears the list and restarts at page 0, so the reloaded first page replaces the old
        // items instead of being added after them.
        videoList.clear();
        pageIndex = 0;
        execute(RequestFactory.create(620, subjectId, learningResId, pageIndex, PAGE_SIZE), this);
    }

    @Override
    public void initComponentEvent() {
        plvVideos.setOnLoadListener(this);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null) {
            learningResId = getIntent().getIntExtra(KEY_LEARNING_RES_ID, -1);
            subjectId = getIntent().getIntExtra(KEY_SUBJECT_ID, -1);
            title = getIntent().getStringExtra(KEY_TITLE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Stops before the list and adapter are created, so no request is made.
        if (learningResId == -1) {
            mRlLoadingView.showError("数据加载失败，请重新进入该页面");
            return;
        }
        videoList = new ArrayList<>();
        adapter = new AssignmentCollectVideoAdapter(videoList, this, subjectId);
        adapter.setCourseInfo(learningResId, title);
        plvVideos.getFooterView().setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        plvVideos.setAdapter(adapter);

        // Retry sends the same page index again, since that index only changes on success.
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                execute(RequestFactory.create(620, subjectId, learningResId, pageIndex, PAGE_SIZE), AssignmentCollectVideoActivity.this);
            }
        });

        mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
        execute(RequestFactory.create(620, subjectId, learningResId, pageIndex, PAGE_SIZE), this);
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // If items are already shown, the failure is reported on the list footer only; an empty
        // list gets the full-page error.
        if (videoList.size() != 0) {
            plvVideos.finishLoad(1);//失败
        } else {
            mRlLoadingView.showError(msg);
        }
        hideLoadingDialog();
    }

    @Override
    public void onLoad(PullableListView view) {
        // Loads the next page; pageIndex already points past the last page loaded.
        execute(RequestFactory.create(620, subjectId, learningResId, pageIndex, PAGE_SIZE), this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (((ReaderResult) result).getR()) {
            if (request.getType() == 620) {
                pageIndex++;
                @SuppressWarnings("unchecked")
                List<RspAssignmentCollectVideoEntity> tempList = (List<RspAssignmentCollectVideoEntity>) result.getT();
                if (tempList != null) {
                    // For example, a response of 200 items sets hasMoreData and the next load asks
                    // for page 1, while 150 items ends paging.
                    if (tempList.size() == 200) {
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                    }
                    plvVideos.finishLoad(0);//成功
                    plvVideos.setHasMore(hasMoreData);
                }
                if (tempList != null && tempList.size() > 0) {
                    videoList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                }
                // Receives the whole accumulated list with the empty-state text, not just this
                // page.
                mRlLoadingView.showEmptyList(videoList, "暂无数据");
            }
        } else {
            // A response marked as failed is handled like onFailure, using the server's message.
            if (videoList.size() != 0) {
                plvVideos.finishLoad(1);//失败
            } else {
                mRlLoadingView.showError(result.getMsg());
            }
        }
    }
}
