/*
 * Lists textbook editions for one grade volume and marks the row the user taps. A tap records the
 * position, posts an EditionSwitchEvent on the default EventBus carrying the grade volume and the
 * chosen edition, then rebinds every row so that only the selected row is highlighted.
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
import events.EditionSwitchEvent;

/**
 * <p>Description  : 课本版本.</p>
 */
public class HywEditionAdapter extends RecyclerView.Adapter<HywEditionAdapter.EditionViewHolder> {

    private List<HywBookExerciseEntity> editions;
    private HywGradeVolumeEntity gradeVolume;
    /**
     * -1 means no row is selected, so every row binds in the unselected colour with its check icon
     * hidden.
     */
    private int selectedPosition = -1;

    public HywEditionAdapter(HywGradeVolumeEntity gradeVolume, List<HywBookExerciseEntity> editions) {
        this.gradeVolume = gradeVolume;
        this.editions = editions;
    }

    @Override
    public EditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grade_volume_item, parent, false);
        return new EditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EditionViewHolder holder, final int position) {
        // The row is bound before the listener is attached. The listener captures the position
        // from this bind, and notifyDataSetChanged after a click rebinds all rows, which refreshes
        // the captured positions.
        bindEdition(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                //直接修改UI，并发送切换事件
                EventBus.getDefault().post(new EditionSwitchEvent(gradeVolume, editions.get(position)));
                // A full refresh is needed because the previously highlighted row must also be
                // rebound to clear its colour and icon.
                notifyDataSetChanged();
            }
        });
    }

    private void bindEdition(EditionViewHolder holder, int position) {
        holder.titleView.setText(editions.get(position).getEditionWithType());

        Context context = holder.itemView.getContext();
        Resources resource = context.getResources();
        // The highlight colour and the visible check icon go only to the row whose index matches
        // selectedPosition. Every other row is reset, which also undoes the state a recycled
        // holder carried.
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
        return editions.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the field is updated here, so the caller must refresh the list for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class EditionViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView selectedIcon;

        public EditionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tv_content);
            selectedIcon = this.itemView.findViewById(R.id.iv_selected);
        }
    }
}
