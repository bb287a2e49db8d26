/*
 * Turns integers into short display strings and into Chinese numerals. The abbreviating methods
 * leave values below their threshold as plain digits. Larger values are divided by a thousand or
 * ten thousand and given a unit suffix, formatted with String.format in the default locale.
 * toChinese splits a number into four-digit sections, converts each one with digitsToChinese,
 * appends the section unit and puts zeros between sections.
 */
package com.pelbelor.xxxx.aphone.util;

/**
 * 数字格式化工具类
 */

public class NumberFormatUtil {

    private static String digits[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String units[] = {"", "十", "百", "千"};
    private static String bigUnits[] = {"", "万", "亿"};

    public NumberFormatUtil() {

    }

    public static String abbreviateTenThousand(int value) {
        String resultStr = String.valueOf(value);
        if (value >= 10000) {
            // Integer division truncates: 25999 gives "2万+".
            int resultInt = value / 10000;
            resultStr = resultInt + "万+";
        }
        return resultStr;
    }

    public static String formatThousandsCn(int value) {
        String resultStr = String.valueOf(value);
        if (value >= 1000 && value < 10000) {
            // One decimal, rounded by String.format: 1234 gives "1.2千" and 15000 gives "1.5万".
            float f = ((value * 1.0f) / 1000);
            resultStr = String.format("%.1f", f) + "千";
        } else if (value >= 10000) {
            float f = ((value * 1.0f) / 10000);
            resultStr = String.format("%.1f", f) + "万";
        }
        return resultStr;
    }

    public static String formatWanDecimal(int value) {
        String resultStr = String.valueOf(value);
        if (value >= 10000) {
            float f = ((value * 1.0f) / 10000);
            resultStr = String.format("%.1f", f) + "万";
        }
        return resultStr;
    }

    public static String toChinese(int num) {
        //计算是个位 还是 十位 百位 ...
        if (num == 0) {
            return digits[0]; //零
        }
        String rst = "";
        boolean needZero = false;
        int unitPos = 0;
        // Sections are taken from the low end; 0 is answered above, and a negative number skips
        // this loop and returns an empty string.
        while (num > 0) {
            int section = num % 10000; //4个数字
            // needZero comes from the lower section just added: when that section was 1 to 999, a
            // 零 goes between it and this one, so 10005 gives 一万零五.
            if (needZero) {
                rst = digits[0] + rst;
            }
            String sectionToChinese = digitsToChinese(section) + bigUnits[unitPos];
            // An all-zero section adds nothing, not even its unit, so 100000000 gives just 一亿.
            if (section == 0) {
                sectionToChinese = "";
            }
            rst = sectionToChinese + rst;
            needZero = (section < 1000 && section > 0);
            num = num / 10000;
            unitPos++;
        }
        // 一十一 -> 十一
        if ((rst.length() == 2 || rst.length() == 3) && rst.contains("一十")) {
            rst = rst.substring(1, rst.length());
        }
        // Longer results that start with 一十 also lose the 一: 110000 gives 一十一万 and then 十一万.
        if (rst.indexOf("一十") == 0) {
            rst = rst.replaceFirst("一十", "十");
        }
        return rst;
    }

    public static String abbreviateKW(int value) {
        String resultStr = String.valueOf(value);
        if (value >= 1000 && value < 10000) {
            float f = ((value * 1.0f) / 1000);
            // 1500 gives "1.5K" and 25000 gives "2.5W".
            resultStr = String.format("%.1f", f) + "K";
        } else if (value >= 10000) {
            float f = ((value * 1.0f) / 10000);
            resultStr = String.format("%.1f", f) + "W";
        }
        return resultStr;
    }

    /**
     * 四位数字以内
     */
    public static String digitsToChinese(int num) {
        int unitPos = 0;
        String strIns = "";
        boolean needZero = false;
        StringBuilder builder = new StringBuilder();
        while (num > 0) {
            int v = num % 10;
            // Zeros below the lowest nonzero digit are dropped, and a run of inner zeros becomes a
            // single 零: 1005 gives 一千零五, and 1050 gives 一千零五十.
            if (v == 0) {
                if (needZero) {
                    needZero = false;
                    builder.insert(0, digits[v]);
                }
            } else {
                strIns = digits[v];
                // units has four entries, so a number with five or more digits runs past it;
                // toChinese only passes sections below 10000.
                strIns += units[unitPos];
                builder.insert(0, strIns);
                needZero = true;
            }
            unitPos++;
            num = num / 10;
        }
        return builder.toString();
    }

    /** A count as shown next to plays, viewers and coins: 12345 gives "1.2万". */
    public static String formatCount(int value) {
        return formatWanDecimal(value);
    }

    public static String format(int value) {
        return formatWanDecimal(value);
    }

    public static String formatNumber(int value) {
        return formatWanDecimal(value);
    }
}
