/*
 * One report record. The constructor fills device, location and config fields from ReportConfig,
 * DeviceInfo2, PhoneInfo and DeviceUtils, callers then override slots with setters, and toString
 * flattens the record into one line. The second constructor maps a ReportInfo onto slots with
 * different names, so the two classes' fields do not line up by name.
 */
package com.velvalix.frame.bigdata.ums;

import android.content.Context;

public class ReportMessage {
    /**
     * Fields start as "" so unset slots print empty; a setter given null stores null, which
     * toString prints as the text "null".
     */
    String version = "2";
    String sessionId = "";
    String dataSource = "";
    String geo = "";
    String product = "";
    String deviceModel = "";
    String osInfo = "";
    String deviceId = "";
    String userId = "";
    String userFrom = "";
    String extra1 = "";
    String userGroup = "";
    String extra2 = "";
    String appVersion = "";
    String pageName = "";
    String appKey = "";
    String sysCode = "";
    String extraInfo = "";
    String extraData = "";
    String extraData2 = "";
    String extraData3 = "";
    String group = "";
    String extraData4 = ""; //记录使用该框架的应用的单独的deviceId或device_id，可能为空
    String extraData5 = ""; //记录使用该框架的应用的单独的userId或user_id,可能为空

    Context context;

    public ReportMessage(Context context){
        this.context = context;
        // populate runs first, so any setter called after construction overrides the filled-in
        // value.
        populate();
    }

    public void setSysCode(String s){
        this.sysCode = s;
    }

    public void setExtraInfo(String info){
        this.extraInfo = info;
    }

    public void setDataSource(String s) {
        this.dataSource = s;
    }

    /**
     * 自定义
     * */
    public void setPageName(String s){
        this.pageName = s;
    }


    public void setUserGroup(String s){
        this.userGroup = s;
    }
    public void setExtraData(String s){
        this.extraData = s;
    }
    public void setExtraData2(String s){
        this.extraData2 = s;
    }
    public void setExtraData4(String s){
        this.extraData4 = s;
    }
    public void setExtraData5(String s){
        this.extraData5 = s;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    private void populate() {
        // 参数初始化
        ReportConfig info = ReportConfig.getInstance(context);

        // The creation time in milliseconds, as decimal text, unless a ReportInfo extraData
        // replaces it.
        sessionId = System.currentTimeMillis() + "";
        // Joins longitude, latitude and address with commas; with no location held the result is
        // just ",,".
        geo = PhoneInfo.getLongitude() + "," + PhoneInfo.getLatitude() + "," + PhoneInfo.getAddress();
        version = info.getLogVersion();
        product = info.getProduct();
        deviceModel = DeviceInfo2.getDeviceModel(context);
        osInfo = DeviceInfo2.getOsInfo(context);
        deviceId = DeviceInfo2.getDeviceKey(context);
        userId = info.getUserId();
        appVersion = DeviceInfo2.getAppVersion(context);
        userFrom = info.getUserFrom();
        appKey = info.getAppKey();
        // The context's class name if it is an Activity, otherwise the top task's activity.
        pageName = DeviceUtils.getActivityName(context);
        group = info.getGroup();
        // A default system code; both UmsTask paths replace it.
        sysCode = "sys_000000";
    }

    /**
     * 字段按声明顺序用 ~ 分隔拼接
     */
    public String toString() {
        // Joins 24 slots with 23 separators, and empty slots keep their position, so a message
        // with every slot empty is 23 tildes; geo, deviceModel and osInfo contain commas rather
        // than tildes.
        return version + "~" + sessionId + "~" + dataSource + "~" + geo + "~" + product
                + "~" + deviceModel + "~" + osInfo + "~" + deviceId
                + "~" + userId + "~" + userFrom + "~" + extra1 + "~" + userGroup + "~" + extra2
                + "~" + appVersion + "~" + pageName + "~" + appKey + "~" + sysCode + "~" + extraInfo + "~" + extraData + "~" + extraData2 + "~" + extraData3
                + "~" + group + "~" + extraData4 + "~" + extraData5 ;
    }

    public ReportMessage(Context context, ReportInfo info){
        this(context);

        // Slots cross over: the info's sessionId becomes sysCode, appKey becomes extraData,
        // product becomes extraData2, deviceId and userId go to extraData4 and extraData5, and
        // page replaces the activity name.
        setSysCode(info.getSessionId());
        setUserGroup(info.getUserGroup());
        setExtraData(info.getAppKey());
        setExtraData2(info.getProduct());
        setExtraData4(info.getDeviceId());
        setExtraData5(info.getUserId());
        setPageName(info.getPage());
        // These three override only when non-empty; otherwise the populated or default value
        // stays.
        if(null != info.getExtraData() && 0 != info.getExtraData().length()){
            setSessionId(info.getExtraData());
        }
        // extraInfo and dataSource swap here, each filling the other's slot.
        if(null != info.getExtraInfo() && 0 != info.getExtraInfo().length()){
            setDataSource(info.getExtraInfo());
        }
        if(null != info.getDataSource() && 0 != info.getDataSource().length()){
            setExtraInfo(info.getDataSource());
        }

    }
}
