/*
 * Provides a base activity that wraps each content layout in a reusable FrameLayout, then wires
 * the title bar, a LoadingLayout and swipe-back on top of it. List screens call initViews and
 * initLoadMore, override loadData to fetch a page, and pass each result to onListLoaded. loadMode,
 * set by reload or loadMore, decides whether that page replaces or extends the adapter's data, and
 * pageIndex counts the pages applied. A view model set through setViewModel lets a cancelable
 * loading dialog cancel its current request when it is dismissed. RxJava disposables are cleared
 * and EventBus is unregistered in onDestroy.
 */
package com.pelbelor.xxxx.aphone.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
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

import io.reactivex.disposables.CompositeDisposable;
import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.EventBus;

import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;

/**
 * 页面基类
 *
 */
public abstract class QKBaseActivity extends BaseActivity implements SwipeBackActivityBase {
    //刷新状态
    protected static final int STATE_NONE = 0;
    /**
     * loadMode holds one of these values. Under STATE_NONE (0), onListLoaded ignores a result, and
     * loadMode starts at 1, the refresh mode.
     */
    protected static final int STATE_REFRESH = 1;
    protected static final int STATE_LOAD_MORE = 2;

    /**
     * Both setContentView overloads read this, so it must be set before the content view is
     * installed. Later changes need setContentFitsSystemWindows.
     */
    protected boolean fitsSystemWindows = true;
    /**
     * Only initTitleBar reads this, and it runs inside setContentView, so setShowTitleLine has an
     * effect only when called before that.
     */
    protected boolean showTitleLine = true;
    protected BaseViewModel viewModel;
    private SwipeBackActivityHelper swipeBackHelper;
    protected ProgressDialogFragment loadingDialog;
    /**
     * Counts the pages applied since the last reload: reload sets it to 0 and each applyListData
     * call that reaches an adapter adds one, so it is 1 after the first page.
     */
    protected int pageIndex = 0;
    /**
     * applyListData treats a page shorter than this as the last one.
     */
    protected int pageSize = 20;
    protected int loadMode = 1;
    private boolean fullScreen;
    private View contentView;
    protected TextView titleTextView;
    protected TextView rightTextView;
    protected View closeButton;
    protected ImageButton rightButton;
    private CompositeDisposable compositeDisposable;
    protected LoadingLayout loadingLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected View emptyView;
    /**
     * The first setContentView call creates it and later calls reuse it; it carries the
     * zhl_qk_content id.
     */
    private FrameLayout rootLayout;

