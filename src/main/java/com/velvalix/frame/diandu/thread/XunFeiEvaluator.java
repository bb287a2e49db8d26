/*
 * Adapts a XunfeiEvaluator speech engine to the EvaluateEngine interface and turns its results
 * into PREvaluateResult objects for the shared EvaluateCallback. startEvaluation hands the
 * reference text and output file to the engine together with a fresh listener. That listener
 * processes only the final result: it parses the XML, derives a 0-based score plus a level bonus,
 * and shows hints for some exception codes. Parse failures and exceptions reach the callback as
 * code 924 with a localized message. start stops and resets the engine; destory releases it and
 * drops the reference.
 */
package com.velvalix.frame.diandu.thread;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.XunFei.ScoreLevelMapper;
import com.velvalix.frame.diandu.XunFei.XunfeiEvaluator;
import com.velvalix.frame.diandu.bean.PREvaluateResult;
import com.velvalix.frame.diandu.utils.EvaluateUtil;
import com.velvalix.frame.diandu.view.ToastUtil;
import callback.EvaluateCallback;
import config.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class XunFeiEvaluator implements EvaluateEngine {
    private EvaluateCallback callback;
    private Context context;
    private String tag = "Evaluate_TAG";
    private XunfeiEvaluator speechEngine;

    public XunFeiEvaluator(Context context) {
        this.context = context;
        speechEngine = new XunfeiEvaluator(context);
    }

    @Override
    public void start() {
        // Any running evaluation is stopped first, so the reset that follows starts from an idle
        // engine.
        speechEngine.stop();
        speechEngine.onReset();
    }

    @Override
    public void startEvaluation(String audioString, String text, String outPath) {
        Log.i(tag, outPath + "");
        // Each evaluation gets its own listener, so every run collects into its own
        // PREvaluateResult rather than one shared across runs.
        speechEngine.evaluateSentence(text, new File(outPath), new XunFeiResultListener());
    }

    @Override
    public void setCallback(EvaluateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void destory() {
        try {
            speechEngine.release();
            // The engine reference is cleared only if release returns normally; if release throws,
            // the exception is printed and the field keeps the old engine.
            speechEngine = null;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private class XunFeiResultListener implements EvaluatorListener {
        private PREvaluateResult result = new PREvaluateResult();

        @Override
        public void onBeginOfSpeech() {
            Log.i(tag, "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            Log.i(tag, "onEndOfSpeech");
        }

        @Override
        public void onError(SpeechError arg0) {
            try {
                Log.i(tag, "onError");
                // Any exception thrown while reporting the error is caught and printed, so it does
                // not propagate out of onError.
                callback.onError(arg0.getErrorCode(), arg0.getErrorDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
            Log.i(tag, "onEvent");
        }

        @Override
        public void onResult(EvaluatorResult arg0, boolean arg1) {

            // Only the final result (second argument true) is handled; intermediate results are
            // ignored.
            if (arg1) {
                try {
                    Log.i(tag, "onResult");
                    // Appending "" turns a null result string into the text "null", so the
                    // emptiness check below only skips a truly empty string.
                    String resultXml = arg0.getResultString() + "";

                    if (!TextUtils.isEmpty(resultXml)) {
                        Result xmlResult = new XmlResultParser().parse(resultXml);
                        if (xmlResult != null) {
                            // 语言
                            String lang = xmlResult.language;
                            // 单词列表
                            ArrayList resultWords = xmlResult.sentences.get(0).words;
                            // 总分
                            float total_score = 0f;
                            // Rejected speech gets a fixed 10. Otherwise the engine score is
                            // scaled by 20 and 0.5 is added, so the later int cast rounds to the
                            // nearest whole number: 4.2 becomes 84 + 0.5 = 84.5.
                            if (xmlResult.is_rejected) {
                                total_score = 10.0f;
                            } else {
                                total_score = xmlResult.total_score * 20.0f + 0.5f;
                            }
                            // 异常信息
                            String exception = xmlResult.except_info;
                            // Switching on a null except_info throws, and the outer catch then
                            // reports error 924. "0" and unrecognised codes show no hint.
                            switch (exception) {
                                case "0":
                                    break;
                                case "28680":
                                case "28709":
                                    ToastUtil.makeToastRes(context, R.string.xf_tip_two).show();
                                    break;
                                case "28673":
                                    ToastUtil.makeToastRes(context, R.string.xf_tip_one).show();
                                    break;
                                case "28690":
                                    ToastUtil.makeToastRes(context, R.string.xf_tip_three).show();
                                    break;
                                default:
                                    break;
                            }
                            // 等级加分
                            int mTranScore = ScoreLevelMapper.scoreToLevel(total_score);
                            if (AppConfig.debug) {
                                ToastUtil.makeToast(context, total_score + "+" + mTranScore + "=" + (total_score + mTranScore)).show();
                            }
                            total_score += mTranScore;

                            // The int cast truncates, so 87.5 is stored as "87".
                            result.score = "" + (int) total_score;

                            // Only English results get scoreResults; "cn" and any other language
                            // leave that field as the new PREvaluateResult had it.
                            if (!lang.equals("cn")) {
                                if (lang.equals("en")) {
                                    // 英文评测
                                    result.scoreResults = EvaluateUtil.getLowScoreWords(xmlResult.sentences, xmlResult.content);
                                }
                            }
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(924, context.getResources().getString(R.string.evaluate_error));
                            }
                        }
                    }
                } catch (Exception e) {
                    // This also covers parser exceptions and an empty sentences list, which make
                    // get(0) throw. All of these are reported as error 924.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(924, context.getResources().getString(R.string.evaluate_error));
                    }
                }
            }
        }

        @Override
        public void onVolumeChanged(int arg0, byte[] arg1) {
            if (callback != null) {
                // Volume levels are forwarded as-is; the byte array argument is not used.
                callback.onVolume(arg0);
            }
        }
    }
}
