/*
 * Derives device identifiers for the OAuth client. getUniqueDeviceId first returns a "DEVICE_ID"
 * cached through DataCacheUtil. If none is cached, it hashes the IMEI, Android ID and Wi-Fi MAC
 * together and saves the result. getUniqueDeviceId2 hashes a prefixed IMEI, or falls back to a
 * random UUID kept in the "sysstate" preferences. Telephony reads first check READ_PHONE_STATE and
 * give null without it. Both paths end in md5, which turns each digest byte into two lowercase hex
 * digits.
 */
package com.iflytek.oauth.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.iflytek.oauth.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceUtil {
    /**
     * Gives false instead of throwing when no package manager is available, so callers treat that
     * case as a denied permission.
     */
    private static boolean checkPermission(Context ctx, String permission) {
        PackageManager pm = ctx.getPackageManager();
        return pm != null && pm.checkPermission(permission, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
    public static String getAndriodId(Context context){
        ContentResolver contentResolver = context.getContentResolver();
        // Gives an empty string when there is no resolver. Unlike getAndroidId below, it does not
        // catch exceptions.
        return contentResolver != null ?  Settings.Secure.getString(contentResolver,Settings.Secure.ANDROID_ID):"";
    }

    private static String getAndroidId(Context context) {
    	try {
    		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			// Any failure becomes null. When getUniqueDeviceId formats this value, it appears as
			// the text "null".
			return null;
		}
	}

    private static String getDeviceId(Context context) {
        // Without the permission this gives null, so getUniqueDeviceId2 falls back to the stored
        // UUID.
        if (!checkPermission(context, "android.permission.READ_PHONE_STATE"))
            return null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getDeviceId() : null;
    }

    private static String getIMEI(Context context) {
        if(checkPermission(context,"android.permission.READ_PHONE_STATE")){
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
                return tm.getDeviceId();
        }
        return null;
    }

    private static String getIMSI(Context context) {
        if(checkPermission(context,"android.permission.READ_PHONE_STATE")){
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
                return tm.getSubscriberId();
        }
        return null;
    }
    private static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
    private static String getUUID(Context context){
        // The UUID is generated once, then reused. commit() writes
        // synchronously, so later calls read the same value.
        SharedPreferences prefs = context.getSharedPreferences("sysstate", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", "");
        // An empty stored value counts the same as a missing one, so a fresh UUID is generated and
        // saved in its place.
        if(TextUtils.isEmpty(uuid)){
            UUID mUUID = UUID .randomUUID();
            uuid = mUUID.toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("uuid", uuid);
            editor.commit();
        }
        Logger.log("getUUID : " + uuid);
        return uuid;
    }
    public static String getUniqueDeviceId(Context context) {

        // The SD card store is checked before the cache store. The first non-empty value is
        // returned without recomputing anything.
        String id = DataCacheUtil.getSdcardString(context, "DEVICE_ID");
        if(!TextUtils.isEmpty(id)) {
            return id;
        }
        id = DataCacheUtil.getCacheString(context, "DEVICE_ID");
        if(!TextUtils.isEmpty(id)){
            return id;
        }

        String devId = getIMEI(context);

        String andoidId = getAndroidId(context);

        String macId = getWifiMac(context);

        // Null parts are written as "null". For example, without phone permission the input is
        // "null-<androidId>-<mac>", and it still hashes to 32 hex characters.
        String uniqueId = String.format("%s-%s-%s", devId, andoidId, macId);
        String uniqueIdMd5 = md5(uniqueId);

        id = uniqueIdMd5;

        // The id is saved to both stores, so a later call returns it even if one store has been
        // cleared.
        DataCacheUtil.putSdcardString(context, "DEVICE_ID", id);
        DataCacheUtil.putCacheString(context, "DEVICE_ID", id);

        return id;
    }

    public static String getUniqueDeviceId2(Context context) {
        StringBuilder uniqueIdBuilder = new StringBuilder();
        // The fixed prefix and the "imei" or "uuid" marker mean an IMEI and a UUID with the same
        // text still hash to different ids.
        uniqueIdBuilder.append("iflytek");
        String deviceId = getDeviceId(context);
        if(!TextUtils.isEmpty(deviceId)){
            uniqueIdBuilder.append("imei").append(deviceId);
            Logger.log("getDeviceId : ", uniqueIdBuilder.toString());
            return md5(uniqueIdBuilder.toString());
        }else{
        	String uuid = getUUID(context);
        	if(!TextUtils.isEmpty(uuid)){
        		uniqueIdBuilder.append("uuid").append(uuid);
        		Logger.log("getUUID : ", uniqueIdBuilder.toString());
        		return md5(uniqueIdBuilder.toString());
        	}else{
        		// This is reached only when getUUID gives an empty string, so only the bare prefix
        		// "iflytek" is hashed.
        		return md5(uniqueIdBuilder.toString());
        	}
        }
    }



    public static String md5(String string) {
        byte[] hash;
        try {
            // Every Java platform must support MD5 and UTF-8, so these catches only wrap the
            // checked exceptions.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10. For example, 0x0A becomes "0a" instead of "a", so a 16-byte
            // digest always gives 32 characters.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 获取wifi mac地址
     */
    public static String getWifiMac(Context context) {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (all != null && all.hasMoreElements()) {
                NetworkInterface nif = all.nextElement();
                byte[] macBytes = nif.getHardwareAddress();
                // Skips interfaces that report no hardware address.
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }

                // Only the first interface named wlan0 or eth0, compared without case, in
                // enumeration order is used.
                if ("wlan0".equalsIgnoreCase(nif.getName()) || "eth0".equalsIgnoreCase(nif.getName())) {
                    StringBuilder macSb = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon. For example,
                        // {0x00, 0x1A} builds "00:1A:", and removing the last colon gives "00:1A".
                        macSb.append(String.format("%02X:",b));
                    }
                    if(macSb.length() > 0) {
                        macSb.deleteCharAt(macSb.length() - 1);//remove last :
                    }

                    String macStr = macSb.toString();
                    if(macStr.length() > 0) {
                        return macStr;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.printExcep(ex);
        }

        // Empty when no matching interface is found or an exception is logged.
        return "";
    }
}
