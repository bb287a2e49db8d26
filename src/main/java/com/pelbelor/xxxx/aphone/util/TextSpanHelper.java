/*
 * Builds coloured Android spannable text for tip messages. Each public method wraps its text in
 * one ForegroundColorSpan of the fixed highlight colour. buildTipWithEmoji also appends a second,
 * uncoloured part in which bracketed tags such as [smile] are replaced by image spans. The image
 * for each tag is found through EmotionLoader's text-to-name map and the app's drawable resources.
 */
package com.pelbelor.xxxx.aphone.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zhl.common.oauth.OauthApplicationLike;

public class TextSpanHelper {
    /**
     * Parsed once at class load and shared by every tip builder.
     */
    private static int highlightColor = Color.parseColor("#FEE891");

    private static SpannableString colorize(String text, int color) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole string and is exclusive at both ends, so text appended to the
        // builder afterwards is not coloured.
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static int getDrawableResId(String resName) {
        // getIdentifier returns 0 when the app's package has no drawable with that name.
        return OauthApplicationLike.getInstance().getResources().getIdentifier(resName, "drawable", OauthApplicationLike.getInstance().getPackageName());
    }

    /**
     * 构建直播内容提醒
     */
    public static SpannableStringBuilder buildLiveTip() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString sbContent = TextSpanHelper.colorize("温馨提示：我们提倡绿色健康直播，直播内容和评论严禁包含政治、低俗色情、吸烟酗酒等内容，若有违反，将视情节严重给予帐号封禁7天或永久封禁等处罚。", highlightColor);
        spannableStringBuilder.append(sbContent);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder buildTip(String text) {
        // The fixed prefix is coloured along with the text: "abc" gives one span over "温馨提示：abc".
        String lastText = "温馨提示：" + text;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString sbContent = TextSpanHelper.colorize(lastText, highlightColor);
        spannableStringBuilder.append(sbContent);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder buildTipWithEmoji(String text, String emojiText,int emojiSize) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString sbContent = TextSpanHelper.colorize(text, highlightColor);
        spannableStringBuilder.append(sbContent);
        // The emoji part is appended after the coloured text and carries only its image spans, not
        // the highlight colour.
        SpannableString spannableString =replaceEmojiTags( emojiText, emojiSize);

        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    private static SpannableString replaceEmojiTags(String textContent, int emojiSize) {
        // The pattern is non-greedy, so "[a][b]" gives two matches, "[a]" and "[b]", rather than
        // one match spanning both.
        final String regex = "\\[(.*?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(textContent);

        SpannableString spannableString = new SpannableString(textContent);
        String expressionString;
        while (m.find()) {
            expressionString = m.group();
            // The lookup key is the whole tag including its brackets; a tag with no mapped name
            // stays as plain text.
            String iconName = EmotionLoader.getInstance().getNameByText().get(expressionString);
            if (TextUtils.isEmpty(iconName)) {
                continue;
            }
            int resId = getDrawableResId(iconName);

            Drawable drawable = OauthApplicationLike.getInstance().getResources().getDrawable(resId);
            // ImageSpan draws the drawable at its bounds, so each emoji becomes an
            // emojiSize-by-emojiSize square.
            drawable.setBounds(0, 0, emojiSize,emojiSize);
            ImageSpan span = new ImageSpan(drawable);// 对应的图标
            int start=m.start();
            // This equals m.end(), since the group is the whole match; the span covers exactly the
            // tag text.
            int end=start+expressionString.length();
            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
