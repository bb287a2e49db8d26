/*
 * Plays a shared list of AudioListEntity items in the background and hands control to clients
 * through the PlayerBinder returned by onBind. Audio runs on the ExoAudioPlayer singleton, whose
 * PlaybackListener callbacks pass each state change to the bound PlaybackControl, the floating
 * AudioBallManager, the AudioListDialog, EventBus AudioPlayEvents and a foreground notification.
 * Notification buttons arrive as intents in onStartCommand and reuse the same playIndex,
 * pausePlayback and playCurrent paths. playList, currentIndex and isBookMode are the shared state,
 * and updateSelection must run after the list is replaced so that isBookMode and currentIndex
 * match it. A 200 ms progress timer, started from the start callback, pushes positions out and
 * stops an item that runs past its preview length.
 */
package com.pelbelor.xxxx.aphone.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.LockAudioActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.reciver.NotificationBroadecastReciver;
import com.pelbelor.xxxx.aphone.dialog.AudioListDialog;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookMenuEnglishActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookReadActivity;
import com.pelbelor.xxxx.aphone.english.dao.ZHLTimeBookDao;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.entity.AudioBallEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;
import com.pelbelor.xxxx.aphone.util.audio.AudioHelper;
import com.pelbelor.xxxx.aphone.util.audio.ExoAudioPlayer;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import audioevent.AudioPlayEvent;
import events.LiveRefreshEvent;

