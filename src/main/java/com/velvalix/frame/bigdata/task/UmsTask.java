/*
 * Builds one report record on a worker thread and stores it through ReportDatabase when UmsAgent
 * has a context. Which constructor made the task decides the mode. The ReportInfo constructor sets
 * info, and run lets ReportMessage copy that object's fields. The string constructors leave info
 * null, and run copies the strings into message slots itself. In both modes the ReportMessage
 * constructor first fills the message with device and config data, and the copied values then
 * override it.
 */
package com.velvalix.frame.bigdata.task;

import com.velvalix.frame.bigdata.db.ReportDatabase;
import com.velvalix.frame.bigdata.ums.ReportInfo;
import com.velvalix.frame.bigdata.ums.ReportMessage;
import com.velvalix.frame.bigdata.ums.UmsAgent;

import java.util.HashMap;
import java.util.Map;

public class UmsTask implements Runnable {
    private String sysCode;
    private String userGroup;
    private String extraInfo;
    private String page;
    private String extraData;
    private String extraData2;
    private String extraData3;

    public UmsTask(String sysCode, String userGroup){
        // Missing extras default to empty strings rather than null, so unused slots serialize as
        // empty fields.
        this(sysCode,userGroup,"","");
    }

    public UmsTask(String sysCode, String userGroup, String extraInfo, String page){
        this(sysCode, userGroup, extraInfo, page, "", "", "");
    }

    public UmsTask(String sysCode, String userGroup, String extraInfo, String page, String extraData, String extraData2, String extraData3){
        this.sysCode = sysCode;
        this.userGroup = userGroup;
        this.extraInfo = extraInfo;
        this.page = page;
        this.extraData = extraData;
        this.extraData2 = extraData2;
        this.extraData3 = extraData3;
    }

    @Override
    public void run() {
        try {
            // Only the ReportInfo constructor sets info; the string constructors leave it null and
            // take the else branch.
            if(null != info){
                ReportMessage hit = new ReportMessage(UmsAgent.getContext(), info);
                Map<String, String> logData = new HashMap<>();
                logData.put("message", hit.toString());
                // Without a context nothing is written and the built message is discarded.
                if (UmsAgent.getContext() != null) {
                    //将数据写入数据库中
                    ReportDatabase.getInstance(UmsAgent.getContext()).insert(hit);
                }
            }else{
                ReportMessage hit = new ReportMessage(UmsAgent.getContext());
                hit.setSysCode(sysCode);
                hit.setUserGroup(userGroup);
                // Slots cross over here: extraInfo goes to extraData, page to extraData2,
                // extraData to extraData4 and extraData2 to extraData5, and extraData3 replaces
                // the activity name that the ReportMessage constructor put in pageName.
                hit.setExtraData(extraInfo);
                hit.setExtraData2(page);
                hit.setExtraData4(extraData);
                hit.setExtraData5(extraData2);
                hit.setPageName(extraData3);
                Map<String, String> logData = new HashMap<>();
                logData.put("message", hit.toString());
                if (UmsAgent.getContext() != null) {
                    //将数据写入数据库中
                    ReportDatabase.getInstance(UmsAgent.getContext()).insert(hit);
                }
            }
        } catch (Exception e) {
            // Any failure while building or inserting is printed and the record is dropped; it is
            // not retried.
            e.printStackTrace();
        }
    }

    /**
     * 公共数据自定义
     */
    public UmsTask(ReportInfo info){
        this.info = info;
    }

    ReportInfo info;
}
