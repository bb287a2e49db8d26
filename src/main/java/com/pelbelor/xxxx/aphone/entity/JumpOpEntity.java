package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable jump request. The parameter values and tag are declared as Object, so they must be
 * Serializable too, or serializing fails.
 */
public class JumpOpEntity implements Serializable {

    public String icon_url;// icon 地址
    public String op_name; // icon 名称
    public int op_type;
    public int if_listen_speak_exercise;

    // 跳转目标页面的 自定义参数
    public HashMap<String, Object> parameter;

    /**
     * grade_id, volume_id, book_type and source_id start at -1, while subject_id and edition_id
     * start at 0. An "unset" check must use the matching default.
     */
    public int grade_id = -1;   // 教材年级id

    public int volume_id = -1;  // 教材册id

    public int subject_id;      // 科目id

    public int book_type = -1;   // 教材类型

    public int book_id;         // the book a reading jump opens

    public long source_id = -1;  //资源id

    public Object tag;       // 一个标签 自由度的 转递参数使用
    public String remark;
    public String remark2;
    public String redirect_url;// 需要跳转的地址
    public String guid;
    public String isfrom_webview;

    public int moduleId;  // 目标跳转模块 id
    public String clickfrom;
    public int period;

    public int edition_id;   // 版本id

    public int video_show_type = 0; // 视频展示类型

    public String videoUrl;//视频地址

    public String audioUrl;//音频地址
}
