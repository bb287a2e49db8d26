package com.pelbelor.xxxx.aphone.entity;

/**
 * Live square list item. live_status here is 1 live, 2 not started, 3 ended, so it must not be
 * compared with RspLiveEntity codes.
 */
public class RspLiveSquareEntity {
    public int id;
    /**
     * 老师头像
     */
    public String teacher_avatar_url;
    /**
     * 课程标题
     */
    public String title;
    /**
     * 开始时间
     */
    public long start_time;
    /**
     * 结束时间
     */
    public long end_time;
    /**
     * 直播状态，1 直播中 ，2直播未开始 ，3直播已结束
     */
    public int live_status;
    /**
     * 直播模版， 1-竖版 ,2-横版
     */
    public int template;
    /**
     * 课程封面url
     */
    public String cover_img_url;
    /**
     * 关注状态，0-未关注，1-已关注
     */
    public int if_attention;
    /**
     * 观看人数
     */
    public int live_watch_count;

    /**
     * 直播状态
     */
    public static final int STATE_lIVNE_LIVEING = 1;// 直播中
    public static final int STATE_lIVNE_BEGING = 2;// 直播未开始
    public static final int STATE_lIVNE_OVER = 3;// 直播已结束
    /**
     * 关注状态，0-未关注，1-已关注
     */
    public static final int STATE_UNFOLLOW = 0;// 未关注
    public static final int STATE_FOLLOWED = 1;// 已关注
    /**
     * Values for template, using the same 1 portrait, 2 landscape coding as RspVideoPlay.template.
     */
    public static final int TEMPLATE_PORTRAIT = 1;// 竖屏
    public static final int TEMPLATE_LANDSPACE = 2;// 横屏
}
