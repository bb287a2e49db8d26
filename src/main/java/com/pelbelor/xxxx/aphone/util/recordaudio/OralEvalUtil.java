/*
 * Static helpers that clean up reference text, size a timeout from it, and turn a marked-up
 * sentence into marker JSON. buildTextEntity walks the space-separated source tokens alongside the
 * plain text. It locates each word in the text with indexOf and records stress and linking spans
 * as markers.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import com.pelbelor.xxxx.aphone.entity.OralEvalTextEntity;

import java.util.ArrayList;

import zhl.common.request.AbsResult;

public class OralEvalUtil {
    /**
     * Fixed ARGB colors, each with an opaque alpha.
     */
    public enum OralColor {
        RED(0xFFE60013),
        BLACK(0xFF3c3c3c),
        GREEN(0xFF00C205);
        public int color;

        OralColor(int color) {
            this.color = color;
        }
    }

    public static String normalizeText(String text) {
        // Line breaks are deleted rather than turned into spaces, so the words on either side of a
        // break are joined.
        return text.replace("\r\n", "").replace("\n", "").trim();
    }

    public static String normalizeTextPair(String ref, String train) {
        // Only ref is normalized and returned. train does not affect the result.
        return ref.replace("\r\n", "").replace("\n", "").trim();
    }


    public static int calcEvalTimeoutByWords(String refText) {

        // Counts tokens split on single spaces. Three words give 13000 ms, and 170 or more words
        // hit the 180000 ms cap. A double space adds an empty token.
        return Math.min(refText.split(" ").length * 1000 + 10000, 180000);
    }

    public static int calcEvalTimeoutByLength(String refText) {
        // Adds one second per character. Twenty characters give 30000 ms, and 290 or more
        // characters reach the 300000 ms cap.
        return Math.min(refText.length() * 1000 + 10000, 300000);
    }

    private static String buildTextEntity(String text, String source) {
        OralEvalTextEntity entity = new OralEvalTextEntity();
        entity.DisplayText = text.replace("\r\n", "").replace("\n", "").trim();
        entity.Markers = new ArrayList<>();
        String[] strList = source.split(" ");
        int startIndex = 0;
        for (int j = 0; j < strList.length; j++) {
            String tmp2 = strList[j].replace("[1]", "").replace("[2]", "");
            // Searches on from the previous position, so a repeated word maps to its own
            // occurrence. startIndex is only advanced past marked tokens.
            startIndex = text.indexOf(tmp2, startIndex);
            if (strList[j].contains("[")) {
                if (strList[j].contains("[1]")) {
                    OralEvalTextEntity.Marker marker1 = new OralEvalTextEntity.Marker();
                    OralEvalTextEntity.Position position = new OralEvalTextEntity.Position();
                    marker1.Position = position;
                    marker1.Type = "SentenceStress";
                    position.Start = startIndex;
                    int tmpLength = tmp2.length();
                    if ( //标点符号不参与重点单词的录音
                            tmp2.charAt(tmp2.length() - 1) == '!' ||
                                    tmp2.charAt(tmp2.length() - 1) == ',' ||
                                    tmp2.charAt(tmp2.length() - 1) == '.' ||
                                    tmp2.charAt(tmp2.length() - 1) == ':' ||
                                    tmp2.charAt(tmp2.length() - 1) == '?' ||
                                    tmp2.charAt(tmp2.length() - 1) == ';'
                    ) {
                        // For example, the token "it." gives a marker length of 2.
                        tmpLength--;
                    }
                    marker1.Position.Length = tmpLength;
                    entity.Markers.add(marker1);
                }
                boolean skip = false;
                if (strList[j].contains("[2]")) {
                    OralEvalTextEntity.Marker marker1 = new OralEvalTextEntity.Marker();
                    OralEvalTextEntity.Position position = new OralEvalTextEntity.Position();
                    marker1.Position = position;
                    marker1.Type = "Linking";
                    position.Start = startIndex; //标点符号不参与连读的录音
                    // Finds the space after the next word. For "look at me." with token look[2],
                    // the search starts at 5 and finds 7, so the span covers "look at" with Length
                    // 7.
                    int next = text.indexOf(" ", startIndex + tmp2.length() + 1);
                    int lastIndex = text.length();
                    if (next == -1) {
                        lastIndex = text.length();
                    } else {
                        lastIndex = next;
                    }
                    int tmpLength = lastIndex;
                    if (
                            text.charAt(lastIndex - 1) == '!' ||
                                    text.charAt(lastIndex - 1) == ',' ||
                                    text.charAt(lastIndex - 1) == '.' ||
                                    text.charAt(lastIndex - 1) == ':' ||
                                    text.charAt(lastIndex - 1) == '?' ||
                                    text.charAt(lastIndex - 1) == ';'
                    ) {
                        tmpLength--;
                    }
                    // The span runs from this word to the end of the next one, minus one trailing
                    // punctuation mark.
                    marker1.Position.Length = tmpLength - startIndex;
                    entity.Markers.add(marker1);
                    skip = true;
                    // Skips the following token because the linking span already covers it.
                    j++;
                }
                // After a linking span, the search resumes at the space after the linked word.
                // Otherwise it resumes just past this word.
                if (skip) {
                    startIndex = text.indexOf(" ", startIndex + tmp2.length() + 1);
                } else {
                    startIndex += tmp2.length();
                }
            }

        }
        return AbsResult.getGsonConverter().toJson(entity);
    }
}
