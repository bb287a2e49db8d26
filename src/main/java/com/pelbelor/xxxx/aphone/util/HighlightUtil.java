/*
 * Builds SpannableStrings that colour the matching parts of a text, either by whole-token
 * comparison or by regular-expression or literal search.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtil {

    public static SpannableString highlightWord(String word, String wordHighlighted, int color) {
        SpannableString sp = new SpannableString(word);
        // Delimiters come back as tokens too, so the running start offset stays aligned with the
        // text: "Hi, hi" with hi gives tokens Hi, comma, space and hi at 0, 2, 3 and 4, and both
        // words are coloured.
        StringTokenizer st = new StringTokenizer(word, " ,?.-,!:\"\"\''\n#", true);
        int start=0;

        while (st.hasMoreElements()) {
            String w = st.nextToken().toLowerCase();
            // Tokens are lowercased before an exact equals, so only a lowercase wordHighlighted
            // can match.
            if(w.equals(wordHighlighted))
                sp.setSpan(new ForegroundColorSpan(color),start,start+w.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start  += w.length();
        }
        return sp;
    }

    public static SpannableString highlightPattern(String pattern, String queryString, int color) {
        SpannableString sp = new SpannableString(pattern);
        // queryString is a regular expression here, and invalid syntax throws
        // PatternSyntaxException from compile; highlightText quotes its keyword before calling
        // this method.
        Pattern p = Pattern.compile(queryString);
        Matcher m = p.matcher(sp);
        while(m.find()){
            int start = m.start();
            int end = m.end();
            sp.setSpan(new ForegroundColorSpan(color),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /** The text with each occurrence of the keyword (taken literally) in the given colour. */
    public static SpannableString highlightText(String text, String keyword, int color) {
        return highlightPattern(text, Pattern.quote(keyword), color);
    }

    public static SpannableString createHighlightSpannable(String text, String keyword, int color) {
        return highlightText(text, keyword, color);
    }

    public static SpannableString highlight(String text, String keyword, int color) {
        return highlightText(text, keyword, color);
    }
}
