/*
 * Shows volume entries as rounded grid labels and highlights the one whose volume field equals the
 * selected entity's, drawing every other entry gray. The selection is stored here and replaced
 * through setSelected, which redraws the list.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;

public class VolumeSwitchAdapter extends BaseQuickAdapter<VolumeEntity, BaseViewHolder> {
    private VolumeEntity selected;

    public VolumeSwitchAdapter() {
        super(R.layout.grade_r8_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolumeEntity item) {
        helper.setText(R.id.tv_round, item.volumeName);
        // The volume field is the key, so any entity sharing that value is highlighted. convert
        // dereferences selected, so setSelected must get a non-null entity before binding.
        if(selected.volume == item.volume){
            helper.setBackgroundRes(R.id.tv_round,R.drawable.bg_green_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            helper.setBackgroundRes(R.id.tv_round,R.drawable.bg_gray_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.text_content66));
        }
    }

    public void setSelected(VolumeEntity selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
