/*
 * Shows a web page for an evaluation in a dialog; when the page asks to close, it dismisses, shows
 * a short toast and tells a listener. newInstance keeps the URL in the arguments but keeps the
 * listener and orientation flag only in fields, and onCreate reads the URL back. onCreateDialog
 * builds the window once, picks the layout and gravity from the flag, injects the annotated views
 * and calls initView to wire clicks and load the page. The web view is paused, resumed and
 * destroyed along with the fragment.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.app.Dialog;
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
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import zhl.common.base.BaseDialogFragment;

public class PPTEvaluateDialog extends BaseDialogFragment {


    public static final int CODE_FIRST=0;
    public static final int CODE_SECOND=1;

    public interface EvaluateCompleteListener {

        void onComplete();
    }

    private View contentView;
    private Dialog dialog;
    private EvaluateCompleteListener listener;
    private String url = "";
    /**
     * True selects the vertical layout anchored at the bottom; false selects the other layout,
     * centered on screen.
     */
    private boolean vertical;

    @ViewInject(R.id.iv_close)
    ImageView closeButton;
    @ViewInject(R.id.web_view)
    ProgressWebView webView;
    @ViewInject(R.id.rl_root)
    RelativeLayout rootLayout;


    /**
     * Only the URL goes into the bundle, so a fragment the system recreates from its arguments
     * loses the listener and falls back to a false orientation flag.
     */
    public static PPTEvaluateDialog newInstance(String weburl, boolean vertical, EvaluateCompleteListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", weburl);
        PPTEvaluateDialog fragment = new PPTEvaluateDialog();
        fragment.listener = listener;
        fragment.vertical = vertical;
        fragment.setArguments(bundle);
        return fragment;
    }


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
        // Built once and cached; later calls return the same dialog.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            if (vertical) {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ppt_evaluate_vertical, null);
            } else {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ppt_evaluate, null);
            }
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (vertical) {
                window.setGravity(Gravity.BOTTOM);
            } else {
                window.setGravity(Gravity.CENTER);
            }
            // Full width, with the height following the content rather than a fraction of the
            // screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Runs after setContentView so the annotated fields resolve; initView uses them next.
            ViewUtils.inject(this, window.getDecorView());
            initView();
            initData();
        }
        return dialog;
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Nulled after destroy so later onPause or onResume calls skip it.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        closeButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // An empty URL leaves only the close clicks wired.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.setProgressWebViewListener(new ProgressWebView.WebViewListenerAdapter() {
            @Override
            public void onDialogClose() {
                super.onDialogClose();
                PPTEvaluateDialog.this.dismissAllowingStateLoss();

                // The toast and the listener call both run after dismissal has been requested.
                Toast.makeText(PPTEvaluateDialog.this.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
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
}
