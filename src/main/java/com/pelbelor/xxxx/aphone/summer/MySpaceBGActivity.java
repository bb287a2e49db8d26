/*
 * Loads a list of background images with request 736 and shows them in a vertical list. Tapping an
 * item sends request 737 with that item's image_id and closes the screen once the server accepts
 * it. onCreate's order matters: the launch id must be read before initView builds the adapter with
 * it, and initView must create the adapter and loading view before initData's callbacks use them.
 * The field pageIndex is set by the refresh listener and read by both callbacks. It decides
 * whether results replace or append, and which refresh indicator is finished.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.adapter.MySpaceBGAdapter;
import com.pelbelor.xxxx.aphone.summer.entity.BackGroundResourceEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.refresh.OnRefreshActionListener;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;

/**
 * 我的空间背景
 */
public class MySpaceBGActivity extends BaseActivity {
    public static int PAGE_SIZE = 12;
    @BindView(R.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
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
    RequestLoadingView rlLoading;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private MySpaceBGAdapter adapter;
    private long imageId;
    /**
     * At 0 a successful reply replaces the list and ends the pull-refresh animation. Above 0 it
     * appends and ends the load-more animation.
     */
    private int pageIndex = 0;//当前页面索引
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_space_bg);
        ButterKnife.bind(this);
        // Must come before initView, because the adapter receives imageId when it is constructed.
        readImageId();
        initView();
        initData();
    }
//   获取背景列表
    private void initData() {
        // The request carries no page or size arguments, so every call asks for the same list
        // whatever pageIndex is.
        Request request = RequestFactory.create(736);
        execute(request, new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                // When getR() is false, the list is left as it was and the error view is shown.
                if (result.getR()) {
                    List<BackGroundResourceEntity> backGroundResourceEntities = (List<BackGroundResourceEntity>) result.getT();
                    // A null list and an empty list both fall to the else branch.
                    if (backGroundResourceEntities != null && backGroundResourceEntities.size() > 0) {
                        if (pageIndex == 0) {
                            rlLoading.hideAll();
                            adapter.setNewData(backGroundResourceEntities);

                        } else {
                            adapter.addData(backGroundResourceEntities);

                        }

                    } else {
                        // An empty reply for a later page leaves the shown rows and the loading
                        // view as they are. Only the indicator below is stopped.
                        if (pageIndex == 0) {
//                            显示无数据 隐藏loading,空页面
                            rlLoading.showEmptyListWithIcon(backGroundResourceEntities, "暂时没有背景图片哦~", R.drawable.icon_empty_training);
                            // Drops rows from an earlier load so old items are not left under the
                            // empty view.
                            adapter.setNewData(null);
                        }
                    }
                } else {
                    rlLoading.showError(result.getMsg());
                }
                // Runs after both the success and the server-error branches, so the indicator
                // stops either way.
                if (pageIndex == 0) {
                    smartRefreshLayout.finishRefresh();
                }else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Request request, String xnError) {
                // Unlike the empty case in onSuccess, the error view is shown for every page. The
                // rows are cleared only on page 0.
                rlLoading.showError(xnError);
                if (pageIndex == 0) {
                    adapter.setNewData(null);
                    smartRefreshLayout.finishRefresh();
                }else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        rvBg.setLayoutManager(new LinearLayoutManager(mContext));
        // Passes the id read from the launch intent, so readImageId must already have run.
        adapter = new MySpaceBGAdapter(imageId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both calls read image_id from the same entity at the tapped position.
                AnalyticsEvents.trackBackgroundClick(MySpaceBGActivity.this.adapter.getItem(position).image_id);
                applyBackground(MySpaceBGActivity.this.adapter.getItem(position).image_id);
            }
        });
        rvBg.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the reply replace the list rather than append to it.
                pageIndex = 0;
                initData();
            }
        });
        // The background list arrives whole in one response, so there is nothing more to load.
        smartRefreshLayout.setEnableLoadMore(false);
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Retries with whatever pageIndex currently holds.
                initData();
            }
        });
        rlLoading.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        // This loading state stays until the first reply from initData hides it or replaces it
        // with the empty or error view.
        rlLoading.showLoadingWithText("正在加载数据，请稍候...");


    }

    public static void start(Context context, long imageId) {
        Intent intent = new Intent(context, MySpaceBGActivity.class);
        // The key must match the one readImageId reads.
        intent.putExtra("image_id", imageId);
        context.startActivity(intent);

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                AnalyticsEvents.trackBackgroundBackClick();
                finish();
                break;
        }
    }

    private void readImageId() {
        // If the extra is missing, imageId is 0.
        imageId = getIntent().getLongExtra("image_id", 0);
    }
//    应用选中的背景
    private void applyBackground(long imageId) {
        // The argument is the tapped item's id and shadows the field, which keeps the launch
        // value.
        Request request = RequestFactory.create(737, imageId);
        execute(request, new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                if (result.getR()) {
                    // The screen closes only on a successful reply. A server error or a failed
                    // request leaves it open and shows a toast.
                    finish();
                }else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request request, String xnError) {
                toast(xnError);
            }
        });
    }
}
