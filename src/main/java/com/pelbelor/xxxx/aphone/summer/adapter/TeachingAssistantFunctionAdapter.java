/*
 * Lays out a horizontal row of function-menu buttons whose size depends on how many items the
 * adapter holds, and adds a 20dp outer margin to the first and last button.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

public class TeachingAssistantFunctionAdapter extends BaseQuickAdapter<CoachingBookDetailEntity.FunctionMenuListBean, BaseViewHolder> {
    public TeachingAssistantFunctionAdapter() {
        super(R.layout.item_teaching_assistant_function);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoachingBookDetailEntity.FunctionMenuListBean functionMenuListBean) {
        baseViewHolder.setText(R.id.tv_function, functionMenuListBean.name);
        TextView tv_function = baseViewHolder.getView(R.id.tv_function);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) tv_function.getLayoutParams();
        // With one item the button gets a fixed 173dp width; with two or three items it gets 56dp
        // or 32dp side padding. With four or more items the width and padding from the layout
        // stay.
        int size = getData().size();
        if (size == 1) {
            layoutParams.width = DensityUtil.dp2px(tv_function.getContext(), 173);
        } else if (size == 2) {
            tv_function.setPadding(DensityUtil.dp2px(tv_function.getContext(), 56), 0, DensityUtil.dp2px(tv_function.getContext(), 56), 0);
        } else if (size == 3) {
            tv_function.setPadding(DensityUtil.dp2px(tv_function.getContext(), 32), 0, DensityUtil.dp2px(tv_function.getContext(), 32), 0);
        }
        // Both margins are reset before being set, because holders are reused at other positions.
        // With three items, position 0 gets a 20dp left margin, position 2 a 20dp right margin and
        // position 1 none. A single item matches only the first branch, so it gets only the left
        // margin.
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        if (baseViewHolder.getLayoutPosition() == 0) {
            layoutParams.leftMargin = DensityUtil.dp2px(tv_function.getContext(), 20);
        } else if (baseViewHolder.getLayoutPosition() == size - 1) {
            layoutParams.rightMargin = DensityUtil.dp2px(tv_function.getContext(), 20);
        }
        // Setting the layout params again makes the changed width and margins take effect.
        tv_function.setLayoutParams(layoutParams);
    }
}
