/*
 * Holds global static settings: an upload-enabled switch, false until it is set, and a log level
 * defaulting to Debug.
 */
package com.velvalix.frame.bigdata.ums;

/**
 * <p>description: 配置类</p>
 */
public class UmsConfig {

    /**
     * 启用的时候上传数据
     */
    public static boolean enabled;
    /**
     * 定义日志等级
     */
    public static UmsAgent.LogLevel logLevel = UmsAgent.LogLevel.Debug;

    static {
        UmsAgent.PostMode postMode = UmsAgent.PostMode.POST_NOW;
    }

}
