/*
 * Provides a base fragment with the same list paging scheme as the activity base. reload and
 * loadMore set loadMode and call the onLoadData hook, and onListLoaded routes the fetched page to
 * replace or append adapter data. Here reload also disables load-more on the adapter and
 * stopRefresh re-enables it. Appends report their insert position through onDataInserted, and
 * loadMoreEnabled can end paging whatever the page size. Lifecycle callbacks are logged only when
 * debugLog is set, and user-visibility changes are recorded and passed to two empty hooks. View
 * lookups go through getView(), so the init methods need the fragment's view to exist.
 */
package com.pelbelor.xxxx.aphone.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.ui.LoadMoreView;
import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;

import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.base.ProgressDialogFragment;

/**
 * Fragment 基类
 */
public class QKBaseFragment extends BaseFragment {
    private static final String LOG_TAG = "test";
    /**
     * Set to true in onResume; nothing in this class resets it.
     */
    protected boolean resumed;
    /**
     * When true, logLifecycle writes each lifecycle step to the log.
     */
    protected boolean debugLog;
    protected static final int STATE_NONE = 0;
    protected static final int STATE_REFRESH = 1;
    protected static final int STATE_LOAD_MORE = 2;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    protected boolean userVisible;
    protected boolean pendingRefresh = false;

    protected BaseViewModel viewModel;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected View emptyView;
    protected int pageIndex = 0;
    protected int pageSize = 20;
    /**
     * Starts at STATE_REFRESH (1); under STATE_NONE, onListLoaded ignores results.
     */
    protected int loadMode = 1;
    protected ProgressDialogFragment loadingDialog;
    protected LoadingLayout loadingLayout;
    /**
     * When false, applyListData ends load-more after every page, full or not.
     */
    protected boolean loadMoreEnabled = true;
    protected boolean lazyLoad = true;

    protected void logLifecycle(String msg) {
        if (debugLog) {
            // The hash code tells apart several instances of the same fragment class, such as
            // pages in a pager.
            Log.e(LOG_TAG, msg + ",hashCode:" + this.hashCode());
        }
    }

