/*
 * Renders each EditionEntity as a round text chip in one of three looks: selected (white on blue),
 * usable (gray text on gray), or unusable (light gray on a dimmed background). A null or empty
 * name sets blank text, so a reused view never keeps the previous item's name.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;

/**
 * 描述：教辅暑假展开选书
 */
public class SummerTeachBookAdapter extends BaseQuickAdapter<EditionEntity, BaseViewHolder> {

    public SummerTeachBookAdapter() {
        super(R.layout.summer_book_set_round_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EditionEntity editionEntity) {
        TextView tv_round = baseViewHolder.getView(R.id.tv_round);
        if (!TextUtils.isEmpty(editionEntity.name)) {
            tv_round.setText(editionEntity.name);
        } else {
            tv_round.setText("");
        }
        // isSelect is checked first, so a selected entry shows the selected look even when canUse
        // is false.
        if (editionEntity.isSelect) {
            tv_round.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_round.setBackgroundResource(R.drawable.summer_bg_blue);
        } else {
            if (!editionEntity.canUse) {
                tv_round.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                tv_round.setBackgroundResource(R.drawable.summer_bg_gray_unuse);
            } else {
                tv_round.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                tv_round.setBackgroundResource(R.drawable.summer_bg_gray);
            }
        }
    }
}
