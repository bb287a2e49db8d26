/*
 * Loads one avatar per row from each PraiseListBean's avatar_url into a circular image view. No
 * other row content is bound.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.PraiseListBean;

import java.util.List;

public class SentenceSingleAdapter extends BaseQuickAdapter<PraiseListBean, BaseViewHolder> {
    public SentenceSingleAdapter(int layoutResId, @Nullable List<PraiseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseListBean item) {
        ImageView header = helper.getView(R.id.iv_user_head);
        // The avatar is circle-cropped and decoded at 120 by 120 pixels. The live_user_head
        // drawable is shown while the request is still loading.
        RequestOptions options = RequestOptions
                .circleCropTransform()
                .override(120, 120)
                .placeholder(R.drawable.live_user_head);
        //头像
        Glide.with(mContext).load(item.avatar_url).apply(options).into(header);
    }
}
