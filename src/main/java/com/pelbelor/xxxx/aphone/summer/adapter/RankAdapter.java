/*
 * Binds leaderboard rows, each with a circular avatar, a reward figure and a name, plus a medal
 * image on the first three adapter positions only.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.VacationLearningStarRankEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

public class RankAdapter extends BaseQuickAdapter<VacationLearningStarRankEntity.RankBean,BaseViewHolder>{

    public RankAdapter() {
        super(R.layout.item_happy_summer_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, VacationLearningStarRankEntity.RankBean item) {
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
        //设置圆角logo
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_user_head);
        // When avatar_url is empty, the placeholder drawable itself is loaded through Glide with
        // the same options, so the default head is still drawn as a circle.
        if (!AbcGuideUtils.isEmptyObject(item.avatar_url)) {
            Glide.with(mContext).asBitmap()
                    .load(item.avatar_url)
                    .apply(requestOptions)
                    .into(ivHead);
        } else {
            Glide.with(mContext).asBitmap()
                    .load(R.drawable.icon_user_head)
                    .apply(requestOptions)
                    .into(ivHead);
        }
        // today_reward is divided by 100 with integer division, so 250 shows as +2 and 99 shows as
        // +0.
        helper.setText(R.id.tv_point,"+"+item.today_reward/100);

        // The medal comes from the holder's adapter position, not from the item: positions 0 to 2
        // get the three medal drawables, and every other row hides the view, which recycled
        // holders need so they don't keep an earlier medal.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setVisible(R.id.iv_rank,true);
                helper.setImageResource(R.id.iv_rank,R.drawable.happy_summer_rank_1);
                break;
            case 1:
                helper.setVisible(R.id.iv_rank,true);
                helper.setImageResource(R.id.iv_rank,R.drawable.happy_summer_rank_2);
                break;
            case 2:
                helper.setVisible(R.id.iv_rank,true);
                helper.setImageResource(R.id.iv_rank,R.drawable.happy_summer_rank_3);
                break;
            default:
                helper.setVisible(R.id.iv_rank,false);
                break;
        }

        helper.setText(R.id.tv_name,item.name);
    }
}
