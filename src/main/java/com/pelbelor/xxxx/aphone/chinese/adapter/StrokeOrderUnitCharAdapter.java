/*
 * Shows each character of a unit in a grid cell. A checked flag switches the cell between the
 * selected background with white text and the normal background with title-coloured text.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;

import java.util.List;

public class StrokeOrderUnitCharAdapter extends BaseQuickAdapter<StrokeOrderUnitCharEntity, BaseViewHolder> {

    /**
     * The context passed in is used only to resolve text colours during binding.
     */
    private Context context;

    public StrokeOrderUnitCharAdapter(Context context, int layoutResId, List<StrokeOrderUnitCharEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrokeOrderUnitCharEntity item) {

        helper.setText(R.id.tv_char, item.word);
        // Both branches set the background and the colour, so recycled cells do not keep a
        // previous check state.
        if (item.isChecked) {
            helper.setBackgroundRes(R.id.tv_char, R.drawable.stroke_order_tian_select);
            helper.setTextColor(R.id.tv_char, context.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_char, R.drawable.stroke_order_tian_normal);
            helper.setTextColor(R.id.tv_char, context.getResources().getColor(R.color.text_title));
        }
        helper.getView(R.id.tv_char);
    }
}
