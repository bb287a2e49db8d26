/*
 * Overlay over page content that shows one of three child views at a time: a spinner, a tappable
 * failure text or a blank full-size view. It hides itself entirely once content is ready. show()
 * switches the children by comparing identity, and the layout starts in the loading state.
 * attach() raises it above its siblings and ties the retry listener to the owner's lifecycle.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelbelor.xxxx.aphone.R;

/**
 * 页面加载状态视图：加载中、加载失败（点击重试）、空数据，加载完成后隐藏显示内容
 */
public class LoadingLayout extends FrameLayout {

    private ProgressBar loadingView;
    private TextView errorView;
    private View emptyView;
    /**
     * Held apart from errorView's own handler so attach() can clear it without touching the view;
     * null makes taps do nothing.
     */
    private OnClickListener errorClickListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // errorView gets a copy of these params, so the two children do not share one params
        // object.
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = new ProgressBar(context);
        addView(loadingView, center);
        errorView = new TextView(context);
        errorView.setText(R.string.pull_auto_more_loading_fail);
        errorView.setOnClickListener(v -> {
            if (errorClickListener != null) {
                errorClickListener.onClick(v);
            }
        });
        addView(errorView, new LayoutParams(center));
        emptyView = new View(context);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts in the loading state before any caller acts.
        showLoading();
    }

    /**
     * 放到页面内容之上，页面销毁时放开重试回调
     */
    public void attach(LifecycleOwner owner) {
        // Moves this view last in its parent's child order, so it draws over siblings added
        // earlier.
        bringToFront();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only the listener is cleared; the layout keeps whatever state it was showing.
                errorClickListener = null;
            }
        });
    }

    public void setErrorClickListener(OnClickListener listener) {
        errorClickListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showError() {
        show(errorView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    /**
     * 加载完成，隐藏自身显示页面内容
     */
    public void showContent() {
        // show(null) hides all three children, then GONE removes the layout itself; any later show
        // of a real state makes it visible again.
        show(null);
        setVisibility(View.GONE);
    }

    private void show(View state) {
        // Only a real state turns the layout visible; null leaves its visibility to the caller.
        if (state != null) {
            setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(state == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == errorView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == emptyView ? View.VISIBLE : View.GONE);
    }
}
