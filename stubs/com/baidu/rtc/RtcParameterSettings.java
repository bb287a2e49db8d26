// Stand-in for the Baidu real-time room SDK (com.baidu.rtc), which cannot be had here: no room service is
// reachable, so joining a room fails and nothing is sent. Only the members the app calls.
package com.baidu.rtc;

public class RtcParameterSettings {
    public enum RtcParamSettingType {
        RTC_PARAM_SETTINGS_ALL
    }

    public boolean HasData;
    public boolean HasVideo;
    public boolean HasAudio = true;
    public boolean AutoPublish = true;
    public boolean AutoSubScribe = true;
    public int ConnectionTimeoutMs;
    public int ReadTimeoutMs;

    public static RtcParameterSettings getDefaultSettings() {
        return new RtcParameterSettings();
    }
}
