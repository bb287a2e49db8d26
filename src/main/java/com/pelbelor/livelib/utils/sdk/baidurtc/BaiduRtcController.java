/*
 * Connects a handwriting-stroke session to a Baidu RTC room. bind builds a StrokeRecorder,
 * registers a headset receiver and, through syncAsync, logs into the room; speakers join with
 * audio and a data channel, others with neither. Local stroke events are written into the
 * recorder, whose data listener sends each chunk over the room's data channel, and chunks arriving
 * from the room are parsed by that recorder. Room events are posted to the play view, where they
 * drive listener callbacks and the delayed replay for non-speakers; peer-connection states drive
 * audio routing, audio focus and the one-time start of publishing for speakers. reset stops the
 * recorder, logs out, destroys the room, clears the joined flag and releases audio.
 */
package com.pelbelor.livelib.utils.sdk.baidurtc;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.SystemClock;

import com.baidu.rtc.BaiduRtcRoom;
import com.baidu.rtc.RtcParameterSettings;
import com.pelbelor.livelib.entity.LiveConfig;
import com.pelbelor.livelib.utils.LiveLog;
import com.pelbelor.livelib.utils.sdk.AbstractStrokeSync;
import com.pelbelor.livelib.view.LiveRecordPlayView;

import app.bits.GlobalData;
import app.livestream.StrokeRecorder;

import trace.TraceView;

import stroke.StrokeCallback;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * 百度助手
 */
public class BaiduRtcController extends AbstractStrokeSync {
    private static final String APP_ID = "YOUR_BAIDU_RTC_APP_ID";
    /**
     * Created by joinRoom and set to null by reset after destroy; sendRoomData, refreshView and
     * onPause do nothing while it is null.
     */
    private BaiduRtcRoom room;
    /**
     * Every audio helper returns early when the referent is gone or is not an Activity.
     */
    private WeakReference<TraceView> activityRef;
    /**
     * Holds the result of loginRtcRoomWithRoomName; while true joinRoom returns at once, and only
     * reset sets it back to false.
     */
    private boolean joined;
    /**
     * Built by createPlayer in bind; it serializes local stroke events and parses chunks received
     * from the room. Stroke methods are ignored while it is null.
     */
    private StrokeRecorder player;
    /**
     * Cached by setAppendOffset and applied as the next offset by createPlayer, so a value set
     * before bind still reaches the recorder.
     */
    private long timestamp;
    /**
     * Cached by setLastEndTime and applied as the recorder's base time by createPlayer.
     */
    private int mode;
    /**
     * Cached by setPenStyle and installed as the recorder's time listener by createPlayer.
     */
    private StrokeRecorder.OnElapsedListener streamType;
    /**
     * One-shot guard so peer state 2001 starts publishing at most once per join; joinRoom clears
     * it.
     */
    private boolean mediaSent;
    /**
     * Created by registerHeadsetReceiver and unregistered by releaseAudio.
     */
    private BroadcastReceiver headsetReceiver;
    /**音频焦点的监听器*/
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = BaiduRtcController::onAudioFocusChange;

