/*
 * Counts the seconds spent on a homework item with a Handler that re-posts message 0 every second,
 * and can save and reload that count in preferences under a key built from the homework id, type
 * and part. start reloads the saved count and begins ticking, resume continues from the in-memory
 * count, stop or pause halts ticks, and store halts and then saves. The running flag keeps resume
 * from posting a second tick chain.
 */
package com.pelbelor.xxxx.aphone.util.homework;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * 类描述：作业计时器，持久化缓存计时数据管理
 */
public class HomeworkTimerController {

    private static final String TAG = "HomeworkTimerController";
    private int homeworkId;
    private int homeworkType;
    private int partId;


    private Context context;

    private Handler timerHandler;

    /**
     * 当前记录代码
     */
    private String cacheKey;

    /**
     * 缓存的做题时机
     */
    private int elapsedSeconds;

    private boolean running = false;


    public HomeworkTimerController(Context context, int homeworkId, int homeworkType) {
        // Handler() binds to the looper of the constructing thread, so the controller must be
        // built on a looper thread; each tick adds one and posts the next, so one pending message
        // counts one second per second.
        timerHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 0) {
                    elapsedSeconds++;
                    LogUtil.d(TAG, String.valueOf(elapsedSeconds));
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };

        this.context = context;
        this.homeworkId = homeworkId;
        this.homeworkType = homeworkType;
        buildCacheKey();
    }

    public HomeworkTimerController(Context context, int homeworkId, int homeworkType, int partId) {
        timerHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 0) {
                    elapsedSeconds++;
                    LogUtil.d(TAG, String.valueOf(elapsedSeconds));
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };

        this.context = context;
        this.homeworkId = homeworkId;
        this.homeworkType = homeworkType;
        this.partId = partId;
        buildCacheKey();
    }




    public HomeworkTimerController() {
        timerHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 0) {
                    elapsedSeconds++;
                    LogUtil.d(TAG, String.valueOf(elapsedSeconds));
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };
    }

    /**
     * 从缓存还原读取做题时间
     */
    private void restoreElapsed() {
        if (TextUtils.isEmpty(cacheKey)) {
            elapsedSeconds = 0;
        } else {
            elapsedSeconds = PreferenceUtil.getInt(context, cacheKey, 0);
        }
    }

    /**
     * 根据做题类型，构造key
     */
    private void buildCacheKey() {
        // Type 0, and any type other than 2, 3 or 6, leaves the key null, which turns off saving;
        // id 15 with type 3 gives "15_3", with type 6 and part 2 gives "15_6_2".
        if (homeworkType == 0) {
            return;
        }
        switch (homeworkType) {
            case 2:
            case 3:
                cacheKey = homeworkId + "_" + homeworkType;
                break;
            case 6:
                cacheKey = homeworkId + "_" + homeworkType + "_" + partId;
                break;
        }
    }

    /**
     * 清除计时缓存
     */
    public void clearCache() {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        // Stopping first keeps ticks from counting on after the saved value is gone; the emptied
        // key makes later store calls no-ops and start begin at zero, while the in-memory count is
        // kept.
        stop();
        PreferenceUtil.remove(context, cacheKey);
        cacheKey = "";
        LogUtil.d(TAG, "clear cache");
    }

    /**
     * 获取做题的时间，单位是秒
     *
     * @return 做题时间
     */
    public int getElapsed() {
        return this.elapsedSeconds;
    }

    /**
     * 释放做题计时内存
     */
    public void release() {
        running=false;
        // A null object removes every pending message 0; since the handler is nulled next, release
        // must follow every start and resume call.
        timerHandler.removeMessages(0, null);

        timerHandler = null;
        context = null;
        LogUtil.d(TAG, "release");
    }

    /**
     * 重置计时器
     */
    public void reset() {
        stop();
        // Only the in-memory count is zeroed; a stored value stays and start will reload it.
        elapsedSeconds = 0;
        LogUtil.d(TAG, "reset");
    }

    /**
     * 启动做题计时，恢复中状态
     */
    public void resume() {
        if(!running) {
            // The first increment comes a full second after resuming, so a fraction since the last
            // tick is dropped: stopping at 2.7 s and resuming leaves the count at 2 for one more
            // second.
            timerHandler.sendEmptyMessageDelayed(0, 1000);
            running = true;
            LogUtil.d(TAG, "resume");
        }
    }

    /**
     * 启动做题计时，启动状态
     */
    public void start() {
        // Removing any pending tick keeps two chains from running at once; restoreElapsed then
        // replaces the in-memory count with the saved one, or 0 without a key.
        timerHandler.removeMessages(0);
        restoreElapsed();
        timerHandler.sendEmptyMessageDelayed(0, 1000);
        running = true;
        LogUtil.d(TAG, "start");
    }

    /**
     * 停止做题计时
     */
    public void stop() {
        if (running) {
            running = false;
            timerHandler.removeMessages(0);
            LogUtil.d(TAG, "stop");
        }
    }

    /**
     * 将计时数据保存到缓存
     */
    public void store() {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        // Stopping before the write makes the saved value match the count; the timer stays
        // stopped, so callers that go on must call resume, and with an empty key nothing is
        // stopped or saved.
        stop();
        PreferenceUtil.putInt(context, cacheKey, elapsedSeconds);
        LogUtil.d(TAG, "store");
    }

    public void pause() {
        stop();
    }

    /** Seconds counted so far. */
    public int getSpendTime() {
        return getElapsed();
    }

    public int getCostTime() {
        return getElapsed();
    }
}
