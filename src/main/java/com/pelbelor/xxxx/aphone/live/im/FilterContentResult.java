/*
 * Reply to a content check: a status code (CODE_PASS is 1) and the returned text.
 */
package com.pelbelor.xxxx.aphone.live.im;

public class FilterContentResult {
    public static final int CODE_PASS = 1;
    // 状态码
    public int code;
    //过滤的文字内容
    public String content;
}
