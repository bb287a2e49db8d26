/*
 * Static helpers for an Activity's soft keyboard. They hide, show or toggle it through
 * InputMethodManager, and guess whether it is open by comparing the visible window area with the
 * decor view height, corrected for the navigation bar.
 */
package com.pelbelor.xxxx.aphone.chinese.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

	/**
	 * Computes the navigation bar height as real display height minus usable height, e.g. 1920 -
	 * 1794 = 126 pixels, or 0 when they match. getRealMetrics needs API 17.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) 
	private static int getNavigationBarHeight(Activity activity) {
		
	    DisplayMetrics metrics = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    int usableHeight = metrics.heightPixels;
	    activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
	    int realHeight = metrics.heightPixels;
	    if (realHeight > usableHeight)
	        return realHeight - usableHeight;
	    else
	        return 0;
	}
	
	public static void hideSoftInput(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}
	
	/**
	 * Reports the keyboard as open when the visible bottom plus the navigation bar falls below
	 * three quarters of the decor height. E.g. a 1920 decor gives a threshold of 1440, and a
	 * bottom of 1000 + 126 = 1126 counts as open.
	 */
	public static boolean isKeyboardOpen(Activity activity) {
		 
		int heightView = activity.getWindow().getDecorView().getHeight();
		int heightMax2 = heightView * 3 / 4;
	    Rect r = new Rect();
	    // r will be populated with the coordinates of the area of the view that is still visible.
	    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
	    int bottom = r.bottom + getNavigationBarHeight(activity);
	    
	    return heightMax2 > bottom;
	}
	
	 public static void toggleSoftInput(Activity activity) {
	        InputMethodManager imm = (InputMethodManager) activity
	                .getSystemService(Context.INPUT_METHOD_SERVICE);
	        // Toggling with HIDE_NOT_ALWAYS does not hide a keyboard that showSoftInput opened,
	        // because that one uses SHOW_FORCED.
	        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	 
	    public static void showSoftInput(Activity activity) {
	        InputMethodManager imm = (InputMethodManager) activity
	                .getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.showSoftInput(activity.getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
	    }
}
