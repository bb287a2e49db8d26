package zhl.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

/**
 * Base of the app's screens: keeps itself on the {@link ActivityStack}, sets up the window, shows
 * toasts and the loading dialog, and sends requests whose callbacks end with the screen (a request
 * still running when the screen is destroyed is cancelled and its callback not called).
 */
public class BaseActivity extends AppCompatActivity implements ActivityMarker, RequestCallback, View.OnClickListener {

    /** This screen, under the names the screens use for it. */
    public BaseActivity mContext = this;
    public BaseActivity context = this;
    public BaseActivity activityContext = this;
    public BaseActivity activity = this;
    public BaseActivity mActivity = this;

    public Handler handler = new Handler(Looper.getMainLooper());
    public Handler uiHandler = handler;
    public DisplayMetrics displayMetrics;
    public FragmentManager fragmentManager;
    public FragmentManager mFragmentManager;
    /** The content frame (android.R.id.content); views added to it lie over the layout. */
    public FrameLayout contentContainer;

    // Window set-up, read in onCreate: subclasses set them before calling super.onCreate.
    protected boolean useDefaultWindowSetup = true;
    protected boolean immersiveStatusBar = true;
    protected boolean fitsSystemWindows = true;
    protected boolean isFullScreen = false;
    /** Whether opening the screen checks the network (and says so when there is none). */
    protected boolean isConnectedNetwork = true;

    /** Whether PK invitations may pop up over this screen. */
    public boolean openPkPush = false;

    protected ProgressDialogFragment loadingDialog;
    private int loadingLayoutId;
    private boolean swipeBackEnable = true;
    private final RequestHolder requests = new RequestHolder(new RequestHolder.Owner() {
        @Override
        public boolean isAlive() {
            return !isDestroyed();
        }

        @Override
        public void onLoadingDone() {
            hideLoadingDialog();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (useDefaultWindowSetup) {
            setUpWindow();
        }
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        displayMetrics = getResources().getDisplayMetrics();
        fragmentManager = getSupportFragmentManager();
        mFragmentManager = fragmentManager;
        contentContainer = findViewById(android.R.id.content);
        if (isConnectedNetwork && !zhl.common.utils.NetworkUtils2.isNetworkAvailable(this)) {
            toast("网络不可用，请检查网络设置");
        }
    }

    private void setUpWindow() {
        Window window = getWindow();
        if (isFullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (immersiveStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (useDefaultWindowSetup && immersiveStatusBar && !isFullScreen && fitsSystemWindows) {
            View content = findViewById(android.R.id.content);
            if (content instanceof FrameLayout && ((FrameLayout) content).getChildCount() > 0) {
                ((FrameLayout) content).getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.getInstance().onResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStack.getInstance().onPaused();
    }

    @Override
    protected void onDestroy() {
        requests.cancelAll();
        hideLoadingDialog();
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    /** The content frame the layout sits in. */
    public FrameLayout getmContentView() {
        return contentContainer;
    }

    /** Hook of the screens that set their views' values. */
    protected void initComponentValue() {
    }

    /** Hook of the screens that set their views' listeners. */
    protected void initComponentEvent() {
    }

    /** Hook of the screens whose failed load can be retried. */
    protected void retry() {
    }

    public void toast(String text) {
        if (!isFinishing()) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public Toast getToast(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    /** The layout of the loading dialog (0: a spinner with the message). */
    public void setLoadingLayout(int layoutId) {
        this.loadingLayoutId = layoutId;
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        showLoading(message, null);
    }

    private void showLoading(String message, DialogInterface.OnCancelListener onCancel) {
        hideLoadingDialog();
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = ProgressDialogFragment.newInstance(loadingLayoutId, message, onCancel, onCancel != null);
        loadingDialog.showDialog(this, ProgressDialogFragment.TAG);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /** Sends the request; the callback hears of it unless this screen is gone by then. */
    public void execute(Request2 request, RequestCallback callback) {
        requests.send(request, callback, false);
    }

    /** As execute, answered from the cache as the cache policy says (see RequestSender.send). */
    public void execute(Request2 request, RequestCallback callback, Object cachePolicy) {
        request.setCachePolicy(cachePolicy);
        execute(request, callback);
    }

    public void execute(Request2 request) {
        execute(request, null);
    }

    /** As execute, with the loading dialog up until the reply; backing out of it cancels the request. */
    public void executeLoadingCanStop(final Request2 request, RequestCallback callback) {
        showLoading(null, dialog -> {
            request.cancel();
            loadingDialog = null;
        });
        requests.send(request, callback, true);
    }

    /** Dark (true) or light status bar text. */
    public void setStatusBarDarkText(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setStatusBarDark(boolean dark) {
        setStatusBarDarkText(dark);
    }

    /** Light status bar mode: dark text and icons. */
    public void setStatusBarLightMode(boolean light) {
        setStatusBarDarkText(light);
    }

    public void updateStatusBar(boolean dark) {
        setStatusBarDarkText(dark);
    }

    public void changeStatusBar(boolean dark) {
        setStatusBarDarkText(dark);
    }

    /** A collapsed (light) title bar takes dark status bar text. */
    public void setCollapsed(boolean collapsed) {
        setStatusBarDarkText(collapsed);
    }

    /** Whether a swipe from the left edge closes the screen; the app's screens close by back only. */
    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    /** Click hook of the screens that pass themselves as the click listener of their views. */
    @Override
    public void onClick(View v) {
    }
}
