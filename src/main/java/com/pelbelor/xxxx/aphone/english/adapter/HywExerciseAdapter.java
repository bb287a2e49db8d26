/*
 * Lists the exercise sets of one book edition and marks the row the user taps. The constructor
 * takes the exercise list from bookExercise.exercise_list, so bookExercise must be non-null and
 * its list is what getItemCount and binding read. A tap records the position, posts a
 * DismissBookDialogEvent on the default EventBus with the grade volume, the book and the chosen
 * exercise, then rebinds all rows so the highlight moves.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

import de.greenrobot.event.EventBus;
import event.DismissBookDialogEvent;

/**
 * <p>Description  :习题集适配器.</p>
 */
public class HywExerciseAdapter extends RecyclerView.Adapter<HywExerciseAdapter.ExerciseViewHolder> {

    private HywBookExerciseEntity bookExercise;
    private List<HywBookExerciseEntity.ExerciseInfo> exercises;

    private HywGradeVolumeEntity gradeVolume;
    /**
     * -1 means nothing is selected, so every row starts in the plain colour with its check icon
     * hidden.
     */
    private int selectedPosition = -1;

    public HywExerciseAdapter(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity bookExercise) {
        // The adapter reads the entity's list field directly, so any later change to that list
        // shows up here after a refresh.
        this.exercises = bookExercise.exercise_list;
        this.gradeVolume = gradeVolume;
        this.bookExercise = bookExercise;
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grade_volume_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, final int position) {
        bindExercise(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the bind that attached this listener. It is stored
                // before posting, so anything that reads getSelectedPosition while handling the
                // event sees the new value.
                selectedPosition = position;
                //直接修改UI，并发送选择事件

                EventBus.getDefault().post(new DismissBookDialogEvent(gradeVolume, bookExercise, exercises.get(position)));
                // A full rebind clears the highlight on the old row as well as setting it on the
                // new one.
                notifyDataSetChanged();
            }
        });

    }

    private void bindExercise(ExerciseViewHolder holder, int position) {
        holder.titleView.setText(exercises.get(position).getExercise_type_name());

        Context context = holder.itemView.getContext();
        Resources resource = context.getResources();
        // The selected row gets the highlight colour and the visible icon, and all others are
        // reset, so recycled holders do not keep a stale highlight.
        if(position == selectedPosition){
            int color = resource.getColor(R.color.zhl_normal_color);
            holder.titleView.setTextColor(color);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            int color = resource.getColor(R.color.black_text_color3);
            holder.titleView.setTextColor(color);
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the field changes here, so the caller must notify the adapter for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView selectedIcon;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tv_content);
            selectedIcon = this.itemView.findViewById(R.id.iv_selected);
        }
    }
}
