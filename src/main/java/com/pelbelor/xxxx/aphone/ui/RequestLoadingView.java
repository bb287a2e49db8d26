/*
 * A RelativeLayout overlay that switches its child views, found by id, between a loading row with
 * text, an empty panel with an icon and a tip, and a retry button. initViews, or any listener
 * setter that calls it, must run before any show or hide method, because those methods use the
 * child-view fields it fills. The show methods toggle the overlay and its children; showEmpty and
 * showEmptyList hide the whole overlay when data is present. The retry button forwards clicks to a
 * RetryListener, and setOnLoadListener adapts an OnLoadListener into one.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.pelbelor.xxxx.aphone.R;

import java.util.List;

public class RequestLoadingView extends RelativeLayout {
    private final static int DEFAULT_VALUE = 100;
    private TextView tipText;
    private TextView retryText;
    private TextView loadingText;
    private ImageView iconView;
    private View emptyView,loadingView;
    public RequestLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }





    /**
     * Hides the overlay and every child it manages, so the next show starts from a known state.
     */
    public void hideAll() {
        setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Only null counts as empty; any other value, even an empty string, hides the overlay. A null
     * hint keeps the previous tip text.
     */
    public <T> void showEmpty(T value,String hintText){
        iconView.setImageResource(R.drawable.icon_empty_training);
        loadingView.setVisibility(View.GONE);
        if (value == null) {
            setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            retryText.setVisibility(View.GONE);
            if (hintText != null) {
                tipText.setText(hintText);
            }
        } else {
            setVisibility(View.GONE);
            retryText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public <T> void showEmptyList(List<T> list,String tip){
        iconView.setImageResource(R.drawable.icon_empty_training);
        loadingView.setVisibility(View.GONE);
        // Both null and size 0 count as empty.
        if (list == null || list.size() == 0) {
            setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            retryText.setVisibility(View.GONE);
            if (tip != null) {
                tipText.setText(tip);
            }
        } else {
            setVisibility(View.GONE);
            retryText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The icon is set after the default one, even when a non-empty list has hidden the overlay.
     */
    public <T> void showEmptyListWithIcon(List<T> list,String tip,@DrawableRes int resId){
        showEmptyList(list,tip);
        iconView.setImageResource(resId);
    }

    /**
     * Finds the children by id and wires the retry click; calling it again finds them again and
     * replaces the click listener. With a null listener the button does nothing.
     */
    public void initViews(final RetryListener listener) {
        loadingView =  findViewById(R.id.ll_loading);
        emptyView = findViewById(R.id.ll_empty);
        tipText = (TextView) findViewById(R.id.tv_tip);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        retryText = (TextView) findViewById(R.id.tv_retry);
        iconView= (ImageView)findViewById(R.id.iv_icon);
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.retry();
                }
            }
        });
    }

    /**
     * Shows the empty panel with the retry button; an empty or null button text keeps the current
     * label, and a null message keeps the tip.
     */
    public  <T> void showRetry(String text,String buttonText){
        iconView.setImageResource(R.drawable.icon_empty_training);
        loadingView.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        if (text != null) {
            tipText.setText(text);
        }
        retryText.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(buttonText))
            retryText.setText(buttonText);
    }





    public interface RetryListener{
        public void retry();
    }

    /** Retry of a screen's load; screens override onLoad or onReload. */
    public interface OnLoadListener {
        /**
         * Each default calls the next, onLoad to onReload to onRetry, so the retry click reaches
         * whichever one a screen overrides first in that chain; onRetry on its own does nothing.
         */
        default void onLoad() {
            onReload();
        }

        default void onReload() {
            onRetry();
        }

        default void onRetry() {
        }
    }

    /** Finds the child views; the retry button calls the listener's onLoad. */
    public void setOnLoadListener(final OnLoadListener listener) {
        // listener::onLoad turns the OnLoadListener into a RetryListener; unlike initViews, a null
        // listener throws here.
        initViews(listener::onLoad);
    }

    public void setOnReloadListener(OnLoadListener listener) {
        setOnLoadListener(listener);
    }


    /**
     * Shows the error state with a fixed failure message.
     */
    public void showLoadFailed(){
        setVisibility(View.VISIBLE);
        showError("数据请求失败，请重试");
    }

    public TextView getmTvRetry(){
        return retryText;
    }

    /**
     * Unlike showEmpty, this forces the retry button visible and always replaces the tip, so a
     * null error leaves the tip empty.
     */
    public void showError(String error){
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.icon_empty_training);
        tipText.setText(error);

    }

    public void showLoading() {
        showLoadingWithText("数据加载中，请稍候...");
    }
    /**
     * The empty panel is hidden, but the retry button's visibility is left as it was.
     */
    public void showLoadingWithText(String text) {
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingText.setText(text);
    }

    public void setRetryButtonText(CharSequence text) {
        retryText.setText(text);
    }

    /** Finds the child views and sets the retry listener; same as initViews. */
    public void setRetryListener(RetryListener listener) {
        initViews(listener);
    }

    public void setCallback(RetryListener listener) {
        initViews(listener);
    }

    public void showLoading(String text) {
        showLoadingWithText(text);
    }

    /** Hides the overlay once the data is there. */
    public void hideLoading() {
        hideAll();
    }

    public void loadSuccess() {
        hideAll();
    }

    /** As showEmpty: a null value shows the empty state with the hint, any other hides the overlay. */
    public <T> void loadFinish(T value, String hintText) {
        showEmpty(value, hintText);
    }

    /** As showEmptyList: an empty or null list shows the empty state with the text, a list with items hides the overlay. */
    public <T> void showResult(List<T> list, String emptyText) {
        showEmptyList(list, emptyText);
    }

    /** Shows the text in place of the data, with the retry button. */
    public void showMessage(String text) {
        showError(text);
    }

    public void hide() {
        hideAll();
    }

    /**
     * Same as showEmpty, then replaces the icon.
     */
    public <T> void showEmpty(T value, String hintText, @DrawableRes int resId) {
        showEmpty(value, hintText);
        iconView.setImageResource(resId);
    }


}
