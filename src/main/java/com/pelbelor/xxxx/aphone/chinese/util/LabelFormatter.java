package com.pelbelor.xxxx.aphone.chinese.util;

import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class LabelFormatter {
    /**
     * 构造label文字
     */
    public static String buildLabel(int subject, String title, String subTitle, int courseType,String label) {
        StringBuffer sb = new StringBuffer();
        sb.append(Constants.getSubjectName(subject));
        if (courseType == 2) {
            if (!TextUtils.isEmpty(label)) {
                sb.append("/同步学《" + label.replaceAll(",", "-") + "》");
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                sb.append("/课程《" + title + "》");
            }

        }
        if (!TextUtils.isEmpty(subTitle)) {
            sb.append("/"+subTitle);
        }
        String labelStr = sb.toString();
        if (TextUtils.isEmpty(labelStr)){
            labelStr="--/--";
        }
        return labelStr;
    }

    /**
     * 去除BMP以外的四字节字符
     */
    public static String stripSupplementaryChars(String oldStr) {
        String newStr;
        if (TextUtils.isEmpty(oldStr)){
            return "";
        }
        newStr = oldStr.replaceAll("[^\\u0000-\\uFFFF]", "");
        return newStr;
    }
}
