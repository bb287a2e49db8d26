/*
 * Binds the views of DictionaryWordCategoryActivity by resource id, connects the back button to
 * onViewClicked, and undoes it all in unbind. The one-argument constructor searches from the
 * activity window's decor view. The two-argument one looks up each view, casts it to its field's
 * type and assigns it. unbind must run only once: it clears target first, nulls every bound field
 * and removes the click listener kept in sourceView.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DictionaryWordCategoryActivity_ViewBinding implements Unbinder {
    private DictionaryWordCategoryActivity target;

    private View sourceView;

    @UiThread
    public DictionaryWordCategoryActivity_ViewBinding(DictionaryWordCategoryActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictionaryWordCategoryActivity_ViewBinding(final DictionaryWordCategoryActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and the method in the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        // Kept only so unbind can remove the listener.
        sourceView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", ListView.class);
        target.rvCategoryWords = Utils.findRequiredViewAsType(source, R.id.rv_category_words, "field 'rvCategoryWords'", RecyclerView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictionaryWordCategoryActivity target = this.target;
        // A second unbind finds target null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.lvCategory = null;
        target.rvCategoryWords = null;
        target.lottieAnimationView = null;
        target.tvTip = null;
        target.tvRetry = null;
        target.llEmpty = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.mRlLoadingView = null;

        // Removes the listener, which holds the activity through the captured target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
