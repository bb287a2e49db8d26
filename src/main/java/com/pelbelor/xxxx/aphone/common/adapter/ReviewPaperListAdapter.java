/*
 * Lists review papers with their right, wrong and unanswered counts, a reviewed or pending state,
 * and a checkbox on each row in edit mode. checkedCount is kept as a running total alongside each
 * item's isChecked flag. selectAll, clearSelection and deleteChecked update both together, while
 * updateCheckedCount changes only the count. The constructor passes no list, so data is supplied
 * later through the base adapter.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ReviewPaperItem;

import java.util.Iterator;

public class ReviewPaperListAdapter extends BaseQuickAdapter<ReviewPaperItem, BaseViewHolder> {
    /**
     * This total is never recomputed from the items, so it stays correct only while every flag
     * change goes through the methods below.
     */
    private int checkedCount;
    private boolean editMode;

    public ReviewPaperListAdapter() {
        super(R.layout.me_review_paper_item, null);
    }

    public void selectAll() {
        // Every item becomes checked, so the count equals the list size.
        this.checkedCount = getData().size();
        for (ReviewPaperItem item : getData()) {
            item.isChecked = true;
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.checkedCount = 0;
        for (ReviewPaperItem item : getData()) {
            item.isChecked = false;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewPaperItem item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_desc, "答对 " + item.right_count + " | 答错 " + item.error_count + " | 未答 " + item.no_answer_count);

        // A positive practice_id marks the paper as already reviewed, and zero or less shows the
        // pending state. Every view is set in both branches because holders are reused.
        if (item.practice_id > 0) {
            helper.setText(R.id.tv_state, "已复习");
            helper.setImageResource(R.id.img_state, R.drawable.ic_paper_finished);
            helper.setBackgroundRes(R.id.tv_go, R.drawable.practice_do_shape);
            helper.setText(R.id.tv_go, "已完成");
            helper.setVisible(R.id.img_finished_state, true);
            helper.setTextColor(R.id.tv_go, ContextCompat.getColor(mContext, R.color.textColorPrimaryBlue));
        } else {
            helper.setText(R.id.tv_state, "待复习");
            helper.setImageResource(R.id.img_state, R.drawable.ic_paper_un_do);
            helper.setBackgroundRes(R.id.tv_go, R.drawable.common_button15dp_bg);
            helper.setText(R.id.tv_go, "去复习");
            helper.setVisible(R.id.img_finished_state, false);
            helper.setTextColor(R.id.tv_go, Color.WHITE);
        }

        ImageView img_check = helper.getView(R.id.img_check);
        // The checkbox image follows isChecked only in edit mode; otherwise the box is removed
        // from the layout.
        if (editMode) {
            img_check.setVisibility(View.VISIBLE);
            if (item.isChecked) {
                img_check.setImageResource(R.drawable.ic_box_paer_checked);
            } else {
                img_check.setImageResource(R.drawable.ic_box_paer_nomal);
            }
        } else {
            img_check.setVisibility(View.GONE);
        }
    }

    public int getCheckedCount() {
        return this.checkedCount;
    }

    public void deleteChecked() {
        // Removing through the iterator lets the list shrink while it is being walked. Each
        // removed checked item lowers the count, so 3 checked items out of 5 leave 2 items and the
        // count drops by 3.
        Iterator<ReviewPaperItem> iterator = getData().iterator();
        while (iterator.hasNext()) {
            ReviewPaperItem item = iterator.next();
            if (item.isChecked) {
                iterator.remove();
                checkedCount--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the count and this one row are updated; convert reads item.isChecked, which this method
     * does not set.
     */
    public void updateCheckedCount(boolean isChecked, int position) {
        if (isChecked) {
            checkedCount++;
        } else {
            checkedCount--;
        }
        notifyItemChanged(position);
    }

    /**
     * Only stores the flag; checkboxes appear or disappear only when rows are next bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

}
