/*
 * Holds a static Context and TelephonyManager set by init and derives identifiers from them: the
 * IMSI, the Android id, and a unique id that hashes these together with the DeviceUtils file id.
 * The unique id is cached in memory and in shared preferences under "uniqueuid", so later calls
 * reuse it after one successful computation. init must run before getImsi or getUniqueId, since
 * both read the static context. The location getters return "" while no location is held.
 */
package com.velvalix.frame.bigdata.ums;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

class PhoneInfo {

	private static TelephonyManager telephonyManager;
	private static Context context;
	private static String uniqueId = "";
	private static String address = "";
	private static Location location; //地理位置
	private static Geocoder geocoder;//[根据经纬度返回位置信息]

	public static String getAddress() {

		// Returns "" unless a location, a geocoder and a platform geocoder backend are all
		// present.
		if (null == location || null == geocoder || !Geocoder.isPresent()) {
			return "";
		}

		if (TextUtils.isEmpty(address)) {
			try {
				// Asks for at most one result for the held coordinates; an IOException is printed
				// and ignored.
				List<Address> addList = geocoder.getFromLocation(
						location.getLatitude(), location.getLongitude(), 1);
				if (addList != null && addList.size() > 0) {
					Address add = addList.get(0);
					String areaId = add.getAdminArea();
					String country = add.getLocality();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return address;
	}

	/**
	 * Stores the context for later static calls; a failed service lookup is logged and init still
	 * returns normally.
	 */
	public static void init(Context c) {
		context = c;

		try {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			BluetoothAdapter.getDefaultAdapter();
		} catch (Exception e) {
			UmsLog.logError("UMSAgent", PhoneInfo.class, e.toString());
		}
	}

	private static String getAndroidId(){
		String ANDROID_ID = "";

		try {
			String androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// Settings may return null, and the result is then "", as it is on any exception.
			if (androidId != null) {
				ANDROID_ID = androidId;
			}
		} catch (Exception e) {
			UmsLog.logException("UMSAgent", e);
		}

		return ANDROID_ID;
	}

	public static String getUniqueId() {
		// Checks the in-memory cache first, then the stored preference, and only then computes a
		// fresh hash.
		if (!uniqueId.equals(""))
			return uniqueId;

		try {
			PrefsHelper prefs = new PrefsHelper(context);
			String id = prefs.getString("uniqueuid", "");
			if (!id.equals("")) {
				uniqueId = id;
			}
			else {
				// Empty parts simply drop out of the concatenation, so the hash covers whichever
				// parts were available; the result is saved so that later lookups come from the
				// preference.
				String uuidRaw = getAndroidId() + getImsi() + DeviceUtils.getDeviceUniqueId(context);
				uniqueId = DeviceUtils.md5(uuidRaw);
				prefs.putString("uniqueuid", uniqueId);
			}
		} catch (Exception e) {
			// On failure uniqueId stays empty, so the next call tries again.
			UmsLog.logException("UMSAgent", e);
		}

		return uniqueId;
	}

	public static String getImsi() {
		String imsi = "";

		try {

			// Without READ_PHONE_STATE the result is "" and no telephony call is made.
			if (!DeviceUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				UmsLog.logError("UMSAgent", PhoneInfo.class,
						"READ_PHONE_STATE permission should be added into AndroidManifest.xml.");
				return "";
			}

			imsi = telephonyManager.getSubscriberId();
			UmsLog.logInfo("UMSAgent", PhoneInfo.class, "getIMSI()=" + imsi);
		} catch (Exception e) {
			UmsLog.logException("UMSAgent", e);
			return imsi;
		}

		// A null subscriber id becomes "".
		return imsi == null ? "" : imsi;
	}

	public static String getLatitude() {
		if (null == location) {
			return "";
		}

		// String.valueOf formats the double, giving text such as "30.5".
		return String.valueOf(location.getLatitude());
	}

	public static String getLongitude() {
		if (null == location) {
			return "";
		}

		return String.valueOf(location.getLongitude());
	}
}
