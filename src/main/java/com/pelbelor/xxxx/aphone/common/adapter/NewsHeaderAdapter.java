/*
 * Binds news header entries, each with an icon resource, a title, an HTML tip and an unread dot. A
 * left spacer is shown on every row whose type equals the first item's type, so the first entry
 * gets leading padding when the types differ.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.NewsHeaderEntity;

import java.util.List;

public class NewsHeaderAdapter extends BaseQuickAdapter<NewsHeaderEntity, BaseViewHolder> {

    public NewsHeaderAdapter(@Nullable List<NewsHeaderEntity> data) {
        super(R.layout.news_header_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsHeaderEntity item) {
        ImageView iv_news = helper.getView(R.id.iv_news);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_tip = helper.getView(R.id.tv_tip);

        View view = helper.getView(R.id.empty_left);
        // Compares by type rather than by position, so a later item with the first item's type
        // also gets the spacer; the first item's type must be non-null.
        if (mData.get(0).type.equals(item.type)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the dot's space, so titles stay aligned whether or not a message is new.
        if (item.newMessage)
            iv_news.setVisibility(View.VISIBLE);
        else
            iv_news.setVisibility(View.INVISIBLE);

        iv_pic.setImageResource(item.pic_id);
        tv_title.setText(item.title);
        // The tip is parsed as HTML so that its markup renders as styled text.
        tv_tip.setText(Html.fromHtml(item.tip));
    }
}
