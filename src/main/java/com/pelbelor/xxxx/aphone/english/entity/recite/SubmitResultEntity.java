/*
 * Holds the single completion flag returned after a submission.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;

/**
 * 提交结果实体类
 */
public class SubmitResultEntity implements Serializable{

    public int if_complete_submit;     //是否全部提交完成 0-未完成，1-已完成

}
