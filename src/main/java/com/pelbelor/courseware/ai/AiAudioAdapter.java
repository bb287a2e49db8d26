/*
 * Binds a list of slide shapes to rows that show a number, a title and a play icon for an audio
 * list. getItemName splits each shape's name into a number and a title. The shape's
 * Hyperlinks.audio_state picks the text colors and whether the icon is a fixed drawable or an
 * animated GIF loaded through Glide. Tapping a row hands the shape and its bound position to the
 * click listener, and setSlides swaps the whole list and redraws every row.
 */
package com.pelbelor.courseware.ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelbelor.courseware.PPTHomeControl;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.IClickItemListener;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

/**
 * @Description: ai 音频列表
 */
public class AiAudioAdapter extends RecyclerView.Adapter<AiAudioAdapter.ViewHolder> {

    /**
     * Holds one row per shape. getItemCount reads its size, so it must not be null, and setSlides
     * replaces it.
     */
    public List<Presentation.Slide.Shape> audioListEntities;
    public PPTHomeControl homeControl;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    public IClickItemListener<Presentation.Slide.Shape> clickItemListener;

    public AiAudioAdapter(List<Presentation.Slide.Shape> audioListEntities,
            IClickItemListener<Presentation.Slide.Shape> clickItemListener) {
        this.audioListEntities = audioListEntities;
        this.clickItemListener = clickItemListener;
    }

    /**
     * 获取名称
     */
    private Pair<String, String> getItemName(int position, String name) {
        // The fallback pair is the one-based row number and the full name, so row 0 named "Intro"
        // gives ("1", "Intro"). An empty or null name keeps this fallback.
        Pair<String, String> extraName = new Pair<>(String.valueOf(position + 1), name);
        if (!TextUtils.isEmpty(name)) {
            // A name containing "音频-" is split on its first and last hyphen. For "音频-Spring-2" the
            // hyphens sit at 2 and 9, which gives number "2" and title "Spring". With only one
            // hyphen the two indexes are equal and the fallback stays.
            if (name.contains("音频-")) {
                int firstIndex = name.indexOf("-");
                int lastIndex = name.lastIndexOf("-");
                if (firstIndex != lastIndex && firstIndex != -1 && lastIndex != -1) {
                    extraName = new Pair<>(name.substring(lastIndex + 1), name.substring(firstIndex + 1, lastIndex));
                }
            } else {
                // Otherwise the title starts two characters after the first "音频" (three when a
                // colon follows it) and ends at the last hyphen. When "音频" is missing, indexOf
                // returns -1 and firstIndex becomes 0, which the check below rejects.
                int firstIndex = name.indexOf("音频") + 1;
                if (name.contains("音频:") || name.contains("音频：")) {//解决带冒号的情况
                    firstIndex = name.indexOf("音频") + 2;
                }
                int lastIndex = name.lastIndexOf("-");
                // This rejects a missing marker (0), a marker at the very start with no colon (1)
                // and a last hyphen that does not come after the title start. For "音频:Spring-2",
                // firstIndex is 2 and lastIndex is 9, giving number "2" and title "Spring".
                if (firstIndex < lastIndex && firstIndex != 0 && firstIndex != 1 && lastIndex != -1) {
                    extraName = new Pair<>(name.substring(lastIndex + 1), name.substring(firstIndex + 1, lastIndex));
                }
            }
        }
        return extraName;
    }

    @Override
    public int getItemCount() {
        return audioListEntities.size();
    }

    public void setSlides(List<Presentation.Slide.Shape> catalogListEntities) {
        this.audioListEntities = catalogListEntities;
        // This is a full refresh that rebinds every visible row, because no item-level change is
        // reported.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Presentation.Slide.Shape shape = audioListEntities.get(position);
        Pair<String, String> name = getItemName(position, shape.name);
        holder.tvNumber.setText(name.first);
        holder.tvName.setText(name.second);
        // The audio state, compared without regard to case, chooses the colors and the icon. A
        // state that matches none of the three constants changes neither the colors nor the icon.
        String audioSate = shape.Hyperlinks.audio_state;
        //常态
        if (audioSate.equalsIgnoreCase(PPTConstants.AI_AUDIO_STATE_NORMAL)) {
            holder.tvNumber.setTextColor(ContextCompat.getColor(holder.tvNumber.getContext(), R.color.ppt_text_content99));
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.getContext(), R.color.ppt_text_title));
            holder.ivPlay.setImageResource(R.drawable.ppt_ai_audio_play);
        } else if (audioSate.equalsIgnoreCase(PPTConstants.AI_AUDIO_STATE_SELECTED)) {
            holder.tvNumber.setTextColor(ContextCompat.getColor(holder.tvNumber.getContext(), R.color.ppt_5EA900));
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.getContext(), R.color.ppt_5EA900));
            holder.ivPlay.setImageResource(R.drawable.ppt_ai_audio_play_green);
        } else if (audioSate.equalsIgnoreCase(PPTConstants.AI_AUDIO_STATE_PLAYING)) {
            holder.tvNumber.setTextColor(ContextCompat.getColor(holder.tvNumber.getContext(), R.color.ppt_5EA900));
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.getContext(), R.color.ppt_5EA900));
            // The playing state loads an animated GIF through Glide, while the other two states
            // set a fixed icon with setImageResource.
            Glide.with(holder.ivPlay.getContext()).asGif().load(R.drawable.ppt_ai_audio_playing_icon).into(holder.ivPlay);
        }
        // The listener captures the shape and the position of this bind, so it receives the row's
        // index as it was when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(shape, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public AiAudioAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_ppt_audio_item, parent, false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tvNumber;
        private TextView tvName;
        private ImageView ivPlay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.item_view);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);

        }
    }

}
