/*
 * Adapts the base recorder's RecordCallback events to a SingEngineCallback for sentence or
 * text-based oral evaluation. The constructors register this object with the base class, and each
 * event is posted to the UI thread with activity.runOnUiThread before the listener is notified.
 * onResult turns the engine's PCResult JSON into an XSResultEntity holding a SentenceResultEntity
 * and hands it over as a JSONObject. The stop, error, failure, cancel and result paths end in
 * finishRecord, which clears the SDK. The started flag, set on the UI thread, decides whether
 * stopIfStarted and cancel actually cancel.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.text.TextUtils;
import android.util.Log;

import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.SingEngineCallback;
import com.pelbelor.xxxx.aphone.ui.zhltime.WordSplitter;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.utils.JsonHp;

public class PcEvalRecorder extends BaseOralRecorder implements RecordCallback {

    /**
     * Each use of the listener is null-checked, so setListener(null) silences the callbacks
     * without errors.
     */
    private SingEngineCallback listener;
    /**
     * False until the UI-thread runnable posted by onRecordStart runs, and not cleared again in
     * this class.
     */
    private boolean started;
    /**
     * Reference text for startPredEval; it stays null after the two-argument constructor until
     * setText is called.
     */
    private String text;

    /**
     * registerListener(this) is what makes the base class deliver the RecordCallback events below
     * to this object.
     */
    public PcEvalRecorder(BaseActivity activity, String text, SingEngineCallback callback) {
        super(activity);
        started = false;
        this.text = text;
        this.listener = callback;
        registerListener(this);
    }

    /**
     * Leaves text null, so startPredEval passes null unless setText is called first.
     */
    public PcEvalRecorder(BaseActivity activity, SingEngineCallback callback) {
        super(activity);
        started = false;
        this.listener = callback;
        registerListener(this);
    }

    /**
     * Mean of the line scores, truncated toward zero: scores 70 and 85 give 77.5, which becomes
     * 77; a null result or an empty line list gives 0.
     */
    private int averageScore(PCResult result) {
        if (result == null || result.lines == null || result.lines.size() == 0) {
            return 0;
        }
        float total = 0;
        for (int i = 0; i < result.lines.size(); i++) {
            total += result.lines.get(i).score;
        }

        return (int) (total / result.lines.size());
    }

    /**
     * Maps the "result" object onto a one-line PCResult: overall becomes score,
     * fluency.repeatCount becomes fluency, accuracy becomes pronunciation, and each detail becomes
     * a PCWord with type 2. Any exception leaves resultStr empty.
     */
    private void parseResult(JSONObject json) {

        String resultStr = "";
        PCResult pcResult = new PCResult();
        pcResult.lines = new ArrayList<>();
        String audioUrl = "";
        try {
            // getString throws when "audioUrl" is missing, which jumps to the catch before
            // anything is converted.
            audioUrl = json.getString("audioUrl");
            JSONObject result = json.getJSONObject("result");
            Log.e("zhl", "onResult 转化前：" + result.toString());

            SentenceResultEntity entity = JsonHp.getGson().fromJson(result.toString(), SentenceResultEntity.class);

            PCLine line = new PCLine();
            line.score = entity.overall;
            if (entity.fluency != null) {
                line.fluency = entity.fluency.repeatCount;
            }
            line.integrity = entity.integrity;
            line.pronunciation = entity.accuracy;
            line.words = new ArrayList<>();
            List<SentenceResultEntity.WordDetail> list = entity.details;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    PCWord word = new PCWord();
                    word.begin = list.get(i).offset;
                    word.end = list.get(i).length;
                    word.score = list.get(i).flag;
                    // The phonetic is preferred and character is used only when the phonetic is
                    // null or empty, which mirrors the hasChineseOrTag split in onResult.
                    if (!TextUtils.isEmpty(list.get(i).phonetic)) {
                        word.text = list.get(i).phonetic;
                    } else {
                        word.text = list.get(i).character;
                    }
                    word.type = 2;


                    line.words.add(word);
                }
            }

            pcResult.lines.add(line);

            resultStr = JsonHp.getGson().toJson(pcResult);
            Log.e("zhl", "onResult 转化后：" + resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(resultStr)) {

            if (!TextUtils.isEmpty(audioUrl)) {
            }
        }
    }

    /**
     * Shared end step of the terminal callbacks; it only releases the SDK through the base class.
     */
    private void finishRecord() {
        clearSdk();
    }

    /**
     * 句子评测
     */
    public void startSentenceEval() {
        super.startRecording(new Object(), "anyword", 1.0F, "en.sent.score", this);
    }

    /**
     * 按设置的文本评测
     */
    public void startPredEval() {
        super.startRecording(new Object(), text, 1.0F, "en.pred.score", this);
    }

    /**
     * The volume argument is ignored. started is set inside the runnable, so stopIfStarted sees it
     * only after the UI thread has processed this post.
     */
    @Override
    public void onRecordStart(int volume) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                started = true;

                if (listener != null) {
                    listener.onBegin();
                }
            }
        });

    }

    @Override
    public void onRecordStop() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEnd("OnStopRecord");
                }
                // The listener hears onEnd before the SDK is cleared.
                finishRecord();
            }
        });
    }

    @Override
    public void onSilence() {

    }

    @Override
    public void onRecordError(EvalErrorInfo errorInfo, Object bundle) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The error's message text is forwarded as the end reason.
                    listener.onEnd(errorInfo.errorMessage);
                }
                finishRecord();
            }
        });
    }

    @Override
    public void onVolume(final int volume) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateVolume(volume);
                }

            }
        });

    }

    @Override
    public void onFailure(final Object errorInfo) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEnd(errorInfo.toString());
                }
                finishRecord();
            }
        });

    }

    @Override
    public void onResult(final String json, final String audioUrl, boolean success, Object bundle) {
        Logger2.printObject("执行测评结束：" + json + " , " + audioUrl + " , " + bundle);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A result that is null or has no lines ends the session with onEnd("onResult")
                // and no onResult call.
                PCResult result = AbsResult.getGsonConverter().fromJson(json, PCResult.class);
                if (result == null || result.lines == null || result.lines.isEmpty()) {
                    if (listener != null) {
                        listener.onEnd("onResult");
                    }
                    finishRecord();
                    return;
                }
                try {

                    XSResultEntity xsResult = new XSResultEntity();
                    xsResult.audioUrl = audioUrl;
                    // Only the first line is converted; any further lines are dropped.
                    PCLine pcLine = result.lines.get(0);
                    xsResult.refText = pcLine.sample;
                    // Duration is (end - begin) * 1000 with a floor of 1000. For example, begin
                    // 0.2 and end 0.7 give 500, which is raised to 1000, while begin 1 and end 3.5
                    // give 2500.
                    xsResult.wavetime = (pcLine.end - pcLine.begin) * 1000.0;
                    if (xsResult.wavetime < 1000.0) {
                        xsResult.wavetime = 1000.0;
                    }
                    xsResult.result = new SentenceResultEntity();
                    // The cast truncates the score, so 86.9 becomes 86.
                    xsResult.result.overall = (int) pcLine.score;
                    xsResult.result.fluency = new SentenceResultEntity.Fluency();
                    xsResult.result.fluency.repeatCount = pcLine.fluency;
                    xsResult.result.integrity = pcLine.integrity;
                    xsResult.result.details = new ArrayList<>();
                    List<PCWord> list = pcLine.words;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            SentenceResultEntity.WordDetail wordDetail = new SentenceResultEntity.WordDetail();
                            // The reverse of parseResult: begin goes to offset and end goes to
                            // length, with the word type carried over as mark.
                            wordDetail.offset = list.get(i).begin;
                            wordDetail.length = list.get(i).end;
                            wordDetail.mark = list.get(i).type;
                            wordDetail.flag = (int) list.get(i).score;
                            // Text that WordSplitter flags goes to phonetic, and all other text
                            // goes to character.
                            if (WordSplitter.hasChineseOrTag(list.get(i).text)) {
                                wordDetail.phonetic = list.get(i).text;
                            } else {
                                wordDetail.character = list.get(i).text;
                            }

                            xsResult.result.details.add(wordDetail);

                        }
                    }

                    // The entity is serialised with Gson and re-parsed to match the listener's
                    // JSONObject signature. A JSONException here is caught below and only printed,
                    // so neither onResult nor finishRecord runs.
                    JSONObject resultJson = new JSONObject(JsonHp.getGson().toJson(xsResult));
                    if (listener != null) {
                        listener.onResult(resultJson);
                    }

                    finishRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEnd("onCancel");
                }
                finishRecord();
            }
        });

    }

    @Override
    public void stopRecording() {
        super.stopRecording();
    }

    public void stopIfStarted() {
        // Cancels only after onRecordStart has run on the UI thread.
        if (started)
            super.cancelEvaluation();
    }

    /**
     * Cancels whether or not recording has started, then clears the SDK.
     */
    public void release() {
        cancelEvaluation();
        clearSdk();
    }

    /**
     * Takes effect on the next startPredEval call.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setListener(SingEngineCallback listener) {
        this.listener = listener;
    }

    /** Stops an evaluation that has started, without a result. */
    public void cancel() {
        stopIfStarted();
    }
}
