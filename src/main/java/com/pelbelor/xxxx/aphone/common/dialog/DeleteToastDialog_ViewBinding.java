/*
 * Looks up the left and right buttons of a DeleteToastDialog by id, throwing IllegalStateException
 * if either is missing or not a TextView, and nulls both on unbind. No click listeners are
 * installed here; the dialog sets them in convert.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DeleteToastDialog_ViewBinding implements Unbinder {
    private DeleteToastDialog target;

    @UiThread
    public DeleteToastDialog_ViewBinding(DeleteToastDialog target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteToastDialog target = this.target;
        // A repeated unbind throws because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvLeft = null;
        target.tvRight = null;
    }
}
