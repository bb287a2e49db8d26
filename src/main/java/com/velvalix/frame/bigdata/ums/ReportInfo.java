/*
 * Caller-filled bag of strings that UmsTask passes to ReportMessage, which copies each field into
 * a differently named message slot. The event-style setters at the end write the same fields as
 * the plain setters, so whichever is called last wins; for example, setUserGroup followed by
 * setEventID keeps only the event id.
 */
package com.velvalix.frame.bigdata.ums;

public class ReportInfo {
    /**
     * Copied into the message's sysCode slot.
     */
    String sessionId;
    String userGroup;
    String appKey;
    String product;
    String deviceId;
    String userId;
    String page;
    /**
     * When non-empty, replaces the message's timestamp sessionId.
     */
    String extraData;

    public String getSessionId(){
        return sessionId;
    }

    public void setSessionId(String sessionId){
        this.sessionId = sessionId;
    }

    /**
     * An empty string is skipped as well as null; a usable value lands in the message's extraInfo
     * slot.
     */
    String dataSource;//如果值为null则无效
    public String getDataSource(){
        return dataSource;
    }

    public void setDataSource(String dataSource){
        this.dataSource = dataSource;
    }

    /**
     * The same rule applies; a usable value lands in the message's dataSource slot.
     */
    String extraInfo;//如果值为null则无效
    public String getExtraInfo(){
        return extraInfo;
    }
    public void setExtraInfo(String extraInfo){
        this.extraInfo = extraInfo;
    }


    /**
     * Among this class's own methods, only setEventValue writes page.
     */
    public String getPage(){
        return page;
    }

    public void setProduct(String product){
            this.product = product;
    }

    public String getUserGroup(){
        return userGroup;
    }

    public void setUserGroup(String userGroup){
            this.userGroup = userGroup;
    }

    public String getProduct(){
        return product;
    }

    public void setAppKey(String appKey){
            this.appKey = appKey;
    }

    public String getAppKey(){
        return appKey;
    }

    public void setDeviceId(String deviceId){
            this.deviceId = deviceId;
    }

    public String getDeviceId(){
        return deviceId;
    }

    public void setUserId(String userId){
            this.userId = userId;
    }

    public String getUserId(){
        return userId;
    }

    public void setExtraData(String extraData){
            this.extraData = extraData;
    }

    public String getExtraData(){
        return extraData;
    }

    /** The event is the record's user group slot. */
    public void setEventID(String eventID){
        this.userGroup = eventID;
    }

    /** The label goes to the data-source slot. */
    public void setEventLabel(String eventLabel){
        this.dataSource = eventLabel;
    }

    /** The value goes to the page slot. */
    public void setEventValue(String eventValue){
        this.page = eventValue;
    }

    /** The operate time replaces the record's timestamp session id. */
    public void setOperateTime(String operateTime){
        this.extraData = operateTime;
    }
}
