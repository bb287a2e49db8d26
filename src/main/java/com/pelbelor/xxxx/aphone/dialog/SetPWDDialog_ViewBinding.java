/*
 * Fills the two text fields of a SetPWDDialog from a view and clears them again. ButterKnife.bind
 * looks this class up by the dialog's class name and returns it as the Unbinder.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class SetPWDDialog_ViewBinding implements Unbinder {
    private SetPWDDialog target;

    @UiThread
    public SetPWDDialog_ViewBinding(SetPWDDialog target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPWDDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
    }
}
