/*
 * Records one book opening as six strings: who opened which book under which app key, when, what
 * the server answered and what was known locally. Every field is public and also has a getter and
 * setter, so the object can be filled or read either way.
 */
package com.velvalix.frame.diandu.bean;

/**
 * One opening of a book, kept until it is uploaded.
 */
public class OpenBookLogBean {
    public String userID;
    public String bookID;
    public String appkey;
    /**
     * Kept as a string, so its format and unit are set by whoever fills it.
     */
    public String timestamp;
    public String serverResponse;
    public String localInfo;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getServerResponse() {
        return serverResponse;
    }

    public void setServerResponse(String serverResponse) {
        this.serverResponse = serverResponse;
    }

    public String getLocalInfo() {
        return localInfo;
    }

    public void setLocalInfo(String localInfo) {
        this.localInfo = localInfo;
    }
}
