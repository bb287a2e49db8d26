/*
 * Re-flows a TextView's text into lines that fit a given width and pads each full line with
 * spaces. splitLines packs pieces greedily while the measured width still fits, buildPadding
 * spreads the leftover spaces, and justifyText joins the lines and writes them back.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextJustifier {

    public static void justifyText(TextView tv, float width) {
        List<String> lines = splitLines(tv.getText().toString(), tv.getPaint(), width);
        tv.setText(TextUtils.join(" ", lines).replaceFirst("", ""));
    }

    private static String buildPadding(String word, int spaceNumber) {
        // Each full round of gaps adds one space after every piece, and the remainder gives the
        // first pieces one more. With 4 pieces and 7 spaces, two rounds of 3 leave 1, so the first
        // piece gets 3 spaces and the rest get 2.
        String[] wordArr = word.split("");

        String spaceChar = "";
        for (; spaceNumber >= wordArr.length - 1; spaceNumber -= (wordArr.length - 1)) {
            spaceChar += " ";
        }

        String newWord = "";
        int i = 0;
        for (String c : wordArr) {
            if (i < spaceNumber) {
                newWord += (c + " " + spaceChar);
            } else {
                newWord += (c + spaceChar);
            }

            i++;
        }

        return newWord;
    }

    private static ArrayList<String> splitLines(String text, Paint measurePaint, float lineWidth) {
        // Splitting on the empty pattern yields single characters, so lines are packed one
        // character at a time.
        String[] wordArr = text.split("");
        ArrayList<String> newList = new ArrayList<>();

        String line = "";
        for (String _word : wordArr) {
            float newWidth = measurePaint.measureText(line + " " + _word);
            if (newWidth <= lineWidth) {
                line = (line + " " + _word);
            } else {
                // The number of padding spaces is the unused width divided by the width of one
                // space, truncated.
                float spareWidth = lineWidth - measurePaint.measureText(line);
                float singleSpaceWidth = measurePaint.measureText(" ");
                newList.add(buildPadding(line, (int) (spareWidth / singleSpaceWidth)));
                line = _word;
            }
        }

        newList.add(line);

        return newList;
    }
}
