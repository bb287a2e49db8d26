/*
 * Shows a web page in a dialog anchored to the bottom of the screen, and tells a listener when the
 * page itself asks to close. A static weak reference lets newInstance return the still-reachable
 * fragment, which ignores the new URL and listener, and lets show skip when that fragment is
 * already added. onCreate reads the URL from the arguments. onCreateDialog then builds the window
 * once, injects the annotated views and calls initView, which wires the clicks and loads the page.
 * Lifecycle callbacks pass pause, resume, stop and destroy on to the web view, and onDestroy drops
 * the shared reference so the next newInstance makes a fresh fragment.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.courseware.util.PPTUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import zhl.common.base.BaseDialogFragment;

public class PPTAIAnalysisDialog extends BaseDialogFragment {

    public static final int CODE_FIRST=0;
    public static final int CODE_SECOND=1;

    /**
     * Called after the page's close request has already dismissed the dialog.
     */
    public interface AnalysisCompleteListener {
        void onComplete();
    }

    private View contentView;
    private Dialog dialog;
    private AnalysisCompleteListener listener;
    /**
     * Taken from the "weburl" argument in onCreate; when it is empty, initView wires the close
     * clicks but loads nothing.
     */
    private String url = "";
    @ViewInject(R.id.iv_close)
    ImageView closeButton;
    @ViewInject(R.id.web_view)
    ProgressWebView webView;
    @ViewInject(R.id.rl_root)
    RelativeLayout rootLayout;
    /**
     * Shared by newInstance, show and onDestroy; because it is weak, it does not keep a dismissed
     * fragment from being collected.
     */
    private static WeakReference<PPTAIAnalysisDialog> instance;


    public static PPTAIAnalysisDialog newInstance(String weburl,AnalysisCompleteListener listener){
        synchronized (PPTAIAnalysisDialog.class){
            // A new fragment is built only when none is held or the held one has been collected;
            // otherwise the held fragment comes back with its first URL and listener.
            if (instance == null || instance.get() == null){
                Bundle bundle = new Bundle();
                bundle.putString("weburl",weburl);
                PPTAIAnalysisDialog fragment = new PPTAIAnalysisDialog();
                fragment.listener = listener;
                fragment.setArguments(bundle);
                instance = new WeakReference<>(fragment);
                return fragment;
            }else {
                return instance.get();
            }
        }

    }

    /**
     * The close button and the root layout both route here, so any click on either dismisses; the
     * state-loss variant avoids the exception a commit after onSaveInstanceState would throw.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("weburl");
    }
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and cached, so later calls return the same window and views.
        if (dialog == null&&getContext()!=null){
            dialog = new Dialog(getContext(), R.style.dim_dialog);


            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ppt_ai_analysis, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window!=null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setGravity(Gravity.BOTTOM);
                int orientation = getResources().getConfiguration().orientation;
                // Example: a 2000 px tall screen gives a 1680 px window in landscape and a 1400 px
                // window in portrait.
                float heightRate = orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.84f : 0.7f;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (PPTUtils.getScreenHeight(getContext()) * heightRate));
                // Injection must follow setContentView so the annotated fields find their views in
                // the decor view; initView dereferences them right after.
                ViewUtils.inject(this,window.getDecorView());
            }
            initView();
            initData();
        }
        return dialog;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        // Clearing the shared reference here lets newInstance create a new fragment next time.
        if (instance!= null){
            instance.clear();
            instance = null;
            System.gc();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.stopAudioPlayback();
        }
    }

    @Override
    public void initView() {
        super.initView();
        closeButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // Without a URL no page listener is set and nothing loads.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.setProgressWebViewListener(new ProgressWebView.WebViewListenerAdapter() {
            @Override
            public void onDialogClose() {
                super.onDialogClose();
                PPTAIAnalysisDialog.this.dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        // The host activity must be a BaseStatisticsActivity, or this cast throws.
        webView.setOnErrorExitActivity((BaseStatisticsActivity) getActivity());
        webView.loadUrlWithHeaders(url);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void show(FragmentActivity activity) {
        // Returns without showing when the held instance is already attached, so repeated calls do
        // not add it twice.
        if (instance != null&&instance.get()!=null&&instance.get().isAdded()){
            return;
        }
        super.show(activity);
    }
}
