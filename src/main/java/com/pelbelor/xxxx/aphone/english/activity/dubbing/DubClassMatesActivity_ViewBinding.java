/*
 * Binds DubClassMatesActivity's three view fields from the given root, which defaults to the
 * window's decor view, and unbind clears them again. Each lookup passes its field name, so a
 * missing or mistyped view can be traced to the field.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DubClassMatesActivity_ViewBinding implements Unbinder {
    private DubClassMatesActivity target;

    @UiThread
    public DubClassMatesActivity_ViewBinding(DubClassMatesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DubClassMatesActivity_ViewBinding(DubClassMatesActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubClassMatesActivity target = this.target;
        // Unbinding twice throws, since the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rvItem = null;
    }
}
