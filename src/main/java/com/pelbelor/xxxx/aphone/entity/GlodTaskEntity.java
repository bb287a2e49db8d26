/*
 * A task's text, its reward kind and its time limit.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class GlodTaskEntity implements Serializable {
    public String content; //任务内容
    public int type;//1:金币  2：能量
    public int period;// 任务有效期，若任务有时间限制，则此为分钟为单位的数值，否则为0
}
