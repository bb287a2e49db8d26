/*
 * Backs a grid of exercise-type buttons from one book grade, where tapping a button toggles it as
 * the single selection and reports the result to an OnExerciseSelectListener. Binding styles the
 * selected button with the selected drawable and white text, and others with the normal drawable
 * and gray text. The notifyDataSetChanged override hides the whole grid when there is at most one
 * choice and auto-selects a lone item. With more items it shows the grid whether or not anything
 * is selected.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.MyScrollGridView;

public class ExerciseInfoAdapter extends BaseListAdapter<BookGradeVolumeEntity.ExerciseInfo, ExerciseInfoAdapter.ExerciseViewHolder> {
    /**
     * The grid whose visibility follows the number of items after each refresh.
     */
    private final MyScrollGridView gridView;

    private final int selectedTextColor;
    private final int normalTextColor;

    public ExerciseInfoAdapter(Context context, MyScrollGridView gridView) {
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
     * With exactly one item, setSelectedPosition(0) re-enters this method once. The second call
     * finds the position unchanged and returns early, which ends the recursion.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getItems().size() <= 1) {
            gridView.getItemView(0).setVisibility(View.GONE);
            // Unlike the grade grid, the whole grid is hidden here, not only its first item view.
            gridView.setVisibility(View.GONE);
            if (getItems().size() == 1) {
                setSelectedPosition(0);
            }
        } else {
            // Shown for two or more items regardless of selection.
            gridView.getItemView(0).setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ExerciseViewHolder createViewHolder(View view) {
        return new ExerciseViewHolder(view);
    }

    @Override
    public void bindViewHolder(ExerciseViewHolder holder, BookGradeVolumeEntity.ExerciseInfo item, int position, View convertView) {

        holder.exerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between this position and -1, so a second tap on the same button
                // deselects it; the listener then receives -1.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                if (listener != null) {
                    listener.onSelected(selectedPosition);
                }
                notifyDataSetChanged();
            }
        });
        // Both branches restyle the button so a recycled view does not keep another row's look.
        if (selectedPosition != -1 && position == selectedPosition) {
            holder.exerciseButton.setBackgroundResource(R.drawable.common_book_item_selected);
            holder.exerciseButton.setTextColor(selectedTextColor);
        } else {
            holder.exerciseButton.setBackgroundResource(R.drawable.common_book_item_nomal);
            holder.exerciseButton.setTextColor(normalTextColor);
        }

        holder.exerciseButton.setText(item.exercise_type_name);
    }

    /**
     * Reuses the choose_book_item layout and its btn_grade id, injected here as the app's own
     * Button type.
     */
    static class ExerciseViewHolder extends BaseViewHolder2 {
        @ViewInject(R.id.btn_grade)
        Button exerciseButton;

        public ExerciseViewHolder(View view) {
            super(view);
            ViewUtils.inject(this, view);
        }
    }

    private OnExerciseSelectListener listener;

    public void setOnExerciseSelectListener(OnExerciseSelectListener listener) {
        this.listener = listener;
    }

    public interface OnExerciseSelectListener {
        void onSelected(int position);
    }
}
