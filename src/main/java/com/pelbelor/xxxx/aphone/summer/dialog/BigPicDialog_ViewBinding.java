/*
 * Binds BigPicDialog's two annotated views into its fields and routes taps on either one to its
 * onViewClicked. ButterKnife.bind in the dialog's onCreateView returns this object. unbind clears
 * the fields and detaches both listeners, which is the only reason the two views are kept here.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class BigPicDialog_ViewBinding implements Unbinder {
    private BigPicDialog target;

    private View ivBigPicView;
    private View clBgView;

    @UiThread
    public BigPicDialog_ViewBinding(BigPicDialog target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws and the description names
        // the field and method. castView throws if the found view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_big_pic, "field 'ivBigPic' and method 'onViewClicked'");
        target.ivBigPic = Utils.castView(view, R.id.iv_big_pic, "field 'ivBigPic'", ImageView.class);
        ivBigPicView = view;
        // A DebouncingOnClickListener drops clicks that follow another bound click too closely, so
        // one tap cannot dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg' and method 'onViewClicked'");
        target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
        clBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPicDialog target = this.target;
        // unbind is single-use: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous listener captured target. Nulling the fields and detaching the listeners
        // below leaves the views and the fragment with no references to each other.
        target.ivBigPic = null;
        target.clBg = null;

        ivBigPicView.setOnClickListener(null);
        ivBigPicView = null;
        clBgView.setOnClickListener(null);
        clBgView = null;
    }
}
