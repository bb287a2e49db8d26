/*
 * Process-wide singleton holding reporting settings in PrefsHelper: product, user, app key, group,
 * token, log version, URL, acknowledgement count, batch size, upload interval and timeout. Getters
 * supply defaults and clamp numbers. Setters for the numeric settings skip values that are
 * non-positive or equal to the last value set in this process, which static fields track.
 */
package com.velvalix.frame.bigdata.ums;

import android.content.Context;

public class ReportConfig {
	/**
	 * Public key names let other classes read the same preferences directly, as DeviceInfo2 does
	 * with softwareKey.
	 */
	public static String logVersionKey = "pre_info_log_version";
	public static String productKey = "pre_info_product";
	public static String softwareKey = "pre_info_software";
	public static String userIdKey = "pre_info_userid";
	public static String userFromKey = "pre_info_userfrom";
	public static String appKeyKey = "pre_info_key";
	public static String groupKey = "pre_info_group";
	public static String tokenKey = "pre_info_token";
	

	private static String uploadIntervalKey = "sp_uploadInterval";
	private static String acksKey = "sp_acks";
	private static String batchCountKey = "sp_batchCount";
	private static String timeoutKey = "sp_timeout";
	private static String urlKey = "sp_url";
	
	private static volatile ReportConfig instance;
	private PrefsHelper prefs;

	/**
	 * Computed once, when the class loads, from the AppConfig base URL; setDefaultUrl changes it
	 * only in memory, and getUrl uses it only while no URL is stored.
	 */
	private static String defaultUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/data_collect/collect/service/url.json";
	/**
	 * These are last-set caches for the setters, not the getter defaults: batchCount starts at 0
	 * while getBatchCount defaults to 300.
	 */
	private static long uploadInterval = 300000;
	private static int batchCount = 0;
	private static int defaultAcks = 1;
	private static int timeout = 0;

	private ReportConfig(Context context) {
		prefs = new PrefsHelper(context);
	}

	/**
	 * Only the first caller's context is used; later contexts are ignored.
	 */
	public static ReportConfig getInstance(Context context) {
		if (instance == null) {
			synchronized (ReportConfig.class) {
				if (instance == null) {
			        instance = new ReportConfig(context);
				}
			}
		}
		
		return instance;
	}

	public int getAcks(){
		return prefs.getInt(acksKey, 1);
	}

	public void setAcks(int acks) {
		
		// setAcks(1) writes nothing, so an earlier stored value stays in effect.
		if(acks == defaultAcks){
			return;
		}

		prefs.putInt(acksKey, acks);
	}
	
	public void setUploadInterval(long interval){
		// For example, setUploadInterval(300000) in a fresh process is skipped because it equals
		// the starting cache, while 60000 is stored and becomes the new cache.
		if(interval <= 0 || interval == uploadInterval){
			return;
		}
		
		uploadInterval = interval;
		prefs.putLong(uploadIntervalKey, interval);
	}

	public void setDefaultUrl(String url){
		defaultUrl = url;
	}

	public void saveString(final String key, final String value) {
		prefs.putString(key, value);
	}

	public int getBatchCount(){
		return prefs.getInt(batchCountKey, 300); 
	}

	public void setBatchCount(int count){
		if(count <= 0 || count == batchCount){
			return;
		}
		
		batchCount = count;
		prefs.putInt(batchCountKey, count); 
	}

	public void setLogVersion(String value){
		prefs.putString(logVersionKey, value);
	}

	public String getGroup(){
		return prefs.getString(groupKey, "");
	}

	public void setTimeout(int timeOutDuration){
		if(timeOutDuration <= 0 || timeOutDuration == timeout){
			return;
		}
		
		timeout = timeOutDuration;
		prefs.putInt(timeoutKey, timeOutDuration);
	}
	
	public void setProduct(String value){
		prefs.putString(productKey, value);
	}
	
	public String getAppKey(){
		return prefs.getString(appKeyKey, "");
	}
	
	public void setSoftware(String value){
		prefs.putString(softwareKey, value);
	}
	
	public String getLogVersion(){
		return prefs.getString(logVersionKey, "2");
	}
	
	public void setToken(String value){
		prefs.putString(tokenKey, value);
	}
	
	public String getProduct(){
		return prefs.getString(productKey, "");
	}

	public void setUserId(String value){
		prefs.putString(userIdKey, value);
	}
	
	public String getToken() {
		return prefs.getString(tokenKey, "");
	}

	public void setUrl(String url){
		// Null or empty URLs are ignored, so getUrl keeps returning the previous or default value.
		if(url == null || url.length() == 0){
			return ;
		}
		prefs.putString(urlKey, url);
	}

	public int getTimeout(){
		// A stored 5000 is raised to 8000; with nothing stored the result is 15000.
		int timeout = prefs.getInt(timeoutKey, 15000);
		if (timeout < 8000){
			timeout = 8000;
		}
		return timeout;
	}

	public String getUserFrom(){
		return prefs.getString(userFromKey, "");
	}

	public String getUserId() {
		return prefs.getString(userIdKey, "");
	}
	
	public long getUploadInterval(){
		long interval = prefs.getLong(uploadIntervalKey, 300000);
		
		// A stored 500 becomes 1000 and 1000 stays 1000; with nothing stored the result is 300000.
		if(interval <= 1000){
			interval = 1000;
		}
		return interval;
	}

	public String getUrl(){
		return prefs.getString(urlKey, defaultUrl);
	}
}
