/*
 * Device-level helpers: the current activity's class name, MD5 hex digests, permission checks, and
 * a per-install random id. getDeviceUniqueId keeps that id in two files, one in the app's internal
 * files directory and one on external storage, and copies it between them so it survives either
 * one being cleared. The method is synchronized, so concurrent callers in the process cannot
 * create two different ids. readOrCreateId, readFile and writeFile do the file work underneath.
 */
package com.velvalix.frame.bigdata.ums;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DeviceUtils {

	private static ReentrantReadWriteLock deviceIdLock = new ReentrantReadWriteLock();

	/**
	 * Gives a 32-character hex UUID with the four dashes removed.
	 */
	private static String generateUuid() {
		String uuid = UUID.randomUUID().toString();
		return uuid.replace("-", "");
	}

	public static String getActivityName(Context context) {
		if(context == null){
			UmsLog.logError("UMSAgent", DeviceUtils.class, "context is null");
			return "";
		}
		if (context instanceof Activity) {
			String name = "";
			try {
				name = ((Activity)context).getComponentName().getClassName();
			}
			catch (Exception e) {
				UmsLog.logException("can not get name", e);
			}
			
			// replaceFirst takes a regex, so "." matches any first character; the startsWith guard
			// means only the leading dot is removed.
			if (name.startsWith(".")) {
			  name = name.replaceFirst(".", "");
			}

			return name;
		}
		else {
			// For a non-activity context the name comes from the top running task, which needs
			// GET_TASKS; without that permission the method logs and returns "".
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (hasPermission(context, android.Manifest.permission.GET_TASKS)) {
				String name = am.getRunningTasks(1).get(0).topActivity.getClassName();
				if (name.startsWith(".")) {
					name = name.replaceFirst(".", "");
				}
				return name;
			} else {
				UmsLog.logError("lost permission", DeviceUtils.class, android.Manifest.permission.GET_TASKS);
				return "";
			}
		}
	}

	/**
	 * Returns null, not "", when the read fails.
	 */
	private static String readIdFile(File location) {
		String id = null;

		try {
			id = readFile(location);
		} catch (IOException e) {
			UmsLog.logException("UMSAgent", e);
		}

		return id;
	}

	private static String readOrCreateId(File fileLocation, String string) {
		try {

			// A missing file gets a fresh UUID written to it; an existing one is returned as
			// stored, with no trimming or validation. On any IOException the result is "".
			if (!fileLocation.exists()) {
				String id = generateUuid();
				writeFile(fileLocation, id);
				return id;
			} else {
				return readFile(fileLocation);
			}

		} catch (IOException e) {
			UmsLog.logException("UMSAgent", e);
			return "";
		}
	}

	public static String md5(String string) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding.
			md.update(string.getBytes());
			byte[] byteData = md.digest();
			// convert the bytes to hex format
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Masking with 0xff stops sign extension: byte -1 gives "ff" rather than
				// "ffffffff", and byte 10 gives "a", padded to "0a", so a successful digest yields
				// 32 hex characters.
				String hexStr = Integer.toHexString(0xff & byteData[i]);
				if (hexStr.length() < 2)
					sb.append("0");
				sb.append(hexStr);
			}

			return sb.toString();
		} catch (Exception ex) {
			UmsLog.logException("UMSAgent", ex);
			return "";
		}
	}

	public static boolean hasPermission(Context context, String permission) {
		if (context == null || permission.equals("") || permission.equals("")) {
			UmsLog.logError("UMSAgent", DeviceUtils.class, "Incorrect parameters");
			return false;
		}

		PackageManager pm = context.getPackageManager();
		return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	public static synchronized String getDeviceUniqueId(Context context) {

		String packageName = context.getPackageName()
				.replace(".", "");
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

		// Build.VERSION.SDK is the API level as text; at 19 and above the external copy moves to
		// the app-specific external files directory.
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		// Dots are stripped from the package name, so "com.example.app" becomes the file name
		// "comexampleapp", hidden by a leading dot at the storage root.
		File idFileLocation = new File(sdcardPath + File.separator, "." + packageName);
		File dataFileLocation = new File(context.getFilesDir(), packageName);
		if (sdkVersion >= 19) {
			//地址 ：/Android/data/packageName/files
			String sdcardPathNew = context.getExternalFilesDir(null).getAbsolutePath();
			idFileLocation = new File(sdcardPathNew, packageName);
		}

		if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) 
		{
			// When the external copy is missing, the internal id (created if needed) is copied
			// out; when it exists, it overwrites the internal copy, so the two files end up
			// holding the external value.
			if (!idFileLocation.exists()) {
				String id = readOrCreateId(dataFileLocation, packageName);
				try {
					writeFile(idFileLocation, id);
				} catch (Exception e) {
					UmsLog.logException("UMSAgent", e);
				}
				return id;
			} else {
				String id = readIdFile(idFileLocation);
				try {
					writeFile(dataFileLocation, id);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return id;
			}
		} else {
			// Without mounted external storage only the internal file is used.
			return readOrCreateId(dataFileLocation, packageName);

		}
	}

	private static String readFile(File file) throws IOException {
		RandomAccessFile f = new RandomAccessFile(file, "r");
		try {
			// Reads the whole file: its length is cast to int, and the bytes are decoded with the
			// default charset.
			byte[] bytes = new byte[(int) f.length()];
			f.readFully(bytes);
			return new String(bytes);
		} finally {
			f.close();
		}
	}

	private static void writeFile(File file, String deviceId) throws IOException {
		// createNewFile does nothing when the file already exists, and FileOutputStream then
		// truncates it, so the id replaces the old content rather than being appended.
		file.createNewFile();

		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(deviceId.getBytes());
		} finally {
			out.close();
		}
	}
}
