/*
 * Splits text into word ranges at spaces and the listed ASCII and full-width punctuation, and
 * decides which characters and words get click spans. Ranges are half-open offsets into the source
 * string and never include a separator.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordSplitter {
    /**
     * isWordChar treats everything outside this list, the space included, as a word character.
     */
    private static List<Character> punctuation = Arrays.asList(',', '.', ';', '!', '"', '，', '。', '！', '；', '、', '：', '“', '”', '?', '？');

    /**
     * Text after the last separator gets its own range: "Hi, you." gives [0,2) and [4,7), "a b"
     * gives [0,1) and [2,3).
     */
    @NonNull
    static List<WordRange> splitWords(String source) {
        List<Integer> separatorIndexList = new ArrayList<>();
        separatorIndexList.addAll(indexesOf(source, ' '));
        for (Character punc : punctuation) {
            separatorIndexList.addAll(indexesOf(source, punc));
        }
        // Sorting is needed because indices arrive grouped by character; none repeat, since each
        // position holds one char.
        Collections.sort(separatorIndexList);


        List<WordRange> res = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < separatorIndexList.size(); i++) {
            int end = separatorIndexList.get(i);
            // Adjacent or leading separators give start == end and no range. For "a, b":
            // separators 1 and 2 give [0,1), then start 2 equals 2 and moves to 3, then the tail
            // gives [3,4).
            if (start == end) {
                start++;
                continue;
            }
            WordRange wordRange = new WordRange();
            wordRange.setStart(start);
            //不包含单词末尾的标点符号
            wordRange.setEnd(end);
            res.add(wordRange);
            start = end + 1;
        }
        // An empty source yields an empty list.
        if (start < source.length()) {
            WordRange wordRange = new WordRange();
            wordRange.setStart(start);
            wordRange.setEnd(source.length());
            res.add(wordRange);
        }
        return res;
    }

    /**
     * Ascending indices of every occurrence, or an empty list.
     */
    private static List<Integer> indexesOf(String source, char target) {
        int index = source.indexOf(target);
        List<Integer> res = new ArrayList<>();
        while (index != -1) {
            res.add(index);
            index++;
            index = source.indexOf(target, index);
        }
        return res;
    }

    static boolean isWordChar(char ch) {
        return !punctuation.contains(ch);
    }

    public static boolean hasChineseOrTag(String word) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(word);
        if (matcher.find()) {
            return true;
        }
        if (word.contains("<p:")) {
            return true;
        }
        return false;
    }
}
