/*
 * Draws one indicator icon per sentence using the same rules as the pointer adapter. The list
 * comes only from the constructor, and the selection is never changed here. A sentence shows done
 * when its score is non-empty, has no "-1" and is not the last one; otherwise it shows now or
 * next.
 */
package com.velvalix.frame.diandu.evaluate.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {
    private List<EvaluateSentence> sentences;
    /**
     * Nothing in this class assigns it, so it stays 0 and only position 0 can be drawn as now.
     */
    private int selectedIndex;

    public IndicatorAdapter(List<EvaluateSentence> sentences) {
        this.sentences = sentences;
    }

    @Override
    public int getItemCount() {
        // No null check here, so the constructor must receive a non-null list.
        return sentences.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position <= sentences.size()) {
            holder.indicatorIcon.setImageResource(R.drawable.now);
            // The last position skips the score check, so it always shows now or next; a sentence
            // scored "-1" gets the same treatment.
            if (sentences.get(position).getScore() != null && !TextUtils.isEmpty(sentences.get(position).getScore()) && (position != sentences.size() - 1)) {
                if (!sentences.get(position).getScore().contains("-1")) {
                    holder.indicatorIcon.setImageResource(R.drawable.done);
                } else {
                    holder.indicatorIcon.setImageResource(selectedIndex == position ? R.drawable.now : R.drawable.next);
                }
            } else {
                holder.indicatorIcon.setImageResource(selectedIndex == position ? R.drawable.now : R.drawable.next);
            }
        }

    }

    @Override
    public IndicatorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_indicator, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView indicatorIcon;

        public ViewHolder(View view) {
            super(view);
            indicatorIcon = (ImageView) view.findViewById(R.id.circle_indicator);
        }

    }

}
