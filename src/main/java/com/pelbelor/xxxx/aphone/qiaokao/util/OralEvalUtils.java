/*
 * Wraps an oral evaluation SDK. buildStartConfig combines the text and score adjustment with
 * per-call VAD options and fixed settings (volume reports on, no MP3 audio, service type, connect
 * timeout, app key). startEvaluation starts the SDK with the application instance from
 * OauthApplicationLike and adapts its callback to OralEvalListener. Along the way it adds the
 * options' userData to error and stop events and passes a non-empty result through UrlRewriter.
 * Raw audio, Opus data and async results are dropped. createStartConfig and
 * startEvaluationWithDefaults fall back to default OralEvalOptions.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.text.TextUtils;

import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex;
import com.altemex.edu.oraleval.sdk.sep15.OralRendaRexFactory;
import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.UrlRewriter;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtil;

public class OralEvalUtils {
    /**
     * Applied to every config built here.
     */
    private static String serviceType = "B";



    public static OralRendaRexFactory.StartConfig createStartConfig(String text, float score) {
        // With default options, VAD is on with 2000 ms before and after.
        return buildStartConfig(text, score, new OralEvalOptions());
    }

    public static OralRendaRexFactory.StartConfig buildStartConfig(String text, float score, OralEvalOptions options) {
        OralRendaRexFactory.StartConfig startConfig = new OralRendaRexFactory.StartConfig(text);
        startConfig.setVadEnable(options.vadEnable);
        startConfig.setVadBeforeMs(options.vadBeforeMs);
        startConfig.setVadAfterMs(options.vadAfterMs);
        // This turns on the SDK's onVolume callbacks, which are forwarded to the listener.
        startConfig.setVolumeReport(true);
        startConfig.setMp3Audio(false);
        // The score argument passes straight through as the SDK's score adjustment.
        startConfig.setScoreAdjuest(score);
        startConfig.setServiceType(serviceType);//服务类别

        // 15000 is passed for every session and is not affected by the options.
        startConfig.setConnectTimeout(15000);
        startConfig.setAppKey(Constants.ORAL_EVAL_APP_KEY);
        return startConfig;
    }


    public static IOralRendaRex startEvaluation(String text, float score, OralEvalOptions options, OralEvalListener listener) {

        OralRendaRexFactory.StartConfig startConfig = buildStartConfig(text, score, options);
        // Read once at start, so calling setUserData on the same options afterwards does not
        // change what this session reports.
        Object userData = options.userData;
        // The returned handle belongs to the caller, and every callback checks for a null
        // listener, so listener may be null.
        return OralRendaRexFactory.start(OauthApplicationLike.getInstance(), startConfig, new IOralRendaRex.ICallback() {

            // Async results are not passed to the listener.
            @Override
            public void onAsyncResult(IOralRendaRex iOralRendaRex, String s) {
            }

            // Raw audio chunks are ignored; only volume levels reach the listener.
            @Override
            public void onAudioData(IOralRendaRex iOralRendaRex, byte[] bytes, int i, int i1) {
            }

            @Override
            public void onCancel() {
                LogUtil.log("onCancel=====================");
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onError(IOralRendaRex iOralRendaRex, SDKError sdkError, IOralRendaRex.OfflineSDKError offlineSDKError) {
                if (listener != null) {
                    listener.onError(iOralRendaRex, sdkError, offlineSDKError, userData);
                }
            }

            // Opus-encoded audio is ignored as well.
            @Override
            public void onOpusData(IOralRendaRex iOralRendaRex, byte[] bytes, int i, int i1) {

            }

            @Override
            public void onStart(IOralRendaRex iOralRendaRex, int state) {
                if (listener != null) {
                    listener.onStart(iOralRendaRex, state);
                }
            }

            @Override
            public void onStartOralEval() {
                LogUtil.log("onStartOralEval=====================");
                if (listener != null) {
                    listener.onStartOralEval();
                }
            }

            @Override
            public void onStop(IOralRendaRex iOralRendaRex, String sessionId, boolean b, String result, IOralRendaRex.EndReason endReason) {
                if (listener != null) {
                    // A stop with an empty sessionId or result goes to onStopWithoutResult instead
                    // of listener.onStop, which therefore always gets non-empty values.
                    if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(result)) {
                        listener.onStopWithoutResult(endReason, userData);
                    } else {
                        // The result is rewritten before the listener sees it.
                        String rewriteUrl = UrlRewriter.INSTANCE.rewriteUrl(result);
                        listener.onStop(sessionId, rewriteUrl, endReason, userData);
                    }
                }
            }

            @Override
            public void onVolume(IOralRendaRex iOralRendaRex, int volume) {
                if (listener != null) {
                    listener.onVolume(iOralRendaRex, volume);
                }
            }
        });
    }


    /**
     * 评测结果回调
     */
    public interface OralEvalListener {
        void onStartOralEval();

        /**
         * @param iOralRendaRex 开始回调
         */
        void onStart(IOralRendaRex iOralRendaRex, int state);

        /**
         * 音量变化
         *
         * @param iOralRendaRex
         * @param volume
         */
        void onVolume(IOralRendaRex iOralRendaRex, int volume);

        void onCancel();

        /**
         * userData is whatever was set on the OralEvalOptions for this session, or null.
         */
        void onError(IOralRendaRex iOralRendaRex, SDKError sdkError, IOralRendaRex.OfflineSDKError offlineSDKError, Object userData);

        /**
         * @param reason 结束原因
         * @param result 云端评测结果
         */
        void onStop(String sessionId, String result, IOralRendaRex.EndReason reason, Object userData);

        // sessionId 或 result 为空时回调
        void onStopWithoutResult(IOralRendaRex.EndReason reason, Object userData);


    }


    /**
     * Fluent per-session settings whose setters return this for chaining; the defaults enable VAD
     * with 2000 ms margins and no userData.
     */
    public static class OralEvalOptions {
        private boolean vadEnable = true;
        private int vadBeforeMs = 2000;
        private int vadAfterMs = 2000;
        private Object userData;

        public OralEvalOptions setUserData(Object userData) {
            this.userData = userData;
            return this;
        }

        public OralEvalOptions setVadAfterMs(int vadAfterMs) {
            this.vadAfterMs = vadAfterMs;
            return this;
        }

        public OralEvalOptions setVadBeforeMs(int vadBeforeMs) {
            this.vadBeforeMs = vadBeforeMs;
            return this;
        }

        public OralEvalOptions setVadEnable(boolean vadEnable) {
            this.vadEnable = vadEnable;
            return this;
        }
    }

    /**
     * No userData is set, so onError, onStop and onStopWithoutResult receive null for it.
     */
    public static IOralRendaRex startEvaluationWithDefaults(String text, float score, OralEvalListener listener) {
        OralEvalOptions oralEvalOptions = new OralEvalOptions();
        return startEvaluation(text, score, oralEvalOptions, listener);
    }


}
