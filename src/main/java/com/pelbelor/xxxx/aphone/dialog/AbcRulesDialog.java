/*
 * Shows a full-screen web page in a dialog, with the URL passed through the fragment arguments.
 * newInstance stores the URL under "weburl" and onCreate reads it back. onCreateDialog builds the
 * dialog, injects the annotated views and calls initViews, which wires the close button and starts
 * loading the page. Clicks are reported to OnRulesDialogClickListener as CLICK_CLOSE or
 * CLICK_RECHARGE before the dialog is dismissed.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import zhl.common.base.BaseDialogFragment;

public class AbcRulesDialog extends BaseDialogFragment {
    public static final int CLICK_CLOSE = 0;
    public static final int CLICK_RECHARGE = 1;
    /**
     * Cached so that repeated onCreateDialog calls return the same window and do not inflate or
     * inject the views twice.
     */
    private Dialog dialog;
    private View contentView;

    @ViewInject(R.id.iv_close)
    ImageView closeButton;
    @ViewInject(R.id.web_view)
    ProgressWebView webView;
    private OnRulesDialogClickListener listener;
    private String url = "";

    public AbcRulesDialog setListener(OnRulesDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public static AbcRulesDialog newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("weburl", url);
        AbcRulesDialog dialog = new AbcRulesDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any clicked view dismisses, not just the two known ids, whether or not a listener is
        // set.
        if (listener != null) {
            if (v.getId() == R.id.iv_close) {
                listener.onDialogClick(CLICK_CLOSE);
            } else if (v.getId() == R.id.tv_recharge) {
                listener.onDialogClick(CLICK_RECHARGE);
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance. A
        // missing key gives null, which initViews treats like an empty URL.
        url = getArguments().getString("weburl");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_abc_rules, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // The window is stretched to the display's full pixel width and height, so the page
            // covers the screen.
            int screenWith = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = screenWith;
            layoutParams.height = screenHeight;
            window.setAttributes(layoutParams);
            // The injection must run before initViews, because closeButton and webView stay null
            // until it fills them.
            ViewUtils.inject(this, window.getDecorView());
            initViews();
            initData();
        }
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // UserDataLoader.fetchUser runs each time the fragment is destroyed, whichever button
        // closed the dialog.
        UserDataLoader.fetchUser();
    }

    @Override
    public void onResume() {
        // webView is still null if onResume runs before onCreateDialog has injected the views.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }


    @Override
    public void initViews() {
        super.initViews();
        closeButton.setOnClickListener(this);

        // With a null or empty URL the web view stays blank, but the close button is already
        // wired.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The cast requires the host activity to be a BaseStatisticsActivity; any other host
        // throws ClassCastException here.
        webView.setOnErrorExitActivity((BaseStatisticsActivity) getActivity());
        webView.loadUrlWithHeaders(url);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public interface OnRulesDialogClickListener {
        void onDialogClick(int what);
    }
}
