/*
 * Shows each function module's name and stores its module_id as the view's tag, where getTag() can
 * read it back.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.TeachingAssFunctionModuleEntity;

import java.util.List;

public class ExerciseBookModuleAdapter extends BaseQuickAdapter<TeachingAssFunctionModuleEntity, BaseViewHolder> {

    public ExerciseBookModuleAdapter(List<TeachingAssFunctionModuleEntity> list) {
        super(R.layout.rv_exercise_book_module_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachingAssFunctionModuleEntity item) {
        TextView tvFunction = helper.getView(R.id.tv_function);
        tvFunction.setText(item.module_name);
        tvFunction.setTag(item.module_id);
    }
}
