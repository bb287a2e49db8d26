/*
 * Polls the server on a background Timer for a robot PK assignment, keeps a valid one in savedPk,
 * and starts PKRobotActivity later on the UI thread. startPolling schedules PkPollTask. A reply
 * with a usable PK stops the timer and may launch at once; other replies leave the timer running.
 * setPkActive, setPaused and setInPkPage update the flags pkReady and delayFlag, which every
 * launch path reads, and then try the saved PK again after a random delay.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.PKRobotActivity;
import com.pelbelor.xxxx.aphone.entity.RobotPkEntity;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * description :对战轮询
 **/

public class PkPollingUtil {

    private static final String TAG = "PKPolingUtil";
    /**
     * Single shared instance, created on the first getInstance call.
     */
    public static PkPollingUtil instance;
    public Timer pollTimer;
    /**
     * delayFlag is always pausedFlag OR inPkPageFlag, kept in step by setPaused and setInPkPage;
     * pkReady mirrors the last setPkActive value.
     */
    private boolean delayFlag = false, pkReady = false, pausedFlag = false, inPkPageFlag = false;
    /**
     * intervalSec is 1200 seconds (20 × 60) between polls; totalTime is the delay before the first
     * poll, in seconds.
     */
    private int intervalSec = 20 * 60, totalTime = intervalSec;
    /**
     * A fetched PK waiting to launch; cleared once launched or on reset.
     */
    private RobotPkEntity savedPk;
    private long startTime;
    private boolean robotMode = false;
    private boolean polling = false;

    private PkPollingUtil() {
        LogUtil.d(TAG, "create total time " + totalTime);
    }

    public static PkPollingUtil getInstance() {
        if (instance == null) {
            instance = new PkPollingUtil();
        }
        return instance;
    }

    /** A PK was answered: the saved one is dropped and the polling cycle starts again. */
    public void reset() {
        savedPk = null;
        // Stop must come first: startPolling does nothing while pollTimer is non-null, so without
        // it the cycle would not restart.
        stopPolling();
        startPolling();
    }

    /** Called on each screen change: a PK may launch only while the app is in front. */
    public void setPkActive(boolean active) {
        pkReady = active;
        if (active) {
            startPolling();
            resumeSavedPk();
        }
    }

    public void setDelayed(boolean isDelay) {
        // Acting only on a real change keeps repeated equal calls from queueing extra delayed
        // launches.
        if (isDelay != delayFlag) {
            LogUtil.log(TAG, "setDelayFlag" + isDelay);
            this.delayFlag = isDelay;
            resumeSavedPk();
        }
    }

    public void setRobotMode(boolean isRobotMode) {
        this.robotMode = isRobotMode;
    }

    public void release() {
    }

    /**
     * 如果缓存的PK已经准备就绪就开始PK
     */
    private void resumeSavedPk() {
        if (!delayFlag && savedPk != null) {
            if (pkReady) {
                LogUtil.log(TAG, "startSavedPK");
                // nextInt(240000) gives 0 to 239999, so the launch waits between 30000 and 269999
                // ms, about 30 s to 4.5 min.
                launchSavedPkDelayed(new Random().nextInt(240 * 1000) + 30 * 1000);
            }
        }
    }

    /**
     * 延时启动PK
     */
    private void launchSavedPkDelayed(int delayMillis) {
        OwnApplicationLike.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Flags are checked again at run time because they can change during the wait;
                // nulling savedPk afterwards makes any second pending runnable do nothing.
                if (!delayFlag && pkReady && savedPk != null) {
                    PKRobotActivity.start(OauthApplicationLike.getOauthApplicationContext(), savedPk, robotMode);
                    savedPk = null;
                }
            }
        }, delayMillis);
    }

    private void startPolling() {
        if (pollTimer == null) {
            polling = true;
            LogUtil.log(TAG, "start intervalSec" + intervalSec);
            // First delay is read from the "KEY_POLING_OK_TIME" preference in seconds, defaulting
            // to 1200.
            totalTime = PreferenceUtil.getInt(OauthApplicationLike.getOauthApplicationContext(), "KEY_POLING_OK_TIME", intervalSec);
            LogUtil.log(TAG, "startPoling" + totalTime);
            startTime = System.currentTimeMillis();
            pollTimer = new Timer(true);
            // First poll after totalTime × 1000 ms, then every 1200000 ms.
            pollTimer.schedule(new PkPollTask(), totalTime * 1000, intervalSec * 1000);
        }
    }

    private class PkPollTask extends TimerTask {

        @Override
        public void run() {
            RequestSender.send(RequestFactory.create(184), new RequestCallback() {
                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                    // A result with getR false leaves all state unchanged.
                    if (result.getR()) {
                        savedPk = (RobotPkEntity) result.getT();
                        // A PK counts only if both be_pk_uid and lesson_id are nonzero.
                        if (savedPk != null && savedPk.be_pk_uid != 0 && savedPk.lesson_id != 0) {
                            // Stopping keeps later polls from overwriting savedPk until reset or
                            // setPkActive restarts polling.
                            stopPolling();
                            // When held back here, the PK stays saved and resumeSavedPk launches
                            // it later; launchSavedPkDelayed still requires pkReady.
                            if (!delayFlag && BaseStatisticsActivity.isAlive) {
                                launchSavedPkDelayed(0);
                            }
                        } else {
                            totalTime = intervalSec;
                            startTime = System.currentTimeMillis();
                            LogUtil.d(TAG, "time reset");
                            // savedPk was already assigned above, so an unusable result must be
                            // cleared.
                            savedPk = null;
                        }
                    }
                }

                @Override
                public void onFailure(Request2 request, String msg) {

                }
            });
        }
    }

    public void stopPolling() {
        LogUtil.log(TAG, "stop");
        polling = false;
        if (pollTimer != null) {
            pollTimer.cancel();
            // A cancelled Timer cannot schedule again, so the field is nulled to let startPolling
            // build a new one.
            pollTimer = null;
        }
    }

    /** Holds a waiting PK back while the pupil is on a page that must not be interrupted. */
    public void setPaused(boolean paused) {
        pausedFlag = paused;
        setDelayed(pausedFlag || inPkPageFlag);
    }

    /** A PK page holds a robot PK back like any other page that must not be interrupted. */
    public void setInPkPage(boolean inPkPage) {
        inPkPageFlag = inPkPage;
        setDelayed(pausedFlag || inPkPageFlag);
    }
}
