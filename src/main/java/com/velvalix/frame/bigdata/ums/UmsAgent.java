/*
 * Collects analytics events and runs them on one background HandlerThread, which also runs a
 * shared UploadTask. init must succeed first. It stores the application context, writes URLs and
 * the app key to ReportConfig, and sets the initialized flag that the event methods check before
 * posting. Each event method wraps its arguments in a UmsTask and posts it to the handler.
 * Detailed events also send message 2, which restarts a Timer that reposts the UploadTask every
 * upload interval, starting at once; message 1 restarts it with the first run one interval later.
 */
package com.velvalix.frame.bigdata.ums;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.velvalix.frame.bigdata.net.NetConfig;
import com.velvalix.frame.bigdata.net.UploadTask;
import com.velvalix.frame.bigdata.task.UmsTask;
import com.velvalix.frame.hook.InteractionConfig;
import com.velvalix.frame.hook.InteractionHook;

import java.util.Timer;
import java.util.TimerTask;

public class UmsAgent {
    /*** 保存context */
    private static Context context;
    private static final String TAG = "UMSAgent";

    /**
     * Android手机的分隔
     */
    public static String LINE_BREAK = "\\r\\n";
    /**
     * One UploadTask is shared by init and the timer; the timer only posts it to the handler, so
     * uploads run on the handler thread, not on the Timer thread.
     */
    private static UploadTask uploadTask;
    private static Handler handler;
    private static HandlerThread handlerThread;
    /**
     * Upload period in milliseconds, read again from ReportConfig on every timer restart; it is
     * the period and, unless posting now, also the first delay.
     */
    private static long interval;
    /**
     * Set only after init gets past the app-key check and the URL setup; while it is false, the
     * event methods log an error and drop the call.
     */
    private static boolean initialized;
    /**
     * At most one Timer is kept, because each restart cancels the previous one before making a new
     * one.
     */
    private static Timer timer;