    /**
     * Only stores the reference; the recorder and the room are created later by bind and joinRoom.
     */
    public BaiduRtcController(WeakReference<TraceView> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * 放弃音频焦点
     */
    private void abandonAudioFocus() {
        final TraceView root = activityRef.get();
        if (!(root instanceof Activity)) {
            return;
        }
        AudioManager audioManager = (AudioManager) ((Activity) root).getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            LiveLog.error("Abandon audio focus");
            // Passing the same audioFocusListener used by requestAudioFocus is what lets
            // AudioManager match and release that request.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Because changes are ignored, losing focus to another app neither pauses nor mutes the room.
     */
    private static void onAudioFocusChange(int focusChange) {
        // 焦点变化不做处理
    }

    /**
     * Room events are posted to the play view before they touch listener state, while data and
     * peer-state callbacks run on whatever thread the SDK invokes them on.
     */
    class RoomDelegate implements BaiduRtcRoom.BaiduRtcRoomDelegate {

        @Override
        public void onErrorInfoUpdate(int error) {
            LiveLog.error("onErrorInfoUpdate is:" + error);
        }

        @Override
        public void onRoomDataMessage(ByteBuffer data) {
            // Without a recorder, incoming chunks are discarded, not buffered.
            if (player == null || data == null) {
                return;
            }
            // Copies only the bytes between position and limit; get advances the buffer's position
            // up to its limit.
            byte[] byteArray = new byte[data.remaining()];
            data.get(byteArray);
            player.parseChunk(byteArray);
        }

        @Override
        public void onRoomEventUpdate(int eventCode, long uid, String name) {
            // View.post moves the event onto the UI thread; if bind has not yet set playView, the
            // event is dropped.
            if (playView != null) {
                playView.post(() -> dispatchRoomEvent(eventCode, uid, name));
            }
        }

        @Override
        public void onEngineStatisticsInfo(int statistics) {
            LiveLog.error("onEngineStatisticsInfo is:" + statistics);
        }

        @Override
        public void onStreamInfoUpdate(String[] oinfo) {
            LiveLog.error("onStreamInfoUpdate is:" + Arrays.toString(oinfo));
        }

        @Override
        public void onPeerConnectStateUpdate(int peerId) {
            LiveLog.error("onPeerConnectStateUpdate is: " + peerId);
            // 2000 and 2003 both reroute audio, but only 2000 takes focus and only 2003 gives it
            // back; 2001 starts publishing for a speaker, once per join.
            switch (peerId) {
                case 2000:// 媒体流建立
                    updateAudioRoute();
                    requestAudioFocus();
                    LiveLog.error("媒体流建立");
                    break;
                case 2001:// 媒体发送成功
                    LiveLog.error("媒体发送成功");
                    // The current listener is captured here as the argument and used later by the
                    // posted publish task.
                    scheduleSpeakerStart(listener);
                    break;
                case 2002:// 媒体发送失败
                    LiveLog.error("媒体发送失败");
                    break;
                case 2003:// 媒体断开
                    LiveLog.error("媒体断开");
                    updateAudioRoute();
                    abandonAudioFocus();
                    break;
                default:
                    LiveLog.error("onPeerConnectStateUpdate is: " + peerId);
            }
        }

        /**
         * 在UI线程中把房间事件转交给外部类处理
         */
        private void dispatchRoomEvent(int type, long ruid, String name) {
            onRoomStatus(type, ruid, name);
        }
    }

    /**
     * Runs on the UI thread via dispatchRoomEvent. Example: name "A", uid 7, type 104 logs
     * "A【7】进入房间" and calls onUserEnter("A", "7").
     */
    private void onRoomStatus(int type, long ruid, String name) {
        String remote = String.format(Locale.CHINA, "%s【%d】", name, ruid);
        String message;
        // Installs an empty callback so the listener calls below never hit null; it is also passed
        // to setListener and reused by later events.
        if (listener == null) {
            setListener(listener = new StrokeCallback() {
            });
        }
        // 监听百度云每个用户上线的进度并显示
        if (type != 200) {
            switch (type) {
                case 100: // 登录房间成功
                    message = remote.concat("登录房间成功");
                    // Only non-speakers start the delayed replay here; speakers start publishing
                    // from peer state 2001 instead.
                    scheduleListenerStart(listener);
                    break;
                case 101: // 登录房间超时
                    message = remote.concat("登录房间超时");
                    listener.onLoginTimeout();
                    break;
                case 102: // 登录房间失败
                    message = remote.concat("登录房间失败");
                    listener.onLoginFailed();
                    break;
                case 103: // 掉线
                    message = remote.concat("掉线");
                    listener.onOffline();
                    break;
                case 104: // 进入房间
                    message = remote.concat("进入房间");
                    listener.onUserEnter(name, String.valueOf(ruid));
                    break;
                case 105: // 正在离开房间
                    message = remote.concat("正在离开房间");
                    listener.onUserLeave(name, String.valueOf(ruid));
                    break;
                case 106: // 渲染中
                    message = remote.concat("渲染中");
                    break;
                case 107: // 已离开房间
                    message = remote.concat("已离开房间");
                    break;
                default:
                    message = remote.concat("未知情况");
                    break;
            }
            LiveLog.error(message);
        }
    }

    /**
     * Applies the three cached settings, so offsets, clock and time listener set before bind reach
     * the new recorder.
     */
    private void createPlayer(String room) {
        player = new StrokeRecorder(activityRef.get(), room);
        player.setTimeListener(streamType);
        player.setNextOffset(timestamp);
        player.setBaseTime(mode);
    }

    /**
     * 进入抄写本房间
     */
    private void enterRoom() {
        // Reads the speaker flag from the config that bind stored.
        joinRoom(config.isSpeaker);
    }

    /**
     * 发送流数据
     */
    private void startPublish(StrokeCallback callback) {
        // Outgoing chunks from the recorder go straight to the room's data channel.
        player.setDataListener(this::sendRoomData);
        // Estimates server time in milliseconds: serverTime is scaled by 1000, then the time
        // elapsed since config.elapsedRealtime is added. Example: serverTime 1000, stored elapsed
        // 5000, now 8000 gives 1,003,000.
        long currentServerTime = SystemClock.elapsedRealtime() - config.elapsedRealtime + config.serverTime * 1000L;
        // Produces year, month, day, hour, minute and second with no separators, in the device's
        // default time zone; a three-letter year field still prints the full year.
        SimpleDateFormat format = new SimpleDateFormat("yyyMMddHHmmss", Locale.CANADA);
        String startTime = format.format(currentServerTime);
        player.start(startTime);
        // The clear runs as a later UI-thread task, while onRoomReady fires immediately below.
        playView.post(this::clearAll);
        callback.onRoomReady();
    }

    /**
     * 重新读取数据
     */
    private void resetStream(StrokeCallback callback) {
        // Flushes the recorder's cached points before telling the callback the room is ready.
        clearAll();
        callback.onRoomReady();
    }

    /**
     * 定时重置数据
     */
    private void scheduleReset(StrokeCallback callback) {
        // Syncs from one before the recorder's next offset, e.g. next offset 50 gives 49, with
        // resetStream as the task handed to the sync.
        syncAsyncFromOffset(playView, () -> resetStream(callback), config.objKey, player.getNextOffset() - 1L);
    }

    /**
     * Same steps as resetStream; reached from the listener path after a successful login.
     */
    private void clearStream(StrokeCallback callback) {
        clearAll();
        callback.onRoomReady();
    }

    private void scheduleClear(StrokeCallback callback) {
        // Uses the same offset rule as scheduleReset, but with clearStream as the task.
        syncAsyncFromOffset(playView, () -> clearStream(callback), config.objKey, player.getNextOffset() - 1L);
    }

    /**
     * Same steps as startPublish; reached from peer state 2001 through scheduleSpeakerStart.
     */
    private void startPublishWithClock(StrokeCallback callback) {
        player.setDataListener(this::sendRoomData);
        long currentServerTime = SystemClock.elapsedRealtime() - config.elapsedRealtime + config.serverTime * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyMMddHHmmss", Locale.CANADA);
        String startTime = format.format(currentServerTime);
        player.start(startTime);
        playView.post(this::clearAll);
        callback.onRoomReady();
    }

    /**
     * Speakers publish on the next UI pass; others wait 2000 ms and then sync from the recorder's
     * offset through scheduleReset.
     */
    private void startStreaming(StrokeCallback callback) {
        if (config.isSpeaker) {
            playView.post(() -> startPublish(callback));
        } else {
            playView.postDelayed(() -> scheduleReset(callback), 2000);
        }
    }

    /**
     * For speakers this does nothing.
     */
    private void scheduleListenerStart(StrokeCallback callback) {
        if (!config.isSpeaker) {
            playView.postDelayed(() -> scheduleClear(callback), 2000);
        }
    }

    private void scheduleSpeakerStart(StrokeCallback callback) {
        // The flag is set right after posting, so a repeated 2001 on the same thread is ignored
        // even before the publish task has run.
        if (mediaSent) {
            return;
        }
        if (config.isSpeaker) {
            playView.post(() -> startPublishWithClock(callback));
            mediaSent = true;
        }
    }

    private void joinRoom(boolean isSpeaker) {
        LiveLog.error("ThreadName=" + Thread.currentThread().getName());
        // Once a login has succeeded, further calls are ignored until reset clears joined.
        if (joined) {
            return;
        }
        // Cleared for each join attempt so the next 2001 state can start publishing again.
        mediaSent = false;
        TraceView root = activityRef.get();
        if (root == null) {
            return;
        }
        LiveLog.error("BaiduRTC(BRTC) SDK version is: " + BaiduRtcRoom.version());
        room = BaiduRtcRoom.initWithAppID((Activity) root, APP_ID, config.rtcToken);
        room.setBaiduRtcRoomDelegate(new RoomDelegate());
        RtcParameterSettings settings = RtcParameterSettings.getDefaultSettings();
        // Data channel and audio are enabled only for speakers, so non-speakers join receive-only.
        settings.HasData = isSpeaker; // 是否开启数据通道
        settings.HasVideo = false; // 是否需要视频
        settings.AutoSubScribe = true; // 自动设置为可接收（可以用来控制房间观察者模式）
        settings.AutoPublish = true; // 自动设置为可推送（可以用来控制房间观察者模式）
        settings.HasAudio = isSpeaker; // 是否开启音频
        settings.ConnectionTimeoutMs = 3000; // 连接超时时间
        settings.ReadTimeoutMs = 3000;
        room.setParamSettings(settings, RtcParameterSettings.RtcParamSettingType.RTC_PARAM_SETTINGS_ALL);
        long userId = GlobalData.getUserInfo().getId();
        String displayName = GlobalData.getUserInfo().getName();
        // If login returns false, joined stays false and a later enterRoom can try again.
        joined = room.loginRtcRoomWithRoomName(config.roomName, userId, displayName);
        LiveLog.errorFormat("登陆rtc执行完毕,userId：%s；displayName：%s", userId, displayName);
    }

    /** 注册音频输出设备插拔的监听器。*/
    private void registerHeadsetReceiver() {
        TraceView root = activityRef.get();
        if (!(root instanceof Activity)) {
            return;
        }
        // Each wired-headset plug event or Bluetooth headset connection change re-runs
        // updateAudioRoute.
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateAudioRoute();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);// 监听有线耳机变化
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);// 监听蓝牙耳机变化
        ((Activity) root).registerReceiver(headsetReceiver, filter);
    }

