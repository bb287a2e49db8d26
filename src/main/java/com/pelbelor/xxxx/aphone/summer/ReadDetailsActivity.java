/*
 * Shows one reading book's details page: a header with the book name, grade, heat count and cover,
 * and below it a paged list of reading results fetched from the server. start puts the book into
 * the Intent, and onCreate takes it back out. onCreate then fills the header, wires the list,
 * scroll and refresh listeners, and requests the first page. loadData is the single fetch path.
 * pageIndex and lastId form a shared cursor: refresh and retry reset both to zero, and load-more
 * advances the page. The lifecycle callbacks pass pause, stop and release on to the list adapter's
 * player.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiao.zhlvideoplayer.DensityUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.adapter.ReadDetailsListAdapter;
import com.pelbelor.xxxx.aphone.summer.dialog.ReadChooseArticleDialog;
import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookResultEntity;
import com.pelbelor.xxxx.aphone.summer.entity.SimpleReadingBookEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.refresh.OnRefreshActionListener;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestTask;

public class ReadDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_title_blue)
    FrameLayout flTitleBlue;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_book_bg)
    ImageView ivBookBg;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rv_read_details)
    RecyclerView rvReadDetails;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_go_read)
    TextView tvGoRead;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.tv_title_black)
    TextView tvTitleBlack;
    @BindView(R.id.fl_title_white)
    FrameLayout flTitleWhite;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_fire)
    TextView tvFire;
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
    /**
     * Book passed in through the Intent. initView, loadData and the click handler all read its
     * fields, so initIntentData must set it before any of them run.
     */
    private SimpleReadingBookEntity readingBook;
    private ReadDetailsListAdapter adapter;
    /**
     * Number of items asked for in each request. It is static, so every instance shares it.
     */
    private static int pageSize = 12;
    /**
     * Zero-based page number sent with each request. A value of 0 also marks a first-page load,
     * which replaces the list and drives the loading, failed and empty states.
     */
    private int pageIndex;
    /**
     * Id of the last item received, sent with the next request as a cursor. It is reset to 0
     * together with pageIndex whenever the list starts over.
     */
    private int lastId = 0;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Logs the detail-page analytics event, then opens the page for the given book. Any context
     * that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android requires when an
     * activity is started from a non-activity context.
     */
    public static void start(Context context, SimpleReadingBookEntity readingBook) {
        Intent intent = new Intent(context, ReadDetailsActivity.class);
        intent.putExtra("SimpleReadingBook", readingBook);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AnalyticsEvents.logReadingAreaBookDetailPage(readingBook.book_id, readingBook.book_name);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so the base class already sees false if
        // it reads them there.
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_details);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The order matters here: readingBook has to be read before initView and loadData use it.
        initIntentData();
        initScrollListener();
        initView();
        // Start from the first page; lastId is already 0 from its initializer.
        pageIndex = 0;
        loadData();
    }

    /**
     * Fills the header from readingBook and attaches the adapter. It also installs the retry,
     * refresh and load-more listeners, each of which feeds back into loadData.
     */
    private void initView() {

        tvBookName.setText(readingBook.book_name + "(" + Constants.getGradeName(readingBook.grade_id) + ")");
        String numStr;
        //热度值超过100000时,以万为单位展示
        if (readingBook.hot <= 100000) {
            numStr = readingBook.hot + "";
        } else {
            numStr = (readingBook.hot / 10000) + "万+";
        }

        tvFire.setText(numStr);
        // The cover is loaded as a bitmap with 10dp rounded corners, and the default book drawable
        // shows until it arrives.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, 10.0F))).placeholder(R.drawable.ic_read_default_book);
        Glide.with(mContext).asBitmap().load(readingBook.cover_image_url).apply(options).into(ivBook);
        rvReadDetails.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ReadDetailsListAdapter(mContext);
        rvReadDetails.setAdapter(adapter);

        // Retry after a failed first load shows the loading view again and restarts from page 0
        // with a fresh cursor.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                pageIndex = 0;
                lastId = 0;
                loadData();
            }
        });

        // The loading overlay stays visible over the content until the first response either hides
        // it or switches it to the failed or empty state.
        rlLoading.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        rlLoading.showLoadingWithText("正在加载数据，请稍候...");
        // Pull-to-refresh resets both cursor fields. Load-more only advances pageIndex and reuses
        // the lastId taken from the previous response.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                lastId = 0;
                loadData();
            }
        });


    }

    private void loadData() {

        // Request 713 takes the book id, cursor, page number and page size. Both callbacks branch
        // on pageIndex to decide between replacing and appending.
        execute(RequestFactory.create(713, readingBook.book_id, lastId, pageIndex, pageSize), new RequestCallback() {
            @Override
            public void onFailure(RequestTask request, String message) {

                // A failed first page shows the failure view with its retry button and clears the
                // list. A failed later page only marks load-more as failed.
                if (pageIndex == 0) {
                    rlLoading.showLoadFailed();
                    adapter.setNewData(null);
                    smartRefreshLayout.finishRefresh();
                } else {
                    adapter.loadMoreFail();
                    smartRefreshLayout.finishLoadMore();
                }


            }

            @Override
            public void onSuccess(RequestTask request, AbsResult result) {
                // result.getT() is cast to the list type without a check. A null or empty list
                // leaves both lastId and the adapter untouched.
                List<ReadingBookResultEntity> resultEntityList = (List<ReadingBookResultEntity>) result.getT();
                if (resultEntityList != null && resultEntityList.size() > 0) {
                    // The cursor for the next page is the id of the last item in this batch.
                    lastId = resultEntityList.get(resultEntityList.size() - 1).id;
                    if (pageIndex == 0) {
                        adapter.setNewData(resultEntityList);
                        smartRefreshLayout.finishRefresh();
                    } else {
                        adapter.addData(resultEntityList);
                        smartRefreshLayout.finishLoadMore();
                    }

                }
                // The first-page result picks the overlay. An empty list hides the hint and shows
                // the empty message with its icon; otherwise the overlay is removed.
                if (pageIndex == 0) {
                    if (resultEntityList == null || resultEntityList.size() <= 0) {
                        tvHint.setVisibility(View.INVISIBLE);
                        rlLoading.showEmptyListWithIcon(resultEntityList, "快去做第一个完成朗读的人吧", R.drawable.icon_empty_training);

                    } else {
                        rlLoading.hideAll();
                    }
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

    }

    private void initIntentData() {
        if (getIntent() != null) {
            readingBook = (SimpleReadingBookEntity) getIntent().getSerializableExtra("SimpleReadingBook");
        }

    }

    private void initScrollListener() {
        flTitleWhite.setAlpha(0);
        // Scroll distance over which the two headers cross-fade: 192dp converted to pixels.
        int middle = AbcGuideUtils.dip2px(mContext, 192.0F);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // At the top the blue header is fully shown, and past middle the white one is. In
                // between, alpha changes linearly: scrolling 96dp of the 192dp gives blue 0.5 and
                // white 0.5. setStatusBarLightMode is called only at the two ends, never during
                // the fade.
                if (scrollY == 0) {
                    flTitleBlue.setAlpha(1);
                    flTitleWhite.setAlpha(0);
                    setStatusBarLightMode(false);
                } else if (scrollY < middle) {
                    flTitleBlue.setAlpha(1 - ((1.0f * scrollY) / middle));
                    Log.d("HHHH", "onScrollChange: " + ((1.0f * scrollY) / middle));
                    flTitleWhite.setAlpha((1.0f * scrollY) / middle);
                } else {
                    flTitleBlue.setAlpha(0);
                    flTitleWhite.setAlpha(1);
                    setStatusBarLightMode(true);
                }


            }
        });
    }


    /**
     * Each lifecycle hook forwards to the adapter: pause in onPause, stop in onStop and release in
     * onDestroy. The null checks cover an adapter that initView never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.releasePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pausePlayback();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }

    /**
     * Both back buttons, one for each header style, close the page. tv_go_read logs the read click
     * and then opens the article chooser dialog for this book with the Chinese subject id.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_read, R.id.iv_back_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_black:
                finish();
                break;
            case R.id.tv_go_read:
                AnalyticsEvents.logReadingAreaBookReadClick(readingBook.book_id, readingBook.book_name);
                ReadChooseArticleDialog.newInstance(readingBook.book_id, SubjectEnum.CHINESE.getSubjectId()).showDialog(
                        getSupportFragmentManager());
                break;
            default:
                break;
        }
    }
}