    /**
     * When firstInit is true, the shared interaction config is switched to dev mode with focus
     * handling on, and ActivityHook is set up with it; otherwise only reporting settings are
     * written.
     */
    public static void init(Application application, String appKey, String dburl, String baseUrl,
                            boolean firstInit) {
        // Runs outside the try, so an exception from PhoneInfo reaches the caller instead of being
        // printed.
        PhoneInfo.init(application);
        try {
            context = application;
            // An empty key returns before initialized is set, so later events are rejected; a null
            // key throws, lands in the catch and has the same effect.
            if (appKey.length() == 0) {
                UmsLog.logError(TAG, UmsAgent.class, "appkey and baseUrl are required");
                return;
            }
            if (firstInit) {
                InteractionConfig config = InteractionHook.getConfig();
                config.installFocusHandler=true;
                config.handleFocusEnable=true;
                InteractionConfig.isDevMode = true;
                InteractionConfig.isHandleAccess = true;
                ActivityHook.getInstance().init(application, config);
            }
            // TextUtils.isEmpty treats null as empty, so a missing URL leaves the current setting
            // unchanged.
            if (!TextUtils.isEmpty(dburl)) {
                ReportConfig.getInstance(context).setDefaultUrl(dburl);
            }
            if (!TextUtils.isEmpty(baseUrl)) {
                NetConfig.getInstance().setBaseUrl(baseUrl);
            }
            PrefsHelper prefsHelper = new PrefsHelper(context);
            prefsHelper.putLong("system_start_time", System.currentTimeMillis());
            initialized = true;
            ReportConfig.getInstance(context).saveString(ReportConfig.appKeyKey, appKey);
            // The group key is the current epoch milliseconds as text, so each init call starts a
            // new group.
            ReportConfig.getInstance(context).saveString(ReportConfig.groupKey, "" + System.currentTimeMillis());

            // Only the first init that reaches this point queues an immediate upload, because
            // uploadTask stays non-null afterwards.
            if (uploadTask == null) {
                uploadTask = new UploadTask(context, handler);
                postUploadTask(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void postUploadTask(Context context) {
        try {
            uploadTask = new UploadTask(UmsAgent.context, handler);
            handler.post(uploadTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void postTask(UmsTask task) {
        try {
            // Recreates the thread or handler if either is null, so the post below has a looper to
            // run on.
            ensureHandler();
            handler.post(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the argument to ReportConfig as the log version.
     */
    public static void setUserId(String logVersion) {
        try {
            ReportConfig.getInstance(context).setLogVersion(logVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新时间方式
     */
    public enum PostMode {
        /**
         * 启动后更新
         */
        POST_ONSTART,
        /**
         * 立即更新
         */
        POST_NOW,
        /**
         * 按时更新
         */
        POST_INTERVAL
    }

    ;

    /**
     * 日志等级
     */
    public enum LogLevel {
        /**
         * info
         */
        Info,
        /**
         * debug
         */
        Debug,
        /**
         * warn
         */
        Warn,
        /**
         * error
         */
        Error,
        /**
         * verbos
         */
        Verbose
    }

    /**
     * 记录事件
     *
     * @param eventID 事件id
     * @param label   标签
     */
    public static void logEvent(final String eventID, final String label) {
        try {
            if (!initialized) {
                UmsLog.logError(TAG, UmsAgent.class, "sdk is not init!");
                return;
            }

            // Every event becomes one UmsTask on the single handler looper, so tasks are processed
            // in the order of the calls.
            UmsTask task = new UmsTask(eventID, label);
            postTask(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录事件
     *
     * @param eventID 事件ID
     * @param label   标签
     * @param key     键
     * @param value   值
     */
    public static void logEventWithParams(final String eventID, final String label,
                                          final String key, final String value) {
        try {
            if (!initialized) {
                UmsLog.logError(TAG, UmsAgent.class, "sdk is not init!");
                return;
            }
            // Same as logEvent, with one key/value pair carried in the task.
            UmsTask task = new UmsTask(eventID, label, key, value);
            postTask(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param sessionId   业务id
     * @param eventId     事件id
     * @param eventLabel  事件label
     * @param eventValue  事件值
     * @param operateTime 操作时间
     * @param page        页面
     * @param appKey      产品appKey
     * @param version     版本
     * @param userId      用户id
     */
    public static void logDetailedEvent(String sessionId, String eventId, String eventLabel,
                                        String eventValue, String operateTime, String page, String appKey, String version,
                                        String userId) {
        try {
            // The record is built before the init check, so before init it is filled and then
            // discarded.
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.setSessionId(sessionId);
            reportInfo.setEventID(eventId);
            reportInfo.setEventLabel(eventLabel);
            reportInfo.setEventValue(eventValue);
            reportInfo.setOperateTime(operateTime);
            reportInfo.setDataSource(page);
            reportInfo.setAppKey(appKey);
            reportInfo.setProduct(version);
            reportInfo.setUserId(userId);

            if (!initialized) {
                UmsLog.logError(TAG, UmsAgent.class, "sdk is not init!");
                return;
            }
            UmsTask task = new UmsTask(reportInfo);
            postTask(task);
            // Queued after the task on the same looper, so the task is handled first; message 2
            // then restarts the timer with no delay, e.g. with a 60000 ms interval the upload runs
            // at once and then every 60 s.
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCustomParam(String product) {
        try {
            // Writes the argument to ReportConfig as the product, which onSystemEvent reads back
            // as the version.
            ReportConfig.getInstance(context).setProduct(product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定时器
     *
     * @param postNow 是否立即任务
     */
    private static void scheduleTimer(boolean postNow) {
        try {
            // Re-reading here means a changed interval takes effect only at the next restart.
            interval = ReportConfig.getInstance(context).getUploadInterval();
            if (timer != null) {
                // Without the cancel, the old timer would keep posting uploads alongside the new
                // one.
                timer.cancel();
            }
            timer = new Timer();

            if (uploadTask == null) {
                uploadTask = new UploadTask(context, handler);
            }
            // The postNow flag is set on the shared task, so it also affects later runs started by
            // the new timer.
            uploadTask.setPostNow(postNow);
            // The first run comes at 0 ms when postNow is true, otherwise after one interval; each
            // run then repeats every interval.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (uploadTask != null) {
                        handler.post(uploadTask);
                    }
                }
            }, postNow ? 0 : interval, interval);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSessionId(String sessionId) {
        try {
            // Writes the argument to ReportConfig as the user id.
            ReportConfig.getInstance(context).setUserId(sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理消息类
     */
    static {
        // Runs when the class loads, so the thread and handler exist before init. Only message
        // codes 1 and 2 are acted on; any other code is ignored.
        handlerThread = new HandlerThread("UmsAgent");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        scheduleTimer(false);
                        break;
                    case 2:
                        scheduleTimer(true);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * A handler made here has no handleMessage override, so codes 1 and 2 sent to it would not
     * restart the timer.
     */
    private static void ensureHandler() {
        if (handlerThread == null) {
            synchronized (UmsAgent.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("UmsAgent");
                    handlerThread.start();
                }
            }
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
    }

    public static void setDeviceType(String deviceType) {
        try {
            // Prefixes the value, e.g. "phone" is stored as "d-type:phone".
            ReportConfig.getInstance(context).setSoftware("d-type:" + deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        } else {
            return null;
        }
    }

    /** Event with a label. */
    public static void onEvent(String eventID, String label) {
        logEvent(eventID, label);
    }

    /** Event with a label and one key/value. */
    public static void onEvent(String eventID, String label, String key, String value) {
        logEventWithParams(eventID, label, key, value);
    }

    /**
     * Passes param1 to param3 on as the label, key and value.
     */
    public static void onEventWithParams(String eventID, String param1, String param2, String param3) {
        logEventWithParams(eventID, param1, param2, param3);
    }

    /** Event with eight values; the last three share the record's page-name slot. */
    public static void onEventWithExtras(String eventID, String param1, String param2, String param3,
                                         String param4, String param5, String param6, String param7, String param8) {
        try {
            if (!initialized) {
                UmsLog.logError(TAG, UmsAgent.class, "sdk is not init!");
                return;
            }
            // The last three values are joined with commas, and Java string concatenation turns a
            // null into the text null, e.g. "a", null, "c" becomes "a,null,c".
            postTask(new UmsTask(eventID, param1, param2, param3, param4, param5,
                    param6 + "," + param7 + "," + param8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Event without a label. */
    public static void onCustomEvent(String eventID) {
        // Posts with an empty label.
        logEvent(eventID, "");
    }

    /**
     * System event (requests, components): action as session, type as event id, the two
     * descriptions as label, the detail as value, the entrance as app key and the module as page.
     */
    public static void onSystemEvent(String action, String userId, String time, String type, String description1,
                                     String description2, String detail, String entranceId, String moduleId) {
        // The two descriptions are joined with a comma, e.g. "GET" and "timeout" become
        // "GET,timeout". The version is the stored product, or empty if init never stored a
        // context.
        logDetailedEvent(action, type, description1 + "," + description2, detail, time, moduleId, entranceId,
                context == null ? "" : ReportConfig.getInstance(context).getProduct(), userId);
    }
}
