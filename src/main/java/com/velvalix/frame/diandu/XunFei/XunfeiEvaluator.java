/*
 * Wraps the iFlytek SpeechEvaluator to score spoken syllables, dialogue lines and sentences. Each
 * evaluate method clears the stored result, writes one of two parameter sets onto the shared
 * evaluator and starts a session. evaluate and evaluateDialogue use the internal listener, which
 * stores the final XML result and converts it to a score for the EvaluateCallback. The methods
 * taking an EvaluatorListener send every event to the caller's listener instead. Errors are shown
 * as Toasts through the stored Context, and after release the evaluate methods only show the
 * creation error.
 */
package com.velvalix.frame.diandu.XunFei;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;

import evaluation.EvaluateCallback;
import evaluation.ReadEvaluator;

/**
 * 讯飞语音听说评测封装。
 */
public class XunfeiEvaluator implements ReadEvaluator {

    private static final String logTag = "XFEvaluate";

    private SpeechEvaluator evaluator;
    private Context context;
    private String resultXml;
    /**
     * Receives score, volume and warning events only from the internal listener; null is allowed
     * and each use checks for it.
     */
    private EvaluateCallback callback;

    public XunfeiEvaluator(Context context) {
        this.context = context;
        // Created once with no init listener; if this returns null, every evaluate method shows
        // the creation error and returns.
        evaluator = SpeechEvaluator.createEvaluator(context, null);
    }

    /**
     * EvaluatorListener
     */
    private EvaluatorListener evaluatorListener =new EvaluatorListener() {
        @Override
        public void onBeginOfSpeech() {
            Log.d(logTag,"evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(logTag,"evaluator stoped");
        }

        @Override
        public void onError(SpeechError error) {
            // A non-null error both sends a fixed challenge message to the callback as a warning
            // and shows the SDK's error description as a Toast.
            if (error != null) {
                if(callback != null) {
                    callback.onWarning("快来挑战！决胜全国");
                }
                showError(error.getErrorDescription());
            } else {
                Log.d(logTag,"evaluator over");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2,
                            Bundle obj) {
            // 提供会话ID
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(logTag, "session id =" + sid);
            }
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            Log.d(logTag, "evaluator result :" + isLast);
            // Partial results are ignored; only the last one is kept in resultXml and scored.
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                TextUtils.isEmpty(builder);
                resultXml = builder.toString();
                reportScore();
            }
        }

        @Override
        public void	onVolumeChanged(int volume, byte[] data) {
            if(callback != null) {
                // The volume goes to the callback on each change; the byte array is used only for
                // its length in the log.
                callback.onVolume(volume);
            }
            Log.d(logTag, "返回音频数据："+data.length);
        }

    };

    /**
     * 是否是中文汉字
     */
    public static boolean isChineseChar(char ch) {
        // 中文字符范围
        int v = ch;
        // Accepts only chars in this single range, so Latin letters, digits and punctuation return
        // false.
        return (v >= 19968 && v <= 40869);
    }
    /**
     * 是否包含中文汉字
     */
    public static boolean containsChinese(String str) {
        if (str == null) {
            return false;
        }
        // Returns at the first Chinese char, so "hello 你" gives true, while null or "" gives
        // false.
        for (char ch : str.toCharArray()) {
            if (isChineseChar(ch)) {
                return true; // 有一个中文字符就返回
            }
        }
        return false;
    }

    /**
     * 听说参数设置，可参考官方工程设置
     */
    private void applySyllableParams(File audioFile) {
        // 设置评测语言
        String language = "zh_cn";
        // Syllable mode always uses zh_cn and a much smaller vad_eos value than sentence mode.
        evaluator.setParameter("language", language);
        // 设置评测题型 汉字
        evaluator.setParameter("category", "read_syllable");
        // 设置结果等级（中文仅支持complete）
        evaluator.setParameter("result_level", "complete");
        // 设置语音前端点
        evaluator.setParameter("vad_bos", "5000");
        // 设置语音后端点
        evaluator.setParameter("vad_eos", "1800");
        // 设置最大录音时间
        evaluator.setParameter("speech_timeout", "-1");
        // 设置结果文本编码格式
        evaluator.setParameter("text_encoding", "utf-8");

        // 设置音频保存路径，保存音频格式仅支持wav
        if(audioFile != null){
            // Audio is saved only when a file is given; nothing in this class clears these two
            // keys when the file is null.
            evaluator.setParameter("audio_format",
                    "wav");
            evaluator.setParameter("ise_audio_path", audioFile.getAbsolutePath());
        }
    }

