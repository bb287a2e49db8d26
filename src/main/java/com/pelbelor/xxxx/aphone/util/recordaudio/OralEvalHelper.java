/*
 * Turns content and a score adjustment into an SDK StartConfig and adapts the SDK's ICallback to a
 * RecordCallback. The evaluation mode follows WordSplitter.hasChineseOrTag on the content. A stop
 * with empty text or URL becomes onFailure; otherwise the URL is rewritten and onResult reports
 * whether the stop came from the user. The optional tag in VadOptions is captured once and
 * returned with results, failures and errors. Audio, opus and async-result events are ignored, and
 * every forward is skipped when callback is null.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.text.TextUtils;

import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex;
import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex.EndReason;
import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex.ICallback;
import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex.OfflineSDKError;
import com.altemex.edu.oraleval.sdk.sep15.OralRendaRexFactory;
import com.altemex.edu.oraleval.sdk.sep15.OralRendaRexFactory.StartConfig;
import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;
import com.pelbelor.xxxx.aphone.ui.zhltime.WordSplitter;
import com.pelbelor.xxxx.aphone.util.UrlRewriter;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtil;

/**
 * Static bridge to the Altemex oral evaluation SDK: builds the StartConfig and translates SDK
 * callbacks into RecordCallback calls.
 */
public class OralEvalHelper {


    private static final String TAG = "OralEvalHelper";
    /**
     * Sent as the service type with every config; nothing in this class changes it.
     */
    private static String serviceType = "B";

    /**
     * 构建识别参数
     *
     * @return 识别参数
     */
    public static StartConfig createConfig(String content, float scoreAdjust) {
        // A fresh VadOptions means endpoint detection is on, with 2000 ms allowed before and after
        // speech.
        return createConfig(content, scoreAdjust, new VadOptions());
    }

    public static StartConfig createConfig(String content, float scoreAdjust, VadOptions vadOptions) {
        StartConfig startConfig = new StartConfig(content);
        startConfig.setVadEnable(vadOptions.vadEnable);
        startConfig.setVadBeforeMs(vadOptions.vadBeforeMs);
        startConfig.setVadAfterMs(vadOptions.vadAfterMs);
        // Volume reports stay on so that onVolume receives levels. Audio is not requested as MP3,
        // and the app key comes from Constants.
        startConfig.setVolumeReport(true);
        startConfig.setMp3Audio(false);
        startConfig.setScoreAdjuest(scoreAdjust);
        startConfig.setServiceType(serviceType);
        startConfig.setConnectTimeout(15000);
        startConfig.setAppKey(Constants.accessSecret);
        // OnlineCH is used when hasChineseOrTag is true, and OnlineUS otherwise, so the content
        // alone picks the engine mode.
        if (WordSplitter.hasChineseOrTag(content)) {
            startConfig.setOralEvalMode(OralEvalEnum.OnlineCH);
        } else {
            startConfig.setOralEvalMode(OralEvalEnum.OnlineUS);
        }

        return startConfig;
    }

    /**
     * Endpoint-detection settings with chainable setters. tag is not sent to the SDK; it is handed
     * back with onResult, onFailure and onRecordError.
     */
    public static class VadOptions {
        /**
         * 设置是否开启端点检测
         */
        private boolean vadEnable = true;

        /**
         * 设置识别前最大静音时间，单位ms，默认2000
         */
        private int vadBeforeMs = 2000;

        /**
         * 设置识别后最大静音时间，单位ms，默认2000
         */
        private int vadAfterMs = 2000;

        private Object tag;

        public VadOptions setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public VadOptions setVadAfterMs(int vadAfterMs) {
            this.vadAfterMs = vadAfterMs;
            return this;
        }

        public VadOptions setVadBeforeMs(int vadBeforeMs) {
            this.vadBeforeMs = vadBeforeMs;
            return this;
        }

        public VadOptions setVadEnable(boolean vadEnable) {
            this.vadEnable = vadEnable;
            return this;
        }
    }

    public static IOralRendaRex start(String content, float scoreAdjust, RecordCallback callback) {
        return start(content, scoreAdjust, new VadOptions(), callback);
    }

    public static IOralRendaRex start(String content, float scoreAdjust, VadOptions tag, final RecordCallback callback) {
        StartConfig config = createConfig(content, scoreAdjust, tag);
        // Read once at start, so every callback of this session reports the same tag even if the
        // VadOptions object is changed later.
        final Object contentTag = tag.tag;
        return OralRendaRexFactory.start(OauthApplicationLike.getOauthApplicationContext(), config, new ICallback() {
            @Override
            public void onStart(IOralRendaRex sdk, int code) {
                if (callback != null) {
                    callback.onRecordStart(code);
                }
            }

            @Override
            public void onStartOralEval() {
                // The SDK's start-of-evaluation event is forwarded as onRecordStop, so listeners
                // treat it as the end of the recording phase.
                LogUtil.log("onStartOralEval=====================");
                if (callback != null) {
                    callback.onRecordStop();
                }
            }

            @Override
            public void onCancel() {
                LogUtil.log("onCancel=====================");
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onStop(IOralRendaRex sdk, String text, boolean cancel, String url, EndReason reason) {
                if (callback != null) {
                    // Empty text or an empty URL counts as a failure, whatever the cancel flag or
                    // end reason says.
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(url)) {
                        callback.onFailure(contentTag);
                    } else {
                        url = UrlRewriter.INSTANCE.rewriteUrl(url);
                        // autoStop is true for every end reason except UserAction, which means the
                        // recording ended without the user stopping it.
                        if (reason != EndReason.UserAction) {
                            callback.onResult(text, url, true, contentTag);
                        } else {
                            callback.onResult(text, url, false, contentTag);
                        }
                    }
                }
            }

            @Override
            public void onError(IOralRendaRex sdk, SDKError error, OfflineSDKError offlineError) {
                if (callback != null) {
                    // Only the online SDKError is mapped into EvalErrorInfo; offlineError is not
                    // read.
                    EvalErrorInfo errorInfo = new EvalErrorInfo();
                    errorInfo.errorCode = error.errno;
                    errorInfo.errorMessage = error.httpErrorMessage;
                    errorInfo.httpCode = error.httpResponseCode;
                    callback.onRecordError(errorInfo, contentTag);
                }
            }

            // Raw PCM and opus frames are not forwarded, and no SDK event here maps to onSilence.
            @Override
            public void onAudioData(IOralRendaRex arg0, byte[] arg1, int arg2, int arg3) {
            }

            @Override
            public void onOpusData(IOralRendaRex sdk, byte[] audio, int length, int rate) {
            }

            @Override
            public void onVolume(IOralRendaRex sdk, int volume) {
                if (callback != null) {
                    callback.onVolume(volume);
                }
            }

            @Override
            public void onAsyncResult(IOralRendaRex sdk, String resultStr) {
            }
        });
    }
}
