/*
 * Renders each EditionEntity as a volume chip with 8dp corners: green with white text when
 * selected, normal gray when canUse is true, and dimmed otherwise. A null or empty name sets blank
 * text, and compound drawables are cleared on every bind.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;

import java.util.List;

/**
 * 描述：教辅暑假展开选书
 */
public class SummerTeachVolumeAdapter extends BaseQuickAdapter<EditionEntity, BaseViewHolder> {

    /**
     * A null data list is replaced by an empty list in BaseQuickAdapter, so the adapter can be
     * created before its volumes are known.
     */
    public SummerTeachVolumeAdapter(int mLayoutId, @Nullable List<EditionEntity> data) {
        super(R.layout.book_set_r8_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EditionEntity editionEntity) {
        TextView tv_round = baseViewHolder.getView(R.id.tv_round);
        if (!TextUtils.isEmpty(editionEntity.name)) {
            tv_round.setText(editionEntity.name);
        } else {
            tv_round.setText("");
        }
        tv_round.setCompoundDrawables(null, null, null, null);
        // Selection is checked before canUse, so a selected volume looks selected even when it is
        // not usable.
        if (editionEntity.isSelect) {
            tv_round.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_round.setBackgroundResource(R.drawable.bg_green_r8);
        } else {
            if (editionEntity.canUse) {
                tv_round.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                tv_round.setBackgroundResource(R.drawable.bg_gray_r8);
            } else {
                tv_round.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                tv_round.setBackgroundResource(R.drawable.bg_gray_unuse_r8);
            }
        }
    }
}
