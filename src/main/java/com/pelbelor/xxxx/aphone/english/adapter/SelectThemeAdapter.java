/*
 * Lets the user toggle several theme rows in a RecyclerView. Selected rows show a visible check
 * icon and orange name text; unselected rows hide the icon and use black text. Selection lives in
 * a SparseIntArray keyed by position: toggleSelect flips an entry and asks for that row to be
 * redrawn, and bindItem reads the array to draw the row. Every row shows the same gold store
 * drawable, and callers read the chosen positions through getSelectedItems.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public class SelectThemeAdapter extends RecyclerBaseAdapter<Object, SelectThemeAdapter.ThemeViewHolder> {

    /**
     * Maps each selected position to itself. A key counts as selected when get with a default of
     * -1 returns something other than -1.
     */
    private SparseIntArray selectedItems;

    private final int selectedColor;

    private final int unselectedColor;

    /**
     * Records the last toggled position, whether that toggle selected or cleared it.
     */
    private int selectedPosition = -1;

    public SelectThemeAdapter(Context context) {
        super(context);
        selectedColor = ContextCompat.getColor(context, R.color.common_txt_orange);
        unselectedColor = ContextCompat.getColor(context, R.color.common_txt_black);
        selectedItems = new SparseIntArray();
    }

    private void updateSelectState(ThemeViewHolder holder, boolean isSelected){
        if(isSelected){
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.name.setTextColor(selectedColor);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection changes.
            holder.selectIcon.setVisibility(View.INVISIBLE);
            holder.name.setTextColor(unselectedColor);
        }
    }

    public SparseIntArray getSelectedItems(){
        // Returns the live array, not a copy, so changes made by the caller affect how rows draw
        // on their next bind.
        return selectedItems;
    }

    @Override
    public void bindItem(ThemeViewHolder holder, Object item, int position) {
        holder.icon.setImageURI(FrescoHelper.resUri(R.drawable.me_main_gold_store));
        updateSelectState(holder, selectedItems.get(position, -1) != -1);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.select_theme_item, parent, false);
        return new ThemeViewHolder(root);
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(R.id.iv_select)
        ImageView selectIcon;

        @ViewInject(R.id.tv_name)
        TextView name;

        @ViewInject(R.id.tv_icon)
        ScaleDraweeView icon;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }

    public void toggleSelect(int position) {
        selectedPosition = position;
        // Toggling works like this: if position 3 is absent it is stored as put(3, 3), and a
        // second call with 3 finds it and deletes it. Keys are raw adapter positions.
        if(selectedItems.get(position, -1) == -1){
            selectedItems.put(position, position);
        }else{
            selectedItems.delete(position);
        }
        // 重新绘制当前项
        notifyItemChanged(position);
    }
}
