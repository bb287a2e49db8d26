package com.pelbelor.xxxx.aphone.entity;

/**
 * 直播点赞
 */

public class ReqLive {
    /**
     * type takes one of the interaction codes listed below.
     */
    public int live_id;
    public String comment;
    /*
    互动类型
1 点赞
2 发起连接
3 确认连麦
4 取消连麦
5 音量变大
6 音量变1/2
7 放大屏幕
8 缩小屏幕
9 胖一点
10 瘦一点
11 美颜
12 滤镜
13 画面靠左
14 画面靠右
10 画面居中
     */
    public int type;
}
