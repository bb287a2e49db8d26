/*
 * Lists English dictionary category tags in a ListView and labels each row with the tag's cn_tag
 * text. Rows are recycled through a holder stored in the view's tag. The row at the ListView's
 * checked position is drawn green at 19 sp with a green dot, and every other row gray at 16 sp
 * with a white dot. There is no autosize here, so a long label wraps or clips at its fixed size.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.EnglishCategoryEntity;
import com.pelbelor.xxxx.aphone.util.ItemClickListener;

import java.util.List;

/**
 * @Description: 英语词典分类列表
 */
public class DictionaryCategoryListAdapter extends BaseAdapter {
    private Context context;
    private List<EnglishCategoryEntity.TagsBean> tags;
    private ItemClickListener<EnglishCategoryEntity.TagsBean> selectionHelper;

    public DictionaryCategoryListAdapter(List<EnglishCategoryEntity.TagsBean> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }
    static class ViewHolder {
        @BindView(R.id.ll_category_item)
        LinearLayout llCategoryItem;
        @BindView(R.id.v_point)
        View vPoint;
        @BindView(R.id.tv_category)
        TextView tvCategory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    private void bindItem(ViewHolder holder, int position, ViewGroup parent) {
        EnglishCategoryEntity.TagsBean dataBean = tags.get(position);
        if (holder == null || dataBean == null) {
            return;
        }

        // The label shown is the cn_tag field of the English category.
        holder.tvCategory.setText(dataBean.cn_tag);

        // When the parent is not a ListView, only the text is set and a recycled row keeps its
        // previous style.
        if (parent instanceof ListView) {
            // When nothing is checked this is -1, which no row position equals, so every row draws
            // unselected.
            int selectedPosition = ((ListView) parent).getCheckedItemPosition();
            if (selectedPosition == position) {
                holder.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_5EA900));
                holder.tvCategory.setTextSize(19);
                holder.vPoint.setBackgroundResource(R.drawable.word_category_item_point_green);
            } else {
                holder.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.chinese_class_learn_gray_color));
                holder.tvCategory.setTextSize(16);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This inflates a different row layout from the idiom adapter, though the holder
            // expects the same three ids.
            convertView = LayoutInflater.from(context).inflate(R.layout.dictionary_word_category_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder vHolder = (ViewHolder) convertView.getTag();
        bindItem(vHolder, position, parent);
        return convertView;
    }
}
