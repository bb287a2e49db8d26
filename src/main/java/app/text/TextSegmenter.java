/*
 * Masks text with underscores: Chinese characters become " _ _", ASCII letters "_" each, digits
 * and tone-marked pinyin letters " _", and in one variant every non-punctuation character " _ _".
 * replaceWithPlaceholders first swaps regex matches for @0, @1 and so on so the masking passes
 * skip them, then restores the saved text; segmentExcept splits on spaces and punctuation and
 * masks letters in every token except one given word.
 */
package app.text;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 提供根据不同语言给文本填充的方法
 */
public class TextSegmenter {

    //标点符号
    private static List<Character> PUNCTUATION = Arrays.asList(',', '.', ';', '!', '\"', '，', '。', '！', '；', '、', '：', '“', '”', '?', '？');

    /**
     * 空串。默认长度是0
     */
    public static String emptyString() {
        return "";
    }

    public static List<String> tokenize(String string) {
        // Null or empty input gives a new empty list.
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        // returnDelims is true, so each delimiter comes back as its own token and joining the
        // tokens rebuilds the input: "Hi, Tom" gives "Hi", ",", " ", "Tom".
        StringTokenizer stringTokenizer = new StringTokenizer(string, " ,?.!:\"\"''\n#", true);
        List<String> strings = new ArrayList<>();
        while (stringTokenizer.hasMoreElements()) {
            strings.add(stringTokenizer.nextToken());
        }
        return strings;
    }

    /**
     * 是否不是标点符号
     */
    public static boolean isNotPunctuation(char character) {
        // Linear scan of the fixed list; unlisted characters such as ASCII ':' or letters count as
        // not punctuation.
        return !PUNCTUATION.contains(character);
    }

    /**
     * 用自己的占位符替换掉传进来的文本
     * <p>
     * 会先把第二个参数中每个正则匹配到的文字替换成 @0、@1、@2 ...
     * <p>
     * 然后替换中文、拼音和英文字母，最后把占位符换回原来的文字
     */
    public static String replaceWithPlaceholders(String string, List<String> transactions) {
        // A null list means no protected patterns, so only masking happens.
        if (transactions == null) {
            transactions = new ArrayList<>();
        }

        List<List<String>> matched = new ArrayList<>();
        // Later patterns run on text already holding earlier placeholders. Example: pattern "\d+"
        // on "ab 12 cd 3" saves ["12", "3"] and leaves "ab @0 cd @0".
        for (int i = 0; i < transactions.size(); i++) {
            Pattern pattern = Pattern.compile(transactions.get(i));
            Matcher matcher = pattern.matcher(string);
            List<String> texts = new ArrayList<>();
            while (matcher.find()) {
                texts.add(matcher.group());
            }
            matched.add(texts);
            string = matcher.replaceAll("@" + i);
        }
        // None of these three passes touches '@' or digits, so every placeholder survives them
        // intact.
        string = replaceChinese(string);
        string = replacePinyinVowels(string);
        string = replaceLatin(string);

        // Each placeholder is replaced by the text it matched, in order.
        for (int i = transactions.size() - 1; i >= 0; i--) {
            List<String> texts = matched.get(i);
            Pattern pattern = Pattern.compile("@" + i + "(?!\\d)");
            Matcher matcher = pattern.matcher(string);
            StringBuffer buffer = new StringBuffer();
            int k = 0;
            while (matcher.find()) {
                String s = k < texts.size() ? texts.get(k++) : matcher.group();
                // quoteReplacement keeps any dollar sign or backslash in the saved text literal.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(s));
            }
            matcher.appendTail(buffer);
            string = buffer.toString();
        }
        return string;
    }

    /**
     * 把文本替换成占位符
     *
     * @param string      需要处理的文字
     * @param transaction 与这个参数相同的分词不会被填充，还是原来样子
     */
    public static String segmentExcept(String string, String transaction) {

        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(string)) {
            return emptyString();
        }

        // Without an exception word the whole string is masked in one pass, skipping tokenization.
        if (TextUtils.isEmpty(transaction)) {
            return replaceLatin(string);
        }

        List<String> tokens = tokenize(string);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tokens.size(); i++) {

            // The comparison is exact and case-sensitive: "apple, Apple" with "apple" gives
            // "apple, _____".
            if (transaction.equals(tokens.get(i))) {
                builder.append(transaction);
            } else {
                String replace = replaceLatin(tokens.get(i));
                builder.append(replace);
            }
        }
        return builder.toString();
    }

    /**
     * 只替换中文
     */
    public static String replaceChinese(String string) {
        // Each character from U+4E00 to U+9FA5 becomes four characters, so "你好" turns into " _ _ _
        // _".
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(string);
        String out = matcher.replaceAll(" _ _");
        return out;
    }

    /**
     * 替换标点符号以外的字符
     */
    public static String replaceNonPunctuation(String string) {
        // Spaces, letters and digits all count as non-punctuation here, so "a b" becomes " _ _ _ _
        // _ _".
        Pattern pattern = Pattern.compile("[^,.;!，。！；、：“”?？]");
        Matcher matcher = pattern.matcher(string);
        String out = matcher.replaceAll(" _ _");
        return out;
    }

    /**
     * 只替换英文
     */
    public static String replaceLatin(String string) {
        // One underscore per letter with no space, so "cat" becomes "___" and word length is kept.
        Pattern pattern = Pattern.compile("[A-Za-z]");
        Matcher matcher = pattern.matcher(string);
        String out = matcher.replaceAll("_");
        return out;
    }


    /**
     * 只替换数字
     */
    public static String replaceDigits(String string) {
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(string);
        String out = matcher.replaceAll(" _");
        return out;
    }

    /**
     * 只替换带声调的拼音字母
     */
    public static String replacePinyinVowels(String string) {
        // Plain ASCII vowels are not listed here; replaceLatin covers them.
        Pattern pattern = Pattern.compile("[āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜüêɑ\uE7C7ńňɡ]");
        Matcher matcher = pattern.matcher(string);
        String out = matcher.replaceAll(" _");
        return out;
    }
}
