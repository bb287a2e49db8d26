/*
 * Binds the activity's three view fields to views found by id and clears them again on unbind.
 * ButterKnife.bind(this) in the activity resolves to this class by name; the one-argument
 * constructor searches the window's decor view.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class ExchangeAccountActivity_ViewBinding implements Unbinder {
    private ExchangeAccountActivity target;

    @UiThread
	public ExchangeAccountActivity_ViewBinding(ExchangeAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
	public ExchangeAccountActivity_ViewBinding(ExchangeAccountActivity target, View source) {
        this.target = target;
		// Each lookup throws if the id is missing or the view has another type; the string names
		// the field in that error.
		target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
		target.rvExchangeAccount = Utils.findRequiredViewAsType(source, R.id.rv_exchange_account, "field 'rvExchangeAccount'", RecyclerView.class);
		target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
	}

    @Override
    @CallSuper
    public void unbind() {
        ExchangeAccountActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		target.ivExit = null;
		target.rvExchangeAccount = null;
		target.mRlLoadingView = null;
	}
}
