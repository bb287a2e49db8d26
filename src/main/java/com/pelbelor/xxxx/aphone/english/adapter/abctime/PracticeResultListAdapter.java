/*
 * Binds practice result rows the same way as the PK result list, but with their own row layout.
 * The state icon is selected when is_play is nonzero, and the comment fills the text view. The
 * score badge is blue below 60, green from 60 to 79 and purple from 80 up, e.g. 75 gives green.
 */
package com.pelbelor.xxxx.aphone.english.adapter.abctime;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

import java.util.List;

public class PracticeResultListAdapter extends BaseQuickAdapter<AbcListEntity, BaseViewHolder> {

    private Context context;

    public PracticeResultListAdapter(Context context, @Nullable List<AbcListEntity> data) {
        super(R.layout.item_practice_result_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbcListEntity item) {
        ABCTimeTextView tvResultContent = helper.getView(R.id.tv_result_content);
        ABCTimeTextView tvResult = helper.getView(R.id.tv_score);

        // Setting selected in both branches clears the state a recycled row may carry from an
        // earlier item.
        if (item.is_play == 0){
            // 未播放
            helper.getView(R.id.iv_state).setSelected(false);
        }else{
            // 已播放
            helper.getView(R.id.iv_state).setSelected(true);
        }

        tvResultContent.setText(item.comment);
        // The badge colour is chosen first, then the same score is shown as its text.
        int result = item.score;
        if ( result < 60){
            tvResult.setBackgroundResource(R.drawable.bg_round_blue_abc_25);
        }else if (result < 80){
            tvResult.setBackgroundResource(R.drawable.bg_round_green_abc_25dp);
        }else{
            tvResult.setBackgroundResource(R.drawable.bg_round_purple_25dp);
        }

        tvResult.setText(item.score + "");
    }

}
