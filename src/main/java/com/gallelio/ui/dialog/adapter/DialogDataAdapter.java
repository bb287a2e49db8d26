/*
 * Renders each ComItemDesc as one row of a dialog list, showing its desc text. The row whose id
 * equals checkId gets green text and a visible state image, and every other row gets the night
 * text colour and a hidden image.
 */
package com.gallelio.ui.dialog.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallelio.R;
import com.gallelio.model.ComItemDesc;

import java.util.List;

public class DialogDataAdapter extends BaseQuickAdapter<ComItemDesc, BaseViewHolder> {
    public int checkId;

    public DialogDataAdapter(@Nullable List<ComItemDesc> data) {
        super(R.layout.common_dialog_layout_item, data);
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ComItemDesc item) {
        helper.setText(R.id.tv_desc, item.desc);
        // checkId is read only when a row is bound, so a new value set through setCheckId shows
        // only on rows that are bound again afterwards.
        if (checkId ==item.id){
            helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.app_green));
            helper.setVisible(R.id.img_state,true);
        }else {
            helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.night_text_color));
            helper.setVisible(R.id.img_state,false);
        }
    }
}
