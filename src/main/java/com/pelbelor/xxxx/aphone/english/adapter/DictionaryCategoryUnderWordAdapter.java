/*
 * Shows each English word with its picture, loaded by Glide and cropped to a circle, with the head
 * placeholder shown until it loads.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.EnglishCategoryWordsEntity;

import java.util.List;

/**
 * @Description: 字典父类-单词/句型（单词列表的展示）
 */
public class DictionaryCategoryUnderWordAdapter extends BaseQuickAdapter<EnglishCategoryWordsEntity.TagDetailsBean, BaseViewHolder> {
    public DictionaryCategoryUnderWordAdapter(int layoutResId, @Nullable List<EnglishCategoryWordsEntity.TagDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishCategoryWordsEntity.TagDetailsBean item) {
        ImageView ivImage = helper.getView(R.id.iv_Image);
        // The circle crop also applies to the loaded image, so every picture shows round whatever
        // its original shape.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.me_head_view_bg);
        Glide.with(mContext).load(item.image)
                .apply(requestOptions).into(ivImage);
        helper.setText(R.id.tv_english, item.word);
    }
}
