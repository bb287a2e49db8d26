/*
 * Shows category menu entries as a round picture with a Chinese name and, by type, an English
 * name, in a row layout chosen by the caller.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.CategoryMenuEntity;

import java.util.List;

public class DictionaryHomeAdapter extends BaseQuickAdapter<CategoryMenuEntity, BaseViewHolder> {

    public DictionaryHomeAdapter(int layoutResId, @Nullable List<CategoryMenuEntity> data) {
        super(layoutResId, data);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the list the adapter reads from in place and then redraws every row, leaving the
        // list with zero rows.
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryMenuEntity item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);

        // Each picture is circle-cropped and loaded at 300 by 300 pixels, with default_head shown
        // until the load completes.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).override(300, 300).placeholder(R.drawable.default_head);
        Glide.with(mContext)
                .load(item.pic)
                .apply(options)
                .into(ivPic);

        helper.setText(R.id.tv_chinese_name, item.chinese);
        // Type 1 shows item.english and type 2 hides the English name; other types leave that view
        // as it was.
        switch (item.type) {
            case 1:
                helper.getView(R.id.tv_english_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_english_name, item.english);
                break;
            case 2:
                helper.getView(R.id.tv_english_name).setVisibility(View.GONE);
                break;
        }
    }
}
