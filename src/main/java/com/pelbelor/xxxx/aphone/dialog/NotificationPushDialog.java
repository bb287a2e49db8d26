/*
 * A centred, dimmed dialog that asks whether to turn on push notifications and reports the answer
 * through PushSettingListener. onCreateDialog builds the Dialog once and caches it, then injects
 * the annotated views with xUtils and wires both buttons in setupViews. The close icon dismisses
 * and calls onCancel, and the open button dismisses and calls onConfirm. Leaving the dialog any
 * other way triggers neither callback.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

public class NotificationPushDialog extends BaseDialogFragment {
	private Dialog dialog;
	@ViewInject(R.id.tv_open)
	private TextView tv_open;
	@ViewInject(R.id.iv_close)
	private ImageView close_iv;
	private PushSettingListener listener;

	public static NotificationPushDialog createWithListener(PushSettingListener listener) {
		NotificationPushDialog notificationPushDialog = new NotificationPushDialog();
		notificationPushDialog.listener = listener;
		return notificationPushDialog;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Cached, so repeat calls return the first Dialog and skip injection and setup.
		if (dialog == null) {
			dialog = new Dialog(getActivity(), R.style.dim_dialog);
			dialog.setContentView(R.layout.notification_push_setting_dialog);
			// Does nothing on dismissal, so only the two buttons notify the listener.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
			Window window = dialog.getWindow();
			// Without a window the views are never injected or wired, and taps do nothing.
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ViewUtils.inject(this, window.getDecorView());
				initData();
				setupViews();
			}
		}
		return dialog;
	}

	@Override
	public void initData() {

	}

	@Override
	public void showDialog(FragmentActivity activity) {
		super.showDialog(activity);
	}

	@Override
	public void setupViews() {
		tv_open.setOnClickListener(this);
		close_iv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each button closes the dialog before calling the listener; a null listener just closes
		// it.
		switch (v.getId()) {
			case R.id.iv_close:
				dismissAllowingStateLoss();
				if (listener != null) {
					listener.onCancel();
				}
				break;
			case R.id.tv_open:
				dismissAllowingStateLoss();
				if(listener != null){
					listener.onConfirm();
				}
				break;
		}
	}

	/**
	 * Exactly one of these is called, once per button tap.
	 */
	public interface PushSettingListener {
		void onConfirm();
		void onCancel();
	}
}
