/*
 * Wraps one private SharedPreferences file that every instance opens by the same name, so
 * ReportConfig, PhoneInfo and DeviceInfo2 read and write the same keys. Each instance creates one
 * Editor at construction, and every put commits at once.
 */
package com.velvalix.frame.bigdata.ums;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsHelper {
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;

	public PrefsHelper(Context ctx) {
		this.prefs = ctx.getSharedPreferences("CobubRazor_SharedPref",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
		// commit writes synchronously and blocks the calling thread until the value is stored.
		editor.commit();
	}

	public void putLong(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

}
