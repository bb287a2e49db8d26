// Stand-in for the Baidu real-time room SDK (com.baidu.rtc), which cannot be had here: no room service is
// reachable, so joining a room fails and nothing is sent. Only the members the app calls.
package com.baidu.rtc;

import android.content.Context;

import java.nio.ByteBuffer;

public class BaiduRtcRoom {

    public interface BaiduRtcRoomDelegate {
        void onErrorInfoUpdate(int error);

        void onRoomDataMessage(ByteBuffer data);

        void onRoomEventUpdate(int eventCode, long uid, String name);

        void onEngineStatisticsInfo(int statistics);

        void onStreamInfoUpdate(String[] info);

        void onPeerConnectStateUpdate(int state);
    }

    /** The users in a room: who publishes and who listens. */
    public static class UserList {
        public long[] Publishers;
        public long[] Listeners;

        public UserList(int publishers, int listeners) {
            Publishers = new long[publishers];
            Listeners = new long[listeners];
        }
    }

    private BaiduRtcRoomDelegate delegate;
    private RtcParameterSettings settings;
    private boolean loggedIn;

    public static String version() {
        return "stand-in";
    }

    public static BaiduRtcRoom initWithAppID(Context context, String appId, String token) {
        return new BaiduRtcRoom();
    }

    public void setBaiduRtcRoomDelegate(BaiduRtcRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void setParamSettings(RtcParameterSettings settings, RtcParameterSettings.RtcParamSettingType type) {
        this.settings = settings;
    }

    /** @return whether the room was joined: no room service is reachable */
    public boolean loginRtcRoomWithRoomName(String roomName, long userId, String displayName) {
        return loggedIn;
    }

    public boolean logoutRtcRoom() {
        loggedIn = false;
        return true;
    }

    /** @return whether the data went out: not in a room, so never */
    public boolean sendData(ByteBuffer data) {
        return loggedIn;
    }

    public void muteMicphone(boolean mute) {
    }

    /** @return the room's users: not in a room, so none */
    public UserList queryUserListOfRoom() {
        return new UserList(0, 0);
    }

    public void destroy() {
        delegate = null;
    }
}
