/*
 * Static helpers for physics experiment views. They convert dp and sp to pixels with the context's
 * display metrics, and parse parameter strings into maps, arrays and numbers. The number parsers
 * never throw on bad text: empty input gives 0 or an empty array, and malformed items become 0.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

import java.util.HashMap;
import java.util.List;

/**
 * 物理实验组件的工具：尺寸换算与实验参数（ParamList）的解析。
 * 数组参数以英文逗号分隔，例如 "0.5,0.5"。
 */
public class ExperimentUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: 10
        // dp at density 2.75 is 27.5, plus 0.5 is 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, int dip) {
        return dipToPx(context, (float) dip);
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale. The result is left as an unrounded float.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 参数列表转成 英文名 -> 值 的映射
     */
    public static HashMap<String, String> paramListBeanToMap(List<Presentation.Slide.Shape.ExtensionStyleBean.ParamListBean> paramList) {
        HashMap<String, String> map = new HashMap<>();
        if (paramList != null) {
            for (Presentation.Slide.Shape.ExtensionStyleBean.ParamListBean bean : paramList) {
                // Entries without an English name are skipped. A later entry with the same name
                // replaces the earlier value, and a null Value is stored as null.
                if (bean != null && !TextUtils.isEmpty(bean.EnName)) {
                    map.put(bean.EnName, bean.Value);
                }
            }
        }
        return map;
    }

    public static double[] strToDoubleArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return new double[0];
        }
        // split drops trailing empty strings, so "1,2," gives two items. "1,,2" gives three items
        // with the middle one parsed as 0.
        String[] items = str.split(",");
        double[] result = new double[items.length];
        for (int i = 0; i < items.length; i++) {
            try {
                result[i] = Double.parseDouble(items[i].trim());
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }

    public static float[] strToFloatArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return new float[0];
        }
        String[] items = str.split(",");
        float[] result = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = stringToFloat(items[i].trim());
        }
        return result;
    }

    public static float stringToFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0f;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static int stringToInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            // Falls back to parsing as a float and truncating toward zero, so "2.9" gives 2 and
            // "-2.9" gives -2. An integer too large for int parses as a float and clamps to
            // Integer.MAX_VALUE.
            return (int) stringToFloat(str);
        }
    }
}
