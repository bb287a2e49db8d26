/*
 * Butter Knife binding for AiShareAdapter.ViewHolder. The constructor finds the image and the row
 * layout in the given view, and findRequiredViewAsType throws if either id is missing or has the
 * wrong type. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.pelbelor.xxxx.aphone.english.adapter.ai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class AiShareAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AiShareAdapter.ViewHolder target;

    @UiThread
    public AiShareAdapter$ViewHolder_ViewBinding(AiShareAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAi = Utils.findRequiredViewAsType(source, R.id.iv_ai, "field 'ivAi'", ImageView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiShareAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAi = null;
        target.rlItem = null;

        this.target = null;
    }
}
