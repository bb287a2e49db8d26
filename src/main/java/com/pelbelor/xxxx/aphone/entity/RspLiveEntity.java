/*
 * Response model for one live lesson: status, counters, teacher data, chat and stream credentials,
 * stream addresses and display configuration. It is a plain data holder with public fields and no
 * behaviour. The nested StudentInfo and Student types describe the viewer avatars, and the int
 * constants name the praise and follow states.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

public class RspLiveEntity {
    /**
     * 直播状态，0-未开始，1-直播中，2-回放
     */
    public int live_status;
    /**
     * 观看人数
     */
    public int attention_count;
    /**
     * 点赞总数
     */
    public int praise_count;
    /**
     * 视频总时长
     */
    public int video_count;
    /**
     * 老师id
     */
    public int teacher_uid;
    /**
     * 老师头像
     */
    public String teacher_avatar_url;
    /**
     * 老师名称
     */
    public String teacher_name;
    /**
     * 老师签名
     */
    public String teacher_sign;
    /**
     * 直播id
     */
    public int live_id;
    /**
     * IM 聊天 群id
     */
    public long group_id;
    /**
     * 点赞状态，0-未点赞，1-已点赞
     */
    public int if_praise;
    /**
     * 关注状态，0-未关注，1-已关注
     */
    public int if_attention;
    /**
     * 禁用视频功能，1-是，0-否
     */
    public int forbidden_video;
    /**
     * 禁言,1-是，0-否
     */
    public int forbidden_audio;
    /**
     * 禁用评论功能,1-是，0-否
     */
    public int forbidden_comment;
    /**
     * 是否退出房间，0-否，1-是
     */
    public int if_leave_room;
    /**
     * app名称
     */
    public String app_name;
    /**
     * 录播视频地址（OSS拼接完整路径格式）
     */
    public String bos_object_key;
    /**
     * RTC Token
     */
    public String rtc_token;
    /**
     * IM 系统账号
     */
    public String system_account;
    /**
     * IM Token
     */
    public String im_token;
    /**
     * IM 账号
     */
    public String im_info;
    /**
     * 用户头像信息
     */
    public StudentInfo student_avatar_info;
    /**
     * 直播课题
     */
    public String room_name;
    /**
     * 联系客服提示语
     */
    public String room_tips;
    /**
     * 直播开播时间
     */
    public int live_time;
    /**
     * 状态，0-点亮，1-点灭
     */
    public int status;
    /**
     * 模版配置
     */
    public TemplateConfigInfo template_config_info;
    /**
     * 当前直播课时间
     */
    public int live_time_now;
    /**
     * rtm 地址
     */
    public String rtmp_addr;
    /**
     * 直播开始时间（动态时间）
     */
    public int start_time;
    /**
     * 当前时间
     */
    public int current_time_second;
    /**
     * 媒体流(边推流边播放)
     */
    public String stream_name;
    /**
     * flv流  完整直播域名
     */
    public String flv_addr;
    /**
     * flv 流地址备份域名1
     */
    public String flv_addr_lower1;
    /**
     * flv 流地址备份域名2
     */
    public String flv_addr_lower2;
    /**
     * 直播推流状态：1-推流中、0-未推流
     */
    public int rtmp_status;
    /**
     * Images linked to the lesson, each tagged by SubjectAndAnswerImage.type as a question (1) or
     * answer (2) picture.
     */
    public List<SubjectAndAnswerImage> question_mapping_list;

    /**
     * No-argument constructor; every field keeps its Java default (0 or null) until it is filled
     * in.
     */
    public RspLiveEntity() {
    }

    /**
     * Viewer summary nested in the response; maxAvatarCount, the maximum avatar count, is stored
     * next to the student list.
     */
    public static class StudentInfo {
        /**
         * 观看人数
         */
        public int viewer_count;
        /**
         * 最大头像个数
         */
        public int maxAvatarCount;

        public List<Student> student_info_list;
    }

    /**
     * One viewer entry; student_id is a long, unlike the int ids elsewhere in this class.
     */
    public static class Student {
        public long student_id;
        public String real_name;
        public String avatar_url;
    }


    /**
     * 关注状态
     */
    public static final int STATU_FOLLOWED = 1;// 未关注添加bit  bitValue=1
    /**
     * Together with STATUS_STARED, names the two 0/1 praise states, the same values used by
     * if_praise.
     */
    public static final int STATUS_STAR = 0;// 未点赞点亮  Value=0
    public static final int STATUS_STARED = 1;// 已点赞点灭    bitValue=1
}
