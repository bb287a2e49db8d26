/*
 * Downloads an update APK through the system DownloadManager and shows its progress in a custom
 * notification. startDownload enqueues the file, saves its id in preferences and starts a Timer
 * that runs checkDownloadStatus every 500 ms. Each poll reads bytes, total and status via
 * queryDownloadProgress and redraws the notification when the whole percent rises. On success or
 * failure it calls resetNotification, which removes the notification and stops the timer. On
 * success in the foreground an install notification is posted; in the background ApkUpdateService
 * is reset.
 */
package com.pelbelor.xxxx.aphone.common.service;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.reciver.NotificationBroadecastReciver;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.AppLogger;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

public class ApkDownloadManager {

    private String downloadTag = "apk_download";
    private long progressTime = 0;
    private String progressFormat = "已下载(%.2f/%.2fMB)";
    private String progressText = "";
    private static ApkDownloadManager instance;//单例模式

    private static final String CHANNEL_ID = "ZHL.APK_CHANNEL_ID";

    //Notification处理
    NotificationManager notificationManager;
    /**
     * Built lazily by buildProgressNotification and reused; resetNotification nulls it, so the
     * next download rebuilds it.
     */
    NotificationCompat.Builder builder;
    //Notification ID
    private static final int NOTIFICATION_ID = 1;

    //进度查询定时时间（毫秒）
    private static final long POLL_INTERVAL_MS = 500;

    private DownloadManager downloadManager;
    private long downloadId;
    private Timer timer;
    private TimerTask timerTask;
    private String apkPath;
    private int requestCode = 0; //为PendInteng请求唯一值
    /**
     * Set by startProgress and cleared by resetNotification; while it is false,
     * updateProgressNotification returns early, so a late timer tick cannot repost the
     * notification.
     */
    private boolean active = false;
    private int lastPercent = -1;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static ApkDownloadManager getInstance() {
        if (instance == null) {
            instance = new ApkDownloadManager();
        }

        return instance;
    }

    /**
     * Looks up the id saved by startDownload and returns true only while that download is running
     * or paused; if no row matches, the result is false.
     */
    public static boolean isDownloading(Context context) {
        boolean finished = false;
        DownloadManager dm = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        Cursor cursor = null;
        try {

            long dlId = PreferenceUtil.getLong(context, "apk_download_id", 0L);

            DownloadManager.Query query = new DownloadManager.Query().setFilterById(dlId);
            cursor = dm.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_RUNNING ||
                        status == DownloadManager.STATUS_PAUSED)
                    finished = true;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return finished;
    }

    public void checkDownloadStatus() {

        // Runs on the Timer thread and relies on downloadManager and downloadId having been set by
        // startDownload.
        int[] status = queryDownloadProgress(downloadId);
        // Float math avoids int overflow and divide-by-zero exceptions: 3145728 of 10485760 bytes
        // gives 30, shown as 3.00/10.00MB.
        int percent = (int) (100.0f * status[0] / status[1]);

        //更新进度
        if (status[2] == DownloadManager.STATUS_RUNNING) {
            // Only a rise in whole percent redraws, so most 500 ms polls post nothing.
            if (percent > lastPercent) {
                lastPercent = percent;
                progressText = String.format(progressFormat, status[0] / (1024.0f * 1024), status[1] / (1024.0f * 1024));
                updateProgressNotification(percent, progressText);
            }
        } else if (status[2] == DownloadManager.STATUS_SUCCESSFUL) {
            // Cancelling the Timer from inside its own task lets this run finish and stops further
            // runs.
            resetNotification();

            if (!CommonUtil.isAppInBackground()) {


                try{
                    //下载完成后进行安装
                    String path_apk = DensityUtils.getRootPath()+"/zhlcsyy/apk/zhlcsyy.apk";
                    File file = new File(path_apk);

                    // If no file exists at this path, nothing is installed or recorded.
                    if(!file.exists()){
                       return;
                    }

                    installApk(OauthApplicationLike.getOauthApplicationContext(), file);

                }catch(Throwable ex){
                    // Any Throwable while posting the install notification is swallowed, and
                    // apk_downloaded is stored as true.
                    PreferenceUtil.putBoolean(OauthApplicationLike.getOauthApplicationContext(), "apk_downloaded", true);
                    AppLogger.log("StatisticsUtilyy----下载成功,保存");
                }

            } else {
                ApkUpdateService.resetUpdateState(OauthApplicationLike.getOauthApplicationContext());
            }
        } else if (status[2] == DownloadManager.STATUS_FAILED || status[2] == 0) {
            resetNotification();
        }
    }


