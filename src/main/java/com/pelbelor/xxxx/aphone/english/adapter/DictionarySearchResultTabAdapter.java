/*
 * Renders one tab per title string. The tab at selectedPosition gets a visible dot and a 19sp
 * green title; the other tabs get a hidden dot and a 17sp grey title. A tap only reports the title
 * and position to the ItemClickListener. The highlight moves only when the caller then calls
 * setSelectedPosition, which rebinds every tab.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.ItemClickListener;

import java.util.List;

/**
 * 功能：牛津、柯林斯的RadioGroup的切换适配器
 */
public class DictionarySearchResultTabAdapter
        extends RecyclerView.Adapter<DictionarySearchResultTabAdapter.ViewHolder> {

    private List<String> titles;
    private Context context;
    //选中某条
    private int selectedPosition = 0;
    private ItemClickListener<String> listener;

    public DictionarySearchResultTabAdapter(List<String> titles,
                                            Context context,
                                            ItemClickListener<String> listener) {
        this.titles = titles;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // titles must be non-null; an empty list shows no tabs.
        return titles.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_tab_item)
        LinearLayout llTabItem;
        @BindView(R.id.tv_tab_title)
        TextView tvTabTitle;
        @BindView(R.id.v_tab_point)
        View vTabPoint;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindTab(holder, position);
    }

    private void bindTab(ViewHolder holder,final int position) {
        final String title = titles.get(position);
        holder.tvTabTitle.setText(title);
        // Both branches set the dot, the size and the colour, since a recycled holder may arrive
        // styled for the other state.
        if (position == selectedPosition) {
            holder.vTabPoint.setVisibility(View.VISIBLE);
            holder.tvTabTitle.setTextSize(19f);
            holder.tvTabTitle.
                    setTextColor(ContextCompat.getColor(context, R.color.color_5EA900));
        } else {
            holder.vTabPoint.setVisibility(View.INVISIBLE);
            holder.tvTabTitle.setTextSize(17f);
            holder.tvTabTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.chinese_class_learn_gray_color));
        }
        // The click listener is replaced on every bind and captures this title and position. If
        // the title list changes, the adapter has to be notified so clicks report the current
        // values.
        holder.llTabItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickItem(title, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dictionary_sacrch_result_tab_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * The value is not range-checked, e.g. -1 leaves every tab unselected.
     */
    public void setSelectedPosition(int intPosition){
        selectedPosition = intPosition;
        //更新所有条目
        notifyDataSetChanged();
    }


}