    /** 请求音频焦点 */
    private void requestAudioFocus() {
        final TraceView root = activityRef.get();
        if (!(root instanceof Activity)) {
            return;
        }
        AudioManager audioManager = (AudioManager) ((Activity) root).getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            LiveLog.error("Request audio focus");
            // Requests lasting focus on the music stream, using the same listener instance that
            // abandonAudioFocus later passes.
            int result = audioManager.requestAudioFocus(audioFocusListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request full focus.
                    AudioManager.AUDIOFOCUS_GAIN);
            // A refused request is only logged; the room keeps running.
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LiveLog.error("request audio focus fail. " + result);
            }
        }
    }

    /**
     * Data produced while no room exists is dropped.
     */
    private void sendRoomData(byte[] data) {
        if (room != null) {
            room.sendData(ByteBuffer.wrap(data));
        }
    }

    /**
     * Routing priority is a connected Bluetooth headset, then a wired headset, then the speaker.
     * Example: with neither headset, speaker on and MODE_NORMAL; with a wired headset, speaker off
     * and MODE_IN_COMMUNICATION.
     */
    private void updateAudioRoute() {
        TraceView root = activityRef.get();
        if (!(root instanceof Activity)) {
            return;
        }
        AudioManager audioManager = (AudioManager) ((Activity) root).getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean speakerOn = true;
        // A null adapter means the device has no Bluetooth, which falls through to the wired
        // check.
        if (adapter != null && BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
            LiveLog.error("蓝牙设备已连接，声音内放，从蓝牙设备输出");
            audioManager.startBluetoothSco();// 使用蓝牙SCO通道
            audioManager.setBluetoothScoOn(true);
            speakerOn = false;
        } else {
            // SCO is switched off explicitly so a route left over from an earlier Bluetooth
            // connection does not persist.
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            if (!audioManager.isWiredHeadsetOn()) {
                LiveLog.error("有线耳机未连接，声音外放");
            } else {
                LiveLog.error("有线耳机已连接，声音内放，从耳机输出");
                speakerOn = false;
            }
        }
        audioManager.setSpeakerphoneOn(speakerOn);
        if (speakerOn) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    private void releaseAudio() {
        TraceView root = activityRef.get();
        if (!(root instanceof Activity)) {
            return;
        }
        // Unregistering a receiver that is not registered throws; the error is printed and audio
        // routing still runs.
        try {
            if (headsetReceiver != null) {
                ((Activity) root).unregisterReceiver(headsetReceiver);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // Recomputes routing now that device changes are no longer watched.
        updateAudioRoute();
    }

    /**
     * This and the stroke methods below each forward to a recorder write call and are ignored when
     * no recorder exists.
     */
    @Override
    public void onPointerDown(int count, int color) {
        if (player != null) {
            player.writeUpEvent(count, color);
        }
    }

    @Override
    public void onColorChanged(int count, boolean x) {
        if (player != null) {
            player.writeDownEvent(count, x);
        }
    }

    @Override
    public void setEraser(int isEraser, boolean isDraw) {
        if (player != null) {
            player.writeTapEvent(isEraser, isDraw);
        }
    }

    @Override
    public void drawStroke(int isEraser, int x, int y, int xEnd, int yEnd,
                           boolean isDraw, float mBaseWidth, int realColor, boolean isDown) {
        if (player != null) {
            player.writePointEvent(isEraser, x, y, xEnd, yEnd, isDraw, mBaseWidth, realColor, isDown);
        }
    }

    /**
     * Flushes the recorder's cached points; the start and sync paths call this before onRoomReady.
     */
    @Override
    public void clearAll() {
        if (player != null) {
            player.drawCachedPoints();
        }
    }

    /**
     * The recorder is built from the config argument before the fields are set; then the headset
     * receiver is registered, and syncAsync runs enterRoom, which reads the stored config.
     */
    @Override
    public void bind(LiveRecordPlayView view, LiveConfig config) {
        super.bind(view, config);
        createPlayer(config.objKey);
        this.config = config;
        this.playView = view;
        registerHeadsetReceiver();
        syncAsync(view, this::enterRoom, config.objKey);
    }

    @Override
    public void reset() {
        // The finally block destroys and nulls the room even if logout throws, and onRoomClosed
        // fires on both branches.
        super.reset();
        if (player != null) {
            player.stop();
        }
        if (room != null) {
            try {
                room.logoutRtcRoom();
            } catch (Throwable ex) {
                LiveLog.error("logoutRtcRoom:" + ex.getMessage());
                ex.printStackTrace();
            } finally {
                if (room != null) {
                    room.destroy();
                    room = null;
                }
                listener.onRoomClosed();
            }
        } else {
            listener.onRoomClosed();
        }
        // Clearing joined lets the next joinRoom log in again.
        joined = false;
        abandonAudioFocus();
        releaseAudio();
    }

    @Override
    public void refreshView(boolean mute) {
        // Mutes or unmutes the local microphone, only while a room exists.
        if (room != null) {
            room.muteMicphone(mute);
            LiveLog.error("muteMicphone：" + mute);
        }
    }

    @Override
    public void onPause() {
        // Reports the room's current publishers and listeners to the callback.
        if (room != null && listener != null) {
            BaiduRtcRoom.UserList list = room.queryUserListOfRoom();
            // Null results become empty arrays, so logging and onMemberChange never receive null.
            if (list == null) {
                list = new BaiduRtcRoom.UserList(0, 0);
            }
            if (list.Listeners == null) {
                list.Listeners = new long[0];
            }
            if (list.Publishers == null) {
                list.Publishers = new long[0];
            }
            LiveLog.errorFormat("queryUserListOfRoom查询到 主播：%s;观众：%s",
                    Arrays.toString(list.Publishers), Arrays.toString(list.Listeners));
            listener.onMemberChange(list.Publishers, list.Listeners);
        }
    }

    @Override
    public void setAppendOffset(long offset) {
        // Stored even without a recorder so createPlayer can apply it later.
        timestamp = offset;
        if (player != null) {
            player.setNextOffset(offset);
        }
    }

    @Override
    public void setLastEndTime(int clock) {
        // Kept for createPlayer and pushed to any existing recorder as its base time.
        mode = clock;
        if (player != null) {
            player.setBaseTime(clock);
        }
    }

    @Override
    public void setPenStyle(StrokeRecorder.OnElapsedListener listener) {
        // Kept for createPlayer and installed at once on any existing recorder.
        streamType = listener;
        if (player != null) {
            player.setTimeListener(listener);
        }
    }
}
