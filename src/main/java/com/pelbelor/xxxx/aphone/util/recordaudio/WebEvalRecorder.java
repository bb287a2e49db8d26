/*
 * Runs an oral evaluation for a WebRecordEntity and forwards the events to a WebRecordListener on
 * the UI thread. startRecord takes the text and type from the entity. onResult parses the engine
 * JSON into a PCResult, builds score-coloured text and an average from it, and then passes the raw
 * JSON and audio URL to the listener unchanged. The terminal callbacks clear the SDK through
 * finishRecord. started, set by onRecordStart on the UI thread, decides whether stopIfStarted
 * cancels.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.summer.entity2.WebRecordEntity;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;

public class WebEvalRecorder extends BaseOralRecorder implements RecordCallback {

    private WebRecordListener listener;
    private boolean started;
    /**
     * Supplies oralText and oralType to startRecord and the text coloured in onResult; it must be
     * non-null because its fields are read directly.
     */
    private WebRecordEntity entity;

    public WebEvalRecorder(BaseActivity activity, WebRecordEntity entity, WebRecordListener callback) {
        super(activity);
        started = false;
        this.entity = entity;
        this.listener = callback;
        registerListener(this);
    }

    /**
     * 按单词得分着色
     */
    private Spanned applyScoreColors(String rawContent, PCResult result) {
        List<String> redList = new ArrayList<String>();
        List<String> blueList = new ArrayList<String>();

        StringBuilder wordH5 = new StringBuilder(rawContent);
        StringBuilder wordHtma = wordH5;
        SpannableString styledText = new SpannableString(wordHtma.toString());

        // Only the first line's word list is required to be non-null here. Otherwise the whole
        // text comes back in red through an HTML font tag.
        if (result != null && result.lines != null && !result.lines.isEmpty() && result.lines.get(0).words != null) {
            int lastEnd = 0;
            List<PCWord> words = new ArrayList<>();
            for (PCLine line : result.lines) {
                if (line.words != null) {
                    words.addAll(line.words);
                }
            }
            Iterator<PCWord> it = words.iterator();
            while (it.hasNext()) {
                PCWord word1 = it.next();
                if (word1.type == 4) {
                    it.remove();
                }
            }
            for (int i = 0; i < words.size(); i++) {
                PCWord word = words.get(i);
                // 将 ~ 替换为空格
                word.text = word.text.replace("~", " ");
                // A word that is not found gets no span and leaves lastEnd unchanged, so the next
                // word is still searched from the last match.
                int start = wordHtma.indexOf(word.text, lastEnd);
                if (start != -1) {
                    int end = start + word.text.length() + 1;
                    if (end > wordHtma.length()) {
                        end = start + word.text.length();
                    }
                    lastEnd = end;
                    float score = (float) word.score;
                    // Colour follows ScoreAdjustUtil's PracticeWord level: 2 gives green, 0 gives
                    // red, and any other level gives black.
                    if (ScoreAdjustUtil.getWordLevelByType(score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 2) { // 优秀
                        styledText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (ScoreAdjustUtil.getWordLevelByType((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 0) { // 错误
                        styledText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else { // 良好
                        int fontColor = OralEvalUtil.OralColor.BLACK.color;
                        styledText.setSpan(new ForegroundColorSpan(fontColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            return Html.fromHtml("<font color='#E60013'>" + rawContent + "</font>");
        }
        return styledText;
    }

    /**
     * Mean of the line scores truncated to int, for example 60 and 75 give 67; a null result or an
     * empty line list gives 0.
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

    private void finishRecord() {
        clearSdk();
    }

    /**
     * Callbacks received on the UI thread. onError gets either the numeric error code as text or a
     * fixed failure message.
     */
    public interface WebRecordListener {

        void onStart();

        void onVolume(int volume);

        void onResult(String json, String audioUrl);

        void onStop();

        void onError(String message);

        void onCancel();

    }


    public void startRecord() {
        // Passes oralType as a string, and the entity itself as the first argument.
        super.startWithPermission(entity, entity.oralText, 1.2F, entity.oralType + "", this);
    }

    @Override
    public void onRecordStart(int volume) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set on the UI thread, so a stopIfStarted call made before this runnable runs
                // does nothing.
                started = true;

                if (listener != null) {
                    listener.onStart();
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
                    listener.onStop();
                }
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
                    // Only the numeric code is forwarded, not the error message.
                    listener.onError(errorInfo.errorCode + "");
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
                listener.onVolume(volume);

            }
        });

    }

    @Override
    public void onFailure(final Object errorInfo) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The same fixed message is sent whatever errorInfo holds.
                    listener.onError("评测失败");
                }
                finishRecord();
            }
        });

    }

    @Override
    public void onResult(final String json, final String audioUrl, boolean success, Object bundle) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PCResult result = new PCResult();
                try {
                    // An exception while parsing or colouring is reported through onError, and
                    // finishRecord below still runs.
                    result = AbsResult.getGsonConverter().fromJson(json, PCResult.class);


                    // If the JSON parses to null, applyScoreColors takes its all-red branch and
                    // averageScore returns 0, so no exception is thrown.
                    Spanned text = applyScoreColors(entity.oralText, result);
                    int averageScore = averageScore(result);

                    if (listener != null) {
                        // The listener receives the original JSON string, not the parsed PCResult.
                        listener.onResult(json, audioUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError("评测失败");
                    }
                }

                finishRecord();
            }
        });

    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
                finishRecord();
            }
        });

    }

    @Override
    public void stopRecording() {
        super.stopRecording();
    }

    /**
     * Cancels only once onRecordStart's runnable has set started.
     */
    public void stopIfStarted() {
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
}
