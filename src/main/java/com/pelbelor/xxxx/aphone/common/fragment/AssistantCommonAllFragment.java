/*
 * Shows a paged, pull-to-refresh list of coaching books for one subject, and opens a book's
 * resources when its row is tapped. newInstance stores a mode flag and a subject id in the
 * arguments. bindViews reads them, wires the adapter and listeners, and registers for EventBus
 * events. initData then shows the loading view and sends the first request. onLoadMoreRequested
 * sends request 472 with filter values in mode 0 and request 471 in any other mode; onSuccess and
 * onFailure use the shared page counter to decide between replacing and appending rows and to pick
 * the loading-view state.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.BookTeachAdapter;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.common.util.TeachingAssistantNavigator;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import de.greenrobot.event.EventBus;

import java.util.List;

import events.ActionEvent;
import events.RefreshEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

public class AssistantCommonAllFragment extends BaseVpFragment implements RequestCallback, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Key for the subject id; newInstance writes the same literal "SUBJECT_ID_KEY", so writer and
     * reader agree.
     */
    public static final String SUBJECT_ID_ARG_KEY = "SUBJECT_ID_KEY";

    /**
     * Key for the mode flag that decides which request onLoadMoreRequested sends.
     */
    private static String ALL_OR_COMMON_ARG_KEY = "ALL_OR_COMMON_KEY";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Falls back to -1 in bindViews when the argument is absent.
     */
    private int subjectId;
    /**
     * 0 selects the filtered request 472; any other value selects request 471, and only value 1
     * lets RefreshEvent reload.
     */
    private int allOrCommon;

    private NewUserBookInfoEntity book;
    private BookTeachAdapter adapter;
    /**
     * Number of successful responses since the last reset; 0 means the next response replaces the
     * rows and drives the full-screen loading view.
     */
    private int page = 0;
    /**
     * A response of exactly this many items is read as "more may follow"; fewer ends paging.
     */
    public static final int PAGE_SIZE = 20;

    public static AssistantCommonAllFragment newInstance(int allOrCommon,int subjectId) {
        AssistantCommonAllFragment fragment = new AssistantCommonAllFragment();
        Bundle args = new Bundle();
        args.putInt("SUBJECT_ID_KEY", subjectId);
        args.putInt(ALL_OR_COMMON_ARG_KEY, allOrCommon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_collect;
    }

    @Override
    public void bindViews() {
        // Views must be bound before the adapter and listeners below touch rv and
        // swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        // Lets the three onEventMainThread methods receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle args = getArguments();
            subjectId = args.getInt(SUBJECT_ID_ARG_KEY, -1);
            allOrCommon = args.getInt(ALL_OR_COMMON_ARG_KEY,0);
            book = OwnApplicationLike.getBook(subjectId);
        }

        adapter = new BookTeachAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with the outer class because the callback's own adapter parameter
                // hides the field.
                CoachingBooksEntity book = AssistantCommonAllFragment.this.adapter.getData().get(position);

                AnalyticsEvents.logTeachAssistantBookClick(book.id);
                // Numeric ids, grade and volume are turned into strings by concatenating them with
                // "".
                AnalyticsEvents.logTextbookResourcesClick(book.id + "", book.name, book.grade_id + "", book.volume + "");
                TeachingAssistantNavigator.instance.openBookById(getActivity(), book.id);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the response replace the rows instead of appending them;
                // the spinner is cleared at once, not when the response arrives.
                page = 0;
                onLoadMoreRequested();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData() {
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                // Retry restarts from the first page so that a success clears the failure view
                // through the page == 0 branch.
                page = 0;
                onLoadMoreRequested();
            }
        });
        // The loading view must be shown before the first request so that onSuccess or onFailure
        // can replace it with content, empty or failed state.
        mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
        initTabs();
        onLoadMoreRequested();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in bindViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoading();
        showToast(msg);
        // Only the two list requests change the view; other ids get just the toast above.
        switch (request.getId()) {
            case 471:
            case 472:
                // A first-page failure swaps the screen for the failed state and empties the list;
                // a later page keeps its rows and only marks load-more as failed.
                if (page == 0) {
                    mRlLoadingView.showLoadFailed();
                    adapter.setNewData(null);
                }
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoading();
        // A response whose r flag is false is handled in the else branch like a network failure,
        // minus the toast.
        if (((ReaderResult) result).getR()) {
            switch (request.getId()) {
                case 472:
                case 471:
                    List<CoachingBooksEntity> list = (List<CoachingBooksEntity>) result.getT();
                    if (list != null && list.size() > 0) {
                        // For example, page 0 calls setNewData and replaces the rows, while page 2
                        // calls addData and appends.
                        if (page == 0) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // For example, 20 items call loadMoreComplete, while 7 items call
                        // loadMoreEnd(true) and stop paging.
                        if (list.size() == PAGE_SIZE) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                    // An empty first page shows the empty state and clears any rows left from an
                    // earlier load.
                    if (page == 0) {
                        if (list == null || list.size() <= 0) {
                            mRlLoadingView.showEmptyListWithIcon(list, "暂无数据", R.drawable.icon_empty_training);
                            adapter.setNewData(null);
                        } else {
                            mRlLoadingView.hideAll();
                        }
                    }
                    // Counts every accepted response, empty ones included; a failure leaves page
                    // unchanged.
                    page++;
                    break;
            }
        } else {
            switch (request.getId()) {
                case 471:
                case 472:
                    adapter.loadMoreFail();
                    if (page == 0) {
                        mRlLoadingView.showLoadFailed();
                        adapter.setNewData(null);
                    }
                    break;
            }
        }
    }


    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    public void onLoadMoreRequested() {
        if (allOrCommon == 0) {
            // 按保存的年级、册别等筛选条件请求，未保存时取用户当前学科的教材信息
            UserEntity userEntity = OwnApplicationLike.getUserInfo();
            Gson gson = new Gson();
            GradeVolumeTypeCategoryEntity.SelectBean defaultSelectBean = new GradeVolumeTypeCategoryEntity.SelectBean();
            // A null books list is skipped, which leaves the default bean's fields at their
            // initial values.
            List<NewUserBookInfoEntity> books = userEntity.books;
            if (books != null) {
                // The loop does not break, so when several books share the subject id the last
                // match supplies the defaults.
                for (NewUserBookInfoEntity book : books) {
                    if (this.subjectId == book.subject_id) {
                        defaultSelectBean.grade = book.grade_id;
                        defaultSelectBean.volume = book.volume;
                        defaultSelectBean.exercise = book.exercise_type;
                        defaultSelectBean.book_type = book.book_type;
                        defaultSelectBean.edition = book.edition_id;
                    }
                }
            }
            // The saved JSON wins over the user's book values. For example, user 5 and subject 2
            // read the key with "52" appended, and when nothing is saved the default bean's own
            // JSON is parsed back.
            GradeVolumeTypeCategoryEntity.SelectBean selectBean = gson.fromJson(
                    PreferenceUtil.getString(context, "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT" + userEntity.user_id + this.subjectId, gson.toJson(
                            defaultSelectBean)), GradeVolumeTypeCategoryEntity.SelectBean.class);

            // type is never filled in the default bean, so it keeps its field default unless a
            // saved selection sets it.
            sendRequest(RequestFactory.create(472, subjectId, selectBean.book_type, 1, selectBean.grade, selectBean.volume, 0, selectBean.type, selectBean.exercise,selectBean.edition), this);
        } else {
            sendRequest(RequestFactory.create(471, subjectId), this);
        }
    }

    /**
     * In mode 0 only the page is reset, so the next response that arrives replaces the rows
     * instead of appending them.
     */
    public void onEventMainThread(RefreshEvent event) {
        page = 0;
        if (allOrCommon == 1) {
            onLoadMoreRequested();
        }
    }

    public void onEventMainThread(ActionEvent event) {
        page = 0;
        onLoadMoreRequested();
    }

    /**
     * The event's own values are not read; the request re-reads the saved selection from
     * preferences.
     */
    public void onEventMainThread(GradeVolumeTypeCategoryEntity.SelectBean event) {
        page = 0;
        onLoadMoreRequested();
    }

}
