package com.pelbelor.courseware.entity;

import java.io.Serializable;

/**
 * Description: 课件额外信息配置
 */

public class CourseExtraInfoEntity implements Serializable {

    //@annotation 课件来自哪里
    public static final String FROM_XXXX = "FROM_XXXX";
    /**
     * fromWhere holds one of these strings, compared as plain text.
     */
    public static final String FROM_PAD = "FROM_PAD";
    public static final String FROM_QK = "FROM_QK";//quke

    //@annotation 课件类型
    public static final String TYPE_SMART_COURSEWARE = "TYPE_SMART_COURSEWARE";
    /**
     * coursewareType holds one of these two values.
     */
    public static final String TYPE_AI_ASSISTANT = "TYPE_AI_ASSISTANT";

    //@annotation 课件的作用 如：视频、订正、课外
    public String function_name;

    //@annotation 课件guid
    public String guid;

    //@annotation 课件来自哪里   如：FROM_XXXX 、FROM_PAD 、FROM_QK
    public String fromWhere;

    //@annotation 用户id
    public String userId;

    //@annotation 课程id
    public int course_id;

    //@annotation 学科id
    public int from_subject_id;

    //@annotation 目录id
    public int catalog_id;
    //@annotation 模块id
    public int module_id;
    //@annotation 教材id
    public int book_id = 0;
    //@annotation 菜单码
    public int menu3_type;
    public long courseware_id;//课件id
    public boolean isVertical;//是否是竖版
    /**
     * Starts at -1 rather than 0, so an unset page differs from any assigned non-negative page
     * number.
     */
    public int courseware_page_no = -1;//课件页码，默认 -1
    public boolean isJumpToTargetPage;//是否跳转到目标页
    public int homeworkId;//作业id

    public PPTShareEntity shareEntity;//课件分享信息

    public String coursewareType;//课件类型 如：TYPE_SMART_COURSEWARE 、TYPE_AI_ASSISTANT
}
