/*
 * Lists Chinese dictionary category tags in a ListView, one row per tag, with rows recycled
 * through a holder kept in the view's tag. The row at the ListView's checked position is drawn
 * green at 19 sp with a green dot; the others are gray at 16 sp with a white dot. Both branches
 * restyle the row fully, so a recycled row drops its old highlight. The highlight follows the
 * checked position only when rows are rebound, for example after notifyDataSetChanged.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ChineseCategoryEntity;
import com.pelbelor.xxxx.aphone.util.ItemClickListener;

import java.util.List;

/**
 * @Description: 汉语词典分类列表
 */
public class DictionarIdiomBigCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<ChineseCategoryEntity.TagsBean> tags;
    private ItemClickListener<ChineseCategoryEntity.TagsBean> selectionHelper;

    public DictionarIdiomBigCategoryAdapter(List<ChineseCategoryEntity.TagsBean> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }
    static class ViewHolder {
        @BindView(R.id.ll_category_item)
        LinearLayout llCategoryItem;
        @BindView(R.id.v_point)
        View vPoint;
        @BindView(R.id.tv_category)
        AppCompatTextView tvCategory;

        /**
         * ButterKnife fills the annotated fields from the row view, so the holder is usable as
         * soon as it is built.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Sets the tag text, then styles the row by comparing its position with the parent ListView's
     * checked position.
     */
    private void bindItem(ViewHolder holder, int position, ViewGroup parent) {
        ChineseCategoryEntity.TagsBean dataBean = tags.get(position);
        if (holder == null || dataBean == null) {
            return;
        }

        holder.tvCategory.setText(dataBean.tag);

        // When the parent is not a ListView, only the text is set and a recycled row keeps
        // whatever style it had.
        if (parent instanceof ListView) {
            // This is INVALID_POSITION (-1) when nothing is checked or the list has no
            // single-choice mode; then no row matches and all are drawn gray.
            int selectedPosition = ((ListView) parent).getCheckedItemPosition();
            if (selectedPosition == position) {
                holder.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_5EA900));
                // A single-argument setTextSize uses sp, so this matches the 19 sp autosize limit
                // on the next lines.
                holder.tvCategory.setTextSize(19);
                // Autosize then fits the text between 4 and 19 sp in 2 sp steps.
                // Its max matches the fixed size, so long tags only shrink.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.tvCategory, 4, 19, 2, TypedValue.COMPLEX_UNIT_SP);
                holder.vPoint.setBackgroundResource(R.drawable.word_category_item_point_green);
            } else {
                holder.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.chinese_class_learn_gray_color));
                holder.tvCategory.setTextSize(16);
                // The unselected row's autosize limit equals its fixed 16 sp, so long tags only
                // shrink, down to 4 sp in 2 sp steps.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.tvCategory, 4, 16, 2, TypedValue.COMPLEX_UNIT_SP);

                holder.vPoint.setBackgroundResource(R.drawable.word_category_item_point_white);
            }
        }
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attach set to false gives the row ListView layout params
            // without adding it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.dictionary_idiom_big_category_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder vHolder = (ViewHolder) convertView.getTag();
        bindItem(vHolder, position, parent);
        return convertView;
    }
}
