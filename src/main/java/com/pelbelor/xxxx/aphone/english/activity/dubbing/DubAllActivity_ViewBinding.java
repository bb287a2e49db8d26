/*
 * Binds the six @BindView fields of DubAllActivity. The constructor looks up each id in the given
 * root view and assigns it with its type checked, and unbind nulls the same fields. Each lookup
 * passes its field name as a description, so a missing or mistyped view can be traced to its
 * field.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DubAllActivity_ViewBinding implements Unbinder {
    private DubAllActivity target;

    @UiThread
    public DubAllActivity_ViewBinding(DubAllActivity target) {
        // The default root is the activity's decor view, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DubAllActivity_ViewBinding(DubAllActivity target, View source) {
        this.target = target;

        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubAllActivity target = this.target;
        // A second call throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tv_filter = null;
        target.tv_category = null;
        target.recycler = null;
        target.ll_empty = null;
        target.refresh_layout = null;
    }
}
