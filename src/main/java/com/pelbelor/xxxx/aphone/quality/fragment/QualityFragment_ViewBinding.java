/*
 * Connects QualityFragment's view fields and click handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each required view by id, casts it to the field's
 * type and sets debouncing click listeners on the VIP and message icons. A message click calls the
 * no-argument onViewClicked and then onViewClicked(View). unbind clears every field and listener
 * and can run only once.
 */
package com.pelbelor.xxxx.aphone.quality.fragment;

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

public class QualityFragment_ViewBinding implements Unbinder {
    private QualityFragment target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View ivVipView;
    private View ivMsgView;

    @UiThread
    public QualityFragment_ViewBinding(final QualityFragment target, View source) {
        this.target = target;

        // A required lookup fails with the quoted field description when the id is missing from
        // the layout.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        ivVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg', method 'onViewClicked', and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        ivMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both handlers bound to iv_msg run, the empty no-argument one first.
                target.onViewClicked();
                target.onViewClicked(v);
            }
        });

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        QualityFragment target = this.target;
        // target is cleared before the fields, so any second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.ivVip = null;
        target.ivMsg = null;
        target.tabLayout = null;
        target.viewPager = null;

        ivVipView.setOnClickListener(null);
        ivVipView = null;
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
    }
}
