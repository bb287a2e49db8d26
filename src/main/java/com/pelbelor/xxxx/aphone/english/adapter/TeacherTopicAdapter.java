/*
 * Lays out teacher topics in three view types, a header, a title and a content entry, taken from
 * each entity's item type. Titles show the name. Content rows show the name and report taps on
 * their agree icon through the base adapter's child click callback. When the RecyclerView uses a
 * grid, headers, titles and type 1365 span the whole row, while other rows take one column.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.TeacherTopicEntity;

import java.util.List;

public class TeacherTopicAdapter extends BaseMultiItemQuickAdapter<TeacherTopicEntity, BaseViewHolder> {

    public TeacherTopicAdapter(List<TeacherTopicEntity> data) {
        super(data);
        addItemType(0, R.layout.teacher_topic_header);
        addItemType(1, R.layout.teacher_topic_item);
        addItemType(2, R.layout.teacher_topic_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTopicEntity item) {
        // Type 0 binds nothing here, so a header shows only what its layout defines.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_item_title, item.name);
                break;
            case 2:
                helper.setText(R.id.tv_item_content, item.name)
                        .addOnClickListener(R.id.iv_item_agree);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers are left unchanged; the span lookup applies only to grids.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // 标题、头部和空视图占满一行
                    return (type == 1 || type == 0 || type == 1365) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