    protected void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    protected void showLoadingView() {
        if (loadingLayout != null) {
            if (loadingLayout.getVisibility() != View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            loadingLayout.showLoading();
        }
    }

    protected void showErrorView() {
        if (loadingLayout != null) {
            if (loadingLayout.getVisibility() != View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            loadingLayout.showError();
        }
    }

    protected void showEmptyView() {
        if (loadingLayout != null) {
            if (loadingLayout.getVisibility() != View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            loadingLayout.showEmpty();
        }
    }

    protected void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    protected void hideLoadingView() {
        if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        logLifecycle("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        logLifecycle("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logLifecycle("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStart() {
        logLifecycle("onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each hint change is recorded and routed to one of the two hooks. With a ViewPager the
        // hint can arrive before the view exists, so overrides of the hooks cannot assume views
        // are set up.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            logLifecycle("handleFragmentVisible()");
            onFragmentVisible();
        } else {
            logLifecycle("handleFragmentInVisible()");
            onFragmentInvisible();
        }
    }

    /**
     * fragment 对用户不可见时回调
     */
    protected void onFragmentInvisible() {
    }

    /**
     * fragment 对用户可见时回调
     */
    protected void onFragmentVisible() {
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(null, true);
    }

    public void showLoadingDialog(String msg) {
        showProgressDialog(msg, true);
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        showProgressDialog(msg, cancelable);
    }

    /**
     * 显示加载提示dialog
     */
    protected void showProgressDialog(String msg, boolean cancelable) {
        // Each call creates a fresh dialog and replaces loadingDialog; the timestamp tag keeps
        // fragment tags distinct. The dialog is shown on the activity returned by getActivity().
        loadingDialog = ProgressDialogFragment.newInstance(R.layout.loading_request_default,
                msg,
                dialog -> onDialogDismiss(cancelable, dialog),
                cancelable);
        loadingDialog.showDialog(getActivity(), "loading" + System.currentTimeMillis());
    }

    /**
     * dialog dismiss监听
     *
     * @param cancelable
     * @param dialog
     */
    private void onDialogDismiss(boolean cancelable, DialogInterface dialog) {
        // Dismissing a cancelable dialog cancels the view model's current request; a
        // non-cancelable one leaves it running.
        if (cancelable) {
            cancelRequest();
        }
    }

    /**
     * 取消当前请求
     */
    protected void cancelRequest() {
        if (viewModel != null) {
            viewModel.cancelCurrentRequest();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            // The checks skip dialogs that were never shown or are already hidden.
            loadingDialog.dismiss();
        }
    }

    protected void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            // Re-enables load-more, which reload turned off while the first page reloads.
            if (adapter != null) {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    protected void postRefresh() {
        if (swipeRefreshLayout != null) {
            // Posted so it runs later on the main thread. setRefreshing(true) does not fire the
            // refresh listener, so startPullRefresh calls reload itself.
            swipeRefreshLayout.post(() -> startPullRefresh());
        }
    }

    private void startPullRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        reload();
    }

    protected void reload() {
        pageIndex = 0;
        loadMode = STATE_REFRESH;
        // Load-more is disabled during a refresh, so a scroll to the bottom cannot start a request
        // that would append to data about to be replaced.
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        onLoadData();
    }

    protected void loadMore() {
        loadMode = STATE_LOAD_MORE;
        onLoadData();
    }

    protected void replaceListData(List<?> list) {
        // Stopping the refresh first also re-enables load-more. Unlike the activity version, it
        // leaves the dialog and the loading layout as they are.
        stopRefresh();
        applyListData(true, list);
    }

    protected void appendListData(List<?> list) {
        applyListData(false, list);
    }

    protected void onListLoaded(List<?> list) {
        if (loadMode == STATE_REFRESH) {
            replaceListData(list);
        } else if (loadMode == STATE_LOAD_MORE) {
            appendListData(list);
        }
    }

    protected void onLoadError(Resource<String> resource) {
        this.toast(resource.message);
        dismissLoadingDialog();
        // Unlike the activity version, the loading layout is not switched to its error state here.
        stopRefresh();
    }

    /**
     * 列表分页
     */
    private void applyListData(boolean reset, final List<?> data) {
        if (adapter == null) {
            return;
        }
        pageIndex++;
        int size = data == null ? 0 : data.size();
        if (reset && size == 0) {
            adapter.setEmptyView(emptyView);
        }
        if (reset) {
            adapter.setNewData(data);
        } else if (size > 0) {
            // Position of the last existing row, counting header rows. Example: 20 items and 1
            // header give 20. With no items and no headers it is -1, and onDataInserted is not
            // called.
            int former = adapter.getData().size() + adapter.getHeaderLayoutCount() - 1;
            adapter.addData(data);
            if (former > -1) {
                onDataInserted(former);
            }
        }
        // 未开启加载更多或本页不满一页时结束加载更多
        if (loadMoreEnabled && size >= pageSize) {
            // Example with pageSize 20: a 20-item page calls loadMoreComplete. A 7-item page, or
            // any page while loadMoreEnabled is false, ends load-more, and the footer is hidden
            // only on a refresh.
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(reset);
        }
    }

    /**
     * Empty hook that receives the position computed in applyListData, the row just before the
     * appended items.
     */
    protected void onDataInserted(int insertedPos) {

    }

    /**
     * 初始化下拉刷新
     */
    protected void initSwipeRefresh() {
        // getView() must be non-null, so this and the other init methods must run after
        // onCreateView has returned a view.
        swipeRefreshLayout = getView().findViewById(R.id.baseSwipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> this.onRefresh());
        }
    }

    private void onRefresh() {
        reload();
    }

    private void onLoadMore() {
        loadMore();
    }

    /**
     * 初始化recyclerview
     */
    protected void initRecyclerView() {
        recyclerView = getView().findViewById(R.id.baseRecycleView);
        // Requires baseRecycleView in the layout. Its parent only supplies layout params for the
        // empty view, which applyListData shows when a refresh returns nothing.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
    }

    protected void initLoadMore() {
        // Needs the adapter assigned and recyclerView found first; without an adapter it does
        // nothing.
        if (adapter != null) {
            adapter.setLoadMoreView(new LoadMoreView());
            adapter.setOnLoadMoreListener(() -> this.onLoadMore(), recyclerView);
        }
    }

    /**
     * 初始化加载框
     */
    protected void initLoadingLayout() {
        // A layout without plat_loading_view leaves loadingLayout null, and the show and hide
        // helpers then do nothing.
        loadingLayout = getView().findViewById(R.id.plat_loading_view);
        if (loadingLayout != null) {
            loadingLayout.setErrorClickListener(view -> onErrorRetryClick(view));
            loadingLayout.attach(this);
        }
    }

    /**
     * 数据加载错误重试
     */
    protected void retryLoad() {
        // The base version only switches to the empty state and starts no load.
        showEmptyView();
    }

    private void onErrorRetryClick(View view) {
        retryLoad();
    }

    protected void initViews() {
        initSwipeRefresh();
        initRecyclerView();
    }

    /**
     * Empty hook reached from reload and loadMore after loadMode, and pageIndex on a reload, are
     * set.
     */
    protected void onLoadData() {

    }

}
