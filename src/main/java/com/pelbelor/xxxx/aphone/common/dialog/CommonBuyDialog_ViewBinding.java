/*
 * Connects a CommonBuyDialog to its inflated layout: the constructor looks up each required view
 * by id, assigns it to the dialog's matching field, and routes clicks on the close and join views
 * to onViewClicked. unbind undoes this once, nulling every field and detaching both click
 * listeners so the views and the dialog no longer hold each other.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class CommonBuyDialog_ViewBinding implements Unbinder {
    private CommonBuyDialog target;

    /**
     * Kept only so unbind can remove the click listeners installed on these views.
     */
    private View joinView;
    private View closeView;

    @UiThread
    public CommonBuyDialog_ViewBinding(CommonBuyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method in its
        // message, when the layout lacks this id, so a missing view fails at bind time rather than
        // later.
        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView.
        target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        closeView = view;

        // The debouncing listener drops clicks that arrive before the re-enable it posts after a
        // handled click, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text and row fields need no click handling, so each is found and type checked in one
        // call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin =  Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
        joinView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llVipSync = Utils.findRequiredViewAsType(source, R.id.ll_vip_sync, "field 'llVipSync'", LinearLayout.class);
        target.llVipRjRead = Utils.findRequiredViewAsType(source, R.id.ll_vip_rj_read, "field 'llVipRjRead'", LinearLayout.class);
        target.llVipStudyTools = Utils.findRequiredViewAsType(source, R.id.ll_vip_study_tools, "field 'llVipStudyTools'", LinearLayout.class);
        target.llVipKoreaBook = Utils.findRequiredViewAsType(source, R.id.ll_vip_korea_book, "field 'llVipKoreaBook'", LinearLayout.class);
        target.llVipTestData = Utils.findRequiredViewAsType(source, R.id.ll_vip_test_data, "field 'llVipTestData'", LinearLayout.class);
        target.llVipTeachBook = Utils.findRequiredViewAsType(source, R.id.ll_vip_teach_book, "field 'llVipTeachBook'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonBuyDialog target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so the guard above rejects any later call.
        this.target = null;
        target.ivExit = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvJoin = null;
        target.llVipSync = null;
        target.llVipRjRead = null;
        target.llVipStudyTools = null;
        target.llVipKoreaBook = null;
        target.llVipTestData = null;
        target.llVipTeachBook = null;
        // Detaching the listeners drops the references the views hold to the dialog through them.
        closeView.setOnClickListener(null);
        closeView = null;

        joinView.setOnClickListener(null);
        joinView = null;
    }
}
