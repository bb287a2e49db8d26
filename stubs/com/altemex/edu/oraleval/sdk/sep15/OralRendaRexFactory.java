// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: no evaluation server is reachable, so a session that starts ends with a connect error through the
// callbacks; nothing is recorded or scored. Only the members the app calls.
package com.altemex.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;

import java.io.IOException;

/** Starts evaluation sessions from a StartConfig. */
public class OralRendaRexFactory {

    /** Connect failure, the code the SDK reports when its server cannot be reached. */
    public static final int ERROR_CONNECT = -7;

    /**
     * Starts a session. The callbacks come on the main thread after this returns: the session
     * cannot reach an evaluation server, so it ends with onError (a connect error), unless it is
     * cancelled first (onCancel).
     */
    public static IOralRendaRex start(Context context, StartConfig config, IOralRendaRex.ICallback callback) {
        Session session = new Session(callback);
        session.handler.post(new Runnable() {
            @Override
            public void run() {
                session.fail(new IOException("no oral evaluation server reachable"));
            }
        });
        return session;
    }

    private static class Session implements IOralRendaRex {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ICallback callback;
        private boolean ended;

        Session(ICallback callback) {
            this.callback = callback;
        }

        void fail(Exception e) {
            if (ended) {
                return;
            }
            ended = true;
            callback.onError(this, new SDKError(SDKError.Category.Network, ERROR_CONNECT, e), null);
        }

        @Override
        public void stop() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fail(new IOException("no oral evaluation server reachable"));
                }
            });
        }

        @Override
        public void cancel() {
            if (ended) {
                return;
            }
            ended = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    /** The settings of one session; the text to read is given at construction. */
    public static class StartConfig {
        private final String text;
        private boolean vadEnable = true;
        private int vadBeforeMs = 2000;
        private int vadAfterMs = 2000;
        private boolean volumeReport;
        private boolean mp3Audio;
        private float scoreAdjust = 1.0f;
        private String serviceType;
        private int connectTimeout;
        private OralEvalEnum oralEvalMode = OralEvalEnum.OnlineUS;
        private String appKey;
        // Set by no caller in the app: the SDK reads them (user id, secret, server address, socket timeout).
        private String uid;
        private String secret;
        private String hostIp;
        private int socketTimeout;

        public StartConfig(String text) {
            this.text = text;
        }

        public void setVadEnable(boolean vadEnable) {
            this.vadEnable = vadEnable;
        }

        public void setVadBeforeMs(int vadBeforeMs) {
            this.vadBeforeMs = vadBeforeMs;
        }

        public void setVadAfterMs(int vadAfterMs) {
            this.vadAfterMs = vadAfterMs;
        }

        public void setVolumeReport(boolean volumeReport) {
            this.volumeReport = volumeReport;
        }

        public void setMp3Audio(boolean mp3Audio) {
            this.mp3Audio = mp3Audio;
        }

        public void setScoreAdjuest(float scoreAdjust) {
            this.scoreAdjust = scoreAdjust;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public void setOralEvalMode(OralEvalEnum oralEvalMode) {
            this.oralEvalMode = oralEvalMode;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getOralText() {
            return text;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public OralEvalEnum getOralEvalMode() {
            return oralEvalMode;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getUid() {
            return uid;
        }

        public String getSecret() {
            return secret;
        }

        public String getHost_ip() {
            return hostIp;
        }

        public int getSocket_timeout() {
            return socketTimeout;
        }
    }
}
