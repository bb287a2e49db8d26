/*
 * Request to follow or unfollow a teacher, inheriting from BaseReqEntity; status carries
 * STATUS_ATTENTION (0) or STATUS_UNATTENTION (1).
 */
package com.pelbelor.xxxx.aphone.entity;

import android.annotation.SuppressLint;

/**
 * 请求是否已关注老师
 */
@SuppressLint("ParcelCreator")
public class ReqTeacherAttention extends BaseReqEntity {
    /**
     * 老师id
     */
    public int teacher_uid;
    /**
     * 关注状态，取值见 STATUS_ATTENTION / STATUS_UNATTENTION
     */
    public int status;
    /**
     * Has no initializer, so it holds the int default 0.
     */
    public static int STATUS_ATTENTION;// 关注
    public static int STATUS_UNATTENTION = 1;// 取消关注
}