    /**
     * 听说参数设置，可参考官方工程设置
     */
    private void applySentenceParams(File audioFile,boolean isChinees) {
        // 设置评测语言
        String language = isChinees?"zh_cn":"en_us";
        // The flag comes from containsChinese in evaluateSentence, so text with any Chinese char
        // selects zh_cn and all other text selects en_us.
        evaluator.setParameter("language", language);
        // 设置评测题型 句子
        evaluator.setParameter("category", "read_sentence");
        // 结果等级，中文仅支持complete
        evaluator.setParameter("result_level", "complete");
        // 设置语音前端点
        evaluator.setParameter("vad_bos", "5000");
        // 设置语音后端点
        evaluator.setParameter("vad_eos", "100000");
        // 设置最大录音时间
        evaluator.setParameter("speech_timeout", "-1");
        // 设置结果文本编码格式
        evaluator.setParameter("text_encoding", "utf-8");

        // 设置音频保存路径，保存音频格式仅支持wav
        if(audioFile != null){
            evaluator.setParameter("audio_format",
                    "wav");
            evaluator.setParameter("ise_audio_path", audioFile.getAbsolutePath());
        }
    }

    @Override
    public void evaluate(String content) {
        if(evaluator == null) {
            showError("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 清空结果
        resultXml = null;
        applySyllableParams(null);
        // The internal listener means the final result is scored by reportScore; a non-zero return
        // code is shown as a Toast.
        int ret = evaluator.startEvaluating(content, null, evaluatorListener);
        if (ret != 0) {
            showError("识别失败,错误码：" + ret);
        }
    }

    @Override
    public void evaluateWithListener(String content, EvaluatorListener listener) {
        if(evaluator == null) {
            showError("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 清空结果
        resultXml = null;
        applySyllableParams(null);
        // The caller's listener gets all events, so reportScore and the callback are not used, and
        // the return code is not checked.
        evaluator.startEvaluating(content, null, listener);
    }

    @Override
    public void evaluateDialogueWithListener(String content, String role, EvaluatorListener listener) {
        if(evaluator == null) {
            showError("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 清空结果
        resultXml = null;
        applySyllableParams(null);
        // Example: content "Hi" and role "A" become "<customizer: interphonic>\nHi\nA", sent as
        // one text with the syllable parameters.
        content = "<customizer: interphonic>\n" + content + "\n" + role;
        evaluator.startEvaluating(content, null, listener);
    }

    @Override
    public void evaluateDialogue(String content, String role) {
        if(evaluator == null) {
            showError("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 清空结果
        resultXml = null;
        applySyllableParams(null);
        content = "<customizer: interphonic>\n" + content + "\n" + role;
        int ret = evaluator.startEvaluating(content, null, evaluatorListener);
        if (ret != 0) {
            showError("识别失败,错误码：" + ret);
        }
    }

    @Override
    public void evaluateSentence(String content, File audioFile, EvaluatorListener listener) {
        if(evaluator == null) {
            showError("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 清空结果
        resultXml = null;
        // 根据文本是否含中文确定评测语言
        boolean searchChinese = containsChinese(content);
        // Example: "你好 world" selects zh_cn, while "hello" selects en_us.
        applySentenceParams(audioFile,searchChinese);
        evaluator.startEvaluating(content, null, listener);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void stop() {
        if(evaluator == null) {
            return;
        }
        // Stops only a session that is running; when the evaluator is idle the call does nothing.
        if (evaluator.isEvaluating()) {
            evaluator.stopEvaluating();
        }

    }

    @Override
    public void cancel() {
        if(evaluator == null) {
            return;
        }
        evaluator.cancel();
        // The stored result is dropped along with the cancelled session.
        resultXml = null;
    }

    /**
     * 释放
     */
    public void release() {
        if(evaluator != null) {
            evaluator.cancel();
            evaluator.destroy();
            // Nulling the field makes every later evaluate call show the creation error, and makes
            // stop and cancel return at once.
            evaluator = null;
        }
    }

    public void setCallback(EvaluateCallback callback) {
        this.callback = callback;
    }

    private void reportScore() {
        // An empty or null result does nothing and shows no Toast.
        if (!TextUtils.isEmpty(resultXml)) {
            final Result result = new XmlResultParser().parse(resultXml);
            if (null != result) {
                // total_score is multiplied by 20, so 4.5 becomes 90.0 before it reaches onScore.
                final float score = result.total_score * 20;
                if(callback != null) {
                    callback.onScore(score);
                }

            } else {
                showError("解析结果为空");
            }
        }
    }

    /**
     * 弹Toast
     */
    private void showError(String s) {
        // Uses the Context passed to the constructor for every Toast.
        ToastUtil.makeToast(context, s).show();
    }
}
