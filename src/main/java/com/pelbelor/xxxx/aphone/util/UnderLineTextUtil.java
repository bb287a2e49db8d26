/*
 * Turns text whose underlined parts are wrapped in {{ and }} into the text without those markers,
 * and hands the underline ranges to a view. Both underline methods run the same scan. The start
 * and end of each pair are shifted left by the marker characters before them, so the ranges index
 * into the stripped string. stripMarkers removes the markers alone and computes no ranges.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.SpannableString;

import com.pelbelor.xxxx.aphone.entity.PointEntity;
import com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineNormalTextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineOptions;
import com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineTextView;

import java.util.ArrayList;
import java.util.List;

public class UnderLineTextUtil {
    /**
     * 针对普通文本 划线
     *
     * @param content  带有{{,}}符号的字符串
     * @param textView 需要展示划线的组件
     * @return 处理去掉索引标志后的字符串
     */
    public static SpannableString underlineNormalText(String content, UnderLineNormalTextView textView) {
        ArrayList<PointEntity> pointEntities = new ArrayList<>();
        // flag and compareFlag count the '{' and '}' of the current pair. start is set on the
        // second '{', and a range is closed on the second '}'.
        int flag = 1, compareFlag = 1;
        int start = -1, end = 0;
        int beginIndex = 1;
        for (int i = 0; i < content.length(); i++) {
            String temp = String.valueOf(content.charAt(i));
            if (temp.equals("{")) {
                if (flag == 2) {
                    start = i + 1;
                } else {
                    flag++;
                }
            } else if (temp.equals("}")) {
                if (compareFlag == 2) {
                    end = i - 1;
                    // Example: 'a{{bc}}d{{ef}}' gives start 3 and end 5 for the first pair,
                    // shifted by 2 to (1, 3). The second pair gives (10, 12), shifted by 6 to (4,
                    // 6). In 'abcdef' these cover 'bc' and 'ef', with the end exclusive.
                    // beginIndex goes 1, 3, 5, so each later pair subtracts 4 more characters.
                    pointEntities.add(new PointEntity(start - 2 * beginIndex, end - 2 * beginIndex));
                    beginIndex += 2;
                    flag = compareFlag = 1;
                    start = -1;
                } else {
                    compareFlag++;
                }
            }
        }

        //去掉标志的string
        String disString = content.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
        SpannableString spannableString = new SpannableString(disString);
        List<UnderLineOptions> options = new ArrayList<>();

        for (PointEntity pointEntity : pointEntities) {
            options.add(new UnderLineOptions(pointEntity.getStartPos(), pointEntity.getEndPos(), null));
        }

        // The view gets the ranges and the caller gets the plain string; the SpannableString
        // itself carries no spans.
        textView.setLines(options);

        return spannableString;
    }

    /**
     * @param content  带有{{,}}符号的字符串
     * @param textView 需要展示划线的组件
     * @return 处理去掉索引标志后的字符串
     */
    public static SpannableString underlineText(String content, UnderLineTextView textView) {
        ArrayList<PointEntity> pointEntities = new ArrayList<>();
        int flag = 1, compareFlag = 1;
        int start = -1, end = 0;
        int beginIndex = 1;
        for (int i = 0; i < content.length(); i++) {
            String temp = String.valueOf(content.charAt(i));
            if (temp.equals("{")) {
                if (flag == 2) {
                    start = i + 1;
                } else {
                    flag++;
                }
            } else if (temp.equals("}")) {
                if (compareFlag == 2) {
                    end = i - 1;
                    // Same scan and offsets as underlineNormalText; only the view type that
                    // receives the ranges differs.
                    pointEntities.add(new PointEntity(start - 2 * beginIndex, end - 2 * beginIndex));
                    beginIndex += 2;
                    flag = compareFlag = 1;
                    start = -1;
                } else {
                    compareFlag++;
                }
            }
        }

        //去掉标志的string
        String disString = content.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
        SpannableString spannableString = new SpannableString(disString);
        List<UnderLineOptions> options = new ArrayList<>();

        for (PointEntity pointEntity : pointEntities) {
            options.add(new UnderLineOptions(pointEntity.getStartPos(), pointEntity.getEndPos(), null));
        }

        textView.setLines(options);
        return spannableString;
    }

    /**
     * 可复用的去掉特殊符号
     */

    public static String stripMarkers(String content) {
        // Unlike the methods above, no ranges are computed, so the underline positions are lost.
        return content.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
    }

}
