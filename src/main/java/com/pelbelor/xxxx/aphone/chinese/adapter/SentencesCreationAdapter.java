/*
 * Binds a list of recorded works, showing duration, module name, formatted praise count and a day
 * header or a separator line. It also sets the voice bubble's background and play-state icon. Taps
 * on the voice bubble and the agree icon are reported through the adapter's child-click listener,
 * so playback and praising are handled by whoever registers that listener.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.WorksListBean;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.List;

public class SentencesCreationAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {
    public SentencesCreationAdapter(int layoutResId, @Nullable List<WorksListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksListBean item) {
        // The audio_time value is shown with a trailing ” mark, for example 15 becomes 15”.
        helper.setText(R.id.tv_time, item.audio_time + "”");
        helper.setText(R.id.tv_content, item.module_name);
        helper.setText(R.id.tv_agree_number, NumberFormatUtil.format(item.praise_num) + "");

        TextView tvDay = helper.getView(R.id.tv_day);
        View ivLine = helper.getView(R.id.iv_line);

        // A row either starts a new day group, showing the formatted date and hiding the line, or
        // continues the group and shows only the separator line.
        if (item.isDayVisble) {
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setText(TimeUtil.formatDate(item.time));
            ivLine.setVisibility(View.GONE);
        } else {
            tvDay.setVisibility(View.GONE);
            ivLine.setVisibility(View.VISIBLE);
        }

        RelativeLayout layoutVioce = helper.getView(R.id.rl_voice_bg);

        // The background colour is chosen from the item's index in mData, found by matching
        // works_id. An even index gives blue and an odd index gives green, so index 3 is green. If
        // two entries share a works_id, the last match wins. If none matches, the recycled view
        // keeps its old background. The scan is linear for every bind.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).works_id == item.works_id) {
                if (i % 2 == 0) {
                    layoutVioce.setBackgroundResource(R.drawable.cn_rank_voice_blue);
                } else {
                    layoutVioce.setBackgroundResource(R.drawable.cn_rank_voice_green);
                }
            }
        }
        ImageView imgStatus = helper.getView(R.id.iv_play_status);
        if (item.is_play) {
            imgStatus.setImageResource(R.drawable.cn_rank_pause);
        } else {
            imgStatus.setImageResource(R.drawable.cn_rank_play);
        }

        // These ids are registered on every bind so the child-click listener receives taps on the
        // bubble and the agree button.
        helper.addOnClickListener(R.id.rl_voice_bg);
        helper.addOnClickListener(R.id.iv_agree);
    }
}
