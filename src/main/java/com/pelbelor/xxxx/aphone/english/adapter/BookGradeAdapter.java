/*
 * Backs a grid of book-grade buttons in which one button can be toggled on or off by tapping it. A
 * click flips selectedPosition between that position and -1, reports the new value to the
 * OnGradeSelectListener and refreshes. Binding gives the selected button the selected drawable and
 * white text. notifyDataSetChanged is overridden to adjust the grid passed in: with one item or
 * none, it hides the grid's first item view, and a single item is selected automatically.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.normal.MyScrollGridView;

public class BookGradeAdapter extends BaseListAdapter<BookGradeVolumeEntity, BookGradeAdapter.GradeViewHolder> {
    /**
     * The grid whose child views are shown or hidden after each data change.
     */
    private final MyScrollGridView gridView;

    private final int selectedTextColor;
    private final int normalTextColor;

    public BookGradeAdapter(Context context, MyScrollGridView gridView) {
        super(context);
        selectedTextColor = ContextCompat.getColor(context, R.color.white);
        normalTextColor = ContextCompat.getColor(context, R.color.chinese_class_learn_gray_color);
        this.gridView = gridView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_book_item;
    }

    /**
     * With exactly one item, setSelectedPosition(0) calls back into this method. On the second
     * pass the position is unchanged, so setSelectedPosition returns early and the recursion stops
     * after one level.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getItems().size() <= 1) {
            gridView.getItemView(0).setVisibility(View.GONE);
            if (getItems().size() == 1) {
                setSelectedPosition(0);
            }
        } else {
            // With two or more items, the first item view and the grid are shown again only while
            // something is selected.
            if (selectedPosition != -1) {
                gridView.getItemView(0).setVisibility(View.VISIBLE);
                gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public GradeViewHolder createViewHolder(View view) {
        return new GradeViewHolder(view);
    }

    @Override
    public void bindViewHolder(GradeViewHolder holder, BookGradeVolumeEntity item, int position, View convertView) {

        holder.gradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected button clears the selection and tapping any other selects
                // it, so at most one is selected. The field is written directly rather than
                // through setSelectedPosition, so the refresh happens below.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                // The listener receives -1 when the selection was cleared.
                if (listener != null) {
                    listener.onSelected(selectedPosition);
                }
                notifyDataSetChanged();
            }
        });
        // Both branches set the background and text colour because a recycled view may show
        // another row's state.
        if (selectedPosition != -1 && position == selectedPosition) {
            holder.gradeButton.setBackgroundResource(R.drawable.common_book_item_selected);
            holder.gradeButton.setTextColor(selectedTextColor);
        } else {
            holder.gradeButton.setBackgroundResource(R.drawable.common_book_item_nomal);
            holder.gradeButton.setTextColor(normalTextColor);
        }

        holder.gradeButton.setText(item.book_type_name);
    }

    /**
     * Injects the single grade button from choose_book_item.
     */
    static class GradeViewHolder extends BaseViewHolder2 {
        @ViewInject(R.id.btn_grade)
        TextView gradeButton;

        public GradeViewHolder(View view) {
            super(view);
            ViewUtils.inject(this, view);
        }
    }

    private OnGradeSelectListener listener;

    public void setOnGradeSelectListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnGradeSelectListener {
        void onSelected(int position);
    }
}
