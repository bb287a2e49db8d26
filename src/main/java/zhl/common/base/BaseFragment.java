package zhl.common.base;

import android.view.View;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

/**
 * Base of the app's fragments: toasts, the loading dialog of the host activity, and requests whose
 * callbacks end with the fragment (a request still running when it is destroyed is cancelled).
 */
public class BaseFragment extends Fragment implements RequestCallback, View.OnClickListener {

    /** The host activity, under the names the fragments use for it; set when attached. */
    public FragmentActivity context;
    public FragmentActivity mContext;
    public FragmentActivity activity;

    public Handler handler = new Handler(Looper.getMainLooper());
    public Handler mHandler = handler;

    private int menuId;
    private ProgressDialogFragment loadingDialog;
    private final RequestHolder requests = new RequestHolder(new RequestHolder.Owner() {
        @Override
        public boolean isAlive() {
            return isAdded() && getActivity() != null;
        }

        @Override
        public void onLoadingDone() {
            hideLoadingDialog();
        }
    });

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        FragmentActivity host = getActivity();
        context = host;
        mContext = host;
        activity = host;
    }

    @Override
    public void onDestroy() {
        requests.cancelAll();
        hideLoadingDialog();
        super.onDestroy();
    }

    /** The home menu entry this fragment stands for. */
    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuId() {
        return menuId;
    }

    // Hooks the fragments override; they call them themselves.

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initComponentValue() {
    }

    protected void initComponentEvent() {
    }

    protected void setupViews() {
    }

    protected void renderContent() {
    }

    /** Hook of the fragments whose failed load can be retried. */
    protected void retry() {
    }

    public void showToast(String text) {
        Context c = getContext();
        if (c != null) {
            Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(String text) {
        showToast(text);
    }

    public void showMessage(String text) {
        showToast(text);
    }

    public void showLoadingDialog() {
        hideLoadingDialog();
        FragmentActivity host = getActivity();
        if (host != null && !host.isFinishing() && !host.getSupportFragmentManager().isStateSaved()) {
            loadingDialog = ProgressDialogFragment.newInstance(0, null, null, false);
            loadingDialog.showDialog(host, ProgressDialogFragment.TAG);
        }
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void showProgress() {
        showLoadingDialog();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void hideProgress() {
        hideLoadingDialog();
    }

    /** Sends the request; the callback hears of it while the fragment is attached. */
    public void execute(Request2 request, RequestCallback callback) {
        requests.send(request, callback, false);
    }

    public void executeRequest(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    public void executeRequestWithListener(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    public void request(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    public void sendRequest(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    public void sendRequest(Request2 request) {
        execute(request, null);
    }

    public void startRequest(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    public void enqueue(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    /** As execute, answered from the cache as the cache policy says (see RequestSender.send). */
    public void executeWithCache(Request2 request, RequestCallback callback, Object cachePolicy) {
        request.setCachePolicy(cachePolicy);
        execute(request, callback);
    }

    /** As execute, with the loading dialog up until the reply. */
    public void executeWithProgress(Request2 request, RequestCallback callback) {
        showLoadingDialog();
        requests.send(request, callback, true);
    }

    public void executeLoadingRequest(Request2 request, RequestCallback callback) {
        executeWithProgress(request, callback);
    }

    /** Click hook of the screens that pass themselves as the click listener of their views. */
    @Override
    public void onClick(View v) {
    }

    public void sendRequestWithPolicy(Request2 request, RequestCallback callback, Object cachePolicy) {
        executeWithCache(request, callback, cachePolicy);
    }

    public void executeWithLoading(Request2 request, RequestCallback callback) {
        executeWithProgress(request, callback);
    }

    public void sendRequestWithLoading(Request2 request, RequestCallback callback) {
        executeWithProgress(request, callback);
    }

    public void executeLoading(Request2 request, RequestCallback callback) {
        executeWithProgress(request, callback);
    }

    // Visibility: a fragment counts as seen while it is resumed, not hidden and (in a pager) the
    // current page. The first time it is seen the lazy-load hooks run, then onVisible; leaving
    // sight runs onInvisible.

    private boolean seen;
    private boolean lazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == seen) {
            return;
        }
        seen = visible;
        if (visible) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
                lazyLoad();
            }
            onVisible();
            onVisibleToUser();
            onPageShow();
            onFragmentVisible();
            onFragmentShow();
            onPageShown();
            onPageVisible();
            onShown();
            onResumeFragment();
            onResumeWebView();
            resumeAutoScroll();
            refreshData();
        } else {
            onInvisible();
            onFragmentInvisible();
            onPageHidden();
            onPageHide();
            onHidden();
            onUserInvisible();
            onStopPlayback();
            onPauseWebView();
            stopAutoScroll();
        }
    }

    /** First time the fragment comes into sight. */
    protected void onLazyLoad() {
    }

    /** First time the fragment comes into sight; loads what it shows. */
    protected void lazyLoad() {
        loadOnVisible();
    }

    protected void loadOnVisible() {
    }

    protected void onVisible() {
    }

    protected void onVisibleToUser() {
    }

    protected void onInvisible() {
    }

    // The same two moments under the names the fragments override: coming into sight (pages
    // resume playback, scrolling, statistics, counts) and leaving it (pages pause them).

    protected void onFragmentVisible() {
    }

    protected void onFragmentShow() {
    }

    protected void onPageShown() {
    }

    protected void onPageVisible() {
    }

    protected void onShown() {
    }

    protected void onResumeFragment() {
    }

    protected void onResumeWebView() {
    }

    /** The page went out of sight: its web page pauses (and stops its sound). */
    protected void onPauseWebView() {
    }

    /** Hooks of the web pages, which call them themselves: read the arguments, then load the page. */
    protected void initArguments() {
    }

    protected void setupWebView() {
    }

    protected void resumeAutoScroll() {
    }

    protected void refreshData() {
    }

    protected void onFragmentInvisible() {
    }

    protected void onPageHidden() {
    }

    protected void onPageHide() {
    }

    protected void onHidden() {
    }

    protected void onUserInvisible() {
    }

    protected void onStopPlayback() {
    }

    protected void stopAutoScroll() {
    }

    /** Page-view hook: the fragment has come into sight. */
    public void onPageShow() {
    }

    // Set-up and reload hooks of the fragments that call them themselves.

    protected void initEvents() {
    }

    protected void initComponents() {
    }

    protected void bindListeners() {
    }

    protected void refresh() {
    }
}
