/*
 * Colours the words of a caller-built SpannableString by pronunciation score taken from a JSON
 * evaluation result, then puts the text into a TextView. The result is parsed into PCResult, and
 * the words of all its lines are gathered into one list. Each word is found in the text in order
 * and gets a green, red or black ForegroundColorSpan, depending on the level ScoreAdjustUtil
 * reports for its score. When the result holds no usable words, the whole text is shown red. Spans
 * are added to the caller's SpannableString itself, which is also the object shown in the view;
 * highlight delegates to highlightPcWords, and highlightPcWordsAlt takes the same steps.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.request.AbsResult;

/**
 * 评测高亮
 */

public class EvalTextHighlighter {

    /**
     * 评测结果高亮
     */
    public static void highlightPcWords(SpannableString sp, String r_base64, TextView tv) {
        // The string goes straight to the Gson converter as JSON text; nothing is decoded here.
        PCResult pcResult = AbsResult.getGsonConverter().fromJson(r_base64, PCResult.class);
        // A plain copy of the text, used only for indexOf, since SpannableString has no indexOf of
        // its own while the spans are written to sp.
        StringBuilder sb = new StringBuilder(sp);
        if (pcResult == null || pcResult.lines == null || pcResult.lines.isEmpty()) {
            sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), 0, sp.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
            return;
        }
        // Only the first line's words are checked here; later lines with null words are skipped in
        // the loop below instead of turning everything red.
        if (pcResult.lines.get(0).words == null) {
            sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), 0, sp.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
            return;
        }
        List<PCWord> pcWords = new ArrayList<>();
        for (PCLine line : pcResult.lines) {
            if (line.words != null) {
                pcWords.addAll(line.words);
            }
        }
        // Words whose type is 4 are dropped before matching, so they never get a span and never
        // move the search position.
        Iterator<PCWord> it = pcWords.iterator();
        while (it.hasNext()) {
            PCWord word = it.next();
            if (word.type == 4) {
                it.remove();
            }
        }
// 开始遍历高亮每个单词
        int start = 0;
        // end is where the next search starts and carries over from the last word found, so
        // repeated words map to successive occurrences in reading order.
        int end = 0;
        for (int i = 0; i < pcWords.size(); i++) {
            PCWord pcword = pcWords.get(i);
            // Example: text "Hi, Tom" with words Hi and Tom: Hi is found at 0 and end becomes 3,
            // so its span covers "Hi,"; Tom is searched from 3 and found at 4, and end 8 is cut
            // back to the length 7.
            start = (sb.indexOf(pcword.text, end));
            // A word missing from the text is skipped without changing end, so the words after it
            // are still searched from after the last match.
            if (start == -1) {
                continue;
            }
            end = start + pcword.text.length() + 1; // 多包含单词后的一个字符
            if (end > sb.length()) { //防止越界
                end = start + pcword.text.length();
            }
            // 字体颜色判断
            if (colorEnabled) {
                // Level 2 from ScoreAdjustUtil gives green, level 0 gives red and any other level
                // gives black; the score is cast to float for that call.
                if (ScoreAdjustUtil.getWordLevelByType((float) pcword.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 2) {
                    sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (ScoreAdjustUtil.getWordLevelByType((float) pcword.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 0) {
                    sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The text is set even when colouring is off, in which case it carries no word spans from
        // this method.
        tv.setText(sp);
    }

    /**
     * Same steps as highlightPcWords: parse, fall back to all red, gather words, drop type 4, then
     * colour each match by score level.
     */
    public static void highlightPcWordsAlt(SpannableString sp, String r_base64, TextView tv) {
        PCResult pcResult = AbsResult.getGsonConverter().fromJson(r_base64, PCResult.class);
        StringBuilder sb = new StringBuilder(sp);
        if (pcResult == null || pcResult.lines == null || pcResult.lines.isEmpty()) {
            sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), 0, sp.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
            return;
        }
        if (pcResult.lines.get(0).words == null) {
            sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), 0, sp.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
            return;
        }
        List<PCWord> pcWords = new ArrayList<>();
        for (PCLine line : pcResult.lines) {
            if (line.words != null) {
                pcWords.addAll(line.words);
            }
        }
        Iterator<PCWord> it = pcWords.iterator();
        while (it.hasNext()) {
            PCWord word = it.next();
            if (word.type == 4) {
                it.remove();
            }
        }
// 开始遍历高亮每个单词
        int start = 0;
        int end = 0;
        for (int i = 0; i < pcWords.size(); i++) {
            PCWord pcword = pcWords.get(i);
            start = (sb.indexOf(pcword.text, end));
            if (start == -1) {
                continue;
            }
            end = start + pcword.text.length() + 1; // 多包含单词后的一个字符
            if (end > sb.length()) { //防止越界
                end = start + pcword.text.length();
            }
            // 字体颜色判断
            if (colorEnabled) {
                if (ScoreAdjustUtil.getWordLevelByType((float) pcword.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 2) {
                    sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (ScoreAdjustUtil.getWordLevelByType((float) pcword.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 0) {
                    sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sp.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tv.setText(sp);
    }

    /**
     * When false, the highlight methods still locate words and set the text but add no word spans.
     */
    private static boolean colorEnabled = true;
    private static boolean scoreFlag = false;

    /**
     * Entry point that runs highlightPcWords.
     */
    public static void highlight(SpannableString sp, String r_base64, TextView tv) {
        highlightPcWords(sp, r_base64, tv);
    }
}
