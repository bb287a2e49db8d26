/*
 * Looks up the single check button of a ConnectFailToastDialog by id, throwing
 * IllegalStateException if the view is absent or not a TextView, and nulls it on unbind. The click
 * listener is attached by the dialog itself.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ConnectFailToastDialog_ViewBinding implements Unbinder {
    private ConnectFailToastDialog target;

    @UiThread
    public ConnectFailToastDialog_ViewBinding(ConnectFailToastDialog target, View source) {
        this.target = target;

        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectFailToastDialog target = this.target;
        // Unbinding twice throws, because target is cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvCheck = null;
    }
}
