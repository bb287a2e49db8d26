/*
 * Renders filter options as chips. The chip whose key equals selectedKey is drawn white and bold
 * on a green background; all others are drawn gray and normal on a gray background.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.FilterEntity;

public class DubFilterAdapter extends BaseQuickAdapter<FilterEntity.ItemBean, BaseViewHolder> {

    /**
     * Compared with each ItemBean.key; if no item has this key, every chip is drawn unselected.
     */
    private int selectedKey;

    public DubFilterAdapter(int selectedKey) {
        super(R.layout.popup_dub_filter_item);
        this.selectedKey = selectedKey;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterEntity.ItemBean item) {

        TextView textView = holder.getView(R.id.tv_item);

        textView.setText(item.value);
        if (item.key == selectedKey) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_r8));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_r8));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Rebinds the whole list because both the previously selected chip and the new one need
     * restyling.
     */
    public void setSelectedKey(int selectedKey) {
        this.selectedKey = selectedKey;
        notifyDataSetChanged();
    }
}
