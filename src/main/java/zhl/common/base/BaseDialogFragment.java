package zhl.common.base;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

/**
 * Base of the app's dialogs: showing them in an activity, toasts, the loading dialog and requests
 * whose callbacks end with the dialog.
 */
public class BaseDialogFragment extends DialogFragment implements RequestCallback, View.OnClickListener {

    /** The host activity; set when attached. */
    public FragmentActivity context;
    public FragmentActivity activity;
    public FragmentActivity mContext;
    public Handler handler = new Handler(Looper.getMainLooper());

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
        context = getActivity();
        activity = context;
        mContext = context;
    }

    @Override
    public void onDestroy() {
        requests.cancelAll();
        hideLoadingDialog();
        super.onDestroy();
    }

    // Hooks the dialogs override; they call them themselves.

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindEvents() {
    }

    protected void setupViews() {
    }

    protected void updateViews() {
    }

    protected void initComponentValue() {
    }

    protected void initComponentEvent() {
    }

    /**
     * Shows the dialog in the activity. It passes through the hooks attachToActivity,
     * onAttachActivity and attach, in that order, which the dialogs override to refuse or prepare
     * the showing; attach adds the dialog, tagged with its class name.
     */
    public void show(FragmentActivity activity) {
        attachToActivity(activity);
    }

    public void attachToActivity(FragmentActivity activity) {
        onAttachActivity(activity);
    }

    public void onAttachActivity(FragmentActivity activity) {
        attach(activity);
    }

    public void attach(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!fm.isStateSaved() && !isAdded()) {
            show(fm, getClass().getName());
        }
    }

    public void showDialog(FragmentActivity activity) {
        show(activity);
    }

    public void showOn(Activity activity) {
        show((FragmentActivity) activity);
    }

    public void showFrom(FragmentActivity activity) {
        show(activity);
    }

    public void showIn(FragmentActivity activity) {
        show(activity);
    }

    public void showIn(FragmentManager fm) {
        if (!fm.isStateSaved() && !isAdded()) {
            show(fm, getClass().getName());
        }
    }

    public void display(FragmentManager fm) {
        showIn(fm);
    }

    public void show(FragmentManager fm) {
        showIn(fm);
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

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    /** Sends the request; the callback hears of it while the dialog is attached. */
    public void execute(Request2 request, RequestCallback callback) {
        requests.send(request, callback, false);
    }

    public void executeRequest(Request2 request, RequestCallback callback) {
        execute(request, callback);
    }

    /** Click hook of the screens that pass themselves as the click listener of their views. */
    @Override
    public void onClick(View v) {
    }
}
