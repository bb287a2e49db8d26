/*
 * Binds a two-level expandable list of groups and lessons that shows fixed placeholder text.
 * Layouts are registered for types 1 and 2, and tapping a group row toggles it open or closed.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle0Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;

import java.util.List;

public class ChineseMasterClassAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{


    public static final int TYPE_LEVEL0 = 0;
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;

    public ChineseMasterClassAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL1, R.layout.activity_chinses_famous_reading_level1);
        addItemType(TYPE_LEVEL2, R.layout.activity_chinses_famous_reading_level2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_LEVEL0:
                final FamousReadingLevle0Item lv0 = (FamousReadingLevle0Item) item;
                helper.setText(R.id.tv_title, "第一组");

                // The listener is set again on every bind so that it captures the item this reused
                // holder now shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing rows
                        // above shifts positions after this row was bound.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL1:
                final FamousReadingLevle1Item lv1 = (FamousReadingLevle1Item) item;
                helper.setText(R.id.tv_title, "第一组");

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // An expanded group collapses and a closed one expands, so each tap flips
                        // the group's state.
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL2:
                FamousReadingLevle2Item lv2 = (FamousReadingLevle2Item) item;
                // Lesson rows show a fixed title; none of the fields of lv2 are read.
                helper.setText(R.id.tv_text_name, "第一课  山中秋雨");
                break;
        }
    }

}
