/*
 * Makes a click on the given container close the bottom dialog fragment through
 * dismissAllowingStateLoss, which does not throw if the host's state is already saved.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

public class DialogDismissUtil {
	@SuppressLint("ClickableViewAccessibility")
	public static void bindDismissOnClick(final FrameLayout contaner, final BaseBottomDialogFragment fragment) {

		contaner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.dismissAllowingStateLoss();
			}
		});
	}

}
