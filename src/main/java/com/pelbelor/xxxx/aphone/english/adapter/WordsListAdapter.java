/*
 * Shows word thumbnails in one of two views chosen by the item's isSelect flag. Selected items use
 * the image inside words_select_layout and others the plain words_normal image, with the other
 * view set to GONE. Glide loads the same thumbnail URL into whichever view is shown.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.util.List;

public class WordsListAdapter extends BaseQuickAdapter<ReciteWordEntity, BaseViewHolder> {

    public WordsListAdapter(int layoutResId, @Nullable List<ReciteWordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciteWordEntity item) {
        // Both branches set both visibilities, so a recycled row that switches state never shows
        // two images.
        if (item.isSelect) {
            helper.getView(R.id.words_normal).setVisibility(View.GONE);
            helper.getView(R.id.words_select_layout).setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.words_select);
            // Glide is bound to mContext, so requests follow that context's lifecycle.
            Glide.with(mContext).load(item.thumb_image_url).into(imageView);
        } else {
            helper.getView(R.id.words_normal).setVisibility(View.VISIBLE);
            helper.getView(R.id.words_select_layout).setVisibility(View.GONE);
            ImageView imageView = helper.getView(R.id.words_normal);
            Glide.with(mContext).load(item.thumb_image_url).into(imageView);
        }
    }
}
