/*
 * Shows textbook versions as rounded chips in book_set_r8_item, marking the entity whose isSelect
 * flag is true with white text on green and the rest in gray. The adapter holds no selection of
 * its own, so callers must update the flags and refresh.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;

import java.util.List;

public class SelectVersionAdapter extends BaseQuickAdapter<ExamPaperVersionEntity,BaseViewHolder> {

    public SelectVersionAdapter(@Nullable List<ExamPaperVersionEntity> data) {
        super(R.layout.book_set_r8_item,data);

    }
    @Override
    protected void convert(BaseViewHolder helper, ExamPaperVersionEntity item) {
        TextView tv_version=helper.getView(R.id.tv_round);
        // A null or empty name becomes an empty string so a reused chip drops its earlier label.
        if (!TextUtils.isEmpty(item.name)){
            tv_version.setText(item.name);
        }
        else {
            tv_version.setText("");
        }


        // Strips compound drawables so the chip shows just its text and background.
        tv_version.setCompoundDrawables(null,null,null,null);
        // Text color and background are reset on every bind because views are recycled.
        if (item.isSelect){
            tv_version.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_version.setBackgroundResource(R.drawable.bg_green_r8);
        }else {
            tv_version.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_version.setBackgroundResource(R.drawable.bg_gray_r8);
        }


    }
}
