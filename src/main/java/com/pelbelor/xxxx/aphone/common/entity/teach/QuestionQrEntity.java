/*
 * Data holder for a teaching-assistant question QR scan. It has four public fields and the FID_,
 * TYPE_ENTER_ and QR_SOURCE_ code constants.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

/**
 * 类描述：教学助手题目扫一扫二维码实体
 */
public class QuestionQrEntity {

    public static final int FID_EBOOK = 1;
    public static final int FID_ANSWER = 2;
    public static final int FID_LISTEN = 3;
    public static final int FID_READ_LISTEN = 4;
    public static final int FID_WEIKE = 5;
    public static final int FID_DIGITAL_ASSISTANT = 6;

    public static final int TYPE_ENTER_ASSISTANT = 1;
    public static final int TYPE_ENTER_FUNTION = 2;
    public static final int TYPE_ENTER_PAGE_CATALOG = 3;

    /**
     * These two are static but not final, so any code can reassign them, and the new value then
     * holds for the whole process.
     */
    public static int QR_SOURCE_ASSISTANT = 1;//当做右侧扫一扫
    public static int QR_SOURCE_READING = 2;//当做首页扫一扫

    /**
     * 进入教学助手类型
     */
    public int t;
    /**
     * 0:答案 1:听力 2:电子本 3: 课件、微课  4：我的练习和预习(后台已屏蔽)  5: 听说领读  6:数字助手
     */
    public int qt;
    /**
     * WWID二维码截取的区间值
     */
    public String g;
    /**
     * 书籍页的id  答案，听力和电子本查看传输字段  其他可为空
     */
    public int bid;
}
