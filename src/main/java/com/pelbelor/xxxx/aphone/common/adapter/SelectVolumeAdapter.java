/*
 * Renders the VolumeItem entries of SelectVolumeDialog as rounded chips in book_set_r8_item, using
 * item.label for text and item.selected for the green or gray look. Selection is owned by the
 * items, so the dialog must change the flag and refresh to update a chip.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.SelectVolumeDialog;

import java.util.List;

public class SelectVolumeAdapter extends BaseQuickAdapter<SelectVolumeDialog.VolumeItem, BaseViewHolder> {


    public SelectVolumeAdapter(@Nullable List<SelectVolumeDialog.VolumeItem> data) {
        super(R.layout.book_set_r8_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectVolumeDialog.VolumeItem item) {
        TextView tv_volume = helper.getView(R.id.tv_round);
        // A null or empty label is shown as an empty string, so a reused chip loses the old text.
        if (!TextUtils.isEmpty(item.label)) {
            tv_volume.setText(item.label);
        }else {
            tv_volume.setText("");
        }
        // Removes any compound drawables so only text and background remain.
        tv_volume.setCompoundDrawables(null, null, null, null);

        // Both styles are set explicitly because a recycled chip may hold the other one.
        if (item.selected) {
            tv_volume.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_volume.setBackgroundResource(R.drawable.bg_green_r8);
        } else {
            tv_volume.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_volume.setBackgroundResource(R.drawable.bg_gray_r8);
        }

    }
}
