/*
 * The grid pulls rows through getCount and getView; each row's button, on a tap, changes
 * selectedPosition through setSelectedPosition, which redraws the whole grid, then passes the new
 * position to the listener. Callers fill the grid with setGrades and may preset a choice with
 * setSelectedPosition, and each of these refreshes the grid at once.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.VolumeEnum;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The grades (grade and volume) of the chosen edition in the book chooser's grid, one button each,
 * at most one selected; selectedPosition is -1 when none is. A tap on the selected grade clears the
 * selection.
 */
public class GradeAdapter extends BaseAdapter {

    private final Context context;
    private final int selectedTextColor;
    private final int normalTextColor;
    /**
     * Starts empty, so the grid has no rows before setGrades; a null list also gives a count of 0.
     */
    private List<BookGradeVolumeEntity.GradeInfo> grades = new ArrayList<>();
    private int selectedPosition = -1;
    private OnGradeSelectedListener listener;

    public GradeAdapter(Context context) {
        this.context = context;
        // Both colours are resolved once here, so getView only has to pick one per row.
        selectedTextColor = ContextCompat.getColor(context, R.color.white);
        normalTextColor = ContextCompat.getColor(context, R.color.chinese_class_learn_gray_color);
    }

    public List<BookGradeVolumeEntity.GradeInfo> getGrades() {
        return grades;
    }

    public void setGrades(List<BookGradeVolumeEntity.GradeInfo> grades) {
        // Keeps the caller's list itself and leaves selectedPosition as it was, so the old index
        // now marks whichever grade sits there in the new list.
        this.grades = grades;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnGradeSelectedListener(OnGradeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return grades == null ? 0 : grades.size();
    }

    @Override
    public BookGradeVolumeEntity.GradeInfo getItem(int position) {
        return grades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view shows nothing stale, because the text, background, colour and click
        // handler are all set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.choose_book_item, parent, false);
        TextView button = view.findViewById(R.id.btn_grade);
        BookGradeVolumeEntity.GradeInfo grade = getItem(position);
        GradeEnum gradeEnum = GradeEnum.findGradeById(grade.grade_id);
        VolumeEnum volumeEnum = VolumeEnum.findVolumeById(grade.volume);
        // A grade or volume id with no matching enum adds an empty part; a known grade with an
        // unknown volume shows the grade's text alone.
        button.setText((gradeEnum == null ? "" : gradeEnum.getText()) + (volumeEnum == null ? "" : volumeEnum.getText()));
        boolean selected = position == selectedPosition;
        button.setBackgroundResource(selected ? R.drawable.common_book_item_selected : R.drawable.common_book_item_nomal);
        button.setTextColor(selected ? selectedTextColor : normalTextColor);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With row 3 selected, tapping row 3 gives -1 and tapping row 1 gives 1; the grid
                // is redrawn before the listener is called.
                setSelectedPosition(selectedPosition == position ? -1 : position);
                if (listener != null) {
                    // Gets -1 when the tap cleared the choice.
                    listener.onGradeSelected(selectedPosition);
                }
            }
        });
        return view;
    }

    public interface OnGradeSelectedListener {
        void onGradeSelected(int pos);
    }
}
