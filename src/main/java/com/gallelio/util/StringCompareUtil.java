/*
 * Compares two titles loosely. isMatch drops a shared chapter-number prefix when both titles have
 * one. It then counts how many characters of the second title occur anywhere in the first and
 * accepts or rejects by a threshold that depends on the second title's length. main runs one
 * sample comparison, and min returns the smallest of three ints.
 */
package com.gallelio.util;

public class StringCompareUtil {


    //模糊比较两个标题：去掉“第…章/回”前缀后，按s2字符在s1中出现的个数判断
    public static boolean isMatch(String s1, String s2) {
        // Identical strings match before any stripping, so two equal empty strings also match.
        if (s1.equals(s2)) return true;
        // The cut applies only when both titles have both markers. Each is cut after its first 章,
        // and the 回 form is tried only when this test fails.
        if (s1.contains("第") && s1.contains("章") && s2.contains("第") && s2.contains("章")) {
            int index = s1.indexOf("第");
            s1 = s1.substring(s1.indexOf("章")+1);
            s2 = s2.substring(s2.indexOf("章")+1);
        }
        else if (s1.contains("第") && s1.contains("回") && s2.contains("第") && s2.contains("回")) {
            int i1 = s1.indexOf("第");
            s1 = s1.substring(s1.indexOf("回")+1);
            s2 = s2.substring(s2.indexOf("回")+1);
        }

        //s2空格全删
        s2 = s2.replace(" ", "");

        // Each character becomes one element. An empty s2 gives a single empty element, which is
        // skipped below, so it ends with length 0 and no match.
        String[] arrayS2 = s2.split("");
        int nums = 0;
        for (String ch : arrayS2) {
            // Each character of s2 counts on its own, so repeats count more than once. For
            // example, s2 "aa" against s1 "a" gives nums 2 and a match.
            if (s1.contains(ch) && !ch.equals("")) { //存在s2字符  并且 不是空值
                nums++;
            }
        }

        // Titles of one or two characters need every character found, three need 2 and four need
        // 3. Five or more allow at most two misses; for example, length 6 needs nums of at least
        // 4.
        if (s2.length() == 1 && nums == 1) {
            return true;
        } else if (s2.length() == 2 && nums == 2) {
            return true;
        } else if (s2.length() == 3 && nums >= 2) {
            return true;
        } else if (s2.length() == 4 && nums >= 3) {
            return true;
        } else if (s2.length() >= 5) {
            if (nums > s2.length() - 3) {
                return true;
            }
        }

        return false;
    }


    public static void main(String[] args) {
        String s1 = "紧邻当前格左方的格的值加一";
        String s2 = "紧 邻当 前 格左方的格的值加 一we偶都的";

        System.out.println(isMatch(s1, s2));
    }


    private static int min(int a, int b, int c) {
        int min = a;
        if (a >= b) {
            min = b;
        }
        if (min >= c) {
            min = c;
        }
        return min;
    }
}
