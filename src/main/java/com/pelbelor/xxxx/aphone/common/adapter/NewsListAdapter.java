/*
 * Binds message rows and adds an inline eye icon after the text, as an ImageSpan placed over a
 * trailing space. When the message has tip text, the icon goes at the end of the tip and the title
 * sits in the content view. With no tip, the tip view is hidden and the icon follows the title
 * instead.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<MessageEn, BaseViewHolder> {

    public NewsListAdapter(@Nullable List<MessageEn> data) {
        super(R.layout.dialog_news_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEn item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_tip = helper.getView(R.id.tv_tip);

        // A new drawable and span are created on each bind; setBounds with the intrinsic size is
        // needed because ImageSpan draws the drawable at its bounds.
        Drawable img_enter = ContextCompat.getDrawable(mContext, R.drawable.eye_indicator);
        img_enter.setBounds(0, 0, img_enter.getIntrinsicWidth(), img_enter.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(img_enter, ImageSpan.ALIGN_BASELINE);

        // tip_title is used when it is non-empty; otherwise content is used.
        String tip = TextUtils.isEmpty(item.tip_title) ? item.content : item.tip_title;
        String content = item.title;

        // 没有内容
        if (TextUtils.isEmpty(tip.trim())) {
            tv_tip.setVisibility(View.GONE);
            // Two spaces are appended and only the last is replaced by the icon, which leaves one
            // visible gap. For example, title "Hi" becomes length 4, with the span on index 3 to
            // 4.
            tip = content + "  ";
            int length = tip.length();
            SpannableString spannable = new SpannableString(tip);
            spannable.setSpan(span, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_content.setText(spannable.subSequence(0, length));
        } else {
            // Only one space is added here, so the icon follows the tip text directly.
            tip = tip + " ";
            int length = tip.length();
            SpannableString spannable = new SpannableString(tip);
            spannable.setSpan(span, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_tip.setText(spannable.subSequence(0, length));
            tv_tip.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
    }
}
