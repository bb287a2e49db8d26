/*
 * Connects SearchExerciseBookActivity's annotated view fields to the views in its layout, and
 * ButterKnife.bind uses this class to do it. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each ID in source and writes the view into the
 * matching field. unbind clears the target reference first and then nulls each field, so each
 * binding object can be released only once.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class SearchExerciseBookActivity_ViewBinding implements Unbinder {
    private SearchExerciseBookActivity target;

    @UiThread
    public SearchExerciseBookActivity_ViewBinding(SearchExerciseBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchExerciseBookActivity_ViewBinding(SearchExerciseBookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view
        // has another type; the quoted field name goes into that message.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvClearRecord = Utils.findRequiredViewAsType(source, R.id.tv_clear_record, "field 'tvClearRecord'", TextView.class);
        target.requestLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'requestLoadingView'", RequestLoadingView.class);
        target.rvSearchRecord = Utils.findRequiredViewAsType(source, R.id.rv_search_record, "field 'rvSearchRecord'", RecyclerView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        // These two fields are plain View, so no type cast is checked.
        target.llSearchRecord = Utils.findRequiredView(source, R.id.ll_search_record, "field 'llSearchRecord'");
        target.llSearchResult = Utils.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchExerciseBookActivity target = this.target;
        // A second call fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.etSearchInput = null;
        target.ivClear = null;
        target.tvClearRecord = null;
        target.requestLoadingView = null;
        target.rvSearchRecord = null;
        target.rvSearchResult = null;
        target.llSearchRecord = null;
        target.llSearchResult = null;
    }
}
