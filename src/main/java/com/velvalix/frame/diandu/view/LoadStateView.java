/*
 * Switches one shared overlay, found under the given root view, between three states: loading
 * (spinner and text), retry (button only) and message (text and button). Each state method sets
 * every child's visibility itself. show is the exception: it only reveals the overlay and leaves
 * the children as they were last set.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvalix.frame.diandu.R;

public class LoadStateView {
    private RelativeLayout layoutRoot;
    private TextView textView;
    private Button button;
    private ProgressBar progressBar;
    private View.OnClickListener retryListener;
    /**
     * 加载状态View
     */
    public LoadStateView(View root) {
        this.layoutRoot = root.findViewById(R.id.read_load_res_rel);
        this.textView = root.findViewById(R.id.read_load_res_tv);
        this.button = root.findViewById(R.id.read_load_res_but);
        this.progressBar = root.findViewById(R.id.read_load_res_pb);

    }

    public void showRetry() {
        layoutRoot.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        // With no retry listener set, the button keeps whatever click listener it had last, such
        // as the one from showMessage.
        if(retryListener!=null)
        button.setOnClickListener(retryListener);
    }

    public void setRetryListener(View.OnClickListener listener){
        this.retryListener = listener;
    }
    /**
     * 隐藏界面
     *
     */
    public void hide(Boolean complete) {
        // Only the overlay is hidden; the children keep their visibility until the next state
        // method sets it.
        layoutRoot.setVisibility(View.GONE);
    }

    /**
     * 显示加载界面
     *
     */
    public void showLoading(String text) {
        progressBar.setVisibility(View.VISIBLE);
        layoutRoot.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        textView.setText(text);
    }

    /**
     * 显示界面
     *
     * @param errorMessage 显示信息
     */
    public void showMessage(String errorMessage, View.OnClickListener listener) {
        layoutRoot.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        textView.setText(errorMessage);
        // This replaces any retry listener on the same button, so a later showRetry puts it back
        // only if setRetryListener was called.
        button.setOnClickListener(listener);
    }

    public void show() {
        layoutRoot.setVisibility(View.VISIBLE);
    }
}
