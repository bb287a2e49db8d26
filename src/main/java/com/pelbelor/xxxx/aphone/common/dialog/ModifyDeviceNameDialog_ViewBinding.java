/*
 * Looks up the edit field and both buttons in the layout of ModifyDeviceNameDialog and assigns
 * them to its fields, throwing if an id is missing. It installs no click listeners, because the
 * dialog wires them itself in convert. unbind clears the fields and throws if it is called a
 * second time.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ModifyDeviceNameDialog_ViewBinding implements Unbinder {
    private ModifyDeviceNameDialog target;

    @UiThread
    public ModifyDeviceNameDialog_ViewBinding(ModifyDeviceNameDialog target, View view) {
        this.target = target;
        target.etNewName = Utils.findRequiredViewAsType(view, R.id.et_new_name, "field 'etNewName'", EditText.class);
        target.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyDeviceNameDialog t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.etNewName = null;
            t.tvLeft = null;
            t.tvRight = null;
            this.target = null;
        }
    }
}