    @Override
    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog(msg, true);
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        showProgressDialog(msg, cancelable);
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(null, true);
    }

    public void setShowTitleLine(boolean showTitleLine) {
        this.showTitleLine = showTitleLine;
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_plat_arrow_back);
            setSupportActionBar(toolbar);
        }
    }

    /**
     * 初始化标题栏，不显示标题分割线时将其隐藏
     */
    private void initTitleBar() {
        // Every view here is optional. A layout without a given id leaves the field null, and the
        // null checks below and in setTitleRes and setTitleText rely on that.
        titleTextView = findViewById(R.id.plat_tv_title);
        rightTextView = findViewById(R.id.plat_tv_right);
        View titleLine = findViewById(R.id.plat_view_line);
        closeButton = findViewById(R.id.plat_close_btn);
        rightButton = findViewById(R.id.plat_right_btn);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> this.onCloseClick(v));
        }
        if (!showTitleLine && titleLine != null) {
            titleLine.setVisibility(View.GONE);
        }
    }

    private void setupTitleBar() {
        initTitleBar();
    }

    /**
     * Acts only on the view last inflated by setContentView(int); before any such call it does
     * nothing.
     */
    protected void setContentFitsSystemWindows(boolean fitsSystemWindows) {
        if (contentView != null) {
            contentView.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before getSwipeBackLayout is called below, and onPostCreate uses
        // it too, so it is created right after super.onCreate.
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
    }

    @Override
    protected void onDestroy() {
        loadingDialog = null;
        loadingLayout = null;
        // Unregistering here, and clearing the disposables, stops bus events and Rx callbacks from
        // reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        clearDisposables();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    /**
     * 将布局包进根 FrameLayout，并按 fitsSystemWindows 设置内容布局
     *
     * @param layoutResId
     */
    @Override
    public void setContentView(int layoutResId) {
        // Earlier content is removed before the new view is added, so a second call swaps the
        // layout instead of stacking it.
        if (rootLayout == null) {
            rootLayout = new FrameLayout(this);
            rootLayout.setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.setId(R.id.zhl_qk_content);
        }
        rootLayout.removeAllViews();
        contentView = LayoutInflater.from(this).inflate(layoutResId, null);
        // The flag goes on the inflated layout, not on rootLayout.
        contentView.setFitsSystemWindows(fitsSystemWindows);
        rootLayout.removeAllViews();
        rootLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(rootLayout);
        // The title bar and loading layout lookups run only after the wrapped layout is installed,
        // because findViewById searches the window's current content.
        setupTitleBar();
        initLoadingLayout();
    }

    @Override
    public void setContentView(final View view) {
        if (rootLayout == null) {
            rootLayout = new FrameLayout(this);
            rootLayout.setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.setId(R.id.zhl_qk_content);
        }
        rootLayout.removeAllViews();
        // Wraps the view in the same way as setContentView(int), but the caller's view is used as
        // given and contentView is left unchanged.
        view.setFitsSystemWindows(fitsSystemWindows);
        rootLayout.removeAllViews();
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(rootLayout);
        setupTitleBar();
        initLoadingLayout();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the activity underneath shows while this one
        // scrolls away.
        me.imid.swipebacklayout.lib.Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    protected void setViewModel(BaseViewModel vm){
        viewModel = vm;
    }


    /**
     * 开启全屏
     */
    protected void enableFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    protected void setTitleRes(@StringRes int titleRes) {
        if (titleTextView != null) {
            titleTextView.setText(titleRes);
        }
    }

    protected void setTitleText(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * 显示加载提示dialog
     */
    protected void showProgressDialog(String msg, final boolean cancelable) {
        // Each call builds a new dialog and replaces loadingDialog, so dismissLoadingDialog
        // reaches only the latest one. The time-based tag gives each show a distinct fragment tag.
        loadingDialog = ProgressDialogFragment.newInstance(
                R.layout.loading_request_default,
                msg,
                dialog -> onLoadingDismiss(cancelable, dialog),
                cancelable);
        loadingDialog.showDialog(this, "loading" + System.currentTimeMillis());
    }

    /**
     * dialog隐藏监听
     *
     * @param cancelable
     * @param dialog
     */
    private void onLoadingDismiss(boolean cancelable, DialogInterface dialog) {
        // Only a cancelable dialog cancels the view model's request when it is dismissed; a
        // non-cancelable one leaves the request running.
        if (cancelable) {
            cancelRequest();
        }
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Created lazily, so a screen that never adds a disposable allocates none. clear() in
        // clearDisposables leaves it usable for later adds.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected void startRefresh() {
        if (swipeRefreshLayout != null) {
            // Posting runs the refresh later on the main thread rather than inside the caller, so
            // this can be called during setup.
            swipeRefreshLayout.post(() -> beginRefresh());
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

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    protected void dismissLoadingDialog() {
        // The three checks skip a dialog that was never shown, one whose Dialog does not exist yet
        // and one already hidden. dismissAllowingStateLoss avoids the exception a plain dismiss
        // throws after state has been saved.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    protected void showLoadingView() {
        // The layout is made visible first because hideLoadingView hides it with GONE.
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

    protected void showNoDataView() {
        showEmptyView();
    }

    /**
     * Shows a view model's load state: the loading view while it loads, the error view (with the
     * message as a toast) when it fails, nothing once it has loaded.
     */
    protected void handleLoadStatus(Resource resource) {
        // A null resource changes nothing on screen.
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case LOADING:
                showLoadingView();
                break;
            case ERROR:
                onLoadError(resource);
                break;
            // Any status other than LOADING and ERROR hides the loading layout.
            default:
                hideLoadingView();
                break;
        }
    }

    protected void hideLoadingView() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    protected void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onCloseClick(View v) {
        this.finish();
    }

    private void beginRefresh() {
        // The spinner is set here because a programmatic start does not fire the swipe listener,
        // and reload is then called directly.
        swipeRefreshLayout.setRefreshing(true);
        reload();
    }

    protected void reload() {
        // Resetting pageIndex and switching to STATE_REFRESH makes the next onListLoaded replace
        // the adapter data rather than append to it.
        pageIndex = 0;
        loadMode = STATE_REFRESH;
        loadData();
    }

    private void loadMore() {
        // pageIndex is left unchanged and only the mode changes, so the next result is appended.
        loadMode = STATE_LOAD_MORE;
        loadData();
    }

    private void replaceData(List<?> list) {
        // A refresh result also closes all three loading indicators: the dialog, the loading
        // layout and the pull spinner.
        dismissLoadingDialog();
        hideLoadingView();
        stopRefresh();
        applyListData(true, list);
    }

    private void appendData(List<?> list) {
        applyListData(false, list);
    }

    /**
     * Entry point for a fetched page. Under STATE_NONE the result is dropped.
     */
    protected void onListLoaded(List<?> list) {
        if (loadMode == STATE_REFRESH) {
            replaceData(list);
        } else if (loadMode == STATE_LOAD_MORE) {
            appendData(list);
        }
    }

    /**
     * Empty hook reached from reload and loadMore. loadMode, and pageIndex on a reload, are
     * already set when it runs.
     */
    protected void loadData() {

    }

    protected void onLoadError(Resource<String> resource) {
        // showErrorView runs after hideLoadingView, so the layout ends visible in its error state.
        this.toast(resource.message);
        dismissLoadingDialog();
        hideLoadingView();
        showErrorView();
    }

    /**
     * 数据加载错误重试
     */
    protected void retryFromError() {
        // The base version only switches to the empty state and starts no new load.
        showEmptyView();
    }

    /**
     * 初始化加载框
     */
    protected void initLoadingLayout() {
        // Both setContentView overloads call this. A layout without plat_loading_view leaves
        // loadingLayout null, and every show or hide helper then does nothing.
        loadingLayout = findViewById(R.id.plat_loading_view);
        if (loadingLayout != null) {
            loadingLayout.setErrorClickListener(view -> onErrorClick(view));
            loadingLayout.attach(this);
        }
    }

    /**
     * 加载页面完成
     */
    protected void onPageReady() {

    }

    protected void initViews() {
        // Both lookups need the content view to be installed first.
        initSwipeRefresh();
        initRecyclerView();
    }

    /**
     * 初始化下拉刷新
     */
    protected void initSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.baseSwipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> this.onRefresh());
        }
    }

    /**
     * 初始化recyclerview
     */
    protected void initRecyclerView() {
        recyclerView = findViewById(R.id.baseRecycleView);
        // The layout must contain baseRecycleView, since its parent is read here. The parent only
        // supplies layout params, as attachToRoot is false. applyListData shows this empty view
        // when a refresh returns no items.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
    }

    protected void initLoadMore() {
        // Needs the adapter assigned and initRecyclerView run first; without an adapter it does
        // nothing.
        if (adapter != null) {
            adapter.setLoadMoreView(new LoadMoreView());
            adapter.setOnLoadMoreListener(() -> this.onLoadMore(), recyclerView);
        }
    }

    /**
     * 列表分页
     */
    private void applyListData(boolean reset, final List<?> data) {
        // Without an adapter the page is dropped and pageIndex does not advance.
        if (adapter == null) {
            return;
        }
        // Example with pageSize 20: a refresh returning 20 items sets pageIndex to 1 and calls
        // loadMoreComplete. A following load-more returning 7 appends them, sets pageIndex to 2
        // and calls loadMoreEnd(false). A null list counts as size 0.
        pageIndex++;
        int size = data == null ? 0 : data.size();
        if (reset && size == 0) {
            adapter.setEmptyView(emptyView);
        }
        // On refresh the list replaces the data even when it is empty; on append an empty or null
        // page adds nothing.
        if (reset) {
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }
        if (size < pageSize) {
            // reset is passed as loadMoreEnd's gone flag, so a short first page hides the end
            // footer while a short later page keeps it visible.
            adapter.loadMoreEnd(reset);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void onRefresh() {
        reload();
    }

    private void onLoadMore() {
        loadMore();
    }

    private void onErrorClick(View v) {
        retryFromError();
    }
}
