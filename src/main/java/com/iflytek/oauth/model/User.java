package com.iflytek.oauth.model;

import com.iflytek.oauth.db.annotation.DBField;
import com.iflytek.oauth.db.annotation.DBTable;

/** A signed-in user kept on the device: login name, encrypted ticket (TGT) and when it was saved. */
@DBTable(tableName = "User")
public class User {
    @DBField(primaryKey = true, canBeNull = false)
    private String loginName = "";
    @DBField(dataSize = 512)
    private String tgt = "";
    private long updateTime;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
