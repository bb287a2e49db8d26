/*
 * Shows each ChooseClassEntity as one school row, binding only its name into the row layout's
 * school text view.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;

/**
 * 加入班级-选择学校
 */

public class ChooseSchoolAdapter extends BaseQuickAdapter<ChooseClassEntity, BaseViewHolder> {

    public ChooseSchoolAdapter() {
        // No data list is passed here, so rows must be supplied later through the base adapter.
        super(R.layout.choose_school_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseClassEntity item) {
        helper.setText(R.id.tv_school, item.name);
    }
}
