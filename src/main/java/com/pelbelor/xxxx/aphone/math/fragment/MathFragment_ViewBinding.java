/*
 * Copies the views of a MathFragment's root view into the fragment's fields, wires the click
 * handlers of two image views, and clears all of it again on unbind. The constructor finds each
 * view by id and casts it to the field's type. The two clickable views are also kept in private
 * fields on this object, so unbind can detach their listeners after the fragment's own references
 * are cleared. unbind works once per instance; it nulls the target first, so a second call throws.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

public class MathFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; its null state is what marks the bindings as
     * cleared.
     */
    private MathFragment target;

    @UiThread
    public MathFragment_ViewBinding(MathFragment target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        View view;
        // The view is looked up untyped first because it serves both as the ivVip field and as the
        // click source that the listener is attached to.
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        ivVipView = view;
        // Each click is forwarded to the fragment with the clicked view, so the fragment can tell
        // the source apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg', method 'onViewClicked', and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        ivMsgView = view;
        // A click on iv_msg calls both overloads in this order: first onViewClicked with no
        // argument, then onViewClicked with the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MathFragment target = this.target;
        // Reading the target into a local and nulling the field first lets the rest of the method
        // clear the fragment's fields even though the instance is already marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.ivVip = null;
        target.ivMsg = null;
        target.tabLayout = null;
        target.viewPager = null;
        // The listeners are removed from the kept views, not from the fragment's fields, because
        // those fields were set to null just above.
        ivVipView.setOnClickListener(null);
        ivVipView = null;
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
    }

    private View ivVipView;
    private View ivMsgView;
}