    /**
     * Creates the manager and builder once, and registers a silent, vibration-free channel on
     * Android O and later whenever the builder is rebuilt.
     */
    private Notification buildProgressNotification() {

        Context context = OauthApplicationLike.getOauthApplicationContext();

        if (notificationManager == null) {

            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.icon_launcher);

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            //只有首次通知音乐，其余注销掉
            builder.setOnlyAlertOnce(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("apk下载");
                channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
                channel.setSound(null, null);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
        return builder.build();

    }

    private PendingIntent createClickIntent(Context context){
        Intent intent = new Intent(context, NotificationBroadecastReciver.class);
        intent.setAction("notification_clicked_apk");
        intent.putExtra("type", -1);
        int flags;
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added; older
        // versions use FLAG_ONE_SHOT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        else {
            flags = PendingIntent.FLAG_ONE_SHOT;
        }

        // requestCode rises with each startProgress, giving each download its own PendingIntent.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    private void updateProgressNotification(int progress, String progressText) {

        if (!active) return;


        // 更新通知栏进度
        buildProgressNotification();

        // The buildProgressNotification call above only initialises notificationManager and
        // builder; the Notification it returns is discarded.
        Context context = OauthApplicationLike.getOauthApplicationContext();
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_apk_update);

        builder.setContent(mRemoteViews);

        builder.setContentIntent(createClickIntent(context));

        // The bar maximum is fixed at 100 to match the percent from checkDownloadStatus; notifying
        // under NOTIFICATION_ID replaces the previous update.
        mRemoteViews.setProgressBar(R.id.pb, 100, progress, false);

        // 更新进度文本
        mRemoteViews.setTextViewText(R.id.tv_tip, progressText);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Cancels and clears the Timer and its task, skipping either one that is already null.
     */
    private void cancelTimers()
    {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 启动进度
     */
    private void startProgress(){

        this.lastPercent = -1;
        this.active = true;
        requestCode++;//为PendInteng请求唯一值
    }

    /**
     * 重置通知栏
     */
    private void resetNotification() {

        // Cancels the notification only while active; clearing manager and builder makes the next
        // download rebuild them, and timers are cancelled even when inactive.
        if (active) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
                notificationManager = null;
                builder = null;
            }
            active = false;
        }

        cancelTimers();
    }

    //下载完成安装应用
    private boolean installApk(Context context, File file) {

        // Builds an install intent for the APK and posts a tap-to-install notification; it always
        // returns false, which checkDownloadStatus ignores.
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider", file);

            installIntent.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");
            LogUtil.log("yy----AndroidN安装");
        } else {

            installIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            LogUtil.log("yy----低版本安装");
        }

        PendingIntent intent = null;
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        intent = PendingIntent.getActivity(context, 1, installIntent, flags);

        NotificationManager manager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);


        // A local builder, separate from the progress builder field; the same CHANNEL_ID is
        // registered here with high importance.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("apk下载");
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
            channel.setSound(null, null);
            channel.enableVibration(false);
            manager.createNotificationChannel(channel);
        }

        Notification notification = builder.
                setContentTitle("下载完成")
                .setContentText("下载完成，点击安装")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setFullScreenIntent(intent, true)
                .setTicker("下载完成，点击安装")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();

        // Uses getClass().hashCode() as its id rather than NOTIFICATION_ID; the notification is
        // ongoing, yet auto-cancel removes it when tapped.
        manager.notify(getClass().hashCode(), notification);

        return false;
    }

    /**
     * Calling this again starts a new enqueue and restarts polling for the new id.
     */
    public void startDownload(String url) {

        Context context = OauthApplicationLike.getOauthApplicationContext();

        ToastUtil.show(context, "新版本下载中");
        startProgress();


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        // The system's own download notification is hidden because this class draws its own.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(context.getString(R.string.zhl_app_name));
        request.setDescription("新版下载中...");

        request.setVisibleInDownloadsUi(true);
        apkPath = CommonUtil.getApkStorageRoot() + "/zhlcsyy/apk/zhlcsyy.apk";
        File f = new File(apkPath);
        // Any earlier file at the destination is deleted before enqueueing to the same path.
        if (f.exists()) {
            f.delete();
        }
        request.setDestinationUri(Uri.fromFile(new File(apkPath)));
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        }
        // If the service is unavailable, nothing is enqueued and downloadId keeps its previous
        // value, which is still saved and polled.
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }

        // Saved so that the static isDownloading can find the download without the instance.
        PreferenceUtil.putLong(context, "apk_download_id", downloadId);

        startProgressPolling();
    }

    // Query current download progress using cursor
    public int[] queryDownloadProgress(long downloadId) {
        // These defaults mean no matching row: -1 bytes, -1 total, status 0.
        int[] progress = {-1, -1, 0}; // [bytesDownloaded, totalSize, status]

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;

        try {
            // Throws NullPointerException if called before startDownload has set downloadManager.
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndexDownloaded = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                progress[0] = cursor.getInt(columnIndexDownloaded);

                int columnIndexTotal = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                progress[1] = cursor.getInt(columnIndexTotal);

                int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                progress[2] = cursor.getInt(statusIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return progress;
    }

    // Start polling with a timer
    public void startProgressPolling() {

        // Any earlier timer is cancelled first, so only one polling loop runs.
        cancelTimers();

        timer = new Timer();


        timerTask = new TimerTask() {
            @Override
            public void run() {
                checkDownloadStatus();
            }
        };
        // The first check runs at once, then 500 ms after each run, on the Timer's background
        // thread.
        timer.schedule(timerTask, 0, POLL_INTERVAL_MS);
    }

}
