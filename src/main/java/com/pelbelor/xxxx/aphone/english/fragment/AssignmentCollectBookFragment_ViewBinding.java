/*
 * Finds each view field of AssignmentCollectBookFragment by id in the given root view and assigns
 * it, and sets all of them back to null on unbind.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class AssignmentCollectBookFragment_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; null afterwards marks the bindings as cleared.
	 */
	private AssignmentCollectBookFragment target;

	@UiThread
	public AssignmentCollectBookFragment_ViewBinding(AssignmentCollectBookFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view has a different type,
		// and the quoted field name appears in that failure message.
		target.plvBooks = Utils.findRequiredViewAsType(source, R.id.plv_books, "field 'plvBooks'", PullableListView.class);
		target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
		target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
		target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
		target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
		target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
		target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);

	}

	@Override
	@CallSuper public void unbind() {
		AssignmentCollectBookFragment target = this.target;
		// A second unbind call throws instead of quietly clearing the fields again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so any later unbind call sees null and throws.
		this.target = null;

		target.plvBooks = null;
		target.lottieAnimationView = null;
		target.tvTip = null;
		target.tvRetry = null;
		target.llEmpty = null;
		target.tvLoading = null;
		target.llLoading = null;
		target.mRlLoadingView = null;
	}
}
