/*
 * Fetches a paged list of courses for one series type (request 740) into a three-column grid, with
 * pull-to-refresh, load-more and a retry view. The series type comes from an intent extra. Refresh
 * and retry reset pageIndex to 0 and load-more increments it, and each then calls initData, whose
 * callbacks choose to replace or append by pageIndex. A tapped course opens
 * DubCourseDetailActivity with its id, its title and this series type.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.DubGoodAdapter;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import app.refresh.OnRefreshActionListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class DubCourseGoodActivity extends BaseActivity {

    private int seriesType;

    private static int PAGE_SIZE = 20;
    /**
     * The callbacks read pageIndex when the reply arrives, not when the request was built, so each
     * reply is handled as the page that pageIndex names at that moment.
     */
    private int pageIndex = 0;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_catalog)
    RecyclerView rvCatalog;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    private DubGoodAdapter adapter;

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_course_good);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        // Order matters: seriesType must be read before initData sends it, and initView must
        // create the adapter and loading view that the reply callbacks use.
        readSeriesType();
        initView();
        initData();
    }

    private void initData() {
        // Request 740 carries page, PAGE_SIZE and series type in that order.
        final Request2 request = RequestFactory.create(740, pageIndex, PAGE_SIZE, seriesType);
        execute(request, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // When getR() is false the server's message is handled as a failed request.
                if (result.getR()) {
                    List<CourseEntity> hotList = (List<CourseEntity>) result.getT();
                    // A non-empty first page hides the loading view and replaces the grid; a later
                    // page appends. With 20 per page, page 2 adds items 41 to 60.
                    if (hotList != null && hotList.size() > 0) {
                        if (pageIndex == 0) {
                            rlLoading.hideAll();
                            adapter.setNewData(hotList);
                        } else {
                            adapter.addData(hotList);
                        }
                    } else {
                        // An empty first page shows the empty state and clears the grid; an empty
                        // later page adds nothing and only ends the load-more spinner.
                        if (pageIndex == 0) {
                            rlLoading.showEmptyListWithIcon(hotList, "暂时没有培优课程哦~", R.drawable.icon_empty_training);
                            adapter.setNewData(null);
                        }
                    }
                    // Finishes whichever gesture started the fetch: refresh for page 0, load-more
                    // otherwise.
                    if (pageIndex == 0) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    onFailure(request, result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String errMsg) {
                // The error view is shown for every failed page. Only a failed first page also
                // clears the grid; a failed later page is taken back, so the next load-more asks
                // for it again.
                rlLoading.showError(errMsg);
                if (pageIndex == 0) {
                    adapter.setNewData(null);
                    smartRefreshLayout.finishRefresh();
                } else {
                    pageIndex--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        tvBack.setOnClickListener(this);
        // Both gestures fetch through initData; only the pageIndex they leave behind differs.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                initData();
            }
        });
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                pageIndex = 0;
                rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                initData();
            }
        });
        rlLoading.showLoadingWithText("正在加载数据，请稍候...");
        // The adapter is created after the first loading state is shown and before initData runs,
        // since the reply callbacks write into it.
        adapter = new DubGoodAdapter();
        rvCatalog.setLayoutManager(new GridLayoutManager(DubCourseGoodActivity.this, 3));
        rvCatalog.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter passed to the callback and is cast to
                // CourseEntity for its id and title.
                CourseEntity item = (CourseEntity) adapter.getItem(position);
                DubCourseDetailActivity.start(context, item.course_id, seriesType, item.title);
            }
        });
    }

    /**
     * The extra key written here is the one readSeriesType reads; a missing extra gives series
     * type 0.
     */
    public static void start(Context context, int seriesType) {
        Intent intent = new Intent(context, DubCourseGoodActivity.class);
        intent.putExtra("series_type", seriesType);
        context.startActivity(intent);
    }

    private void readSeriesType() {
        Intent intent = getIntent();
        seriesType = intent.getIntExtra("series_type", 0);
    }
}
