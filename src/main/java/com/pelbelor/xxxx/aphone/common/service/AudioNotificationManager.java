/*
 * Builds and posts the single ongoing playback notification, whose custom layout has play, pause,
 * next and previous buttons. getInstance creates the one instance, and its constructor builds the
 * RemoteViews once. Each button is bound to a PendingIntent that starts AudioPlayService with
 * action NOTIFICATION_ACTION and an EXTRA_BUTTON_INDEX value naming that button. Callers edit the
 * shared views through updateSongInfo, showPauseButton or showPlayButton, then call show() to post
 * them under NOTIFICATION_ID. Edits stay off screen until show() runs again.
 */
package com.pelbelor.xxxx.aphone.common.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelbelor.xxxx.aphone.R;

public class AudioNotificationManager {

    /**
     * AudioPlayService receives this action and extra key from the button intents, and the extra
     * holds one of the VALUE_ strings below.
     */
    public static final String NOTIFICATION_ACTION = "audioplayerNotification";
    public static final String EXTRA_BUTTON_INDEX = "BUTTON_INDEX";
    public static final String VALUE_PLAY = "BUTTON_PLAY";
    public static final String VALUE_NEXT = "BUTTON_NEXT";
    public static final String VALUE_PREV = "BUTTON_PREV";
    public static final String VALUE_PAUSE = "BUTTON_PAUSE";
    /**
     * With a fixed id, each show() replaces the one posted notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 10003;
    /**
     * Holds the first instance made, which keeps the Context from the first getInstance call.
     */
    public static AudioNotificationManager instance;
    /**
     * setupRemoteViews fills this layout, the update methods edit it, and show() attaches it as
     * both the normal and the expanded view.
     */
    RemoteViews remoteViews;

    private Context context;
    private NotificationManager notificationManager;
    private Notification notification;

    private AudioNotificationManager(Context context) {
        this.context = context;
        this.notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        setupRemoteViews();
    }

    /**
     * 创建点击通知后转向的PendingIntent
     */
    private PendingIntent createActivityIntent(int flags) {
        Intent i = new Intent();
        // show() passes FLAG_IMMUTABLE. Request code 1 here does not clash with the previous
        // button, because that one is a service PendingIntent and this is an activity one.
        return PendingIntent.getActivity(context, 1, i,flags);
    }

    public static AudioNotificationManager getInstance(Context context) {
        // Once instance exists, the context argument is ignored and the first caller's context
        // stays in use.
        if (instance == null) {
            synchronized (AudioNotificationManager.class) {
                instance = new AudioNotificationManager(context);
            }
        }
        return instance;
    }

    /**
     * 初始化通知栏自定义按钮的点击Intent
     */
    private void setupRemoteViews() {
        //获取remoteViews
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_audio_notify);

        //播放按钮
        Intent play = new Intent(context, AudioPlayService.class);
        play.setAction(NOTIFICATION_ACTION);
        play.putExtra(EXTRA_BUTTON_INDEX, VALUE_PLAY);
        // Each button uses its own request code (2, 4, 3, 1). PendingIntents whose intents differ
        // only in extras would otherwise match as one, and every button would send the same
        // EXTRA_BUTTON_INDEX.
        PendingIntent playIntent = PendingIntent.getService(context, 2, play, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //将播放事件绑定到播放按钮
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_play, playIntent);

        //暂停按钮
        play.putExtra(EXTRA_BUTTON_INDEX, VALUE_PAUSE);
        PendingIntent pauseIntent = PendingIntent.getService(context, 4, play, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //将暂停事件绑定到暂停按钮
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_pause, pauseIntent);

        //下一首按钮
        play.putExtra(EXTRA_BUTTON_INDEX, VALUE_NEXT);
        PendingIntent nextIntent = PendingIntent.getService(context, 3, play, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_next, nextIntent);

        //上一首按钮
        play.putExtra(EXTRA_BUTTON_INDEX, VALUE_PREV);
        PendingIntent prevIntent = PendingIntent.getService(context, 1, play, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_custom_prev, prevIntent);

    }

    /**
     * 更新通知栏上的歌曲信息
     *
     * @param songName   歌曲名
     * @param singerName 歌手名
     */
    public void updateSongInfo(String songName, String singerName) {
        if(remoteViews!=null){
            // songName goes into tv_custom_song_singer, and the singer line is the view
            // tv_custom_song_name.
            remoteViews.setTextViewText(R.id.tv_custom_song_singer, songName);
            // A null or empty singerName hides the line with INVISIBLE, which keeps its space in
            // the layout. Otherwise the line is shown with a fixed label prefix.
            if(TextUtils.isEmpty(singerName)){
                remoteViews.setViewVisibility(R.id.tv_custom_song_name, View.INVISIBLE);
            }else{
                remoteViews.setViewVisibility(R.id.tv_custom_song_name, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_custom_song_name, "作者："+singerName);
            }
        }
    }

    /**
     * 发送通知
     */
    @SuppressLint("WrongConstant")
    public void show() {
        String channelId = "channel_audio";
        // Channels exist only from Android O. Below it, the channel id is passed but has no
        // effect, and setPriority decides how prominent the notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name);
            // If a channel with this id already exists, this call does not change its importance
            // or vibration. Edits to these settings reach only a channel that has not been created
            // yet.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("通知栏");
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
            notificationManager.createNotificationChannel(mChannel);
            notification = new NotificationCompat.Builder(context,channelId)
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(createActivityIntent(PendingIntent.FLAG_IMMUTABLE))
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .setChannelId(mChannel.getId())
                    .build();
        } else{
            // Same content as the branch above, but without a channel: ongoing, with one custom
            // view used for both sizes.
            notification = new NotificationCompat.Builder(context,channelId).setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setContentIntent(createActivityIntent(PendingIntent.FLAG_IMMUTABLE))
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .build();
        }

        // Reposting under the same id is the only step that puts text and button changes made
        // since the last call on screen.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 展示暂停按钮
     */
    public void showPauseButton() {
        if(remoteViews!=null){
            // Uses GONE so only one of the two buttons takes space. The swap shows on the next
            // show() call.
            remoteViews.setViewVisibility(R.id.btn_custom_pause, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_custom_play, View.GONE);
        }
    }

    /**
     * 展示播放按钮
     */
    public void showPlayButton() {
        if(remoteViews!=null){
            // The reverse of showPauseButton: play is visible and pause is removed from the
            // layout.
            remoteViews.setViewVisibility(R.id.btn_custom_pause, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_custom_play, View.VISIBLE);
        }
    }

}
