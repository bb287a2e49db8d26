/*
 * Binds each error-note entry to one row of the wrong-book list: a cover image loaded through
 * Glide, the subject name in bold and a line with the question count.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;

public class WrongBookListAdapter extends BaseQuickAdapter<RspWrongBookEntity.MyErrorNote, BaseViewHolder> {
    public WrongBookListAdapter() {
        super(R.layout.me_wrong_book_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspWrongBookEntity.MyErrorNote item) {
        ImageView imgHead = helper.getView(R.id.img_subject);
        // A null or empty URL clears any pending Glide load and sets the same flat #f5f7fa fill used as placeholder
        // and error. A recycled row therefore never keeps an earlier cover.
        if (!TextUtils.isEmpty(item.cover_img_url)) {
            // Placeholder and error use the same flat fill as the empty-URL branch, so a loading,
            // failed or missing cover all look alike; centerCrop fills the view without
            // letterboxing.
            RequestOptions options = new RequestOptions()
                    .placeholder(new ColorDrawable(Color.parseColor("#f5f7fa")))
                    .error(new ColorDrawable(Color.parseColor("#f5f7fa")))
                    .centerCrop();
            Glide.with(mContext).load(item.cover_img_url).apply(options).into(imgHead);
        } else {
            Glide.with(mContext).clear(imgHead);
            imgHead.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f7fa")));
        }
        TextView tv_subject = helper.getView(R.id.tv_subject);
        // Fake bold is applied to the text paint on every bind, so a recycled view always keeps
        // it.
        tv_subject.getPaint().setFakeBoldText(true);
        tv_subject.setText(item.subject_name);
        // Example: a count of 12 shows 共12题.
        helper.setText(R.id.tv_desc,"共"+item.count+"题");
    }
}
