/*
 * Binds the four view fields of GetNewTaskCoinDialog from a source view and clears them again. The
 * constructor looks up each id and casts the view to the field's type, and unbind sets the fields
 * back to null so the views can be released.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class GetNewTaskCoinDialog_ViewBinding implements Unbinder {
    private GetNewTaskCoinDialog target;

    @UiThread
    public GetNewTaskCoinDialog_ViewBinding(GetNewTaskCoinDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field in its message, if the id is
        // missing or the view has another type.
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvTaskCoin = Utils.findRequiredViewAsType(source, R.id.tv_task_coin, "field 'tvTaskCoin'", TextView.class);
        target.tvGetGold = Utils.findRequiredViewAsType(source, R.id.tv_get_gold, "field 'tvGetGold'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetNewTaskCoinDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaskName = null;
        target.tvTaskCoin = null;
        target.tvGetGold = null;
        target.ivClose = null;
    }
}
