/*
 * Connects KnowledgeMindMapActivity's fields to views in an inflated layout and sends clicks on
 * the back view to its onViewClicked. The constructor does all the lookups, and the one-argument
 * form searches the window's decor view. unbind clears every field and the back listener, and a
 * second call throws. The imported TextView is the app's own ui.normal class used for tvTitle, so
 * the sentence and author fields name android.widget.TextView explicitly.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class KnowledgeMindMapActivity_ViewBinding implements Unbinder {
    private KnowledgeMindMapActivity target;

    /**
     * The back view is the only view with a listener, and it is kept so unbind can remove it.
     */
    private View backView;

    @UiThread
    public KnowledgeMindMapActivity_ViewBinding(KnowledgeMindMapActivity target) {
        // The decor view is only a usable root once setContentView has run, which onCreate does
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeMindMapActivity_ViewBinding(KnowledgeMindMapActivity target, View source) {
        this.target = target;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The back view is fetched as a raw View first because it needs both a typed field and a
        // click listener.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This TextView is the app's own class from the import, matching the declared type of
        // tvTitle.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTitleLayout = Utils.findRequiredViewAsType(source, R.id.fl_title_layout, "field 'flTitleLayout'", FrameLayout.class);
        target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", android.widget.TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", android.widget.TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeMindMapActivity target = this.target;
        // target is nulled below, so a repeated unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvContent = null;
        target.swipeRefreshLayout = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.flTitleLayout = null;
        target.tvSentence = null;
        target.tvAuthor = null;
        target.imgHead = null;

        // Clearing the listener stops the back view from holding a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
