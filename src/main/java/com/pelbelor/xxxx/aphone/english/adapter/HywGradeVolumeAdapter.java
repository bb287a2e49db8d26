/*
 * Lists grade volumes by name and marks the row the user taps. A tap stores the position, posts a
 * GradeVolumeSwitchEvent carrying only that index on the default EventBus, and rebinds all rows so
 * that only the chosen one is highlighted.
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
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

import de.greenrobot.event.EventBus;
import events.GradeVolumeSwitchEvent;

/**
 * <p>Description  :年级册适配器.</p>
 */
public class HywGradeVolumeAdapter extends RecyclerView.Adapter<HywGradeVolumeAdapter.GradeVolumeViewHolder> {

    private List<HywGradeVolumeEntity> grades;
    /**
     * -1 means no grade is selected, so no row shows the check icon until a tap or
     * setSelectedPosition.
     */
    private int selectedPosition = -1;

    public HywGradeVolumeAdapter(List<HywGradeVolumeEntity> grades) {
        this.grades = grades;
    }

    @Override
    public GradeVolumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grade_volume_item, parent, false);
        return new GradeVolumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeVolumeViewHolder holder, final int position) {
        bindGrade(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                //直接修改UI，并发送切换事件
                EventBus.getDefault().post(new GradeVolumeSwitchEvent(selectedPosition));
                // Rebinding every row is what removes the highlight from the previously selected
                // grade.
                notifyDataSetChanged();
            }
        });
    }

    private void bindGrade(GradeVolumeViewHolder holder, int position) {
        holder.titleView.setText(grades.get(position).getGradeName());

        Context context = holder.itemView.getContext();
        Resources resource = context.getResources();
        // The row matching selectedPosition gets the highlight colour and the check icon. Every
        // other row is set back to the default state, because holders are reused.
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
        return grades.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the field is set here, so the list must be notified for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class GradeVolumeViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView selectedIcon;

        public GradeVolumeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tv_content);
            selectedIcon = this.itemView.findViewById(R.id.iv_selected);
        }
    }
}
