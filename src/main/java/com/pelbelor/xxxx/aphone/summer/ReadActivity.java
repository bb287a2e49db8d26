/*
 * Shows reading books for one grade in a two-column grid, loading them in pages through request
 * 712 with gradeId, pageIndex and a page size. The grade starts from the user's English book
 * entry. A per-user saved choice overrides it, and the grade dialog changes it, saves it and
 * reloads from page 0. Refresh, retry, load-more and grade changes all share pageIndex. Each
 * request records the page it asked for, and a reply whose page no longer matches pageIndex is
 * dropped. When a later page fails, pageIndex steps back so the next load-more asks for that page
 * again. Tapping a book raises its hot count locally, then opens ReadDetailsActivity with it.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.ReadListAdapter;
import com.pelbelor.xxxx.aphone.summer.dialog.SummerChooseGradeDialog;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.summer.entity.SimpleReadingBookEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.utils.PreferenceUtil;

public class ReadActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_read)
    RecyclerView rvRead;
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
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReadListAdapter adapter;
    private static int pageSize = 12;
    /**
     * 0 is the first page. Its reply replaces the grid and controls the empty view.
     */
    private int pageIndex = 0;
    private UserEntity user;
    /**
     * Stays 0 if there is no English book and no saved choice.
     */
    private int gradeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        // Must run before initView, which shows the grade name, and before loadBookList, which
        // sends gradeId.
        loadUserAndGrade();
        initView();
        loadBookList();
    }

    private void loadUserAndGrade() {
        user = OwnApplicationLike.getUserInfo();
        GradeVolumeTypeCategoryEntity.SelectBean selectBean = new GradeVolumeTypeCategoryEntity.SelectBean();

        List<NewUserBookInfoEntity> books = user.books;
        if (books != null) {
            // Every English entry overwrites gradeId, so the last English book in the list decides
            // the default.
            for (NewUserBookInfoEntity book : books) {
//                只取英语的年级
                if (SubjectEnum.ENGLISH.getSubjectId() == book.subject_id) {
                    gradeId = book.grade_id;
                }
            }
        }
        // A saved choice wins over the book grade, which serves only as the default. The key
        // includes user_id, so each user keeps a separate choice.
        gradeId = PreferenceUtil.getInt(mContext, "KEY_READ_LIST_GRADE_CHOOSE" + user.user_id, gradeId);
    }

    private void initView() {
        tvGrade.setText(Constants.getGradeName(gradeId));
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRead.setLayoutManager(gridLayoutManager);
        adapter = new ReadListAdapter();
        rvRead.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the load makes the reply replace the grid instead of appending.
                pageIndex = 0;
                loadBookList();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                pageIndex = 0;
                loadBookList();
            }
        });
        // The adapter asks for more when the list is scrolled to its end, until loadMoreEnd has
        // been called.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadBookList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击后热度加17并刷新该项
                ReadActivity.this.adapter.getItem(position).hot = ReadActivity.this.adapter.getItem(position).hot + 17;
                ReadActivity.this.adapter.notifyItemChanged(position);
                // Passes the same entity, which now carries the raised hot count.
                ReadDetailsActivity.start(mContext, ReadActivity.this.adapter.getItem(position));
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReadActivity.class);
        context.startActivity(intent);
        AnalyticsEvents.trackReadListOpen();
    }

    private void loadBookList() {
        // The first page asks for 16 items and later pages for 10; this local shadows the static
        // pageSize. For example, a first reply of 16 keeps load-more open, while a reply of 12
        // ends it.
        int pageSize = pageIndex == 0 ? 16 : 10;
        // Captured so that, when the reply arrives, it can be checked against the pageIndex
        // current at that moment.
        final int requestPage = pageIndex;
        Request request = RequestFactory.create(712, gradeId, pageIndex, pageSize);
        execute(request, new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                // Example: page 1 is in flight when the user pulls to refresh and pageIndex
                // becomes 0. The late page-1 reply has requestPage 1, not 0, so it is dropped
                // instead of being appended to the fresh list.
                if (requestPage != pageIndex) {
                    return;
                }
                List<SimpleReadingBookEntity> data = (List<SimpleReadingBookEntity>) result.getT();
                if (data != null && data.size() > 0) {
                    if (pageIndex == 0) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }
                    // A full page means more may follow. A short page means this was the last one.
                    // If the total is an exact multiple of the page size, one more request comes
                    // back empty and ends it.
                    if (data.size() == pageSize) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    adapter.loadMoreEnd(true);
                }
                // A reply for another page than the current one was dropped above, so pageIndex
                // is the page this reply answers.
                if (pageIndex == 0) {
                    if (data != null && data.size() > 0) {
                        rlLoading.hideAll();
                    } else {
                        // In the empty state on the first page, the list background is shown with
                        // a white tip text.
                        rlLoading.setBackground(getResources().getDrawable(R.drawable.bg_read_list));
                        tvTip.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        rlLoading.showEmptyListWithIcon(data, "暂无数据", R.drawable.icon_empty_training);
                        adapter.setNewData(null);
                    }
                }
            }

            @Override
            public void onFailure(Request request, String xnError) {
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 0) {
                    // The failed view offers retry, and the retry listener reloads from page 0.
                    rlLoading.showLoadFailed();
                    adapter.setNewData(null);
                } else {
                    // Undoes the increment from onLoadMoreRequested. Example: page 2 fails,
                    // pageIndex returns to 1, and the next load-more asks for page 2 again.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_grade:
                // Opens the dialog for English with the current grade passed in.
                SummerChooseGradeDialog dialog = SummerChooseGradeDialog.newInstanceFull(SubjectEnum.ENGLISH.getSubjectId(), gradeId, 0, false, true, true);
                dialog.showDialog(getSupportFragmentManager());
                dialog.setChooseListener(new SummerChooseGradeDialog.OnChooseListener() {
                    @Override
                    public void onSelected(int gradeId, int volumnId) {
                        // The listener's gradeId parameter shadows the field, which is why the
                        // field is written through ReadActivity.this.
                        ReadActivity.this.gradeId = gradeId;
                        tvGrade.setText(Constants.getGradeName(ReadActivity.this.gradeId));
                        pageIndex = 0;
                        loadBookList();
                        // Saved under the same per-user key that loadUserAndGrade reads, so the
                        // choice holds the next time the screen opens.
                        PreferenceUtil.putInt(mContext, "KEY_READ_LIST_GRADE_CHOOSE" + user.user_id, ReadActivity.this.gradeId);

                    }
                });
                break;
        }
    }
}