import zhl.common.base.ActivityStack;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class AudioPlayService extends Service {
    /**
     * Created and registered for screen-off broadcasts by registerScreenReceiver, called from
     * onCreate.
     */
    public ScreenBroadcastReceiver screenReceiver;
    private static final String TAG = AudioPlayService.class.getSimpleName();
    /**
     * Taken from ExoAudioPlayer.getInstance() in initPlayer, so it is the process-wide player
     * instance. onDestroy stops and releases it, and the binder's release() releases it too.
     */
    private ExoAudioPlayer mediaPlayer;
    /**
     * 播放列表
     */
    private List<AudioListEntity> playList = new ArrayList<>();

    /**
     * 悬浮球样式
     */
    public int mode;
    /**
     * 当前索引
     */
    private int currentIndex = 0;
    /**
     * How many items without audio playIndex is skipping in a row. Once that is the whole list,
     * playback pauses instead of skipping on.
     */
    private int skippedItems = 0;
    /**
     * 当前播放的url
     */
    private String currentUrl;

    /**
     * 播放列表对话框
     */
    private AudioListDialog listDialog;

    /**
     * Set by PlayerBinder.setPlaybackControl and may stay null. Book-mode paths cast it to
     * ExtendedPlaybackControl inside try blocks, so a plain PlaybackControl (or null) drops them
     * into their catch branch instead of failing.
     */
    PlaybackControl playbackCallback;

    /**
     * Used only by openSelectedItem to look up a locally stored book record by the list item's id.
     */
    private ZHLTimeBookDao bookDao = ZHLTimeBookDao.getInstance();
    /**
     * Static, so it outlives the service. openSelectedItem sets it just before starting
     * ZHLBookReadActivity or ZHLBookInfoActivity with the same book.
     */
    public static ZHLTimeBookEntity currentBook;
    //true 为绘本模式
    private boolean isBookMode = false;
    /**
     * progressTimer, progressTask and handler are always created together by startProgressTimer
     * and torn down together by stopTimers.
     */
    private Timer progressTimer;
    private TimerTask progressTask;
    /**
     * Bound to the main looper, so each timer tick posts its player and UI work back to the main
     * thread.
     */
    private Handler handler; // 用来更新视图
    // 通知点击事件的请求码，每次初始化通知后递增
    private int requestCounter = 0;
    /**
     * Null means the notification is not set up yet: initNotify builds the five button
     * PendingIntents only while it is null. removeForeground sets it and notificationBuilder back
     * to null, so the next initNotify rebuilds the intents, the builder and the channel.
     */
    NotificationManager notificationManager;
    /**
     * Created lazily by buildNotification and then reused, so later refreshes only replace its
     * custom views. A builder kept across calls also keeps the last views set on it.
     */
    NotificationCompat.Builder notificationBuilder;
    /**
     * startForeground and every notify use this one id, so each notify replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;  // 定义通知ID
    private PendingIntent upIntent;  // 前往上一个播放事件
    private PendingIntent pauseIntent;  // 暂停播放
    private PendingIntent stopIntent;   // 储存停止播放
    private PendingIntent nextIntent;   // 播放后一个音乐
    private PendingIntent playIntent;   // 播放音乐
    /**
     * Each button gets a fixed request code. With FLAG_UPDATE_CURRENT, a later initNotify
     * therefore updates the same PendingIntent rather than creating another.
     */
    private static final int UP_REQUEST_CODE = 1001;
    private static final int PAUSE_REQUEST_CODE = 1002;
    private static final int PLAY_REQUEST_CODE = 1003;
    private static final int NEXT_REQUEST_CODE = 1004;
    private static final int STOP_REQUEST_CODE = 1005;
    /**
     * Set true by initNotify right after startForeground and cleared by removeForeground.
     * refreshNotification rebuilds the notification only while it is true.
     */
    private boolean isForeground = false;
    /**
     * On Android O and later this channel is created in buildNotification before the first
     * notification is posted on it.
     */
    private static final String CHANNEL_ID = "ZHL.MUSIC_CHANNEL_ID"; // 定义通知渠道ID
    /**
     * A second player used only for the vip_audio_tip hint. Both the start and stop callbacks of
     * the main player stop it, so the hint never overlaps real playback.
     */
    private ZHLMediaPlayer hintPlayer = MediaPlayerController.getInstance();

    /**
     * Reads mediaPlayer.isPlaying() at build time to show exactly one of the play and pause
     * buttons and to attach the matching click intent, so the view only stays correct if it is
     * rebuilt after each state change. That is why the listener callbacks call
     * refreshNotification.
     */
    private void bindCollapsedViews(RemoteViews collapsedRemoteViews) {
        collapsedRemoteViews.setOnClickPendingIntent(R.id.collapsed_notification_skip_back_image_view, upIntent);
        collapsedRemoteViews.setOnClickPendingIntent(R.id.collapsed_notification_clear_image_view, stopIntent);
        if (mediaPlayer.isPlaying()) {
            collapsedRemoteViews.setOnClickPendingIntent(R.id.collapsed_notification_pause_image_view, pauseIntent);
            collapsedRemoteViews.setViewVisibility(R.id.collapsed_notification_pause_image_view, View.VISIBLE);
            collapsedRemoteViews.setViewVisibility(R.id.collapsed_notification_play_image_view, View.INVISIBLE);
        } else {
            collapsedRemoteViews.setOnClickPendingIntent(R.id.collapsed_notification_play_image_view, playIntent);
            collapsedRemoteViews.setViewVisibility(R.id.collapsed_notification_pause_image_view, View.INVISIBLE);
            collapsedRemoteViews.setViewVisibility(R.id.collapsed_notification_play_image_view, View.VISIBLE);
        }
        collapsedRemoteViews.setOnClickPendingIntent(R.id.collapsed_notification_skip_next_image_view, nextIntent);
    }

    /**
     * Tapping the notification body sends a "notification_clicked" broadcast to
     * NotificationBroadecastReciver with type -1. The request code is requestCounter, which
     * initNotify increments after every call, so a later initNotify produces a different one-shot
     * PendingIntent.
     */
    @NonNull
    private PendingIntent createContentIntent() {
        Intent notifyIntent = new Intent(this, NotificationBroadecastReciver.class);
        notifyIntent.setAction("notification_clicked");
        notifyIntent.putExtra("type", -1);
        // From Android 12 (S) a PendingIntent must declare whether it is mutable, so
        // FLAG_IMMUTABLE is added there. Older versions get FLAG_ONE_SHOT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(this, requestCounter, notifyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(this, requestCounter, notifyIntent, PendingIntent.FLAG_ONE_SHOT);
        }
    }

    /**
     * Mirrors bindCollapsedViews for the expanded layout's view ids, with the same rule that only
     * one of play and pause is visible and clickable.
     */
    private void bindExpandedViews(RemoteViews expandedRemoteViews) {
        expandedRemoteViews.setOnClickPendingIntent(R.id.expanded_notification_skip_back_image_view, upIntent);
        expandedRemoteViews.setOnClickPendingIntent(R.id.expanded_notification_clear_image_view, stopIntent);
        if (mediaPlayer.isPlaying()) {
            expandedRemoteViews.setOnClickPendingIntent(R.id.expanded_notification_pause_image_view, pauseIntent);
            expandedRemoteViews.setViewVisibility(R.id.expanded_notification_pause_image_view, View.VISIBLE);
            expandedRemoteViews.setViewVisibility(R.id.expanded_notification_play_image_view, View.INVISIBLE);
        } else {
            expandedRemoteViews.setOnClickPendingIntent(R.id.expanded_notification_play_image_view, playIntent);
            expandedRemoteViews.setViewVisibility(R.id.expanded_notification_pause_image_view, View.INVISIBLE);
            expandedRemoteViews.setViewVisibility(R.id.expanded_notification_play_image_view, View.VISIBLE);
        }
        expandedRemoteViews.setOnClickPendingIntent(R.id.expanded_notification_skip_next_image_view, nextIntent);
    }

    /**
     * Marks the notification ongoing, wires the buttons in both layouts, then fills in the title
     * and cover of the item at currentIndex. That index is read outside any try block, so an
     * out-of-range currentIndex with a non-empty list throws to the caller.
     */
    private void bindNotificationContent(boolean flag, RemoteViews expandedRemoteViews, RemoteViews collapsedRemoteViews) {
        notificationBuilder.setOngoing(true);
        // Bind the PendingIntents to the buttons for both layouts
        bindExpandedViews(expandedRemoteViews);

        // Bind the PendingIntents to the buttons for the collapsed layout
        bindCollapsedViews(collapsedRemoteViews);
        // With flag false, or with an empty or null list, the layouts get their buttons but no
        // title or cover.
        if (playList != null && flag && playList.size() != 0) {
            AudioListEntity audioListEntity = playList.get(currentIndex);
            expandedRemoteViews.setTextViewText(R.id.expanded_notification_song_name_text_view, audioListEntity.getName());
            collapsedRemoteViews.setTextViewText(R.id.collapsed_notification_song_name_text_view, audioListEntity.getName());
            // Glide loads the cover asynchronously. The notification that buildNotification posts
            // right after this call therefore appears without artwork, and the callback below
            // posts it again once a bitmap (or the placeholder) has been set.
            try {
                //加载图片
                Glide.with(this).asBitmap().load(audioListEntity.cover_image_url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // A null bitmap falls back to the ic_music_noti_holder drawable in
                            // both layouts, so the image slot is never left empty.
                            if (null != resource) {
                                if (null != collapsedRemoteViews) {
                                    collapsedRemoteViews.setImageViewBitmap(R.id.collapsed_notification_image_view, resource);
                                }
                                if (null != expandedRemoteViews) {
                                    expandedRemoteViews.setImageViewBitmap(R.id.expanded_notification_image_view, resource);
                                }
                            } else {
                                if (null != expandedRemoteViews) {
                                    expandedRemoteViews.setImageViewBitmap(R.id.expanded_notification_image_view, BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_noti_holder));
                                }
                                if (null != collapsedRemoteViews) {
                                    collapsedRemoteViews.setImageViewBitmap(R.id.collapsed_notification_image_view, BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_noti_holder));
                                }
                            }
                            // Setting a bitmap on RemoteViews changes nothing on screen until a
                            // new Notification is built and posted under the same id.
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        } catch (Exception ignore) {
                        }
                    }
                });
            } catch (Exception ignore) {
                // Runs only when starting the Glide request itself throws. It posts the
                // placeholder right away, because no asynchronous callback will follow.
                expandedRemoteViews.setImageViewBitmap(R.id.expanded_notification_image_view, BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_noti_holder));
                collapsedRemoteViews.setImageViewBitmap(R.id.collapsed_notification_image_view, BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_noti_holder));
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
        }
    }

    /**
     * 创建控制栏面板与内容
     *
     * @param flag 是否需要创建
     */
    private Notification buildNotification(boolean flag) {
        // 只在第一次调用时创建notificationBuilder
        if (notificationBuilder == null) {
            // Channel creation sits inside this first-time block. Because removeForeground clears
            // the builder, it can run again later, and the platform allows creating a channel
            // again with an id that already exists.
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.icon_launcher); // 设置小图标
            // Swiping the notification away fires the same broadcast as the clear button.
            // stopIntent must already exist, which is why initNotify creates the PendingIntents
            // before it calls buildNotification.
            notificationBuilder.setDeleteIntent(stopIntent);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);//可设为私有
            notificationBuilder.setOnlyAlertOnce(true);// 只在第一次显示通知时发出声音或震动，以后更新通知时不再发出声音或震动
            //通知渠道
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Default importance, together with a null sound, no vibration and
                // setOnlyAlertOnce, keeps the frequent progress and state rebuilds silent.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "音乐播放", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("通知栏音乐播放");
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏后是否可见
                channel.setSound(null, null);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // With flag false the method only returns the base builder, which is enough for
        // startForeground. Any custom views from an earlier true call stay on the builder.
        if (flag) {
            // Create the RemoteViews
            RemoteViews expandedRemoteViews = new RemoteViews(getPackageName(), R.layout.player_notification_layout);
            RemoteViews collapsedRemoteViews = new RemoteViews(getPackageName(), R.layout.player_collapsed_notification);
            notificationBuilder.setCustomContentView(collapsedRemoteViews);
            //设置自定义视图
            notificationBuilder.setCustomBigContentView(expandedRemoteViews);
            notificationBuilder.setContentIntent(createContentIntent());
            // Bind the PendingIntents to the buttons for both layouts
            bindNotificationContent(flag, expandedRemoteViews, collapsedRemoteViews);
            // Posts the notification with text and buttons at once. The Glide callback in
            // bindNotificationContent may post it again with the cover.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
        // A fresh build is returned because initNotify passes it straight to startForeground.
        return notificationBuilder.build();
    }


    /**
     * Creates the NotificationManager and the five button PendingIntents on first use (or after
     * removeForeground), then always re-enters the foreground with the result of
     * buildNotification(flag). flag true (from PlayerBinder.play) draws the full player layout.
     * flag false (from onCreate and onStartCommand) only keeps the service in the foreground.
     */
    private void initNotify(boolean flag) {
        Log.e("mExpandedRemoteViews", "initNotify");
        // Each action is a distinct explicit broadcast to NotificationBroadecastReciver. That
        // receiver is expected to route them back into onStartCommand, which handles the same
        // action strings.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Intent upIntent = new Intent(this, NotificationBroadecastReciver.class); // 你的接收器
            upIntent.setAction("notification_toUp");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.upIntent = PendingIntent.getBroadcast(this, UP_REQUEST_CODE, upIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.upIntent = PendingIntent.getBroadcast(this, UP_REQUEST_CODE, upIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Intent stopIntent = new Intent(this, NotificationBroadecastReciver.class); // 你的接收器
            stopIntent.setAction("notification_stop");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.stopIntent = PendingIntent.getBroadcast(this, STOP_REQUEST_CODE, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.stopIntent = PendingIntent.getBroadcast(this, STOP_REQUEST_CODE, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent pauseIntent = new Intent(this, NotificationBroadecastReciver.class); // 你的接收器
            pauseIntent.setAction("notification_topause");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.pauseIntent = PendingIntent.getBroadcast(this, PAUSE_REQUEST_CODE, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.pauseIntent = PendingIntent.getBroadcast(this, PAUSE_REQUEST_CODE, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Intent playIntent = new Intent(this, NotificationBroadecastReciver.class); // 你的接收器
            playIntent.setAction("notification_toplay");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.playIntent = PendingIntent.getBroadcast(this, PLAY_REQUEST_CODE, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.playIntent = PendingIntent.getBroadcast(this, PLAY_REQUEST_CODE, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Intent nextIntent = new Intent(this, NotificationBroadecastReciver.class); // 你的接收器
            nextIntent.setAction("notification_toNext");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.nextIntent = PendingIntent.getBroadcast(this, NEXT_REQUEST_CODE, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                this.nextIntent = PendingIntent.getBroadcast(this, NEXT_REQUEST_CODE, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        // From Android 14 (UPSIDE_DOWN_CAKE), startForeground must name a service type, here media
        // playback. Earlier versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, buildNotification(flag), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, buildNotification(flag));
        }
        isForeground = true;
        // Incremented only here, so createContentIntent uses a new request code on the next
        // initNotify but not on refreshNotification rebuilds in between.
        requestCounter++;
    }

    /**
     * greenrobot EventBus delivers LiveRefreshEvent to this method on the main thread, based on
     * its name. Status 0 pauses only if something is playing, status 1 resumes only from
     * MEDIA_PAUSED, and any other status does nothing.
     */
    public void onEventMainThread(LiveRefreshEvent event) {
        if (mediaPlayer != null) {
            if (event.status == 0) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else if (event.status == 1) {
                if (mediaPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                    mediaPlayer.resume();
                }
            }
        }
    }

    /**
     * Every start command first calls initNotify(false) to keep the service in the foreground,
     * then dispatches the notification action. A null intent throws at getAction, and the catch
     * then skips everything, initNotify included.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String action = intent.getAction();
            initNotify(false);
            if (!TextUtils.isEmpty(action)) {
                if (TextUtils.equals(action, "notification_clicked") ||
                        TextUtils.equals(action, "notification_toUp") ||
                        TextUtils.equals(action, "notification_topause") ||
                        TextUtils.equals(action, "notification_toplay") ||
                        TextUtils.equals(action, "notification_toNext") ||
                        TextUtils.equals(action, "notification_stop")) {
                    // Stop acts only when AudioBallManager has a listener. That listener is the
                    // one initPlayer installs, whose onClose stops the player, leaves the
                    // foreground and calls stopSelf.
                    if (action.equals("notification_stop")) {
                        if (AudioBallManager.getInstance().getListener() != null) {
                            AudioBallManager.getInstance().removeView();
                            AudioBallManager.getInstance().getListener().onClose();
                        }
                    } else if (action.equals("notification_clicked")) {
                        // Runs the service's private playCurrent, which opens a page for the
                        // selected item rather than resuming audio.
                        playCurrent();
                    } else if (action.equals("notification_toUp")) {
                        playPreviousItem();
                    } else if (action.equals("notification_topause")) {
                        // Goes through the floating ball listener's onPause, which pauses the
                        // player, and then through pausePlayback, which notifies the callback, the
                        // ball and the dialog.
                        if (AudioBallManager.getInstance().getListener() != null) {
                            AudioBallManager.getInstance().getListener().onPause();
                        }
                        pausePlayback();
                    } else if (action.equals("notification_toplay")) {
                        // Play is routed only through the listener's onPlay. In book mode that
                        // resumes only an item whose lock is 1, and otherwise keeps the player
                        // paused.
                        if (AudioBallManager.getInstance().getListener() != null) {
                            AudioBallManager.getInstance().getListener().onPlay();
                        }

                    } else if (action.equals("notification_toNext")) {
                        playNextItem();
                    }
                }
            }
        } catch (Exception ignore) {

        }
        // The superclass return value is kept, so restart-after-kill behaviour is the platform
        // default.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Every bind gets a new PlayerBinder, but all of them act on this one service's fields.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger2.debugTagged("yy--audio：", "绑定成功");
        return new PlayerBinder();
    }

    /**
     * Nothing is released on unbind. Playback keeps going until onClose, stopSelf or onDestroy.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Logger2.debugTagged("yy--audio：", "解绑成功");
        return super.onUnbind(intent);
    }

    /**
     * Registers with EventBus, installs the player and floating-ball listeners, enters the
     * foreground and registers the screen-off receiver. The player is set up before the foreground
     * notification because later full rebuilds read mediaPlayer.isPlaying().
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Matched by the unregister call in onDestroy. Without registration, LiveRefreshEvent
        // would never reach onEventMainThread.
        EventBus.getDefault().register(this);
        Logger2.debugTagged("yy---", "开启服务");
        initPlayer();

        initNotify(false);
        registerScreenReceiver();
    }

    /**
     * Installs this service's PlaybackListener on the shared ExoAudioPlayer and its
     * AudioBallListener on AudioBallManager. These two listeners connect player state, the
     * floating ball and the notification to the service.
     */
    private void initPlayer() {
        mediaPlayer = ExoAudioPlayer.getInstance();
        mediaPlayer.setPlaybackListener(new ZHLMediaPlayer.PlaybackListener() {
            // startTime and endTime live in the listener object and time one listening session,
            // from the first start callback to the next stop callback.
            long startTime = 0;
            long endTime = 0;

            /**
             * 播放启动事件回调
             */
            @Override
            public void start() {
                if (playList != null && currentIndex < playList.size()) {
                    EventBus.getDefault().post(new AudioPlayEvent(playList.get(currentIndex).topic_id, true));
                }
                Logger2.debugTagged(TAG, "start");
                if (playbackCallback != null) {
                    playbackCallback.start();
                }
                AudioBallManager.getInstance().resume();
                if (hintPlayer != null) {
                    hintPlayer.stop();
                }
                if (listDialog != null) {
                    listDialog.selectEntity(currentIndex, true);
                    listDialog.startPlay();
                }
                refreshNotification();
                // startProgressTimer calls stopTimers before creating a new timer, so each start
                // callback replaces the running timer rather than adding a second one.
                startProgressTimer();
                // Set only while zero, so a resume after a pause keeps the original session start.
                // Only the stop callback resets it.
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                }
            }

            /**
             * 播放结束事件回调
             */
            @Override
            public void finish() {
                Logger2.debugTagged(TAG, "finish");
                // onPlaybackFinished chooses what plays next. The notification is refreshed
                // afterwards so that it shows the new item and state.
                onPlaybackFinished();
                refreshNotification();
            }

            /**
             * 停止播放事件回调
             */
            @Override
            public void stop() {
                if (playList != null && currentIndex < playList.size()) {
                    EventBus.getDefault().post(new AudioPlayEvent(playList.get(currentIndex).topic_id, false));
                }
                Logger2.debugTagged(TAG, "stop");
                if (playbackCallback != null) {
                    playbackCallback.stop();
                }
                if (hintPlayer != null) {
                    hintPlayer.stop();
                }
                // Sessions longer than 10 whole seconds are reported as request 725. For example,
                // start at t and stop at t + 25400 ms gives (25400) / 1000 = 25, sent as
                // RequestFactory.create(725, 2, 25). A 9900 ms session gives 9 and is not sent.
                if (startTime > 0) {
                    endTime = System.currentTimeMillis();
                    int time = (int) ((endTime - startTime) / 1000);
                    if (time > 10) {
                        RequestSender.send(RequestFactory.create(725, 2, time), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 request, AbsResult result) {
                                Log.d("HHHH", "onStop: 音频时间提交" + time + "s");
                            }

                            @Override
                            public void onFailure(Request2 request, String result) {
                            }
                        });
                    }
                    startTime = 0;
                }
                refreshNotification();
            }

            /**
             * 暂停播放事件回调
             */
            @Override
            public void pause() {
                Logger2.debugTagged(TAG, "pause");
                pausePlayback();
                if (playList != null && currentIndex < playList.size()) {
                    EventBus.getDefault().post(new AudioPlayEvent(playList.get(currentIndex).topic_id, false));
                }
                refreshNotification();
            }
        });

        //悬浮窗回调
        AudioBallManager.getInstance().setListener(new AudioBallManager.AudioBallListener() {
            /**
             * 收起
             */
            @Override
            public void onClose() {
                // Leaves the foreground before stopping the player, so the stop callback's
                // refreshNotification finds isForeground false and does not post the notification
                // again.
                removeForeground();
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                if (playList != null && playList.size() > currentIndex) {
                    AudioListEntity audioListEntity = playList.get(currentIndex);
                    // The last analytics argument is "1" when the item's lock is 3 and "0" for any
                    // other value.
                    AnalyticsEvents.logGlobalReadCancelClick("" + audioListEntity.id, audioListEntity.en_name, audioListEntity.lock == 3 ? "1" : "0");
                }
                // In book mode an ExtendedPlaybackControl is told to prepare and complete. Any
                // other control type throws on the cast, which the catch swallows.
                if (isBookMode) {
                    try {
                        ExtendedPlaybackControl control = (ExtendedPlaybackControl) playbackCallback;
                        control.prepare();
                        control.onPlaybackCompleted();
                    } catch (Exception ignore) {
                    }
                }
                // Ends the started service, but it keeps running while clients are still bound.
                stopSelf();
            }

            /**
             * 暂停
             */
            @Override
            public void onPause() {
                // Every branch pauses the player. Only in book mode, and only for an item whose
                // lock is not 1, is the floating ball paused here as well. currentIndex is not
                // range-checked, so an out-of-range index throws.
                if (isBookMode) {
                    if (playList.get(currentIndex).lock == 1) {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                    } else {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        AudioBallManager.getInstance().pause();
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                }

            }

            /**
             * 播放列表
             */
            @Override
            public void onListClick() {
                // Acts as a toggle: it dismisses the dialog if it is showing, otherwise refreshes
                // the playing flags and opens a new one. An empty or null list makes it do
                // nothing.
                if (playList != null && playList.size() > 0) {
                    if (listDialog != null && listDialog.getDialog() != null && listDialog.getDialog().isShowing()) {
                        listDialog.dismissAllowingStateLoss();
                    } else {
                        AnalyticsEvents.logGlobalReadListClick();
                        updatePlayingFlags();
                        showAudioList(false);
                    }
                }
            }

            /**
             * 点击内容
             */
            @Override
            public void onContentClick() {
                playCurrent();
            }

            /**
             * 播放
             */
            @Override
            public void onPlay() {
                // In book mode only an item with lock 1 resumes. Any other item is paused again,
                // along with the ball, so play cannot restart it from here.
                if (isBookMode) {
                    if (playList.get(currentIndex).lock == 1) {
                        if (mediaPlayer != null) {
                            mediaPlayer.resume();
                        }

                    } else {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        AudioBallManager.getInstance().pause();

                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.resume();
                    }
                }
            }
        });
    }

    /**
     * 更新选择
     */
    private void updateSelection(boolean updateIndex) {
        // Book mode is decided by the first item alone: getItemType() 2 means not book mode, any
        // other value means book mode. An empty list leaves both isBookMode and currentIndex as
        // they were.
        if (playList.size() > 0) {
            if (playList.get(0).getItemType() == 2) {
                isBookMode = false;
            } else {
                isBookMode = true;
            }
            //更新当前索引
            if (updateIndex) {
                // The loop does not break, so when several items have isSelect set the last one
                // wins. When none has it, currentIndex stays unchanged.
                for (int i = 0; i < playList.size(); i++) {
                    if (playList.get(i).isSelect) {
                        currentIndex = i;
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the service is in the foreground.
     */
    private void removeForeground() {
        if (isForeground) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
                // Clearing these forces the next initNotify to rebuild the PendingIntents, the
                // builder and the channel from scratch.
                notificationManager = null;
                notificationBuilder = null;
            }
            stopForeground(true);
            isForeground = false;
        }
    }

    /**
     * Does nothing unless the service is in the foreground. When AudioCommonActivity or
     * ZHLBookReadActivity is on top, the notification is removed instead of updated, and it only
     * comes back when initNotify runs again.
     */
    private void refreshNotification() {
        Log.e("mExpandedRemoteViews", "刷新");
        if (isForeground) {
            if ((ActivityStack.getInstance().getCurrentActivity() instanceof AudioCommonActivity) || (ActivityStack.getInstance().getCurrentActivity() instanceof ZHLBookReadActivity)){
                removeForeground();
            } else {
                buildNotification(true);
            }
        }
    }

    /**
     * Searches forward from startIndex, wrapping past the end, for the next item whose lock is 1.
     * A startIndex of -1 means start at item 0. The caller must make sure hasLockedItem() is true,
     * otherwise the recursion never finds a match and never ends. With locks [1,0,0,1]: start 3
     * wraps to 0 and returns 0, while start 0 goes 1, 2, 3 and returns 3. With [0,1,0] and start
     * 1, the search wraps and returns 1 itself.
     */
    private  int findNextUnlocked(int startIndex) {
        // A single-item list returns 0 whatever its lock value is.
        if (playList.size() == 1) {
            return 0;
        }
        // Starting at the last index wraps around, so the search continues from item 0.
        if (startIndex == playList.size() - 1) {
            return findNextUnlocked(-1);
        }
        int nextIndex = startIndex + 1;
        if (nextIndex < playList.size()) {
            if (playList.get(nextIndex).lock == 1) {
                return nextIndex;
            } else {
                return findNextUnlocked(nextIndex);
            }
        } else {
            return findNextUnlocked(-1);
        }
    }

    /**
     * Inner class, so it can call the service's onScreenOff. Screen-off broadcasts only arrive at
     * receivers registered at runtime, which registerScreenReceiver does.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("ScreenBroadcastReceiver", "收到锁屏消息");
            onScreenOff(intent);
        }

    }


    /**
     * True as soon as any item has lock 1. A null or empty list gives false. Checked before every
     * findNextUnlocked call in the shown code.
     */
    private boolean hasLockedItem() {
        if(playList==null||playList.size()==0){
            return false;
        }
        for (AudioListEntity entity : playList) {
            if (entity.lock == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only notifies: the PlaybackControl, the floating ball and the list dialog are told playback
     * paused. It does not pause mediaPlayer itself, so callers that need silence must pause the
     * player separately.
     */
    private void pausePlayback() {
        if (null != playbackCallback) {
            playbackCallback.pause();
        }
        AudioBallManager.getInstance().pause();
        if (listDialog != null) {
            listDialog.stopPlay();

        }
    }

    /**
     * Ends the session for observers: finish callback, ball closed, dialog dismissed, hint player
     * released. The main player and the service itself stay alive.
     */
    private void releasePlayback() {
        if (playbackCallback != null) {
            playbackCallback.finish();
        }
        AudioBallManager.getInstance().close();
        if (listDialog != null) {
            listDialog.dismiss();
        }
        if (hintPlayer != null) {
            hintPlayer.release();
        }
    }

    /**
     * Decides what follows a finished item. An exited app releases everything. Global audio only
     * reports finish and does not advance. An index outside the list releases. Otherwise the
     * item's play_count goes up by one, and the list position and mode pick the next step.
     */
    public void onPlaybackFinished() {
        // This check comes first so that nothing new starts playing after the app has exited.
        if (ActivityStack.getInstance().isAppExited()){
            releasePlayback();
            return;
        }
        if (ActivityStack.getInstance().isGlobalAudio()) {
            Log.d(TAG, "当前是全局音频");
            if (null != playbackCallback) {
                playbackCallback.finish();
            }
            return;
        }
        // Covers a null list and an index at or past the end, for example currentIndex 3 in a
        // 3-item list.
        if (playList == null || playList.size() <= currentIndex) {
            releasePlayback();
            return;
        }

        int playCount = playList.get(currentIndex).play_count;
        playList.get(currentIndex).play_count = playCount + 1;

        // Last item: non-book mode wraps to item 0 but leaves it paused. Book mode with a lock-1
        // item wraps to one unless AudioCommonActivity is on top, where it only pauses. Book mode
        // without any lock-1 item releases.
        if (currentIndex == playList.size() - 1) {
            if (isBookMode) {
                if (hasLockedItem()) {
                    if (ActivityStack.getInstance().getCurrentActivity() instanceof AudioCommonActivity) {
                        if (mediaPlayer != null) {
                            pausePlayback();
                        }
                    } else {
                        // Picks the first lock-1 item from the start. If item 0 has lock 1 it is
                        // used directly, otherwise the search begins after it: with locks [0,0,1],
                        // findNextUnlocked(0) returns 2.
                        playIndex(playList.get(0).lock != 1 ? findNextUnlocked(0) : 0, true, true);
                    }
                } else {
                    releasePlayback();
                }
            } else {
                // playIndex loads and starts item 0, and the pause right after keeps it from
                // playing on. For example, finishing item 4 of 5 in non-book mode leaves item 0
                // selected and paused.
                playIndex(0, true, true);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
            return;
        }

        // Not the last item: non-book mode simply plays currentIndex + 1, whatever its lock value.
        int nextIndex = currentIndex + 1;
        if (!isBookMode) {
            playIndex(nextIndex, true, true);
            return;
        }
        // Book mode skips to the next lock-1 item, wrapping past the end. Without any lock-1 item,
        // playback is released.
        if (hasLockedItem()) {
            playIndex(findNextUnlocked(currentIndex), true, true);
        } else {
            releasePlayback();
        }
    }

    /**
     * The binder interface that clients use. Each method acts directly on the enclosing service's
     * fields, so every bound client sees and changes the same list and index.
     */
    class PlayerBinder extends Binder implements AudioPlayer {

        public PlayerBinder() {
        }

        @Override
        public ArrayList<AudioListEntity> getPlayList() {
            // Hands out the service's own list object, cast to ArrayList. The list given to
            // setPlayList or setPlayListAndPlay must be an ArrayList, otherwise this cast throws.
            return (ArrayList<AudioListEntity>) playList;
        }

        @Override
        public void play() {
            // Builds the full notification layout (flag true) and puts the service in the
            // foreground.
            initNotify(true);
        }

        @Override
        public void setPlaybackControl(PlaybackControl control) {
            playbackCallback = control;
        }

        @Override
        public void setPlayMode(int mode) {
            // Treats its argument as a list index: it stores it in currentIndex and plays that
            // item as a user action moving forward.
            currentIndex = mode;
            playIndex(currentIndex, true, true);
        }

        @Override
        public void setVolume(int mode) {
            // Stores the value in the service's mode field, which updateAudioBall passes to
            // AudioBallManager.setStyle.
            AudioPlayService.this.mode = mode;
        }

        @Override
        public void playNext() {
            // Only stops the player. Any follow-up depends on the stop callback and on what the
            // caller does next.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }

        @Override
        public void playPrevious() {
            // Refreshes the floating ball from the current item and opens the list dialog with
            // flag true, so that refreshStatus calls notifyPaused when nothing is playing.
            // currentIndex must be inside the list.
            updateAudioBall(playList.get(currentIndex), mediaPlayer.isPlaying());
            updatePlayingFlags();
            showAudioList(true);
        }

        @Override
        public void stopPlayback() {
            // Pauses first, then, only if some item has lock 1, jumps to the next such item after
            // currentIndex.
            prepare();
            if (hasLockedItem()) {
                int nextIndex = findNextUnlocked(currentIndex);
                playIndex(nextIndex, true, true);
            }
        }

        @Override
        public void resume() {
            // Only takes the service out of the foreground and removes the notification. The
            // player is not touched.
            removeForeground();
        }

        @Override
        public void pausePlayback() {
            // Plays the previous item, wrapping from 0 to the last index. For example,
            // currentIndex 0 in a 4-item list plays item 3. isNext false means an item with an
            // empty URL keeps skipping backwards.
            int prevIndex = currentIndex - 1;
            if (prevIndex == -1) {
                prevIndex = playList.size() - 1;
            }
            playIndex(prevIndex, false, false);
        }

        /**
         * Plays an arbitrary URL without changing currentIndex, the list selections or the
         * floating ball. Only currentUrl is updated. An empty URL is ignored, and exceptions are
         * printed rather than thrown.
         */
        private void playUrlInternal(String url) {
            try {
                if (mediaPlayer != null && !TextUtils.isEmpty(url)) {
                    currentUrl = url;
                    mediaPlayer.playPrepared(url, null, 0);
                    AudioHelper.onPlayStarted();
                }
            } catch (Exception e ) {
                e.printStackTrace();
            }
        }

        @Override
        public void setDataSource(String url) {
            playUrlInternal(url);
        }

        @Override
        public void playUrl(String url, int position) {
            // position is not used. Playback goes through the same path as setDataSource.
            playUrlInternal(url);
        }

        @Override
        public int getCurrentPosition() {
            // Returns currentIndex, the list index, not a playback time.
            return currentIndex;
        }

        @Override
        public void prepare() {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }

        @Override
        public void playCurrent() {
            // Only resumes the player. This differs from the service's private playCurrent, which
            // opens a page for the selected item.
            if (mediaPlayer != null) {
                mediaPlayer.resume();
            }
        }

        @Override
        public void setPlayIndex(int currentIndex) {
            // The index argument is not used. The method refreshes the isPlaying flags and opens a
            // new list dialog with flag false.
            updatePlayingFlags();
            showAudioList(false);
        }

        @Override
        public void setPlayList(List<AudioListEntity> playList) {
            // Keeps the caller's list object, so later changes the caller makes to it are seen
            // here. updateSelection then moves currentIndex to the last selected item.
            AudioPlayService.this.playList = playList;
            updateSelection(true);
        }

        @Override
        public void setPlayListAndPlay(List<AudioListEntity> playList, boolean updateIndex) {
            // Does not start playback. It moves the selection mark onto currentIndex, then runs
            // updateSelection.
            AudioPlayService.this.playList = playList;
            try {
                // Only the first selected item is cleared. If flags at 1 and 3 are set and
                // currentIndex is 0, items 0 and 3 end up selected, and updateSelection(true) then
                // moves currentIndex to 3.
                for (AudioListEntity audioListEntity : AudioPlayService.this.playList) {
                    if (audioListEntity.isSelect) {
                        audioListEntity.isSelect = false;
                        break;
                    }
                }
                if (AudioPlayService.this.playList.size() > currentIndex) {
                    AudioPlayService.this.playList.get(currentIndex).isSelect = true;
                }
            } catch (Exception e) {
                if (AudioPlayService.this.playList.size() != 0) {
                    AudioPlayService.this.playList.get(0).isSelect = true;
                }
            }
            // With updateIndex false, only isBookMode is recomputed and currentIndex stays as set.
            updateSelection(updateIndex);
        }

        @Override
        public void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }

        @Override
        public String getCurrentTitle() {
            return currentUrl;
        }

        @Override
        public void seekTo(int position) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ExoAudioPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        @Override
        public boolean isPlaying() {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }
    }

    /**
     * Moves the selected and playing marks onto index. Items that were not selected keep their
     * isPlaying value. An index at or past the end changes nothing.
     */
    public void markSelected(int index) {
        if (playList != null && playList.size() > index) {
            for (AudioListEntity audioListEntity : playList) {
                if (audioListEntity.isSelect) {
                    audioListEntity.isSelect = false;
                    audioListEntity.isPlaying = false;
                }
            }
            playList.get(index).isSelect = true;
            playList.get(index).isPlaying = true;
        }
    }

    /**
     * 更新播放状态
     */
    private void updatePlayingFlags() {
        // After this loop, isPlaying is true only for a selected item, and only while the player
        // is actually playing.
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).isSelect && mediaPlayer != null && mediaPlayer.isPlaying()) {
                playList.get(i).isPlaying = true;
            } else {
                playList.get(i).isPlaying = false;
            }
        }
    }

    /**
     * 显示播放列表
     */
    private void showAudioList(boolean flag) {
        // flag is captured by the listener below, where refreshStatus calls notifyPaused only when
        // flag is true. An empty or null list shows a toast and no dialog.
        if (playList == null || playList.size() == 0) {
            Toast.makeText(getApplicationContext(), "资源正在准备中", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new dialog is created on every call and hosted by FrameHomeActivity's fragment
        // manager, whatever activity is currently on top.
        listDialog = AudioListDialog.newInstance((ArrayList<AudioListEntity>) playList);
        listDialog.showDialog(ActivityStack.getInstance().getActivity(FrameHomeActivity.class).getSupportFragmentManager());
        /**
         * 列表对话框监听
         */
        listDialog.setListener(new AudioListDialog.ItemClickListener() {
            @Override
            public void clickItem(int position) {
                // Non-book mode: tapping the current item toggles pause and resume, and tapping
                // another item plays it. Book mode hands the tap to an ExtendedPlaybackControl, or
                // falls back to playing the item and opening its page, and then pauses the player
                // if a different item was tapped.
                if (!isBookMode) {
                    if (currentIndex == position) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                if (listDialog != null) {
                                    listDialog.stopPlay();

                                }
                            } else {
                                mediaPlayer.resume();
                                if (listDialog != null) {
                                    listDialog.startPlay();
                                }
                            }
                        }
                    } else {
                        playIndex(position, true, true);
                    }
                } else {
                    if (playbackCallback != null) {
                        // Taps within 500 ms of the last one, keyed on the tv_playcount view id,
                        // are dropped.
                        if (CommonUtil.isFastClick(R.id.tv_playcount, 500)) {
                            return;
                        }
                        try {
                            ExtendedPlaybackControl control = (ExtendedPlaybackControl) playbackCallback;
                            control.setProgress(position);
                            try {
                                RequestSender.send(RequestFactory.create(507, playList.get(position)), null);
                            } catch (Exception ignore) {

                            }
                        } catch (Exception e) {
                            // Reached when playbackCallback is not an ExtendedPlaybackControl (or
                            // setProgress throws). The tapped item is then played if it is
                            // different, and its page is opened.
                            if (currentIndex != position) {
                                playIndex(position, true, true);
                            }
                            openBookPage();
                        }
                    }
                    // Also runs when playbackCallback is null, so in book mode tapping a different
                    // item at least pauses the current audio.
                    if (mediaPlayer != null && position != currentIndex) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    }
                }


            }

            @Override
            public void openBookPage() {
                // Opens a page for every item with isSelect set, then dismisses the dialog. A null
                // or empty list, or no player, makes it do nothing.
                if (playList == null || playList.size() <= 0 || mediaPlayer == null) {
                    return;
                }
                openSelectedItem();
                listDialog.dismiss();
            }

            /**
             * 播放
             * @param position
             */
            @Override
            public void onImgPlayIconClick(int position) {
                if (currentIndex == position) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            if (listDialog != null) {
                                listDialog.stopPlay();

                            }
                        } else {
                            // Only MEDIA_PAUSED resumes. Any other idle state, such as stopped or
                            // finished, reloads the item through playIndex.
                            if (!mediaPlayer.getState().equals(ZHLMediaPlayer.MediaState.MEDIA_PAUSED)) {
                                playIndex(position, false, true);
                            } else {
                                mediaPlayer.resume();
                            }
                            if (listDialog != null) {
                                listDialog.startPlay();
                            }
                        }
                    }
                } else {
                    try {
                        // The count is raised on the dialog's own entity list. Failures are
                        // ignored so that the item still plays.
                        listDialog.getEntities().get(position).play_count = listDialog.getEntities().get(position).play_count + 1;
                    } catch (Exception e) {
                    }
                    playIndex(position, false, true);
                }
            }

            @Override
            public void refreshStatus() {

                if (listDialog != null && mediaPlayer != null) {
                    listDialog.selectEntity(currentIndex, true);
                    if (mediaPlayer.isPlaying()) {
                        listDialog.startPlay();
                    } else {
                        listDialog.stopPlay();
                        // notifyPaused is called only for dialogs opened with flag true, which
                        // only playPrevious on the binder does.
                        if (flag) {
                            listDialog.notifyPaused();
                        }
                    }
                }
            }
        });
    }

    /**
     * 播放
     *
     * @param position 播放pos
     * @param fromUser 是否用户触发
     * @param isNext   播放下一首
     */
    private void playIndex(int position, boolean fromUser, boolean isNext) {
        try {
            // Request 507 is sent for every item whose resource_type is not 7. Any failure,
            // including a position outside the list, is ignored here.
            if (playList.get(position).resource_type != 7) {

                RequestSender.send(RequestFactory.create(507, playList.get(position)), null);
            }
        } catch (Exception e) {
        }
        // currentIndex takes the new position before the item is checked, so a bad position leaves
        // it out of range while the catch below only pauses.
        currentIndex = position;
        try {
            if (mediaPlayer != null && playList != null) {

                // An item with a URL is marked selected, then played with its full_audio_time as
                // the third argument, and the event, the floating ball and the dialog are updated.
                if (!TextUtils.isEmpty(playList.get(position).full_audio_url)) {
                    markSelected(currentIndex);
                    currentUrl = playList.get(currentIndex).full_audio_url;
                    mediaPlayer.playPrepared(currentUrl, null, playList.get(currentIndex).full_audio_time);
                    AudioHelper.onPlayStarted();

                    if (currentIndex < playList.size()) {
                        EventBus.getDefault().post(new AudioPlayEvent(playList.get(currentIndex).topic_id, true));
                    }
                    updateAudioBall(playList.get(currentIndex), true);
                    if (listDialog != null) {
                        listDialog.selectEntity(currentIndex, fromUser);
                        listDialog.startPlay();
                    }
                } else {
                    // An item with an empty URL is skipped in the isNext direction. With one item,
                    // or once the skips in a row have gone round the list, playback pauses.
                    // playNextItem moves only when some item has lock 1.
                    if (playList.size() == 1 || skippedItems >= playList.size()) {
                        if (mediaPlayer != null) {
                            pausePlayback();
                        }
                    } else {
                        // skippedItems counts how deep the skip recursion is. Example: 3 items,
                        // every lock 1, every URL empty, starting at 0. The counter reaches 1, 2
                        // and 3 on items 1, 2 and then 0 again, where 3 >= 3 pauses, and it
                        // unwinds back to 0.
                        skippedItems++;
                        if (isNext) {
                            playNextItem();
                        } else {
                            playPreviousItem();
                        }
                        skippedItems--;
                    }
                }
            } else {
                if (mediaPlayer != null) {
                    pausePlayback();
                }
            }
        }catch (Exception e){
            if (mediaPlayer != null) {
                pausePlayback();
            }
            e.printStackTrace();
        }
    }

    /**
     * Registered on every onCreate. Each screen-off broadcast then calls onScreenOff.
     */
    private void registerScreenReceiver() {
        screenReceiver = new ScreenBroadcastReceiver();
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, actionFilter);

    }




    /**
     * Opens LockAudioActivity on every screen-off while the service is alive, whether or not
     * anything is playing.
     */
    private void onScreenOff(Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // 进入锁屏状态
            Intent lockIntent = new Intent(AudioPlayService.this, LockAudioActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // NEW_TASK is required because the activity is started from a Service context, which
            // has no task of its own.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(lockIntent);
        }
    }


    /**
     * Stops and releases the shared player, cancels the progress timer, removes the notification
     * and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {

        Logger2.debugTagged("yy--audio：", "播放服务终止");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        stopTimers();
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts on every item with isSelect set, normally one. resource_type 4, 5, 6, 7 and 8 open
     * AudioCommonActivity. Other types open a book page chosen by how far playback has gone and by
     * whether the book's zip is ready.
     */
    private void openSelectedItem() {
        for (AudioListEntity entity : playList) {
            if (entity.isSelect) {
                // Type 6 opens by book id and type 8 passes the whole list. The rest call start
                // with mode 4 for type 7 and mode 2 otherwise.
                if (entity.resource_type == 4 || entity.resource_type == 5 || entity.resource_type == 6 || entity.resource_type == 8 || entity.resource_type == 7) {
                    removeForeground();
                    if (entity.resource_type == 6) {
                        AudioCommonActivity.startFromBookType(getApplicationContext(), entity.book_id, entity.id, entity.book_id);

                    } else if (entity.resource_type == 8) {
                        // startFromBookTypeMedium needs an ArrayList, so the list must be one or
                        // this cast throws.
                        ArrayList<AudioListEntity> playList1 = (ArrayList<AudioListEntity>) playList;
                        AudioCommonActivity.startFromBookTypeMedium(getApplicationContext(), playList1, entity.full_audio_id);
                    } else {
                        AudioCommonActivity.start(getApplicationContext(), entity.topic_id, entity.series_id,
                                entity.resource_type != 7 ? 2 : 4, SubjectEnum.ENGLISH.getSubjectId());
                    }
                    continue;
                }
                AnalyticsEvents.logGlobalReadBookClick("" + entity.id, entity.en_name, entity.lock == 3 ? "1" : "0");

                // Without a local book record the page comes from openBookEntry instead.
                ZHLTimeBookEntity entityBook = bookDao.findBookById(entity.id);
                if (entityBook != null) {
                    TimeBookZipManager timeBookZip = new TimeBookZipManager(entityBook);
                    // Past synopsis_audio_time, the reader opens (if the zip is ready). Before it,
                    // the info page opens. For example, position 45000 against synopsis_audio_time
                    // 30000 opens ZHLBookReadActivity, while position 20000 opens
                    // ZHLBookInfoActivity. Only the reader path leaves the foreground.
                    if (mediaPlayer.getCurrentPosition() > entity.synopsis_audio_time) {
                        if (!timeBookZip.isZipReady()) {
                            openBookEntry(entity);

                        } else {
                            removeForeground();
                            currentBook = entityBook;
                            ZHLBookReadActivity.start(getApplicationContext(), currentBook, entity.resource_type);
                        }
                    } else {
                        if (!timeBookZip.isZipReady()) {
                            openBookEntry(entity);
                        } else {
                            currentBook = entityBook;
                            ZHLBookInfoActivity.start(getApplicationContext(), entity.id, entity.resource_type, currentBook);
                        }
                    }
                } else {
                    openBookEntry(entity);
                }
            }
        }
    }

    /**
     * Only resource_type 2 and 3 open anything. Any other type returns without opening a page.
     */
    private void openBookEntry(AudioListEntity entity) {
        switch (entity.resource_type) {
            case 2:
                ZHLBookMenuEnglishActivity.start(getApplicationContext(), entity.id);
                break;
            case 3:
                ZHLBookInfoActivity.start(getApplicationContext(), entity.id, entity.resource_type);
                break;
        }
    }

    /**
     * Resolves colorPrimary from the service's theme, following references because resolveRefs is
     * true, and returns the raw data, which holds the ARGB value when the attribute is a colour.
     */
    public int getThemeColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Safe to call repeatedly: each piece is cancelled only if present and then set to null.
     * Removing the handler's messages drops ticks that were posted but have not run yet.
     */
    private void stopTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }

        if (handler != null) {
            // Without this, a tick already posted to the main thread could still run after the
            // timer was cancelled.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        progressRunning = false;
    }

    /**
     * Checked by startProgressTimer and reset by stopTimers.
     */
    private boolean progressRunning = false;

    /**
     * Starts a fixed-rate poll of the player on a Timer thread. Each tick hops to the main thread
     * to push the position to the callback and the floating ball, and checks the preview limit.
     */
    private void startProgressTimer() {
        if (progressRunning) {
            return;
        }

        // Clears any earlier timer, handler and pending ticks, so only one timer is ever running.
        stopTimers(); // 清理之前的定时器状态
        progressTimer = new Timer();
        // Timer tasks run on a background thread, so the player and UI work in each tick is posted
        // to the main looper.
        handler = new Handler(Looper.getMainLooper());
        progressTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            int duration = mediaPlayer.getDuration();
                            // Sends the duration to the floating ball only when it changes, so the
                            // ball tracks the current item after a switch.
                            if (AudioBallManager.getInstance().getDuration() != duration) {
                                AudioBallManager.getInstance().setDuration(duration);
                            }
                            // Once the position is past the duration, the timer stops itself and
                            // progress updates pause until the next start callback starts a new
                            // one.
                            if (currentPosition > duration) {
                                stopTimers(); // 停止计时器
                                return;
                            } else if (currentPosition > duration) {
                                currentPosition = duration;
                            }
                            if (playbackCallback != null) {
                                // Book mode prefers ExtendedPlaybackControl.setPosition and falls
                                // back to the base setPosition when the cast fails.
                                if (isBookMode) {
                                    try {
                                        ExtendedPlaybackControl control = (ExtendedPlaybackControl) playbackCallback;
                                        control.setPosition(currentPosition);
                                    } catch (Exception e) {
                                        playbackCallback.setPosition(currentPosition);
                                    }
                                } else {
                                    playbackCallback.setPosition(currentPosition);
                                }
                            }
                            AudioBallManager.getInstance().setProgress(currentPosition);

                            // Guards the list lookup inside checkVipTimeout.
                            if (playList != null && playList.size() > currentIndex) {
                                checkVipTimeout(currentPosition);
                            }
                        }
                    }

                    // Enforces the preview limit: once the position passes synopsis_audio_time +
                    // vip_audio_time by more than 500, while playing, for an item with lock 3 and
                    // with the app not exited, the item is rewound to 0, paused and the
                    // vip_audio_tip hint is played. For example, 30000 + 60000 trips at 90501.
                    private void checkVipTimeout(int value) {

                        if (value - 500 > (playList.get(currentIndex).synopsis_audio_time + playList.get(currentIndex).vip_audio_time)) {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                // 正在播放的逻辑
                                if (playList.get(currentIndex).lock == 3 && !ActivityStack.getInstance().isAppExited()) {
                                    // resource_type 2 and 3 are stopped only while AbcTimeHelper
                                    // reports their data as not loaded. Every other type is always
                                    // stopped.
                                    int resourceType = playList.get(currentIndex).resource_type;
                                    if (resourceType == 2 || resourceType == 3) {
                                        // 数据没有加载完成，重置为0并显示提示
                                        if (!AbcTimeHelper.isDataLoaded(playList.get(currentIndex).resource_type)) {
                                            // Rewinding and pausing before the hint plays means a
                                            // resume starts the item over and the hint does not
                                            // overlap it.
                                            mediaPlayer.seekTo(0);
                                            mediaPlayer.pause();
                                            hintPlayer.playSource(playList.get(currentIndex).vip_audio_tip, null, 0);
                                        }
                                    } else {
                                        // 其他条件下重置为0并显示提示
                                        mediaPlayer.seekTo(0);
                                        mediaPlayer.pause();
                                        hintPlayer.playSource(playList.get(currentIndex).vip_audio_tip, null, 0);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };

        // The first tick comes after 200 ms, then one every 200 ms.
        progressTimer.schedule(progressTask, 200, 200);

    }

    /**
     * Opens a page rather than controlling audio. Non-book mode opens the selected item. Book mode
     * acts only on a lock-1 current item: it leaves the foreground and asks an
     * ExtendedPlaybackControl to show that index, or opens AudioCommonActivity for resource_type 4
     * to 8 when that fails.
     */
    private void playCurrent() {
        if (playList == null || playList.size() <= 0 || mediaPlayer == null) {
            return;
        }
        if (!isBookMode) {
            openSelectedItem();
        } else {
            // A book-mode item whose lock is not 1 makes this method do nothing.
            if (playList.get(currentIndex).lock == 1) {
                removeForeground();
                try {
                    ExtendedPlaybackControl control = (ExtendedPlaybackControl) playbackCallback;
                    control.setProgress(currentIndex);
                } catch (Exception e) {
                    // Reached when playbackCallback is not an ExtendedPlaybackControl, or is null,
                    // since setProgress on a null cast result throws. The launch rules are the
                    // same as in openSelectedItem.
                    AudioListEntity entity = playList.get(currentIndex);
                    if (entity.resource_type == 4 || entity.resource_type == 5 || entity.resource_type == 6 || entity.resource_type == 7 || entity.resource_type == 8) {
                        if (entity.resource_type == 6) {
                            AudioCommonActivity.startFromBookType(getApplicationContext(), entity.book_id, entity.id, entity.book_id);
                        } else if (entity.resource_type == 8) {
                            ArrayList<AudioListEntity> playList1 = (ArrayList<AudioListEntity>) playList;
                            AudioCommonActivity.startFromBookTypeMedium(getApplicationContext(), playList1, entity.full_audio_id);
                        } else {
                            AudioCommonActivity.start(getApplicationContext(), entity.topic_id, entity.series_id,
                                    entity.resource_type != 7 ? 2 : 4, SubjectEnum.ENGLISH.getSubjectId());
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Moves only when some item has lock 1, in either mode. It jumps to the next such item after
     * currentIndex, wrapping at the end. Otherwise nothing changes.
     */
    private void playNextItem() {
        if (hasLockedItem()) {
            playIndex(findNextUnlocked(currentIndex), true, true);
        }
    }

    /**
     * Wraps from 0 to the last index. On an empty list it asks playIndex for -1, whose catch only
     * calls pausePlayback.
     */
    private void playPreviousItem() {
        int prevIndex = currentIndex - 1;
        if (prevIndex == -1) {
            prevIndex = playList.size() - 1;
        }
        playIndex(prevIndex, false, false);
    }

    /**
     * Builds the floating ball's state from an item: the subtitle is the author for resource_type
     * 3 and cn_name otherwise, and total is full_audio_time.
     */
    private void updateAudioBall(AudioListEntity entity, boolean playing) {
        int total = entity.full_audio_time;
        Logger2.debug("TimeBook list:" + total);
        String say;
        switch (entity.resource_type) {
            case 3:
                say = entity.author;
                break;
            default:
                say = entity.cn_name;
                break;
        }
        // Items without a URL leave the ball as it was.
        if (!TextUtils.isEmpty(entity.full_audio_url)) {
            AudioBallManager.getInstance().setStyle(mode);
            // The alert flag comes from DownloadStatusUtil.isInactiveStatus for the item's type.
            boolean statusAlert = DownloadStatusUtil.isInactiveStatus(entity.getItemType());
            AudioBallManager.getInstance().postEvent(new AudioBallEntity(entity.cn_name, say, entity.cover_image_url, total, playing, statusAlert, entity.author));
        }
    }

}
