/*
 * A centred, dimmed dialog with an "open" button and a close icon, used for the notification
 * prompt. onCreateDialog builds the Dialog once, injects the annotated views through xUtils and
 * wires the clicks in setupViews. Close only dismisses, while "open" dismisses and then calls the
 * ConfirmListener. Every dismissal calls the inherited releaseSound.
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

public class NotificationHintDialog extends MathBaseDialog
{
	private Dialog dialog;
	@ViewInject(R.id.tv_open)
	private TextView tv_open;
	@ViewInject(R.id.iv_close)
	private ImageView closeButton;
	private ConfirmListener confirmListener;

	public static NotificationHintDialog createWithListener(ConfirmListener confirmListener){
		NotificationHintDialog notificationHintDialog = new NotificationHintDialog();
		notificationHintDialog.confirmListener = confirmListener;
		return notificationHintDialog;
	}
	public interface ConfirmListener{
		void onConfirm();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The built Dialog is cached, so later calls return the same instance without injecting
		// the views again.
		if (dialog == null)
		{
			dialog = new Dialog(getActivity(), R.style.dim_dialog);
			dialog.setContentView(R.layout.notification_hint_dialog);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Runs on any dismissal, whether it comes from the close icon, the open button
					// or elsewhere.
					releaseSound();
				}
			});
			Window window = dialog.getWindow();
			// Views are injected and listeners attached only when a window exists; otherwise the
			// buttons have no click handling.
			if (window != null)
			{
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
	public void initData()
	{

	}

	@Override
	public void showDialog(FragmentActivity activity)
	{
		super.showDialog(activity);
	}

	@Override
	public void setupViews()
	{
		tv_open.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_close:
				dismissAllowingStateLoss();
				break;
			case R.id.tv_open://开启通知
				// The dialog is dismissed before the callback runs, so the listener acts after it
				// closes.
				dismissAllowingStateLoss();
				if(confirmListener != null){
					confirmListener.onConfirm();
				}
				break;
		}
	}
}
