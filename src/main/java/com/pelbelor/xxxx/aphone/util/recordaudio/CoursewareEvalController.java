/*
 * Runs one oral evaluation for a courseware item and reports the outcome to an
 * IEvaluationResultListener. startEvaluation hands the entity's content, difficulty and language
 * to the inherited startRecording, with this object as the RecordCallback; the constructor also
 * registers it. Each callback reposts its work to the UI thread. Cancel, failure and error hide
 * the CoursewareActivity's wait dialog and report (null, 0), while onResult parses the JSON,
 * colours the matched words of the normalized content and reports the mean line score. Stop,
 * result, cancel, failure and error all end in finishEvaluation, and the callbacks cast activity,
 * so it must be a CoursewareActivity.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.pelbelor.courseware.IEvaluationResultListener;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity;
import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;

public class CoursewareEvalController extends BaseOralRecorder implements RecordCallback {
    private IEvaluationResultListener resultListener;
    private EvaluationEntity evaluationEntity;
    /**
     * Set only on the UI thread when onRecordStart arrives; stopIfStarted reads it to decide
     * whether there is anything to cancel.
     */
    private boolean started = false;

    public CoursewareEvalController(BaseActivity baseActivity, EvaluationEntity entity, IEvaluationResultListener resultListener) {
        super(baseActivity);
        this.evaluationEntity = entity;
        this.resultListener = resultListener;
        registerListener(this);
    }

    private void finishEvaluation() {
        clearSdk();
    }

    /**
     * Colours each remaining word where it next appears in title, searching forward from the end
     * of the previous match so repeated words map in order. A word that is not found stays
     * uncoloured and leaves the search start where it was.
     */
    private Spanned buildResultText(String title, PCResult result) {
        List<PCWord> words = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder(title);
        SpannableString spannedText = new SpannableString(stringBuilder.toString());
        // Only the first line's words are checked here; later lines with null words are skipped in
        // the loop below. A missing result falls through to the single-colour return.
        if (result != null && result.lines != null && !result.lines.isEmpty() && result.lines.get(0).words != null) {
            for (PCLine line : result.lines) {
                if (line.words != null) {
                    words.addAll(line.words);
                }
            }
            Iterator<PCWord> it = words.iterator();
            while (it.hasNext()) {
                PCWord word = it.next();
                // Words of type 4 are dropped before matching, and removing them through the
                // iterator keeps the loop valid while the list shrinks.
                if (word.type == 4) {
                    it.remove();
                }
            }
            int lastStartIndex = 0;
            for (int i = 0; i < words.size(); i++) {
                PCWord word = words.get(i);
                // The word is normalized by the same rules as the title and '~' becomes a space,
                // so that it can match the title text; the cleaned text is written back into the
                // parsed word.
                word.text = normalizeText(word.text).replace("~", " ");
                int startLoc = stringBuilder.indexOf(word.text, lastStartIndex);
                if (startLoc != -1) {
                    lastStartIndex = startLoc + word.text.length();
                    if (lastStartIndex + 1 <= stringBuilder.length()) {
                        lastStartIndex = lastStartIndex + 1;
                    }
                    // Levels always come from the PracticeWord scale: level 2 gets GREEN, level 0
                    // gets RED, and any other level gets the normal colour.
                    if (ScoreAdjustUtil.getWordLevelByType((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 2) {//绿
                        spannedText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color),
                                startLoc, lastStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (ScoreAdjustUtil.getWordLevelByType((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 0) {//红
                        spannedText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color),
                                startLoc, lastStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        int color = OralEvalUtil.OralColor.BLACK.color;
                        // An unparseable normalColor throws inside Color.parseColor and is
                        // swallowed, so the word keeps BLACK.
                        try {
                            if (evaluationEntity != null && !TextUtils.isEmpty(evaluationEntity.normalColor)) {
                                color = Color.parseColor(evaluationEntity.normalColor);
                            }
                        } catch (Exception e) {
                        }
                        spannedText.setSpan(new ForegroundColorSpan(color),
                                startLoc, lastStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            // When no words are available, the whole title is returned in one fixed colour through
            // an HTML font tag.
            return Html.fromHtml("<font color='#E60013'>" + title + "</font>");
        }
        return spannedText;
    }

    /**
     * Returns the mean line score truncated toward zero. For example, lines scored 85.5 and 90
     * give 175.5 / 2 = 87.75, which becomes 87. A null result or no lines gives 0.
     */
    private int averageScore(PCResult result) {
        int average = 0;
        float total = 0;
        if (result != null && result.lines != null && result.lines.size() != 0) {
            for (int i = 0; i < result.lines.size(); i++) {
                total += result.lines.get(i).score;
            }
            average = (int) (total / result.lines.size());
        }

        return average;
    }
    /**
     * Rewrites text only when evaluationLang equals one of the two listed values, so
     * evaluationEntity and its evaluationLang must be non-null. For example, "<p:ma3>" loses the
     * first three and the last characters to become "ma3", and then all digit runs to become "ma".
     * Other languages and empty text pass through unchanged.
     */
    private String normalizeText(String text) {
        if (evaluationEntity.evaluationLang.equals("拼音") || evaluationEntity.evaluationLang.equals("声韵母")) {
            if (!TextUtils.isEmpty(text)) {
                if (text.startsWith("<p:")) {
                    text = text.substring(3, text.length()-1);
                }
                text = text.replaceAll("\\d+", "");
            }
        }
        return text;
    }

    public void stopEvaluation() {
        cancelEvaluation();
        clearSdk();
    }

    public void startEvaluation() {
        // 1.2 stays as the difficulty whenever evaluationDifficult does not parse as a number.
        float score = 1.2f;
        try {
            score = Float.parseFloat(evaluationEntity.evaluationDifficult);
        } catch (NumberFormatException e) {
        }
        super.startRecording(evaluationEntity, evaluationEntity.evaluationContent, score, evaluationEntity.evaluationLang, this);
    }

    @Override
    public void onRecordStop() {
        // End of recording only releases the engine; the wait dialog and the listener are left to
        // the result, failure, error or cancel callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishEvaluation();
            }
        });
    }

    @Override
    public void onRecordError(final EvalErrorInfo errorInfo, final Object tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CoursewareActivity) activity).homeControl.hideEvaluateWaitDialog();
                if (resultListener != null) {
                    resultListener.onEvaluationResult(null, 0);
                }
                finishEvaluation();
            }
        });
    }

    @Override
    public void onVolume(final int volume) {
    }

    @Override
    public void onFailure(final Object tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CoursewareActivity) activity).homeControl.hideEvaluateWaitDialog();
                if (resultListener != null) {
                    resultListener.onEvaluationResult(null, 0);
                }
                finishEvaluation();
            }
        });
    }

    @Override
    public void onSilence() {
    }

    /**
     * If parsing or rendering throws, the listener gets (null, 0), and the SDK is still released.
     */
    @Override
    public void onResult(final String resultStr, final String audioUrl, final boolean autoStop, final Object tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PCResult result = new PCResult();
                try {
                    Gson gson = AbsResult.getGsonConverter();
                    result = gson.fromJson(resultStr, PCResult.class);

                    // The content is normalized here by the same rules applied to each word, so
                    // indexOf in buildResultText compares like with like.
                    String contentStr = normalizeText(evaluationEntity.evaluationContent);
                    Spanned content = buildResultText(contentStr, result);
                    // The score comes from the raw line scores, not from the word levels used for
                    // colouring.
                    int score = averageScore(result);

                    ((CoursewareActivity) activity).homeControl.hideEvaluateWaitDialog();
                    if (resultListener != null) {
                        resultListener.onEvaluationResult(content, score);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ((CoursewareActivity) activity).homeControl.hideEvaluateWaitDialog();
                    if (resultListener != null) {
                        resultListener.onEvaluationResult(null, 0);
                    }
                }

                // Runs after both the success and the catch path, so the engine is released even
                // when the listener received (null, 0).
                finishEvaluation();
            }
        });
    }

    @Override
    public void onRecordStart(int code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                started = true;
            }
        });
    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CoursewareActivity) activity).homeControl.hideEvaluateWaitDialog();
                if (resultListener != null) {
                    resultListener.onEvaluationResult(null, 0);
                }
                finishEvaluation();
            }
        });
    }

    @Override
    public void stopRecording() {
        super.stopRecording();
    }

    /**
     * Does nothing until onRecordStart has set started.
     */
    public void stopIfStarted() {
        if (started) {
            super.cancelEvaluation();
        }
    }

    /** Ends any evaluation and lets go of the engine; the controller is not used again. */
    public void release() {
        cancelEvaluation();
        clearSdk();
    }
}
