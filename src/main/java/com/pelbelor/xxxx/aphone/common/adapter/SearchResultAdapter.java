/*
 * Binds search hits to rows showing a title, content text and an optional rounded thumbnail, and
 * hides the divider under the final row. The divider check compares each bound item's title with
 * the title of the current last element of mData, so it reads the live list on every bind.
 * clearData empties that same list and redraws everything. The caller picks the row layout, which
 * must contain the view ids used in convert.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.SearchResultEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultEntity, BaseViewHolder> {
    public SearchResultAdapter(int layoutResId, @Nullable List<SearchResultEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Clears the backing list in place and refreshes all rows; the adapter keeps the same list
     * object afterwards.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
        //动态设置最后一个条目的分割线
        if (item.title.equals(mData.get(mData.size() - 1).title)) {
            helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set in both branches because a recycled row may still carry the hidden
            // state.
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        ImageView imageView = helper.getView(R.id.iv_content);
        // With no image URL the view is set to GONE so the text takes its space.
        if (!TextUtils.isEmpty(item.image)) {
            imageView.setVisibility(View.VISIBLE);
            //添加图片
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 4.0F))).placeholder(R.drawable.default_head);
            Glide.with(mContext).load(item.image).apply(options).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
