/*
 * Binds leaderboard rows for voice recordings. Each row shows the rank, with the top three shown
 * as images, the avatar, the name, the duration and the praise count. The voice-bubble colour
 * alternates by the item's own index field. Taps on the bubble, the avatar and the agree icon are
 * forwarded through the adapter's child-click listener.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.CNRankEntity;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import java.util.List;

public class SentencesRankAdapter extends BaseQuickAdapter<CNRankEntity.RankListBean, BaseViewHolder> {
    public SentencesRankAdapter(int layoutResId, @Nullable List<CNRankEntity.RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CNRankEntity.RankListBean item) {
        TextView tvRankNumber = helper.getView(R.id.tv_rank_number);
        ImageView imgRank = helper.getView(R.id.iv_rank_number);
        ImageView header = helper.getView(R.id.iv_user_head);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvagree = helper.getView(R.id.tv_agree_number);
        ImageView ivLineHead = helper.getView(R.id.iv_line_header);
        View ivLine = helper.getView(R.id.iv_line);

        // Rows flagged is_header show the header-style line instead of the regular separator.
        // Exactly one of the two is visible.
        if (item.is_header) {
            ivLineHead.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.GONE);
        } else {
            ivLineHead.setVisibility(View.GONE);
            ivLine.setVisibility(View.VISIBLE);
        }

        // Ranks 1 to 3 swap the numeric text for a medal image. The text is made INVISIBLE rather
        // than GONE, so it still holds its space and the layout does not shift. Any other rank,
        // including 0 or a negative value, is shown as plain text.
        if (item.rank == 1) {
            tvRankNumber.setVisibility(View.INVISIBLE);
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.cn_rank_first);
        } else if (item.rank == 2) {
            tvRankNumber.setVisibility(View.INVISIBLE);
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.cn_rank_second);
        } else if (item.rank == 3) {
            tvRankNumber.setVisibility(View.INVISIBLE);
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.cn_rank_third);
        } else {
            tvRankNumber.setVisibility(View.VISIBLE);
            imgRank.setVisibility(View.INVISIBLE);
            tvRankNumber.setText(item.rank + "");
        }

        ImageView imgStatus = helper.getView(R.id.iv_play_status);
        if (item.is_play) {
            imgStatus.setImageResource(R.drawable.cn_rank_pause);
        } else {
            imgStatus.setImageResource(R.drawable.cn_rank_play);
        }

        RelativeLayout layoutVioce = helper.getView(R.id.rl_voice_bg);
        // The colour follows item.index, not the adapter position. An even index gives blue, so
        // the alternation depends on how the data source numbers its entries.
        if (item.index % 2 == 0) {
            layoutVioce.setBackgroundResource(R.drawable.cn_rank_voice_blue);
        } else {
            layoutVioce.setBackgroundResource(R.drawable.cn_rank_voice_green);
        }

        // The avatar request matches the one in SentenceSingleAdapter: a circle crop at 120 by 120
        // pixels, with a placeholder shown while loading.
        RequestOptions options = RequestOptions
                .circleCropTransform()
                .override(120, 120)
                .placeholder(R.drawable.live_user_head);
        //头像
        Glide.with(mContext).load(item.avatar_url).apply(options).into(header);

        tvUserName.setText(item.real_name);
        tvTime.setText(item.audio_time + "”");
        tvagree.setText(NumberFormatUtil.format(item.praise_num) + "");

        // Ids are registered each bind so the three tappable views reach the child-click listener.
        helper.addOnClickListener(R.id.rl_voice_bg);
        helper.addOnClickListener(R.id.iv_user_head);
        helper.addOnClickListener(R.id.iv_agree);
    }
}
