/*
 * Builds toasts from a custom layout: centred, with a tinted frame, white condensed 16sp text and
 * an optional tinted icon. The short helpers all pass through makeIconToast, which fixes the frame
 * and text colours and forwards to createToast. Creating a toast cancels the one created before
 * it, so at most the newest one stays on screen. The methods only build the toast, which is why
 * they are marked CheckResult; callers must call show themselves.
 */
package com.velvalix.frame.diandu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.velvalix.frame.diandu.R;

@SuppressLint("InflateParams")
public class ToastUtil {

	private static final Typeface TYPEFACE_CONDENSED = Typeface.create("sans-serif-condensed", 0);

	private static final Typeface typeface = TYPEFACE_CONDENSED;

	/**
	 * Applied in scaled pixels, so the size follows the user's font scale.
	 */
	private static final int textSize = 16;
	private static final boolean tintIcon = true;
	private static final boolean singleToast = true;

	private static Toast currentToast = null;

	@CheckResult
	public static Toast makeToastRes(@NonNull Context context, @StringRes int message) {
		// The string resource is resolved first; an unknown id makes getString throw.
		return makeIconToast(context, context.getString(message), Toast.LENGTH_SHORT, null, false);
	}

	@CheckResult
	public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message) {
		return makeIconToast(context, message, Toast.LENGTH_SHORT, null, false);
	}

	@CheckResult
	public static Toast makeToastWithDuration(@NonNull Context context, @NonNull CharSequence message, int duration) {
		return makeIconToast(context, message, duration, null, false);
	}

	@CheckResult
	public static Toast makeIconToast(@NonNull Context context, @NonNull CharSequence message, int duration, Drawable icon, boolean withIcon) {
		// Always tints the frame with normalColor and colours the text and any icon white.
		return createToast(context, message, icon, ToastDrawables.getColor(context, R.color.normalColor), ToastDrawables.getColor(context, R.color.white), duration,
				withIcon, true);
	}

	@SuppressLint("ShowToast")
	@CheckResult
	public static Toast createToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon, @ColorInt int tintColor, @ColorInt int textColor,
                                    int duration, boolean withIcon, boolean shouldTint) {

		// This local name shadows the static field, which is why the tracking code below qualifies
		// the field with the class name.
		Toast currentToast = Toast.makeText(context, "", duration);

		// Inflated with no parent; this view replaces the toast's own view further down.
		View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_layout, null);
		ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
		TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);

		currentToast.setGravity(Gravity.CENTER, 0, 0);


		// shouldTint chooses between a frame tinted with tintColor and the plain toast_frame
		// drawable.
		ToastDrawables.setBackground(toastLayout, shouldTint ? ToastDrawables.getTintedFrame(context, tintColor) : ToastDrawables.getDrawable(context,
				R.drawable.toast_frame));


		// When withIcon is true, the icon must be non-null or this throws. When it is false, the
		// icon view is hidden and any icon passed in is ignored.
		if (withIcon) {
			if (icon == null) {
				throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
			}

			// tintIcon is fixed to true, so the icon is always tinted with the text colour.
			ToastDrawables.setBackground(toastIcon, tintIcon ? ToastDrawables.tintDrawable(icon, textColor) : icon);
		} else {
			toastIcon.setVisibility(View.GONE);
		}

		toastTextView.setText(message);
		toastTextView.setTextColor(textColor);
		toastTextView.setTypeface(typeface);
		toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		currentToast.setView(toastLayout);

		// The previous toast is tracked and cancelled only when singleToast is true. With it
		// false, each call returns a separate toast and earlier ones keep showing.
		if (singleToast) {
			if (ToastUtil.currentToast != null) {
				ToastUtil.currentToast.cancel();
			}

			ToastUtil.currentToast = currentToast;
		}

		// The earlier toast was cancelled at creation time, so a toast that is built but never
		// shown still cancels the one shown before it.
		return currentToast;
	}
}
