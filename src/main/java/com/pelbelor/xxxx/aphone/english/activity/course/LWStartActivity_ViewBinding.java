/*
 * Binds the views of an LWStartActivity layout into the activity's fields and routes their clicks
 * to it. The constructor looks up each view by id under a root view, casts it to the field's type
 * and stores it on the target. Seven of the views also get a click listener that forwards to the
 * target's single onViewClicked(View). Those clickable views are kept in this object's own fields
 * so that unbind() can later null the target's fields and detach every listener it attached.
 * Construction must come after the layout is in place, and unbind() may be called only once.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;

public class LWStartActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value marks the binding as already
     * released.
     */
    private LWStartActivity target;

    /**
     * Kept only so unbind() can remove the listener set on this view; the same holds for the six
     * view fields below.
     */
    private View viewTvBack;

    private View viewTvType;

    private View viewIvSetting;

    private View viewIvCatalog;

    private View viewLlParentStart;

    private View viewTvPreview;

    private View viewLlStudentStart;

    @UiThread
    public LWStartActivity_ViewBinding(LWStartActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LWStartActivity_ViewBinding(final LWStartActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method in the error raised when no view with this id
        // exists under source.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        // castView checks the found view against TextView before the assignment, so a layout that
        // uses another class for this id fails here rather than at first use.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // Every clickable view shares this same handler, so onViewClicked has to tell them apart
        // by the clicked view. DebouncingOnClickListener ignores further clicks until the main
        // thread has processed the re-enable posted by the first one, so a quick double tap leads
        // to one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvLwTitle = Utils.findRequiredViewAsType(source, R.id.tv_lw_title, "field 'tvLwTitle'", AppCompatTextView.class);
        target.tvLwCount = Utils.findRequiredViewAsType(source, R.id.tv_lw_count, "field 'tvLwCount'", TextView.class);
        target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", SimpleDraweeView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        target.svWords = Utils.findRequiredViewAsType(source, R.id.sv_words, "field 'svWords'", ScrollView.class);
        target.flWords = Utils.findRequiredViewAsType(source, R.id.fl_words, "field 'flWords'", FlexboxLayout.class);
        target.ivBroadCast = Utils.findRequiredViewAsType(source, R.id.iv_broadcast, "field 'ivBroadCast'", ImageView.class);
        target.llEnHint = Utils.findRequiredViewAsType(source, R.id.ll_en_hint, "field 'llEnHint'", LinearLayout.class);
        target.ivPaperBottom = Utils.findRequiredViewAsType(source, R.id.iv_paper_bottom, "field 'ivPaperBottom'", ImageView.class);
        // Bound as a plain View with no type check.
        target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onViewClicked'");
        target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        viewIvCatalog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
        // This view and the next two are bound for clicks only: the target has no field for them,
        // so the local fields here are their sole references.
        view = Utils.findRequiredView(source, R.id.ll_parent_start, "method 'onViewClicked'");
        viewLlParentStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
        viewTvPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_student_start, "method 'onViewClicked'");
        viewLlStudentStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LWStartActivity target = this.target;
        // Calling unbind() a second time throws here, because the field is cleared right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every injected field so the activity drops its view references; code that reads
        // these fields after unbind() gets null.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvType = null;
        target.rlTitle = null;
        target.tvLwTitle = null;
        target.tvLwCount = null;
        target.ivMode = null;
        target.llHint = null;
        target.svWords = null;
        target.flWords = null;
        target.ivBroadCast = null;
        target.llEnHint = null;
        target.ivPaperBottom = null;
        target.vBottom = null;
        target.ivSetting = null;
        target.ivCatalog = null;
        target.flEmpty = null;

        // Detaching the listeners removes the anonymous classes, each of which holds the target,
        // from the views; nulling the view fields then leaves this binding holding no views.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewIvCatalog.setOnClickListener(null);
        viewIvCatalog = null;
        viewLlParentStart.setOnClickListener(null);
        viewLlParentStart = null;
        viewTvPreview.setOnClickListener(null);
        viewTvPreview = null;
        viewLlStudentStart.setOnClickListener(null);
        viewLlStudentStart = null;
    }
}
