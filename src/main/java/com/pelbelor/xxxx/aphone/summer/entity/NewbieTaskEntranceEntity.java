package com.pelbelor.xxxx.aphone.summer.entity;

/**
 * description: 新手任务入口
 */
public class NewbieTaskEntranceEntity {


    /**
     * id : 4
     * title :
     * op_type : 3
     * jump_op :
     * redirect_url :
     * remark : 标记
     * type : 0
     * content :
     * interval_time : 0
     * video_url :
     */

    public int id;
    public String title;
    /**
     * image_url is absent from the sample, and many sample strings are empty, so expect empty
     * values as well as null.
     */
    public String image_url;
    public int op_type;
    public String jump_op;
    public String redirect_url;
    public String remark;
    public int type;
    public String content;
    public int interval_time;
    public String video_url;

}
